/*
 * Plain holder for one live list row: id, image, no, title, hot count, nick name, head image and
 * region.
 */
package com.rentera.jade.bean;

public class LiveList {

    public int id;
    public String image;
    public String no;
    public String title;
    public int hotNum;
    public String headImage;
    public String nickName;
    public String regionName;
}
