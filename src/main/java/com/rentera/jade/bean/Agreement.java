/*
 * Plain holder pairing a name with its content text; it has no behavior.
 */
package com.rentera.jade.bean;

public class Agreement {

    public String name;
    public String content;
}
