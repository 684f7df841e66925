package com.rentera.jade.bean;

public class Store {

    public String logo; //"LOGO"
    public String name; //"名称"
    public String synopsis; //"简介"
    public int id;
    public int grade; //"服务分"
    public int breachNum; //"违约次数"
    public int evaluateNum; //"好评数"
    /**
     * An int here, while StoreDetail.bond is a double.
     */
    public int bond; //"保证金总额"
}
