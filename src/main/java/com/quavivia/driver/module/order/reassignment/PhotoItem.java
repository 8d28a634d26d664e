/*
 * Describes one cell of the photo grid: either the add placeholder (TYPE_ADD) or an uploaded
 * picture (TYPE_PICTURE) with its server path and local file.
 */
package com.quavivia.driver.module.order.reassignment;

import java.io.File;

//展示的图片实体
public class PhotoItem {
    public static final int TYPE_ADD = 0, TYPE_PICTURE = 1;
    /**
     * For a picture, this is the value the server returned under pic after upload; it is null for
     * the add placeholder.
     */
    private String path;
    /**
     * 图片的类型
     */
    private int type;
    /**
     * 本地文件的图片
     */
    private File file;

    private PhotoItem() {
    }

    public PhotoItem(int type) {
        this.type = type;
    }

    public PhotoItem(int type, String path, File file) {
        this.type = type;
        this.path = path;
        this.file = file;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
