package com.rentera.jade.bean;

public class VisitData {

    /**
     * Counts start at 0 when never assigned.
     */
    public int today; //"今天"
    public int yesterday; //"昨天"
    public int week; //"近7天"
    public int month; //"近30天"
}
