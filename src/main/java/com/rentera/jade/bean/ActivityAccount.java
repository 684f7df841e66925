/*
 * Plain data holder for an account id together with its no and nick strings.
 */
package com.rentera.jade.bean;

public class ActivityAccount {

    public int accountId;
    public String no;
    public String nick;
}
