/*
 * Immutable width and height pair for a camera preview size.
 */
package com.rentera.widget.scan.camera;

/**
 * 相机预览尺寸（横屏方向，width > height）
 */
public class Size {

    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
