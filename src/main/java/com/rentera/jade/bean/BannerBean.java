/*
 * Plain holder for one banner: ids, file and redirect URLs, file type and genre.
 */
package com.rentera.jade.bean;

public class BannerBean {

    public String ids;
    public String fileUrl;
    public String redirectUrl;
    public int fileType;
    public int genre;
}
