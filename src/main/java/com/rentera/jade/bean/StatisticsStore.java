/*
 * Two double amounts, pending and completed, each zero until assigned.
 */
package com.rentera.jade.bean;

public class StatisticsStore {

    public double waitAmount; //"待结算"
    public double doneAmount; //"已完成"
}
