package com.quavivia.driver.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A button that is slid rather than tapped: the label follows the finger to the right, and letting
 * go past half the width counts as one slide, which the listener hears with the closing touch. A
 * shorter slide springs back and does nothing.
 */
public class SlidingButton extends AppCompatTextView {

    public interface OnSlideListener {
        void onSlideEnd(MotionEvent event);
    }

    private OnSlideListener slideListener;
    private float downX;

    public SlidingButton(Context context) {
        super(context);
    }

    public SlidingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlideListener(OnSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo(-(int) Math.max(0, dx), 0);
                return true;
            case MotionEvent.ACTION_UP:
                scrollTo(0, 0);
                if (dx > getWidth() / 2f && slideListener != null) {
                    slideListener.onSlideEnd(event);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrollTo(0, 0);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
