/*
 * Shows a background-image screen from fragment_background_image; its only behaviour is closing
 * itself when the back image is tapped.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.jade.R;

public class BackgroundImageFgm extends BaseControllerFragment {
    @BindView(R.id.back)
    ImageView back;

    /**
     * Only the back view is wired here, so the switch has a single case.
     */
    @OnClick({R.id.back})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.back:
              this.finish();
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_background_image;
    }

    @Override
    public void InitView() {

    }
}
