/*
 * Holds an id number, a name, an int status and a reason string.
 */
package com.rentera.jade.bean;

public class IdentityResult {

    public String idNo;
    public String name;
    public int status;
    public String reason;
}
