package com.rentera.jade.bean;

public class Offer {

    public int id; // 出价id
    public String headImage; // 头像
    /**
     * Price is a double, so compare with a tolerance rather than ==.
     */
    public double money; // 价格
    public String createTime; // 创建时间
    public String no; // iD
    public String nickName; // 微信名
}
