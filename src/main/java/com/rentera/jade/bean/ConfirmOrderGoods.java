/*
 * One goods line in a ConfirmOrder, built either empty or with all six fields at once.
 */
package com.rentera.jade.bean;

public class ConfirmOrderGoods {

    public int storeId;
    public int goodsId;
    public String image;
    public String name;
    public double price;
    public int num;

    public ConfirmOrderGoods() {

    }

    /**
     * Copies each argument into the field of the same name, with no checks on num or price.
     */
    public ConfirmOrderGoods(int storeId, int goodsId, String image, String name, double price, int num) {
        this.storeId = storeId;
        this.goodsId = goodsId;
        this.image = image;
        this.name = name;
        this.price = price;
        this.num = num;
    }
}
