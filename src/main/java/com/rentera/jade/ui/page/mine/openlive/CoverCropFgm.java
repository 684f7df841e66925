/*
 * Fragment whose layout is fragment_cover_crop; its view setup is empty.
 */
package com.rentera.jade.ui.page.mine.openlive;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.jade.R;

public class CoverCropFgm extends BaseControllerFragment {

    @Override
    public int layoutId() {
        return R.layout.fragment_cover_crop;
    }

    @Override
    public void InitView() {

    }
}
