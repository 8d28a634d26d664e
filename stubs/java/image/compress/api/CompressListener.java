package image.compress.api;

import java.io.File;

import top.zibin.luban.OnCompressListener;

/**
 * Stand-in for the image.compress library's CompressListener, served by no registry: Luban's compression listener
 * under other method names. Its default methods hand Luban's events on to them.
 */
public interface CompressListener extends OnCompressListener {
    void onCompressStart();

    void onCompressSuccess(File file);

    void onCompressError(Throwable e);

    @Override
    default void onStart() {
        onCompressStart();
    }

    @Override
    default void onSuccess(File file) {
        onCompressSuccess(file);
    }

    @Override
    default void onError(Throwable e) {
        onCompressError(e);
    }
}
