package image.compress.callback;

/**
 * Stand-in for the image.compress library's OnCompressListener, served by no registry: Luban's compression listener
 * (onStart, onSuccess, onError) under the library's name.
 */
public interface OnCompressListener extends top.zibin.luban.OnCompressListener {
}
