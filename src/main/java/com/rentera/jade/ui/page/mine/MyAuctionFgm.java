/*
 * Container screen with a fixed title that places one MyBiddingFgm into its layout's frame_root
 * view through the child fragment manager.
 */
package com.rentera.jade.ui.page.mine;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.jade.R;
import com.rentera.jade.ui.page.shop.auctionzone.MyBiddingFgm;

public class MyAuctionFgm extends BaseControllerFragment {

    @Override
    public void InitView() {
        setTitle("我的竞拍", "", true);
        showInit();
    }


    private void showInit() {
        // The child manager nests the fragment under this one. replace swaps out anything already
        // in frame_root, so running showInit again still leaves a single child.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frame_root, new MyBiddingFgm())
                .commit();

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_my_auction;
    }
}
