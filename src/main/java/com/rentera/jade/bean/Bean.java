/*
 * Wraps one String text; the no-arg constructor leaves it null.
 */
package com.rentera.jade.bean;

public class Bean {
    public Bean() {
    }

    public Bean(String text) {
        this.text = text;
    }

    public String text;
}
