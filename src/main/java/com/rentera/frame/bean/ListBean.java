/*
 * Response envelope whose data field is a list of T.
 */
package com.rentera.frame.bean;

import java.util.List;

/**
 * data 为数组的返回
 */
public class ListBean<T> extends BaseBean {
    public List<T> data;
}
