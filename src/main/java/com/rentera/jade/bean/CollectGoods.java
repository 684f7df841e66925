/*
 * Plain holder for one collected goods entry: id, type, name, images, price and status.
 */
package com.rentera.jade.bean;

public class CollectGoods {

    public int status;
    public int id;
    public int type;
    public String name;
    public String majorImgs;
    public double price;
    public boolean delFlag;
}
