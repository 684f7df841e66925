/*
 * A fragment that shows the private-message layout and sets up nothing else, since InitView is
 * empty.
 */
package com.rentera.jade.ui.page.message;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.jade.R;

public class PrivateMessageDetailFgm extends BaseControllerFragment {
    @Override
    public int layoutId() {
        return R.layout.fragment_private_message;
    }

    @Override
    public void InitView() {

    }

}
