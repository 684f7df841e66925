/*
 * Plain holder of an order id, an int result and a money amount.
 */
package com.rentera.jade.bean;

public class DrawPrize {

    public int orderId;
    public int result;
    public double money;
}
