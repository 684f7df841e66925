/*
 * Supplies its layout to the base controller fragment and adds no view setup of its own.
 */
package com.rentera.jade.ui.page.user;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.jade.R;

public class FansAttentionListFgm extends BaseControllerFragment {
    @Override
    public int layoutId() {
        return R.layout.fragment_fans_attention_list;
    }

    @Override
    public void InitView() {
    }
}
