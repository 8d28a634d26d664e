package com.quavivia.driver.res;

import com.quavivia.driver.R;

/**
 * The attribute sets of the app's own views, in the index order their readers use.
 */
public final class Styleable {
    public static final int[] ALIGN_TEXT_VIEW = R.styleable.AlignTextView;
    public static final int[] CORNERS_WEB_VIEW = R.styleable.CornersWebView;
    public static final int[] CIRCLE_IMAGE_VIEW = R.styleable.CircleImageView;

    private Styleable() {
    }
}
