/*
 * Lists a store's goods in a two-column paged grid that can be filtered by keyword, by one store
 * label and by sort order. Every trigger (search, clearing the box, a label tap, a sort choice,
 * refresh, load more, a pin toggle) sets pageNumber and calls shopgoodspageByStore. That method
 * builds the query from the shared fields pageNumber, labelId, orderBy and searchKey. With type 1
 * the manager goods endpoint is used and store labels are fetched; any other type uses the shop
 * endpoint. Replies arrive in onNetSuccess, which passes goods pages to showPage and labels to
 * showLabelList.
 */
package com.rentera.jade.ui.page.mine.shop.preview;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.rentera.jade.bean.GoodsList;
import com.rentera.jade.bean.Label;
import com.rentera.jade.ui.adapter.GoodsClassifyAdapter;
import com.rentera.jade.ui.adapter.PreViewGoodsAdapter;
import com.rentera.jade.ui.dialog.ShowSelectSortPop;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreViewGoodsFgm extends BaseControllerFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.recycler_view_classify)
    RecyclerView recycler_view_classify;
    @BindView(R.id.image_delete)
    ImageView image_delete;
    @BindView(R.id.edit_text_search)
    EditText edit_text_search;
    @BindView(R.id.text_sort)
    TextView text_sort;
    private PreViewGoodsAdapter adapter;
    private GoodsClassifyAdapter adapter_classify;
    private List<GoodsList> list = new ArrayList<>();
    private List<Label> list_classify = new ArrayList<>();
    private int pageNumber = 1;
    /**
     * This is the keyword of the list currently shown. It is rewritten on every request so that
     * later pages can reuse it.
     */
    private String searchKey;
    /**
     * -1 means no label filter; in that case the labelId parameter is left out of the query.
     */
    private int labelId = -1;
    private int storeId;
    private int type;
    private int orderBy = 0;//0:按最新发布，1:按价格降序，2:按价格升序

    @Override
    protected void InitData(Bundle args) {
        super.InitData(args);
        storeId = args.getInt("storeId");
        type = args.getInt("type");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_preview_goods;
    }

    @Override
    public void InitView() {
        initRecycler();
        initRecyclerClassify();
        InitRefreshLayout();
        showInit();
    }

    private void showInit() {
        edit_text_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box, by typing or through image_delete, reloads page 1 with no
                // keyword. Non-empty text only shows the clear icon and waits for an explicit
                // search.
                if (StringUtils.isEmpty(getText(edit_text_search))) {
                    image_delete.setVisibility(View.GONE);
                    pageNumber = 1;
                    shopgoodspageByStore();//获取产品列表
                } else
                    image_delete.setVisibility(View.VISIBLE);
            }
        });
        edit_text_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search with an empty box sends nothing, but the keyboard is still hidden.
                    if (!StringUtils.isEmpty(getText(edit_text_search))) {
                        pageNumber = 1;
                        shopgoodspageByStore();//获取产品列表
                    }
                    hideKeyboard();
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    @OnClick({R.id.image_delete, R.id.image_search, R.id.linear_select_sort})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.linear_select_sort://选择排序
                showSort(v);
                break;
            case R.id.image_search://搜索
                if (!StringUtils.isEmpty(getText(edit_text_search))) {
                    pageNumber = 1;
                    shopgoodspageByStore();//获取产品列表
                }
                hideKeyboard();
                break;
            case R.id.image_delete:
                // Setting empty text fires afterTextChanged, which performs the unfiltered reload.
                edit_text_search.setText("");
                break;
        }
    }

    /**
     * Each option closes the popup, relabels text_sort, sets orderBy and reloads from page 1. The
     * value sent follows the shown label: text_price_desc shows low-to-high and sends 2, which the
     * field's codes define as ascending.
     */
    private void showSort(View v) {
        ShowSelectSortPop pop = new ShowSelectSortPop();
        View parent = pop.show(act, v);
        TextView text_news = parent.findViewById(R.id.text_news);
        TextView text_price_desc = parent.findViewById(R.id.text_price_desc);
        TextView text_price_ace = parent.findViewById(R.id.text_price_ace);
        text_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                text_sort.setText("最新发布");
                orderBy = 0;
                pageNumber = 1;
                shopgoodspageByStore();//获取产品列表
            }
        });
        text_price_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                text_sort.setText("价格从低到高");
                orderBy = 2;
                pageNumber = 1;
                shopgoodspageByStore();//获取产品列表
            }
        });
        text_price_ace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                text_sort.setText("价格从高到低");
                orderBy = 1;
                pageNumber = 1;
                shopgoodspageByStore();//获取产品列表
            }
        });
    }

    private void initRecycler() {
        // Two goods per row.
        GridLayoutManager manager = new GridLayoutManager(act, 2);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null)
            adapter = new PreViewGoodsAdapter(list);
        // Passes the fragment's mode to the adapter before the adapter is attached.
        adapter.type = type;
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GoodsList>() {
            @Override
            public void onClick(View v, GoodsList data, int position) {
                // Stored on every item click, whichever child view was tapped.
                selectGoodsList = data;
                Bundle b = new Bundle();
                // Every detail page gets the goods id; timed-sale and auction items also add their
                // own ids.
                b.putInt("id", data.id);
                switch (v.getId()) {
                    case R.id.layout_item:
                        // Type 0 opens the plain detail, 1 the seckill detail, and 2 or 3 the
                        // auction detail. Any other value opens nothing.
                        switch (data.type) {
                            case 0:
                                StartTool.INSTANCE.start(act, PageEnum.GoodsDetail, b);
                                break;
                            case 1:
                                b.putInt("goodsSeckillId", data.goodsSeckillId);
                                StartTool.INSTANCE.start(act, PageEnum.GoodsDetailSecKill, b);
                                break;
                            case 2:
                            case 3:
                                b.putInt("goodsActionId", data.goodsAuctionId);
                                StartTool.INSTANCE.start(act, PageEnum.GoodsDetailAuction, b);
                                break;
                        }
                        break;
                    case R.id.text_top:
                        // Sends the opposite of the current pin flag. The list reloads only after
                        // the reply is handled in onNetSuccess.
                        managergoodsupdateTopFlag(data.id, !data.topFlag);
                        break;
                }
            }
        });
    }

    private void initRecyclerClassify() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view_classify.setLayoutManager(manager);
        recycler_view_classify.setHasFixedSize(true);
        if (adapter_classify == null)
            adapter_classify = new GoodsClassifyAdapter(list_classify);
        recycler_view_classify.setAdapter(adapter_classify);
        adapter_classify.setItemViewOnClickListener(new ItemViewOnClickListener<Label>() {
            @Override
            public void onClick(View v, Label label, int selectPosition) {
                switch (v.getId()) {
                    case R.id.layout_item:
                        // Tapping the selected label again clears the filter. For example, tapping
                        // position 2 with label id 15 sets labelId to 15; tapping it again resets
                        // both selectPosition and labelId to -1.
                        if (adapter_classify.selectPosition == selectPosition) {
                            adapter_classify.selectPosition = -1;
                            labelId = -1;
                        } else {
                            adapter_classify.selectPosition = selectPosition;
                            labelId = label.id;
                        }
                        // The whole strip is redrawn so the previous highlight is also cleared.
                        adapter_classify.notifyDataSetChanged();
                        pageNumber = 1;
                        shopgoodspageByStore();//获取产品列表
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        shopgoodspageByStore();//获取产品列表
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber += 1;
        // With no goods shown there is nothing to page past, so a load asks for page 1 again. For
        // example, after two pages pageNumber goes from 2 to 3, but with an empty list it stays at
        // 1.
        if (list.size() == 0)
            pageNumber = 1;
        shopgoodspageByStore();//获取产品列表
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Only type 1 fetches the store labels. The goods request is sent right after, without
        // waiting for the labels.
        if (type == 1) {
            managerstorelabellist();
        }
        shopgoodspageByStore();//获取产品列表
    }

    private void managerstorelabellist() {//获取商铺分类列表
        Map<String, String> map = new HashMap<>();
        map.put("storeId", "" + storeId);
        getHttpTool().getStore().managerstorelabellist(map);
    }

    private void shopgoodspageByStore() {//用户/管理员-获取商铺内的商品列表
        Map<String, String> map = new HashMap<>();
        map.put("storeId", "" + storeId);
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", Result.pageSize);
        // Omitting the parameter when labelId is -1 lists goods of every label.
        if (labelId != -1)
            map.put("labelId", "" + labelId);
        map.put("orderBy", "" + orderBy);
        // Later pages keep the keyword of the shown results, not unsubmitted text in the box.
        String keyword = pageNumber == 1 ? getText(edit_text_search) : searchKey;
        searchKey = keyword;
        if (!StringUtils.isEmpty(keyword))
            map.put("keyword", keyword);
        // Both endpoints reply into the same showPage path in onNetSuccess.
        if (type == 1) {
            getHttpTool().getStore().managergoodspageByStore(map);
        } else {
            getHttpTool().getShop().shopgoodspageByStore(map);
        }
    }

    private void managergoodsupdateTopFlag(int goodsId, boolean topFlag) {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", "" + storeId);
        map.put("goodsId", "" + goodsId);
        // The boolean is sent as the text "true" or "false".
        map.put("topFlag", "" + topFlag);
        getHttpTool().getStore().managergoodsupdateTopFlag(map);
    }

    @Override
    public void onNetSuccess(int what, JsonElement data, String hdata, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(what, data, hdata, bean, isSuccess);
        switch (what) {
            // Both list endpoints feed showPage whether or not the call succeeded, so a failed
            // page-1 reply still clears the grid.
            case UrlId.shopgoodspageByStore:
            case UrlId.managergoodspageByStore://商铺内的商品列表
                showPage(hdata);
                break;
            case UrlId.managerstorelabellist://商铺标签列表
                if (isSuccess) {
                    showLabelList(hdata);
                }
                break;
            case UrlId.managergoodsupdateTopFlag://商品置顶/取消置顶
                // On success, page 1 is reloaded so the new pin order shows; on failure the server
                // message is toasted and the list stays as it is.
                if (isSuccess) {
                    pageNumber = 1;
                    shopgoodspageByStore();
                } else
                    showToast(bean.msg);
                break;
        }
    }

    private void showPage(String hdata) {
        DataListBean dataBean = getBean(hdata, DataListBean.class, GoodsList.class);
        // Page 1 replaces the rows and later pages append; a null bean, data or list adds nothing,
        // but the redraw still runs.
        if (pageNumber == 1) {
            list.clear();
        }
        if (dataBean != null) {
            DataListDataBean pageBean = dataBean.data;
            if (pageBean != null) {
                List<GoodsList> page = pageBean.list;
                if (page != null)
                    list.addAll(page);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void showLabelList(String hdata) {
        ListBean bean = getBean(hdata, ListBean.class, Label.class);
        // The list is cleared first, so an empty or unparsable reply leaves the strip with no
        // labels.
        list_classify.clear();
        if (bean != null) {
            List<Label> data = bean.data;
            if (data != null) {
                // Only the first six labels are kept; for example, nine returned labels leave six,
                // copied into list_classify.
                if (data.size() > 6)
                    list_classify.addAll(data.subList(0, 6));
                else
                    list_classify.addAll(data);
            }
        }
        adapter_classify.notifyDataSetChanged();
    }

    private GoodsList selectGoodsList;

    /**
     * Replaces the label strip from outside with the same six-label cap, while null leaves the
     * current labels untouched. It must run after InitView, because adapter_classify is created
     * there.
     */
    public void setLabels(List<Label> labels) {
        if (labels == null)
            return;
        list_classify.clear();
        if (labels.size() > 6)
            list_classify.addAll(labels.subList(0, 6));
        else
            list_classify.addAll(labels);
        adapter_classify.notifyDataSetChanged();
    }
}
