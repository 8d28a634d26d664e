package com.quavivia.driver;

/**
 * Resource ids that several screens look up by role.
 */
public class AppResources {

    /** The views of the shared title bar. */
    public static class ViewIds {
        public static final int titleText = R.id.title_bar_text;
        public static final int backIcon = R.id.title_bar_back_icon;
    }
}
