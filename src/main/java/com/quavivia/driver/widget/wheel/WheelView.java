package com.quavivia.driver.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * A three-row picker: the item in the middle row is the selected one. Scrolling snaps the nearest
 * item into the middle, and tapping a row selects it. One blank row above and below lets the first
 * and the last item reach the middle. The style colours the selected row's text apart from the rest.
 */
public class WheelView extends ListView {

    /**
     * Colours are ARGB ints, textSize is in sp, selectedTextZoom scales the selected row's text.
     * What is left null keeps the rows' own look.
     */
    public static class WheelViewStyle {
        public Integer backgroundColor;
        public Integer textColor;
        public Integer selectedTextColor;
        public Integer textSize;
        public float selectedTextZoom = 1.0F;
    }

    private BaseWheelAdapter wheelAdapter;
    private WheelViewStyle style = new WheelViewStyle();
    private int selection;

    private final BaseAdapter rows = new BaseAdapter() {
        @Override
        public int getCount() {
            return wheelAdapter == null || wheelAdapter.items.isEmpty() ? 0 : wheelAdapter.items.size() + 2;
        }

        @Override
        public Object getItem(int position) {
            return isPadding(position) ? null : wheelAdapter.items.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            return !isPadding(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            boolean padding = isPadding(position);
            View row = wheelAdapter.getView(padding ? 0 : position - 1, convertView, parent);
            row.setVisibility(padding ? View.INVISIBLE : View.VISIBLE);
            TextView text = findText(row);
            if (text != null) {
                boolean selected = position - 1 == selection;
                Integer color = selected ? style.selectedTextColor : style.textColor;
                if (color != null) {
                    text.setTextColor(color);
                }
                if (style.textSize != null) {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? style.textSize * style.selectedTextZoom : style.textSize);
                }
            }
            return row;
        }

        private boolean isPadding(int position) {
            return position == 0 || position == getCount() - 1;
        }
    };

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && getChildCount() > 0) {
                    View top = getChildAt(0);
                    int first = getFirstVisiblePosition();
                    // The top row is mostly gone: the row below it is the one in the middle.
                    setSelection(top.getBottom() < top.getHeight() / 2 ? first + 1 : first);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelection(position - 1);
            }
        });
    }

    public void setWheelAdapter(BaseWheelAdapter adapter) {
        wheelAdapter = adapter;
        setAdapter(rows);
    }

    @SuppressWarnings("unchecked")
    public void setWheelData(List data) {
        wheelAdapter.items = data;
        setSelection(0);
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        if (style.backgroundColor != null) {
            setBackgroundColor(style.backgroundColor);
        }
        rows.notifyDataSetChanged();
    }

    /**
     * Moves item position into the middle row; positions outside the data are clamped.
     */
    @Override
    public void setSelection(int position) {
        int count = wheelAdapter == null ? 0 : wheelAdapter.items.size();
        selection = Math.max(0, Math.min(position, count - 1));
        rows.notifyDataSetChanged();
        // The row at the top is the one above the selected item, which sits one row lower.
        super.setSelection(selection);
    }

    @Override
    public Object getSelectedItem() {
        if (wheelAdapter == null || wheelAdapter.items.isEmpty()) {
            return null;
        }
        return wheelAdapter.items.get(selection);
    }

    private static TextView findText(View row) {
        if (row instanceof TextView) {
            return (TextView) row;
        }
        if (row instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) row;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
