/*
 * Plain holder for one information entry: title, content, image, read count, delete flag and
 * creation time.
 */
package com.rentera.jade.bean;

public class Information {

    public int id;
    public String title;
    public String content;
    public String image;
    public int readNum;
    public boolean delFlag;
    public String createTime;
}
