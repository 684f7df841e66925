/*
 * Page-change callbacks that BigImageFragment passes on unchanged from its ViewPager, after it
 * updates its own index label.
 */
package com.cn.ql.photo.listener;

/**
 * 大图浏览翻页回调，和 ViewPager.OnPageChangeListener 相同。
 */
public interface BigOnPageChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
