/*
 * Plain holder pairing a money amount with a list of Bonds entries.
 */
package com.rentera.jade.bean;

import java.util.List;

public class BondInfo {

    public double money;
    public List<Bonds> bonds;
}
