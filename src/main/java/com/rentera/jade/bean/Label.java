/*
 * Plain holder of a label's id, name, goods count and top flag.
 */
package com.rentera.jade.bean;

public class Label {

    public int id;
    public String name;
    public int goodsNum;
    public boolean topFlag;
}
