/*
 * Binds ChatActivity's title bar views and popup background from a root view, and routes clicks on
 * the right title icon to the activity through ChatViewClickListener. unbind clears every bound
 * field and the click listener.
 */
package com.quavivia.driver.activity.im;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseFragmentActivity_ViewBinding;

public class ChatActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private ChatActivity target;
    private View clickableView;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        // The window's decor view is the root searched for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        super(target, source);

        this.target = target;

        target.titleBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleBarText'", TextView.class);
        // One lookup serves both the field and the click listener. The view is kept in
        // clickableView so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.title_bar_right_icon, "field 'titleBarRightIcon' and method 'onViewClicked'");
        target.titleBarRightIcon = Utils.castView(view, R.id.title_bar_right_icon, "field 'titleBarRightIcon'", ImageView.class);
        this.clickableView = view;
        view.setOnClickListener(new ChatViewClickListener(this, target));
        target.titleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.popBg = Utils.findRequiredViewAsType(source, R.id.pop_bg, "field 'popBg'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBarText = null;
        target.titleBarRightIcon = null;
        target.titleBar = null;
        target.popBg = null;

        this.clickableView.setOnClickListener(null);
        this.clickableView = null;

        // The parent's bindings are cleared last.
        super.unbind();
    }
}
