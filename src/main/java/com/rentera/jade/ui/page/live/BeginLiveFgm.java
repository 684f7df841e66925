/*
 * A fragment whose view setup does nothing; it only supplies the fragment_look_live layout.
 */
package com.rentera.jade.ui.page.live;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.jade.R;

/**
 * 开始直播
 */
public class BeginLiveFgm extends BaseControllerFragment {
    @Override
    public void InitView() {

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_look_live;
    }
}
