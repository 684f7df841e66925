/*
 * Supplies only its layout through layoutId; InitView sets up nothing, so the layout appears as
 * inflated.
 */
package com.rentera.jade.ui.page.mine.shop;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.jade.R;

//商品列表
public class ShopGoodsListFgm extends BaseControllerFragment {

    @Override
    public void InitView() {

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_shop_goods_list;
    }
}
