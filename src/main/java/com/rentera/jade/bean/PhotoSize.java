/*
 * Holds an X:Y ratio pair; for example, new PhotoSize(16, 9) stores ratioX=16 and ratioY=9.
 */
package com.rentera.jade.bean;

public class PhotoSize {

    public PhotoSize (int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }
    public int ratioX;
    public int ratioY;
}
