/*
 * Holds a TagLabel list with int fields i, width and height.
 */
package com.rentera.jade.bean;

import java.util.List;

public class TagLabelParent {

    public int i;
    public int width;
    public int height;
    public List<TagLabel> list;
}
