/*
 * Plain data holder for one photo banner: an image url, a string field and its tag labels.
 */
package com.rentera.jade.bean.video;

import com.rentera.jade.bean.TagLabel;

import java.util.List;

public class DynamicPhotoBanner {

    public String url;
    public String no;
    public List<TagLabel> list;
}
