/*
 * Extends zxing's luminance source with a way to render the covered area as an opaque greyscale
 * bitmap.
 */
package com.rentera.widget.scan.decode;

import android.graphics.Bitmap;

/**
 * zxing 亮度源，多一个把亮度画成灰度图的方法（识别成功时给出截图）
 */
public abstract class LuminanceSource extends com.google.zxing.LuminanceSource {

    protected LuminanceSource(int width, int height) {
        super(width, height);
    }

    /** 当前区域的灰度图 */
    public Bitmap renderCroppedGreyscaleBitmap() {
        int width = getWidth();
        int height = getHeight();
        byte[] matrix = getMatrix();
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // Masking turns the signed byte into 0 to 255. Multiplying by 0x010101 copies that
            // value into red, green and blue, so 0x80 becomes 0xFF808080.
            int grey = matrix[i] & 0xff;
            pixels[i] = 0xFF000000 | (grey * 0x00010101);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
