package com.rentera.jade.bean;

/**
 * Fields stay null or 0 until assigned.
 */
public class SystemNotice {

    public String content; // 系统通知内容
    public String createTime; // 创建时间
    public int id; // id
}
