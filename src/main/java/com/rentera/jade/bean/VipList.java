package com.rentera.jade.bean;

public class VipList {

    public int id; //"id"
    public String name; //"套餐名称"
    /**
     * day is an int count and price is a double.
     */
    public int day; //"购买天数"
    public double price; //"价格"
}
