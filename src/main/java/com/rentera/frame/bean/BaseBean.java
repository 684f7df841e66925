package com.rentera.frame.bean;

/**
 * 接口返回的外层结构 {code, msg, ok, data}；ok 表示请求是否成功
 */
public class BaseBean {
    public int code;
    public String msg;
    public boolean ok;
}
