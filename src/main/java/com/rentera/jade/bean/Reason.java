/*
 * Wraps a reason string; its only constructor takes that text.
 */
package com.rentera.jade.bean;

public class Reason {
    public String text; //原因

    public Reason (String text) {
        this.text= text;
    }
}
