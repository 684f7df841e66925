/*
 * Pairs a video string with an image string, both null until set.
 */
package com.rentera.jade.bean;

public class VideoUrlImage {

    public String video;
    public String image;
}
