/*
 * Adds nothing to DividerItemDecoration: it passes context and orientation straight through.
 */
package com.quavivia.driver.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 列表分割线（orientation: 0 横向, 1 纵向）
 */
public class ListDividerDecoration extends DividerItemDecoration {

    public ListDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
