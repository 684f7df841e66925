/*
 * Resets alpha, horizontal translation and scale before each subclass transform. Subclasses
 * therefore set only what they change, and nothing carries over from an earlier call.
 */
package com.rentera.frame.tool.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 翻页动画基类：每页先复位，再由子类按 position 变换
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        onTransform(page, position);
    }

    /**
     * @param position 页面相对当前页的位置，-1 左边一页，0 当前页，1 右边一页
     */
    protected abstract void onTransform(View page, float position);
}
