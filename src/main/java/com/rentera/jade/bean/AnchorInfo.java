/*
 * Plain holder of an anchor's counts (fans, follows, favors, works), profile strings and store id.
 */
package com.rentera.jade.bean;

public class AnchorInfo {

    public int fansNum;
    public int followNum;
    public int favorNum;
    public String headImage;
    public String nickName;
    public String no;
    public int worksNum;
    public int storeId;
}
