/*
 * Shows a drop-down list of order ids taken from a comma-separated string and opens the order
 * screen for the tapped id. The popup, list and adapter are created on the first show and then
 * reused. setOrders replaces the shared id array and asks the adapter to redraw, or dismisses the
 * popup when the string is empty. The adapter and the click handler both read that one array.
 */
package com.quavivia.driver.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.order.OrderFlowActivity;

public class ChatRelatedOrdersPopupWindow implements AdapterView.OnItemClickListener {

    @BindView(R.id.pop_xrv)
    ListView listView;

    private PopupWindow popupWindow;

    /**
     * Null until the first non-empty setOrders; shared with the adapter and onItemClick.
     */
    private String[] orderIds;

    private Activity activity;

    private OrdersAdapter adapter;

    public ChatRelatedOrdersPopupWindow(Activity activity) {
        super();
        this.activity = activity;
    }

    public void show(View anchor, String orderIds) {
        PopupWindow popupWindow = ensurePopupWindow();
        // The popup is shown before the ids are set, so an empty string dismisses it right after
        // it appears.
        popupWindow.showAsDropDown(anchor);
        setOrders(orderIds);
    }

    public void setOrders(String orders) {
        if (orders == null || orders.length() == 0) {
            dismiss();
            return;
        }
        // String.split keeps inner empty entries and drops trailing ones; for example, "A1,,C3"
        // gives three entries and "A1,B2," gives two.
        this.orderIds = orders.split(",");
        // Before the first show there is no adapter; the list reads the array once it is attached.
        if (adapter != null) {
            // Update data
            adapter.notifyDataSetChanged();
        }
    }

    private PopupWindow ensurePopupWindow() {
        if (popupWindow == null) {
            View view = createContentView();
            PopupWindow popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            adapter = new OrdersAdapter();
            // listView is filled by ButterKnife.bind in createContentView, which must run before
            // these lines.
            listView.setOnItemClickListener(this);
            listView.setAdapter(adapter);
            this.popupWindow = popupWindow;
        }
        return this.popupWindow;
    }

    /**
     * 创建弹出页面View
     */
    private View createContentView() {
        View view = View.inflate(activity, R.layout.popup_window_chat, null);
        ButterKnife.bind(this, view);
        return view;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        if (this.popupWindow != null) {
            return this.popupWindow.isShowing();
        }

        return false;
    }

    public void setDismissListener(PopupWindow.OnDismissListener listener) {
        // A listener passed before the first show is not stored and has no effect.
        if (this.popupWindow != null) {
            this.popupWindow.setOnDismissListener(listener);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes straight into orderIds; getCount keeps it below 5.
        OrderFlowActivity.startWithTag(activity, this.orderIds[position],
                "TAG_INTENT_IM");
    }

    private class OrdersAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (orderIds == null) {
                return 0;
            }
            // At most five ids are listed, even when more were supplied.
            if (orderIds.length > 5) {
                return 5;
            }
            return orderIds.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // Rows are inflated only when the list has no recycled view to reuse.
            if (view == null) {
                view = View.inflate(activity, R.layout.list_item_chat_related_orders_pop, null);
            }
            TextView orderIdView = (TextView) view.findViewById(R.id.order_id);
            orderIdView.setText(orderIds[position]);
            return view;
        }
    }
}
