/*
 * Goods name, image, bond and start price, with store details and a creation time string.
 */
package com.rentera.jade.bean;

public class WalletTheAuction {

    public double bond;
    public String name;
    public double startPrice; //跟竞拍的拍是歌字段名一样，但是对应自制
    public String image;
    public String storeLogo;
    public String storeName;
    public int storeId;
    public String createTime;
}
