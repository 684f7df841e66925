/*
 * A name and value pair of strings, both null until assigned.
 */
package com.rentera.jade.bean;

public class Notice {

    public String name;
    public String value;
}
