/*
 * Groups a Notice with lists of BannerBean and DynamicCategories.
 */
package com.rentera.jade.bean;

import java.util.List;

public class IndexData {

    public Notice notice;
    public List<BannerBean> banners;
    public List<DynamicCategories> dynamicCategories;
}
