/*
 * Squeezes pages horizontally toward an edge: at position -0.3 the page pivots on its left edge
 * with scaleX 0.7.
 */
package com.rentera.frame.tool.banner.transformer;

import android.view.View;

public class AccordionTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setScaleX(position < 0 ? 1f + position : 1f - position);

    }
}
