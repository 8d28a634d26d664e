/*
 * Builds its screen in code, with no layout resource: each addButton call appends one button,
 * wired to its listener, to a vertical LinearLayout, which then becomes the whole content view.
 */
package com.quavivia.driver;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Debug screen for the sound prompts: one button per Play*Listener or Cancel*ClipListener. It is
 * opened by the action com.quavivia.driver.action.SOUND_TEST.
 */
public class MediaPlayerTestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        // Every listener receives this activity. The three cancel buttons at the end call
        // cancelOrder with the keys "1", "2" and "3".
        addButton(buttons, "开始服务", new PlayStartServiceListener(this));
        addButton(buttons, "结束服务", new PlayEndServiceListener(this));
        addButton(buttons, "新订单", new PlayNewOrderListener(this));
        addButton(buttons, "新消息", new PlayNewMessageListener(this));
        addButton(buttons, "强派订单", new PlayForceOrderListener(this));
        addButton(buttons, "订单取消", new PlayOrderCancelledListener(this));
        addButton(buttons, "刷新订单", new PlayRefreshOrderListener(this));
        addButton(buttons, "取消 1", new CancelStartServiceClipListener(this));
        addButton(buttons, "取消 2", new CancelNewOrderClipListener(this));
        addButton(buttons, "取消 3", new CancelForceOrderClipListener(this));
        // Set only after all buttons are added, so the screen shows them top to bottom in the
        // order of the calls above.
        setContentView(buttons);
    }

    /**
     * The parent is given no layout params, so the vertical LinearLayout's defaults apply: each
     * button spans the full width and is as tall as its text.
     */
    private void addButton(LinearLayout parent, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        parent.addView(button);
    }
}
