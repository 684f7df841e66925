package com.rentera.jade.bean;

public class VisitUser {

    public int storeId; //"店铺ID"
    public String headImage; //"头像"
    public String regionName; //"区域名字"
    public String no; //"编号"
    /**
     * accountId is the visiting account, separate from storeId.
     */
    public int accountId; //"访客"
    public String visitTime; //"访问时间"
    public int id; //"ID"
}
