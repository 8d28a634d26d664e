package com.quavivia.driver.fragment;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * The base of the main screen's tab fragments.
 */
public abstract class SimpleFragment extends BaseFragment {

    protected Drawable getDrawableById(int drawableId) {
        return ContextCompat.getDrawable(requireContext(), drawableId);
    }
}
