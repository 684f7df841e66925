package com.rentera.jade.bean;

/**
 * Wraps a single amount.
 */
public class LiveGoodsMoney {
    public double money;
}
