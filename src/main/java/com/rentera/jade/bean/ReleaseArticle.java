/*
 * Posting quota, VIP flag and last post info; last may be null.
 */
package com.rentera.jade.bean;

public class ReleaseArticle {

    public int num; //今日可发资讯数
    public boolean isVip; //是否为VIP
    public LastBean last; //上次发布资讯信息

    public static class LastBean {

        public String createTime; //上次发布时间
    }
}
