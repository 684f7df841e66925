/*
 * Plain holder for one auction entry: auction and goods ids, image, name, price, type and join
 * status.
 */
package com.rentera.jade.bean;

public class Auction {

    public int goodsAuctionId;
    public int goodsId;
    public String image;
    public String name;
    public double price;
    public int type;
    public int joinStatus;
}
