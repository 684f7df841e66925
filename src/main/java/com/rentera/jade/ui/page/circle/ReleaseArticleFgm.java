/*
 * Fragment that inflates fragment_release_article and has an empty InitView, so it binds and loads
 * nothing.
 */
package com.rentera.jade.ui.page.circle;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.jade.R;

/**
 * description:发帖
 */
public class ReleaseArticleFgm extends BaseControllerFragment {



    @Override
    public void InitView() {

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_release_article;
    }
}
