package com.quavivia.driver.module.carsharing.view;

/**
 * String checks for the picker.
 */
class TextUtil {

    static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
