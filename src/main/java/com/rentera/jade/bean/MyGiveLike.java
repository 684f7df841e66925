package com.rentera.jade.bean;

public class MyGiveLike {

    public int type; //动态类型
    public String files; //动态图片
    public int id; //动态id
    public String content; //动态内容
    /**
     * Defaults to false, so an unset flag reads as not deleted.
     */
    public boolean delFlag; //是否删除 false = 否，true = 是
}
