/*
 * Plain holder of a bank number, a bank name and a full name as strings.
 */
package com.rentera.jade.bean;

public class Bank {

    public String bankNo;
    public String bankName;
    public String fullName;
}
