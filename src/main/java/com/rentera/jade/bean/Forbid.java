/*
 * Holds createTime and endTime as plain strings, with no parsing.
 */
package com.rentera.jade.bean;

public class Forbid {

    public String createTime;
    public String endTime;
}
