/*
 * Shrinks pages equally in width and height, pivoting at mid-height on the left edge for negative
 * positions and on the right edge otherwise; position 0.4 gives scale 0.6.
 */
package com.rentera.frame.tool.banner.transformer;

import android.view.View;

public class ScaleInOutTransformer extends ABaseTransformer{

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setPivotY(page.getHeight()/2f);
        page.setScaleX(position < 0 ? 1f + position : 1f - position);
        page.setScaleY(position < 0 ? 1f + position : 1f - position);
    }

}
