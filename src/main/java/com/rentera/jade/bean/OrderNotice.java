package com.rentera.jade.bean;

public class OrderNotice {

    public int storeId; // 店铺ID
    public String content; // 内容
    public boolean readFlag; // 阅读标识 true 是
    public int accountId; // 用户ID
    public String createTime; // 创建时间
    public int id; // id
    public int relationId; // 关联ID
    public String relationNo; // 关联编号
    public String storeLogo; //"店铺LOGO"
    /**
     * The listed types are 1 to 6; an unset value is 0, which matches none.
     */
    public int relationType; // 关联类型 1投诉订单 2 取消原因 3 发货 4 申诉 5 同意申诉 6 不同意申诉
    public String storeName; //"店铺名"
}
