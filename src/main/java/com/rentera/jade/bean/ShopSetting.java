/*
 * Pairs an int image value with a text label, both set by the sole constructor.
 */
package com.rentera.jade.bean;

public class ShopSetting {

    public ShopSetting(int image, String text) {
        this.image = image;
        this.text = text;
    }

    public int image;
    public String text;
}
