/*
 * Holds permission ints; commentVisiblePower is an Integer, so it can be null.
 */
package com.rentera.jade.bean;

public class CommentPower {

    public int commentPower;
    public int visiblePower;
    public boolean isVip;
    public Integer commentVisiblePower;
}
