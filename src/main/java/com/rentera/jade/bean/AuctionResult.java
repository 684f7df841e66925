/*
 * Plain holder of an auction outcome; type and money are Strings, while result and the ids are
 * ints.
 */
package com.rentera.jade.bean;

public class AuctionResult {

    public String type;
    public int orderId;
    public String money;
    public int result;
    public int accountId;
    public String no;
    public int channelId;
}
