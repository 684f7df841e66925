/*
 * Plain holder of two double totals, expenditure and income.
 */
package com.rentera.jade.bean;

public class Calculate {

    public double expenditure;
    public double income;
}
