/*
 * One picked media item: original path, url, duration, mime type and a list of tags.
 */
package com.rentera.jade.bean;

import com.rentera.widget.tag.TagInfoBean;

import java.util.List;

public class SelectImage {

    public List<TagInfoBean> otherList;

    // 原图地址，用于图库展示
    public String path;
    public String url;
    public long duration;
    // 是否是视频，视频取的path
    public String mimeType;
}
