/*
 * Bundles a Goods, its classify name, and GoodsAuction and GoodsSeckill records.
 */
package com.rentera.jade.bean;

public class GoodsDetail {

    public Goods goods;
    public String classifyName;
    public GoodsAuction goodsAuction;
    public GoodsSeckill goodsSeckill;
}
