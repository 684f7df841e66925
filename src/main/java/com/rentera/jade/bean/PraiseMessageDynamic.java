package com.rentera.jade.bean;

public class PraiseMessageDynamic {

    public int accountId; //点赞人ID
    public String files; // 图片
    public int type; //  1=动态类型
    public String createTime; // 创建时间
    public int dynamicId; // 动态id
    public String headImage; // 头像
    public String nickName; // 呢称
    public int id;
    /**
     * Separate from type; the two fields are read independently.
     */
    public int dynamicType; // 动态类型
}
