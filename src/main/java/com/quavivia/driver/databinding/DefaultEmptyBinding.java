/*
 * Abstract base binding for the default_empty layout, holding its text view, its icon view and two
 * bindable values: a text and an image resource id. A generated subclass implements the setters
 * and decides when those values reach the views. The static inflate overloads build a new view
 * tree from R.layout.default_empty, and the bind overloads wrap a tree that was already inflated.
 * Each overload uses DataBindingUtil's default component when none is passed.
 */
package com.quavivia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavivia.driver.R;

public abstract class DefaultEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView iconView;

  /**
   * Last value passed to setImageResId and returned by getImageResId. As a Java int field it reads
   * 0 until a value is set.
   */
  @Bindable
  protected int mImageResId;

  @Bindable
  protected String mText;

  protected DefaultEmptyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView textView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.iconView = iconView;
  }

  public abstract void setImageResId(int imageResId);

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public int getImageResId() {
    return mImageResId;
  }

  @NonNull
  public static DefaultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params and the new view is not added to it.
   */
  @NonNull
  public static DefaultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DefaultEmptyBinding>inflate(inflater, R.layout.default_empty, root, attachToRoot, component);
  }

  @NonNull
  public static DefaultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DefaultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DefaultEmptyBinding>inflate(inflater, R.layout.default_empty, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from default_empty, for example one reached through an
   * include, and creates no new views.
   */
  public static DefaultEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DefaultEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DefaultEmptyBinding)bind(component, view, R.layout.default_empty);
  }
}
