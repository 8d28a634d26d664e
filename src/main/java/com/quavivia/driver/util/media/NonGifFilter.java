/*
 * Tells Luban to compress only non-empty paths that do not end in ".gif", ignoring case.
 */
package com.quavivia.driver.util.media;

import top.zibin.luban.CompressionPredicate;

import android.text.TextUtils;

final class NonGifFilter implements CompressionPredicate {

    @Override
    public boolean apply(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
