/*
 * Searches goods within a shop for one of two listings chosen by the integer "type" argument: 1
 * sends the seckill search request and 2 the auction search request, and each type has its own
 * stored search history. Every search path (keyboard search key, search icon, history item,
 * category pick, pull-to-refresh, load-more) ends in search(String). That method hides the
 * keyboard, swaps the history panel for the result panel, records the keyword and sends a paged
 * request. Replies come back through onNetSuccess by request code: result pages replace the shared
 * list when pageNumber is 1 and are appended otherwise. Categories are loaded once in InitLoad and
 * feed the category popup.
 */
package com.rentera.jade.ui.page.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataListBean;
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
import com.rentera.jade.ui.adapter.SearchHistoryAdapter;
import com.rentera.jade.ui.dialog.ShopClassifyPop;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.utils.history.HistoryBean;
import com.rentera.utils.history.HistoryUtils;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 店铺内商品搜索
 * */
public class SearchShopGoodsFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view_history)
    RecyclerView recycler_view_history;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.edit_text_search)
    EditText edit_text_search;
    @BindView(R.id.text_classify)
    TextView text_classify;
    @BindView(R.id.linear_data)
    LinearLayout linear_data;
    @BindView(R.id.linear_history)
    LinearLayout linear_history;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    @BindView(R.id.image_delete)
    ImageView image_delete;

    private SearchHistoryAdapter adapter_history;//历史记录
    private List<HistoryBean> list_history = new ArrayList<>();
    private SearchGoodsAdapter adapter;
    private List<GoodsList> list = new ArrayList<>();
    private int pageNumber = 1;
    private String searchKey;
    private HistoryUtils historyUtils;
    private int type;//类型：1限时特惠，2店铺拍卖
    private Classify selectClassify;//选中的分类
    private List<Classify> allClassifyList = new ArrayList<>();

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // type must be read here, before InitView, because InitView picks the history store by it
        // and search picks the request by it.
        type = bundle.getInt("type");
    }

    @Override
    public void InitView() {
        // Each type gets a separate history store, so keywords searched in one listing do not show
        // up in the other's history.
        switch (type) {
            case 1://限时特惠

                //搜索历史
                historyUtils = new HistoryUtils("goods_" + "scekill" + "_search");
                break;
            case 2://店铺拍卖

                //搜索历史
                historyUtils = new HistoryUtils("goods_" + "auctionzone" + "_search");
                break;
        }

        // The history recycler must be set up after historyUtils is assigned, because it loads the
        // stored list straight away.
        initRecyclerHistory();//初始化历史记录
        initRecycler();

        showInit();

        InitRefreshLayout();
    }

    /*
     * 显示初始化
     * */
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
                // Clearing the box, by typing or through the delete icon, returns to the history
                // panel and hides the delete icon; any non-empty text shows the icon.
                if (StringUtils.isEmpty(getText(edit_text_search))) {

                    showHistory(true);
                    image_delete.setVisibility(View.GONE);
                } else {

                    image_delete.setVisibility(View.VISIBLE);
                }
            }
        });

        edit_text_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (!StringUtils.isEmpty(getText(edit_text_search))) {

                        pageNumber = 1;
                        search();
                    }
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs after the search starts.
                return false;
            }
        });
    }

    /**
     * Shows one panel only: history when isShow is true, results otherwise. The empty-result panel
     * is always hidden here, and only showSeckillSearch turns it back on.
     */
    private void showHistory(boolean isShow) {
        linear_history.setVisibility(View.GONE);
        linear_data.setVisibility(View.GONE);
        linear_null.setVisibility(View.GONE);

        if (isShow) {
            linear_history.setVisibility(View.VISIBLE);
        } else {
            linear_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each listed id reaches this method through the click listeners set up by the binding class.
     */
    @OnClick({R.id.iv_left_black, R.id.text_close, R.id.linear_classify, R.id.image_search, R.id.image_history_delete, R.id.image_delete})
    public void ViewClick(View view) {

        switch (view.getId()) {

            case R.id.iv_left_black://关闭
            case R.id.text_close://关闭
                finish();
                break;
            case R.id.linear_classify://选择分类

                showClassify(view);
                break;
            case R.id.image_search://搜索
                pageNumber = 1;
                search();
                break;
            case R.id.image_history_delete://删除历史记录

                showDelete();
                break;
            case R.id.image_delete://删除内容
                edit_text_search.setText("");
                break;
        }
    }

    /*
     * 显示删除记录
     * */
    private void showDelete() {
        TipDialog dialog = new TipDialog();
        dialog.setLeftRight("取消", "确定");
        dialog.setText("确定删除所有历史搜索记录？");
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {

                // Only the view with id btn2 runs removeAll; every other button leaves the history
                // as it is.
                if (view.getId() == R.id.btn2) {

                    removeAll();
                }
            }
        });
    }

    /*
     * 显示分类
     * */
    private void showClassify(View view) {

        ShopClassifyPop dialog = new ShopClassifyPop();
        // The popup gets the shared list instance itself, so it is empty if the category reply has
        // not arrived yet.
        dialog.allClassifyList = allClassifyList;
        dialog.show(act, view, new ShopClassifyPop.ViewClick() {
            @Override
            public void onViewClick(View view, Classify classify1, Classify classify2) {

                // Two-level picks search by the second level and three-level picks by the third;
                // the first level is never used.
                classifySearch(classify2);
            }

            @Override
            public void onViewClick(View view, Classify classify1, Classify classify2, Classify classify3) {
                classifySearch(classify3);
            }
        });
    }

    /*
     * 分类搜索
     * */
    private void classifySearch(Classify classify3) {

        // The chosen category stays in selectClassify and is sent as classifyId with every later
        // search, including keyword searches and further pages. With an empty search box, search()
        // returns early, so only the label changes until a keyword is entered.
        selectClassify = classify3;

        text_classify.setText(getStr(classify3.name));

        pageNumber = 1;
        search();
    }

    /**************************************************
     * * 搜索历史
     **************************************************/

    /*
     * 初始化历史记录
     * */
    private void initRecyclerHistory() {

        //创建网格LayoutManager
        GridLayoutManager mediaLayoutManager = new GridLayoutManager(act, 3);
        // Three columns for history keywords.
        recycler_view_history.setLayoutManager(mediaLayoutManager);
        recycler_view_history.setHasFixedSize(true);

        // An existing adapter is reused; it is bound to list_history, which is why that list is
        // refilled in place rather than replaced.
        if (adapter_history == null) {

            adapter_history = new SearchHistoryAdapter(list_history);
        }

        recycler_view_history.setAdapter(adapter_history);

        adapter_history.setItemViewOnClickListener(new ItemViewOnClickListener<HistoryBean>() {
            @Override
            public void onClick(View view, HistoryBean bean, int position) {

                if (view.getId() == R.id.layout_item) {
                    // Setting the text fires the TextWatcher, which shows the delete icon before
                    // the search starts from page 1.
                    edit_text_search.setText(bean.text);
                    pageNumber = 1;
                    search();
                }
            }
        });

        showHistory();
    }

    //显示搜索记录
    private void showHistory() {

        // A null result from the store leaves list_history empty after the clear, so the panel
        // shows no entries.
        List<HistoryBean> list = historyUtils.getList();

        list_history.clear();

        if (list != null) {
            list_history.addAll(list);
        }

        adapter_history.notifyDataSetChanged();
    }

    /*
     * 保存历史搜索记录
     * */
    private void saveKey(String inputText) {

        HistoryBean bean = new HistoryBean();
        bean.text = inputText;

        // This runs on every search, including load-more pages, and then reloads the visible
        // history from the store.
        historyUtils.saveKey(bean);

        //显示历史记录
        showHistory();
    }


    /*
     * 删除所有搜索记录
     * */
    private void removeAll() {
        historyUtils.clear();

        //显示历史记录
        showHistory();
    }

    //初始化列表
    private void initRecycler() {

        //创建网格LayoutManager
        GridLayoutManager mediaLayoutManager = new GridLayoutManager(act, 2);
        // Two columns for result goods.
        recycler_view.setLayoutManager(mediaLayoutManager);
        recycler_view.setHasFixedSize(true);

        if (adapter == null) {

            adapter = new SearchGoodsAdapter(list);
        }

        // The adapter receives the listing type each time the list is set up.
        adapter.type = type;

        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GoodsList>() {
            @Override
            public void onClick(View view, GoodsList bean, int position) {
            switch (view.getId()){
                case R.id.layout_item:
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bean.id);
                    // Type 1 opens the seckill detail with goodsSeckillId. Any other type opens
                    // the auction detail, passing goodsAuctionId under the key "goodsActionId".
                    if (type == 1) {
                        bundle.putInt("goodsSeckillId", bean.goodsSeckillId);
                        StartTool.INSTANCE.start(act, PageEnum.GoodsDetailSecKill, bundle);
                    } else {
                        bundle.putInt("goodsActionId", bean.goodsAuctionId);
                        StartTool.INSTANCE.start(act, PageEnum.GoodsDetailAuction, bundle);
                    }
                    break;
            }
            }
        });
    }

    /*
     * 下拉刷新
     * */
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;

        search();
    }

    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Example: after page 1 is shown, load asks for page 2 using searchKey. If the list is
        // still empty, the page drops back to 1 and the text in the box is used instead, so the
        // reply replaces rather than appends.
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        // Later pages keep the keyword of the shown results, not unsubmitted text in the box.
        search(pageNumber == 1 ? getText(edit_text_search) : searchKey);
    }

    public void InitLoad() {
        super.InitLoad();

        // Categories are requested once, on the initial load, not on each search.
        shopgoodslistClassify();
    }

    /*
     * 获取商品分类
     * */
    private void shopgoodslistClassify() {

        // The category request is sent with no parameters.
        HashMap<String, String> map = new HashMap<>();

        getHttpTool().getShop().shopgoodslistClassify(map);
    }

    /*
     * 搜索
     * */
    private void search() {
        search(getText(edit_text_search));
    }

    private void search(String key) {
        // Empty keys stop here, before any UI change or history write, so searchKey keeps the last
        // real keyword.
        if (StringUtils.isEmpty(key)) return;
        searchKey = key;

        hideKeyboard();

        // This also hides the empty-result panel until the reply decides whether to show it again.
        showHistory(false);

        saveKey(key);

        Map<String, String> map = new HashMap<>();
        map.put("keyword", key);
        // The current pageNumber is sent unchanged. A new search (keyboard, search icon, category,
        // history item) and refresh() reset it to 1 before searching.
        map.put("pageNumber", "" + pageNumber);
        // pageSize comes from the shared Result setting, so each page holds that many items at
        // most.
        map.put("pageSize", Result.pageSize);

        if (selectClassify != null) {
            map.put("classifyId", "" + selectClassify.id);
        }

        switch (type) {
            case 1://限时特惠

                getHttpTool().getShop().shopgoodspageSeckillSearch(map);
                break;
            case 2://店铺拍卖

                getHttpTool().getShop().shopgoodspageAuctionSearch(map);
                break;
        }
    }


    public void onNetSuccess(int requestCode, JsonElement jb, String jsonString, BaseBean baseBean, boolean ok) {
        super.onNetSuccess(requestCode, jb, jsonString, baseBean, ok);
        // Replies are routed by request code; codes not listed here are handled only by the
        // superclass.
        switch (requestCode) {
            case UrlId.shopgoodspageAuctionSearch://店铺拍卖商品搜索
                showAuctionSearch(jsonString);
                break;
            case UrlId.shopgoodspageSeckillSearch://限时特惠商品搜索
                showSeckillSearch(jsonString);
                break;
            case UrlId.shopgoodslistClassify://获取商品分类
                showClassify(jsonString);
                break;
        }
    }

    /*
     * 显示分类
     * */
    private void showClassify(String rstCode) {

        // Replaces all categories. If the parse fails or data is missing, the list is left empty.
        ListBean<Classify> resultBean = getBean(rstCode, ListBean.class, Classify.class);

        allClassifyList.clear();
        if (resultBean != null && resultBean.data != null) {

            allClassifyList.addAll(resultBean.data);
        }
    }

    /*
     * 显示限时特惠商品搜索结果
     * */
    private void showSeckillSearch(String rstCode) {
        DataListBean<GoodsList> resultBean = getBean(rstCode, DataListBean.class, GoodsList.class);
        // pageNumber is read when the reply arrives, so a page-1 reply clears earlier results and
        // later pages append. Example: page 1 returns 10 items and the list holds 10; page 2
        // returns 10 more and the list holds 20.
        if (pageNumber == 1) {
            list.clear();
        }

        if (resultBean != null && resultBean.data != null && resultBean.data.list != null) {

            list.addAll(resultBean.data.list);
        }

        adapter.notifyDataSetChanged();

        // The empty panel reflects the whole merged list, not the last page, so an empty later
        // page keeps earlier results visible.
        if (list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }

    /*
     * 显示拍卖商品搜索结果
     * */
    private void showAuctionSearch(String rstCode) {
        // Same page of GoodsList as the seckill search.
        showSeckillSearch(rstCode);
    }

    @Override
    public int layoutId() {
        // Layout holding every view the binding class looks up by id.
        return R.layout.fragment_search_shop_goods;
    }
}
