package top.zibin.luban;

import java.io.File;

/**
 * Part of the small working replacement for Luban (top.zibin.luban, served by no registry): told on the main
 * thread when a compression starts, and its result.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
