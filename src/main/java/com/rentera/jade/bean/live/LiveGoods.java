/*
 * Plain data holder for one goods item, with its price kept as a string.
 */
package com.rentera.jade.bean.live;

public class LiveGoods {

    public int type;
    public int id;
    public String name;
    public String image;
    public String price;
    public int sellNum;
    public int stock;
    public String createTime;
}
