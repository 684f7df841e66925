/*
 * Plain holder for one seckill entry: goods id, image, name, start and end times, status, price
 * and remind count.
 */
package com.rentera.jade.bean;

public class GoodsSeckill {

    public int id;
    public int goodsId;
    public String image;
    public String name;
    public String startTime;
    public String endTime;
    public int status;
    public double price;
    public String createTime;
    public int remindNum;
}
