/*
 * Plain holder of an id and an int status code, with no behavior.
 */
package com.rentera.jade.bean;

public class ApplyResult {

    public int id;
    public int status;
}
