/*
 * Sales amount as a double and two int counts, all zero until set.
 */
package com.rentera.jade.bean;

public class StoreSalesStats {

    public double sellAmount; //"销售额"
    public int sellNum; //"销售量"
    public int refundNum; //"打款量"
}
