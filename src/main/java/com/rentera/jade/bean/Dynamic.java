/*
 * Plain holder for one dynamic post with location, counters, author and account UserInfo, plus an
 * Ancillary carrying viewer flags.
 */
package com.rentera.jade.bean;

public class Dynamic {

    public int id;
    public int accountId;
    public String content;
    public String labelJson;
    public String title;
    public double latitude;
    public double longitude;
    public String address;
    /**
     * Integer fields such as distance, goodsId, musicId and the two power settings may be null, so
     * unboxing them needs a null check first.
     */
    public Integer distance;
    public int favorNum;
    public int commentNum;
    public int commentPower;
    public int sort;
    public int type;
    public String files;
    public String createTime;
    public Integer goodsId;
    public UserInfo account;
    public UserInfo author;
    public boolean isFans;
    public Integer musicId;
    public Integer visiblePower;
    public Integer commentVisiblePower;
    /**
     * Carries its own isFans and isFavor, which overlap the top-level fields of the same names.
     */
    public Ancillary ancillary;
    public boolean isFavor;


    public String nickName;
    public String headImage;


}
