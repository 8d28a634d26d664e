/*
 * Turns a text view into a press-and-hold control: touch-down calls onPress, and touch-up or
 * cancel calls onRelease. The label changes only through startListening and stopListening, which
 * the caller invokes. Each constructor sets the idle label.
 */
package com.quavivia.driver.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The hold-to-talk button of the place search: pressing it starts dictation and letting go ends
 * it, both told to the listener. startListening and stopListening switch its label.
 */
public class PoiSearchListeningView extends AppCompatTextView {

    public interface OnListeningListener {
        void onPress();

        void onRelease();
    }

    private OnListeningListener listener;

    public PoiSearchListeningView(Context context) {
        super(context);
        stopListening();
    }

    public PoiSearchListeningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stopListening();
    }

    public void setListener(OnListeningListener listener) {
        this.listener = listener;
    }

    public void startListening() {
        setText("正在聆听，松开结束");
    }

    public void stopListening() {
        setText("按住说话");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onPress();
                }
                // Returning true on down keeps this view the target of the gesture's later events,
                // so up or cancel reaches it even when no listener is set.
                return true;
            case MotionEvent.ACTION_UP:
            // Cancel counts as a release, so onRelease still follows onPress when a parent takes
            // over the gesture.
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onRelease();
                }
                return true;
            default:
                // Moves and other actions get the default handling.
                return super.onTouchEvent(event);
        }
    }
}
