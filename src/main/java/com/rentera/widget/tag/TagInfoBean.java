/*
 * Plain serializable data for one tag on an image: its position as fractions of width and height,
 * its label, display sizes and a few identifiers. TagImageView reads x, y, name, left and canMove,
 * and writes x and y back while a tag is dragged.
 */
package com.rentera.widget.tag;

import java.io.Serializable;

/**
 * 图片上的一个标签：位置 x、y 是占图片宽高的比例（0~1），width/height 是图片显示的宽高
 */
public class TagInfoBean implements Serializable {

    /**
     * Fraction of the layer's width where the dot sits. TagImageView clamps dragged values to 0 to
     * 1, but this setter does not.
     */
    private double x;
    private double y;
    private float width;
    private float height;
    private String name;
    private String url;
    private int picWidth;
    private int picHeight;
    /**
     * When true, TagImageView adds a delete button and lets the tag be dragged.
     */
    private boolean canMove;
    /** true：圆点在左、文字在右 */
    private boolean left = true;
    private int notesTagType;
    private int notesTagId;

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    public int getPicHeight() {
        return picHeight;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    public boolean isCanMove() {
        return canMove;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public boolean isLeft() {
        return left;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public int getNotesTagType() {
        return notesTagType;
    }

    public void setNotesTagType(int notesTagType) {
        this.notesTagType = notesTagType;
    }

    public int getNotesTagId() {
        return notesTagId;
    }

    public void setNotesTagId(int notesTagId) {
        this.notesTagId = notesTagId;
    }
}
