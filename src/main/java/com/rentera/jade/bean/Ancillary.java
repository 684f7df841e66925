/*
 * Two flags, isFans and isFavor, both false unless assigned; Dynamic embeds one.
 */
package com.rentera.jade.bean;

public class Ancillary {

    public boolean isFans;
    public boolean isFavor;
}
