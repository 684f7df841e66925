/*
 * Holds two double amounts with no behaviour; both read 0.0 until assigned.
 */
package com.rentera.jade.bean;

public class MarginData {

    public double bond; //"奖章"
    public double balance; //"币"
}
