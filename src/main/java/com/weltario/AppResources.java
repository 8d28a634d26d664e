/*
 * Groups fixed integer resource identifiers into nested constant holders whose private
 * constructors prevent instantiation.
 */
package com.weltario;

public final class AppResources {

    private AppResources() {

    }

    public static final class ViewIds {
        private ViewIds() {

        }

        /**
         * viewIdStart and viewIdEnd get their values in the static block, not inline, so they are
         * not compile-time constants and callers read them at run time instead of inlining them.
         */
        public static final int viewIdStart;
        public static final int viewIdDefault = 2131493021;
        public static final int viewIdEnd;

        static {
            viewIdStart = 2131493020;
            viewIdEnd = 2131493022;
        }
    }

    public static final class TextIds {

        private TextIds() {

        }
        public static final int messageTextId = 2131297295;
    }

    public static final class ColorIds {

        private ColorIds() {

        }
        public static final int primaryColorId = 2131230934;
        public static final int secondaryColorId = 2131230935;
    }
}
