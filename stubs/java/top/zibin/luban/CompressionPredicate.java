package top.zibin.luban;

/**
 * Part of the small working replacement for Luban: decides, by path, whether a picture is compressed at all.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
