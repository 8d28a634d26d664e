/*
 * Draws list dividers with a drawable resource instead of the default one. The drawable is set
 * right after the superclass has set up its own.
 */
package com.quavivia.driver.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * 列表分割线，用给定的 drawable 画线（orientation: 0 横向, 1 纵向）
 */
public class RecyclerDivider extends ListDividerDecoration {

    public RecyclerDivider(Context context, int orientation, int drawableId) {
        super(context, orientation);
        setDrawable(ContextCompat.getDrawable(context, drawableId));
    }
}
