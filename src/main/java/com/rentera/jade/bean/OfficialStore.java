/*
 * Logo, name and numeric id of one store, all public and unvalidated.
 */
package com.rentera.jade.bean;

public class OfficialStore {

    public String logo; //"LOGO"
    public String name; //"名称"
    public int id;
}
