/*
 * Holds a single boolean, bindStatus, which is false unless assigned.
 */
package com.rentera.jade.bean;

public class Authorize {

    public boolean bindStatus;
}
