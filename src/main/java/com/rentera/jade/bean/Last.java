/*
 * Wraps a single createTime string; DynamicInfo holds one as last.
 */
package com.rentera.jade.bean;

public class Last {

    public String createTime;
}
