/*
 * Fragment that only inflates fragment_user_store; InitView adds no behaviour.
 */
package com.rentera.jade.ui.page.user;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.jade.R;

public class UserStoreFgm extends BaseControllerFragment {

    @Override
    public int layoutId() {
        return R.layout.fragment_user_store;
    }

    @Override
    public void InitView() {

    }
}
