/*
 * Stores the raw screen coordinates of each touch-down and touch-up. getClickX and getClickY
 * therefore give the point where the last press began or ended; moves don't change them. Click
 * handling itself is left to the superclass.
 */
package com.quavivia.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The grab button: it keeps the screen point of the last touch, which the grab request reports.
 */
public class GrapOrderButton extends AppCompatButton {

    private int clickX;
    private int clickY;

    public GrapOrderButton(Context context) {
        super(context);
    }

    public GrapOrderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            // getRawX and getRawY are screen coordinates, not the view's own, and the cast
            // truncates them toward zero.
            clickX = (int) event.getRawX();
            clickY = (int) event.getRawY();
        }
        return super.onTouchEvent(event);
    }

    public int getClickX() {
        return clickX;
    }

    public int getClickY() {
        return clickY;
    }
}
