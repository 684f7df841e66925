package com.rentera.jade.bean;

/**
 * A tag placed on a dynamic's photo: position x/y, the size of the picture it was placed on (w/h)
 * and its text. Serialised with Gson inside TagLabelParent.list.
 */
public class TagLabel {

    public double x;
    public double y;
    public float w;
    public float h;
    public String content;

    public TagLabel(double x, double y, float w, float h, String content) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.content = content;
    }
}
