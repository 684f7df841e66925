/*
 * Holds four int counters: num, num0, num1 and num2.
 */
package com.rentera.jade.bean;

public class GoodsAuctionNum {

    public int num;
    public int num0;
    public int num1;
    public int num2;
}
