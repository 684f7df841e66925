/*
 * Response envelope whose data field holds one value of type T.
 */
package com.rentera.frame.bean;

/**
 * data 为单个对象（或数值、字符串）的返回
 */
public class DataBean<T> extends BaseBean {
    public T data;
}
