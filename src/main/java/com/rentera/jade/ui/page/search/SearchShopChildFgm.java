/*
 * Shows one tab of shop goods search results: a two-column grid filled by paged requests that
 * carry the keyword, this tab's type filter and an optional category. InitData reads the type from
 * the fragment arguments. InitLoad then fetches the category tree, and it fetches the first page
 * only if a keyword is already set. setKeyword, pull-to-refresh and a pick from the category popup
 * all reset pageNumber to 1 before calling shopgoodspageSearch, while load moves it forward.
 * Replies come back through onNetSuccess, which routes by request code either to fill
 * allClassifyList or to replace or extend the goods list.
 */
package com.rentera.jade.ui.page.search;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Classify;
import com.rentera.jade.bean.GoodsList;
import com.rentera.jade.ui.adapter.SearchGoodsAdapter;
import com.rentera.jade.ui.dialog.ShopClassifyPop;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchShopChildFgm extends BaseControllerFragment {
    @Override
    public int layoutId() {
        return R.layout.fragment_search_shop_child;
    }

    @BindView(R.id.text_classify)
    TextView text_classify;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    private String keyword;
    private SearchGoodsAdapter adapter;
    private List<GoodsList> list = new ArrayList<>();
    //类型 -1全部，1秒杀，2拍卖，4直播
    private int type;
    /**
     * The page to request next. A value of 1 also tells showPageSearch to drop the rows it already
     * holds instead of appending to them.
     */
    private int pageNumber = 1;

    /**
     * Null means the request sends no classifyId. After a pick in the popup it holds the deepest
     * category chosen: the second level for a two-level pick, the third for a three-level one.
     */
    private Classify selectClassify;
    private List<Classify> allClassifyList = new ArrayList<>();

    @Override
    protected void InitData(Bundle d) {
        super.InitData(d);
        // Bundle.getInt returns 0 when the "type" key is absent, and 0 is not -1, so such a tab
        // would send type=0.
        type = d.getInt("type");
    }

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
    }

    @OnClick({R.id.text_classify})
    public void ViewClick(View v) {
        if (v.getId() == R.id.text_classify) {
            showClassify(v);
        }
    }

    private void showClassify(View view) {
        // The popup stays closed until the category request has returned a non-empty list, because
        // showClassify(String) clears the list before it parses.
        if (allClassifyList.size() == 0) {
            return;
        }
        ShopClassifyPop p = new ShopClassifyPop();
        p.type = 0;
        // The popup gets this same list object, not a copy.
        p.allClassifyList = allClassifyList;
        p.show(act, view, new ShopClassifyPop.ViewClick() {
            @Override
            public void onViewClick(View v, Classify classify1, Classify classify2) {
                selectClassify = classify2;
                // The label joins the names with "-", so picking "A" and then "B" shows "A-B".
                // Only the first-level name goes through getStr.
                text_classify.setText(getStr(classify1.name) + "-" + classify2.name);
                pageNumber = 1;
                shopgoodspageSearch();
            }

            @Override
            public void onViewClick(View v, Classify classify1, Classify classify2, Classify classify3) {
                selectClassify = classify3;
                text_classify.setText(getStr(classify1.name) + "-" + classify2.name + "-" + classify3.name);
                pageNumber = 1;
                shopgoodspageSearch();
            }
        });
    }

    private void initRecycler() {
        // Two goods per row.
        GridLayoutManager manager = new GridLayoutManager(act, 2);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new SearchGoodsAdapter(list);
        }
        adapter.type = 100;
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GoodsList>() {
            @Override
            public void onClick(View v, GoodsList o, int pos) {
                // The route follows each item's own type, not the tab's type; this local hides the
                // field of the same name. 0 opens plain detail, 1 opens the seckill page with
                // goodsSeckillId, and 2 or 3 open the auction page with goodsAuctionId under the
                // key "goodsActionId". Any other value, or a click on a view other than
                // layout_item, does nothing.
                int type = o.type;
                Bundle bundle = new Bundle();
                bundle.putInt("id", o.id);
                if (v.getId() == R.id.layout_item) {
                    switch (type) {
                        case 0:
                            StartTool.INSTANCE.start(act, PageEnum.GoodsDetail, bundle);
                            break;
                        case 1:
                            bundle.putInt("goodsSeckillId", o.goodsSeckillId);
                            StartTool.INSTANCE.start(act, PageEnum.GoodsDetailSecKill, bundle);
                            break;
                        case 2:
                        case 3:
                            bundle.putInt("goodsActionId", o.goodsAuctionId);
                            StartTool.INSTANCE.start(act, PageEnum.GoodsDetailAuction, bundle);
                            break;
                    }
                }
            }
        });
    }

    /**
     * The parent calls this on all four tabs at once, so each one restarts from page 1 with the
     * new keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        pageNumber = 1;
        shopgoodspageSearch();
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        shopgoodspageSearch();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // When nothing has loaded yet, a load-more falls back to page 1, so the request starts a
        // fresh list instead of asking for page 2.
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        shopgoodspageSearch();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        shopgoodslistClassify();//商品分类列表查询
        // The keyword is empty until setKeyword runs, so a tab first opened before any search only
        // loads categories.
        if (!StringUtils.isEmpty(keyword)) {
            shopgoodspageSearch();//商品分页列表查询
        }
    }

    //商品分类列表查询
    private void shopgoodslistClassify() {
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getShop().shopgoodslistClassify(map);
    }

    //商品分页列表查询
    private void shopgoodspageSearch() {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        // A type of -1 leaves the parameter out; the "全部" tab uses it to search every type.
        if(type!=-1) {
            map.put("type", type + "");
        }
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize);
        if (selectClassify != null) {
            map.put("classifyId", selectClassify.id + "");
        }
        // With no HTTP tool the request is dropped silently, and pageNumber keeps whatever value
        // the caller set.
        if (getHttpTool() == null) {
            return;
        }
        getHttpTool().getShop().shopgoodspageSearch(map);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement d, String t, BaseBean bb, boolean success) {
        super.onNetSuccess(requestCode, d, t, bb, success);
        switch (requestCode) {
            case UrlId.shopgoodslistClassify:
                showClassify(t);
                break;
            case UrlId.shopgoodspageSearch:
                showPageSearch(t);
                break;
        }
    }


    /**
     * Overload of showClassify for the network reply. The list is cleared first, so a reply that
     * parses to nothing leaves it empty and disables the popup.
     */
    private void showClassify(String t) {
        ListBean bean = getBean(t, ListBean.class, Classify.class);
        allClassifyList.clear();
        if (bean == null) {
            return;
        }
        List<Classify> list = bean.data;
        if (list == null) {
            return;
        }
        allClassifyList.addAll(list);
    }

    private void showPageSearch(String t) {
        DataListBean bean = getBean(t, DataListBean.class, GoodsList.class);
        // pageNumber is read when the reply arrives, not when the request was sent. Page 1
        // replaces the rows; any later page appends.
        if (pageNumber == 1) {
            list.clear();
        }
        if (bean != null) {
            DataListDataBean listBean = bean.data;
            if (listBean != null) {
                List<GoodsList> list = listBean.list;
                if (list != null) {
                    this.list.addAll(list);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty-state layout shows only when no rows are left after this merge.
        if (this.list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }


}
