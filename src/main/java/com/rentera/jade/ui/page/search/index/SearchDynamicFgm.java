/*
 * Shows dynamic (post) search results in a two-column staggered grid, filtered by a row of
 * category labels and by a keyword. setKeyword, a label tap, pull-to-refresh and InitLoad each
 * reset the cursor pair lastId/lastSort to -1 before calling socialdynamicpageSearch, while load
 * keeps the cursor so the next page follows on. Replies come back through onNetSuccess, and those
 * with request code 818 go to showPage. showPage stores the new cursor, replaces or extends the
 * shared list, and switches load-more and the empty view. showPage uses the adapter and views that
 * InitView creates, so InitView has to run before any reply is shown.
 */
package com.rentera.jade.ui.page.search.index;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.Dynamic;
import com.rentera.jade.bean.DynamicCategories;
import com.rentera.jade.bean.DynamicParent;
import com.rentera.jade.ui.adapter.IndexFoundAdapter;
import com.rentera.jade.ui.adapter.IndexLabelAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchDynamicFgm extends BaseControllerFragment {
    @BindView(R.id.recycler_view_label)
    RecyclerView recycler_view_label;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    private IndexLabelAdapter adapter_label;
    /**
     * After setCategories runs, index 0 holds the all-categories entry with id -1, and the label
     * adapter's selectPosition is an index into this list.
     */
    private List<DynamicCategories> list_label = new ArrayList<>();
    private IndexFoundAdapter adapter;
    /**
     * Handed to IndexFoundAdapter when it is built; showPage only clears and appends to this same
     * instance and never assigns a new list.
     */
    private List<Dynamic> list = new ArrayList<>();
    /**
     * Sent as-is with every request, so it is put into the map as null if setKeyword has not been
     * called yet.
     */
    private String keyword;

    @Override
    public void InitView() {
        initRecyclerLabel();
        initRecycler();
        InitRefreshLayout();
    }

    /**
     * Clearing the cursor means the request carries no lastId or lastSort, so it asks for the
     * first page of the new keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        this.lastId = -1;
        this.lastSort = -1;
        socialdynamicpageSearch();
    }

    /**
     * Rebuilds the labels with a leading entry whose id -1 makes socialdynamicpageSearch leave out
     * categoryId. A null list leaves only that entry. selectPosition is not reset here, so an
     * earlier selection index now points into the new list.
     */
    public void setCategories(List<DynamicCategories> list) {
        list_label.clear();
        DynamicCategories categories = new DynamicCategories();
        categories.name = "全部";
        categories.id = -1;
        list_label.add(categories);
        if (list != null) {
            list_label.addAll(list);
        }
        if (adapter_label != null) {
            adapter_label.notifyDataSetChanged();
        }
    }

    private void initRecyclerLabel() {
        GridLayoutManager layoutManager = new GridLayoutManager(act, 5);
        recycler_view_label.setLayoutManager(layoutManager);
        recycler_view_label.setHasFixedSize(true);
        if (adapter_label == null) {
            adapter_label = new IndexLabelAdapter(list_label);
        }
        // A tap marks the label as selected, redraws every label so the highlight moves, and
        // restarts paging from the first page for that category.
        adapter_label.setItemViewOnClickListener(new ItemViewOnClickListener<DynamicCategories>() {
            @Override
            public void onClick(View v, DynamicCategories dynamicCategories, int position) {
                if (v.getId() == R.id.layout_item) {
                    adapter_label.selectPosition = position;
                    adapter_label.notifyDataSetChanged();
                    lastId = -1;
                    lastSort = -1;
                    socialdynamicpageSearch();
                }
            }
        });
        recycler_view_label.setAdapter(adapter_label);
    }

    private void initRecycler() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new IndexFoundAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        // Type 0 opens the photo detail page and any other type opens the video detail page. The
        // dynamic is passed as JSON under "data", together with its type and a fixed dynamicType
        // of 10.
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Dynamic>() {
            @Override
            public void onClick(View v, Dynamic dynamic, int position) {
                int type = dynamic.type;
                if (v.getId() == R.id.layout_item) {//动态详情
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    bundle.putString("data", toJson(dynamic));
                    bundle.putInt("dynamicType", 10);
                    if (v.getId() == R.id.layout_item) {
                        if (type == 0) {//图片动态
                            StartTool.INSTANCE.start(act, PageEnum.PhotoDynamicDetail, bundle);
                        } else {//视频动态
                            StartTool.INSTANCE.start(act, PageEnum.VideoDynamicDetail, bundle);
                        }
                    }
                }
            }
        });
    }

    /**
     * Pull-to-refresh drops the cursor so the reply starts again from the top.
     */
    @Override
    public void refresh(SmartRefreshLayout rl) {
        super.refresh(rl);
        this.lastId = -1;
        this.lastSort = -1;
        socialdynamicpageSearch();
    }

    /**
     * Load-more keeps the lastId/lastSort from the last reply, so the server carries on after the
     * last item already shown.
     */
    @Override
    public void load(SmartRefreshLayout rl) {
        super.load(rl);
        socialdynamicpageSearch();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        this.lastId = -1;
        this.lastSort = -1;
        socialdynamicpageSearch();
    }

    /**
     * Paging cursor copied from each reply. A value of -1 means there is no cursor, and the
     * parameter is then left out of the request.
     */
    private int lastId = -1, lastSort = -1;

    /**
     * Example: the selected label has id 7 and the cursor is lastId 120, lastSort 5, so the map
     * holds categoryId=7, lastId=120, lastSort=5 and keyword. With the all-categories label
     * selected (id -1) and a fresh cursor, only keyword is sent. Nothing is sent if there is no
     * HTTP tool.
     */
    private void socialdynamicpageSearch() {
        Map<String, String> map = new HashMap<>();
        int id = -1;
        // Guards the lookup so selectPosition is not used before any labels or the label adapter
        // exist; without it no category filter is applied.
        if (list_label.size() != 0 && adapter_label != null) {
            id = list_label.get(adapter_label.selectPosition).id;
        }
        if (id != -1) {
            map.put("categoryId", id + "");
        }
        if (lastId != -1) {
            map.put("lastId", lastId + "");
        }
        if (lastSort != -1) {
            map.put("lastSort", lastSort + "");
        }
        map.put("keyword", keyword);
        if(getHttpTool()!= null){
            getHttpTool().getDynamic().socialdynamicpageSearch(map);
        }
    }

    /**
     * Set by showPage: true once a reply is parsed, then false when a page holds fewer than 15
     * items.
     */
    private boolean bottomFlag = false;

    @Override
    public void onNetSuccess(int reqCode, JsonElement data, String result, BaseBean baseBean, boolean ok) {
        super.onNetSuccess(reqCode, data, result, baseBean, ok);

        // Only replies with request code 818 are handled here; the superclass still sees every
        // reply first.
        if (reqCode == 818) {
            showPage(result);
        }

    }

    private void showPage(String result) {
        DataBean<DynamicParent> bean = getBean(result, DataBean.class, DynamicParent.class);
        if (bean != null) {
            DynamicParent dynamicParent = bean.data;
            // Load-more is switched on for every parsed reply and turned off again below only when
            // the page comes back short.
            bottomFlag = true;
            getRefresh_layout().setEnableLoadMore(true);
            if (dynamicParent != null) {
                lastId = dynamicParent.getLastId();
                lastSort = dynamicParent.getLastSort();
                // A missing topFlag counts as true, so the list is replaced. Only an explicit
                // false appends the page to what is already shown.
                if (dynamicParent.topFlag == null || dynamicParent.topFlag) {
                    this.list.clear();
                }
                List<Dynamic> items = dynamicParent.list;
                if (items != null) {
                    this.list.addAll(items);
                    // A page with fewer than 15 items is taken as the last one. For example, 9
                    // items turns load-more off, while exactly 15 leaves it on. A null item list
                    // also leaves it on.
                    if (items.size() < 15) {
                        getRefresh_layout().setEnableLoadMore(false);
                        bottomFlag = false;
                    }
                }
            }
            adapter.notifyDataSetChanged();

            // If the bean did not parse, none of this runs and the display stays as it was. If
            // only the data is null, the old items stay and decide which view is shown.
            if (list.size() == 0) {
                linear_null.setVisibility(View.VISIBLE);
            } else {
                linear_null.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_search_dynamic;
    }
}
