/*
 * Plain holder for one coupon offered on goods; receive is a String and surplus is an int.
 */
package com.rentera.jade.bean;

public class GoodsCoupons {

    public int id;
    public String name;
    public String startTime;
    public String endTime;
    public double subtractMoney;
    public double satisfyMoney;
    public String receive;
    public int surplus;
}
