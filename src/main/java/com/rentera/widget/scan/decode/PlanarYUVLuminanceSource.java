/*
 * Reads luminance directly from the Y plane of a camera preview frame, limited to a rectangle.
 * Rows are found by offset into the shared frame array, with the full frame width as the stride.
 * crop makes a new source over the same array with the offsets shifted.
 */
package com.rentera.widget.scan.decode;

import android.graphics.Rect;

import com.rentera.widget.scan.camera.Size;

/**
 * 相机预览帧（YUV，取 Y 平面）中 rect 区域的亮度
 */
public class PlanarYUVLuminanceSource extends LuminanceSource {

    private final byte[] yuv;
    private final int dataWidth;
    private final int left;
    private final int top;

    public PlanarYUVLuminanceSource(byte[] yuv, Size size, Rect rect) {
        this(yuv, size.width, clamp(rect, size));
    }

    private PlanarYUVLuminanceSource(byte[] yuv, int dataWidth, Rect area) {
        super(area.width(), area.height());
        this.yuv = yuv;
        this.dataWidth = dataWidth;
        this.left = area.left;
        this.top = area.top;
    }

    /**
     * A null rect, or one that misses the frame or is empty after clipping, falls back to the
     * whole frame.
     */
    private static Rect clamp(Rect rect, Size size) {
        Rect area = rect == null ? new Rect(0, 0, size.width, size.height) : new Rect(rect);
        if (!area.intersect(0, 0, size.width, size.height) || area.isEmpty()) {
            area.set(0, 0, size.width, size.height);
        }
        return area;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        if (row == null || row.length < width) row = new byte[width];
        // Rows of the Y plane are dataWidth bytes apart. Example: with left 609, top 189 and width
        // 1920, row 0 starts at 189*1920+609 = 363489.
        System.arraycopy(yuv, (top + y) * dataWidth + left, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();
        byte[] matrix = new byte[width * height];
        for (int y = 0; y < height; y++) {
            System.arraycopy(yuv, (top + y) * dataWidth + left, matrix, y * width, width);
        }
        return matrix;
    }

    @Override
    public boolean isCropSupported() {
        return true;
    }

    @Override
    public com.google.zxing.LuminanceSource crop(int l, int t, int width, int height) {
        // Crop offsets are relative to this source's area, so they are added to its left and top.
        return new PlanarYUVLuminanceSource(yuv, dataWidth,
                new Rect(left + l, top + t, left + l + width, top + t + height));
    }
}
