/*
 * Holds two int counters, breachNum and refundNum.
 */
package com.rentera.jade.bean;

public class NinetyDayCounts {

    public int breachNum;
    public int refundNum;
}
