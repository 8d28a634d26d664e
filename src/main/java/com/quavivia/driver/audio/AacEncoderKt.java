package com.quavivia.driver.audio;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
        bv = {1, 0, 3},
        k = 2,
        mv = {1, 1, 13},
        d1 = {"\0\b\n\0\n\u0002\u0010\u000e\n\0\"\u000e\u0010\0\u001a\u00020\u0001X\u0082D\u00a2\u0006\u0002\n\0\u00a8\u0006\u0002"},
        d2 = {"TAG", "", "app_release"}
)
public final class AacEncoderKt {
    private static final String tag;

    static {
        tag = "AACEncoder";
    }

    @NotNull
    public static final String getTag() {
        return tag;
    }
}
