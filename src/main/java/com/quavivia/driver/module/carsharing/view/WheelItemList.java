package com.quavivia.driver.module.carsharing.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavivia.driver.R;

import java.util.ArrayList;

/**
 * Base of the wheel adapters: makes one text row per item and keeps the rows the wheel shows,
 * so that TimePickerDialog.highlightSelected can restyle them.
 */
public abstract class WheelItemList {
    protected final Context context;
    /**
     * The item drawn larger and darker when its row is made.
     */
    private final int currentIndex;
    private final ArrayList<View> items = new ArrayList<>();

    protected WheelItemList(Context context, int currentIndex) {
        this.context = context;
        this.currentIndex = currentIndex;
    }

    public abstract int getItemsCount();

    public abstract String getItemText(int index);

    /**
     * An index outside the items gives an empty row, which pads the wheel's ends.
     */
    View getItemView(int index, ViewGroup parent) {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        if (index >= 0 && index < getItemsCount()) {
            row.setText(getItemText(index));
            boolean current = index == currentIndex;
            row.setTextSize(current ? 16 : 14);
            row.setTextColor(context.getResources().getColor(current ? R.color.gray_333333 : R.color.gray_666666));
            items.add(row);
        }
        return row;
    }

    /**
     * The rows now on the wheel.
     */
    public ArrayList<View> getItems() {
        return items;
    }
}
