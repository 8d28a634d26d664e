package com.quavivia.driver.util.media;

import a.a.a.c;

import android.text.TextUtils;

final class NonGifFilter implements c {

    /**
     * True only for a non-empty path that does not end in ".gif", in any letter case.
     */
    @Override
    public boolean a(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
