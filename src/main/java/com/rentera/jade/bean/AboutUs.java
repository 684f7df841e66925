/*
 * Plain holder pairing a logo string with content text; it has no behavior.
 */
package com.rentera.jade.bean;

public class AboutUs {

    public String logo;
    public String content;
}
