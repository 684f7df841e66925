package com.rentera.jade.bean;

/**
 * Plain holder; both counts default to 0 when they are absent.
 */
public class Data90 {

    public int breachNum;
    public int refundNum;
}
