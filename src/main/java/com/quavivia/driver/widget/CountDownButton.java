package com.quavivia.driver.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button that counts down once a second from the start count, showing each value through the
 * countdown format, and shows the idle text again when it ends or is reset. Its enabled state is
 * left to the screen; the finish listener runs after the last tick.
 */
public class CountDownButton extends AppCompatButton {

    public interface OnFinishListener {
        void onFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (count <= 0) {
                resetToIdle();
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
                return;
            }
            setText(String.format(countdownFormat, count));
            count--;
            handler.postDelayed(this, 1000);
        }
    };
    private int startCount = 60;
    private String idleText = "";
    private String countdownFormat = "%d";
    private OnFinishListener onFinishListener;
    private int count;
    private boolean counting;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartCount(int startCount) {
        this.startCount = startCount;
    }

    public void setIdleText(String idleText) {
        this.idleText = idleText;
        if (!counting) {
            setText(idleText);
        }
    }

    public void setCountdownFormat(String countdownFormat) {
        this.countdownFormat = countdownFormat;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void startCountdown() {
        handler.removeCallbacks(tick);
        count = startCount;
        counting = true;
        tick.run();
    }

    /**
     * Stops a running countdown without calling the finish listener.
     */
    public void resetToIdle() {
        handler.removeCallbacks(tick);
        counting = false;
        setText(idleText);
    }

    public boolean isCounting() {
        return counting;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (counting) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
