/*
 * Looks up BaseActivity's title-bar views under a given root. It fills titleBarText, gives the
 * back icon a click that calls onTitleBarBackIconClick, and unbind undoes both. unbind works only
 * once.
 */
package com.quavivia.driver.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

/**
 * Both views are optional: a layout without a title bar binds nothing.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View titleBarBackIconView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // The decor view is the window's root, so the lookup covers everything setContentView added.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarText = Utils.findOptionalViewAsType(source, R.id.title_bar_text, "field 'titleBarText'", TextView.class);
    view = source.findViewById(R.id.title_bar_back_icon);
    if (view != null) {
      titleBarBackIconView = view;
      // ButterKnife's debouncing listener ignores further clicks until the main thread's queue
      // runs again, so a double tap finishes the screen once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTitleBarBackIconClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // target is nulled just below, so a second unbind throws. Subclasses clear their own fields
    // first and then call this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarText = null;

    if (titleBarBackIconView != null) {
      titleBarBackIconView.setOnClickListener(null);
      titleBarBackIconView = null;
    }
  }
}
