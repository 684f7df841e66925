/*
 * Wraps a single double currentPrice, which is 0.0 unless assigned.
 */
package com.rentera.jade.bean;

public class CurrentPrice {

    public double currentPrice;
}
