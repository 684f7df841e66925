/*
 * Identifies goods within a channel by two int ids plus a string type.
 */
package com.rentera.jade.bean;

public class RevokeGoods {

    public int channelId;
    public int goodsId;
    public String type;
}
