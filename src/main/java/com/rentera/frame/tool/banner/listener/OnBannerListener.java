package com.rentera.frame.tool.banner.listener;

/**
 * 轮播图点击
 */
public interface OnBannerListener {

    /**
     * @param position 被点击图片在 setImages 列表中的位置
     */
    void OnBannerClick(int position);
}
