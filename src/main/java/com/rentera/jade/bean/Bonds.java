/*
 * Plain holder for one bond option: its id, name, grade and price.
 */
package com.rentera.jade.bean;

public class Bonds {

    public String name;
    public int grade;
    public int id;
    public double price;
}
