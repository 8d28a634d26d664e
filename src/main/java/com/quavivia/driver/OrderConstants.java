package com.quavivia.driver;

/** Process-wide order flags. */
public class OrderConstants {

    /** True while no activity of the app is started (the app is in the background). */
    public static boolean navigationFlag = true;
}
