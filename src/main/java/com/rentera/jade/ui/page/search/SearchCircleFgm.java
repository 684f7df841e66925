/*
 * Runs a keyword search over circle articles. While the box is empty it shows hot keywords and
 * saved history; on submit it requests one page of results at a time and lists them. Submitting by
 * keyboard, by the search button, by a hot keyword or by a history entry all reset pageNumber to 1
 * and call socialarticlepage, which saves the keyword to history and sends the request. Responses
 * return through onNetSuccess, which picks a handler by request code. The results list and
 * pageNumber are shared across these paths: page 1 replaces the list and later pages append to it.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Article;
import com.rentera.jade.bean.HotKeyword;
import com.rentera.jade.bean.HotSubject;
import com.rentera.jade.ui.adapter.CircleAdapter;
import com.rentera.jade.ui.adapter.SearchHistoryAdapter;
import com.rentera.jade.ui.adapter.SearchHotAdapter;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.utils.history.HistoryBean;
import com.rentera.utils.history.HistoryUtils;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCircleFgm extends BaseControllerFragment {
    @BindView(R.id.edit_text_search)
    EditText edit_text_search;
    @BindView(R.id.recycler_view_history)
    RecyclerView recycler_view_history;
    @BindView(R.id.recycler_view_hot)
    RecyclerView recycler_view_hot;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_data)
    LinearLayout linear_data;
    @BindView(R.id.linear_history)
    LinearLayout linear_history;

    @BindView(R.id.image_clear_edit)
    ImageView image_clear_edit;

    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    private HistoryUtils historyUtils;
    /**
     * Each backing list is handed to its adapter once and afterwards changed only in place, so the
     * adapter keeps seeing the same instance.
     */
    private List<HotSubject> list_hot = new ArrayList<>();
    private List<HistoryBean> list_history = new ArrayList<>();
    private SearchHotAdapter adapter_hot;
    private SearchHistoryAdapter adapter_history;

    private CircleAdapter adapter;
    private List<Article> list = new ArrayList<>();
    /**
     * Page of the request being sent and of the response being shown; 1 means a fresh search.
     */
    private int pageNumber = 1;
    /**
     * Keyword of the last request actually sent; pages after the first reuse it.
     */
    private String searchKey;
    private Article selectArticle;
    private int selectPosition;

    @Override
    public int layoutId() {
        return R.layout.fragment_search_circle;
    }

    @Override
    public void InitView() {
        // Created before the recyclers are set up, because initRecyclerHistory reads saved history
        // through it.
        historyUtils = new HistoryUtils("circle_search");
        edit_text_search.setHint("可搜索话题、热门关键词");
        initRecyclerHot();
        initRecyclerHistory();
        initRecycler();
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
                // Emptying the box switches back to the history and hot-keyword panel. Typing
                // alone never shows results; only a search response does.
                if (StringUtils.isEmpty(getText(edit_text_search))) {
                    showDataView(false);
                    image_clear_edit.setVisibility(View.GONE);
                } else {
                    image_clear_edit.setVisibility(View.VISIBLE);
                }

            }
        });
        edit_text_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNumber = 1;
                    socialarticlepage();
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs after the search starts.
                return false;
            }
        });

    }

    private void showDataView(boolean show) {
        if (show) {
            linear_data.setVisibility(View.VISIBLE);
            linear_history.setVisibility(View.GONE);
        } else {
            linear_data.setVisibility(View.GONE);
            linear_history.setVisibility(View.VISIBLE);
            linear_null.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.image_title_back, R.id.image_clear_edit
            , R.id.image_history_delete, R.id.image_search})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.image_clear_edit:
                // Setting empty text fires the watcher, which hides the results panel and the
                // clear button.
                edit_text_search.setText("");
                break;
            case R.id.image_history_delete:
                showDelete();
                break;
            case R.id.image_search:
                pageNumber = 1;
                socialarticlepage();
                break;

        }
    }

    private void showDelete() {
        TipDialog dialog = new TipDialog();
        dialog.setLeftRight("取消", "确定");
        dialog.setText("确定删除所有历史搜索记录？");
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    // Only the second dialog button clears history; a click on any other view does
                    // nothing here.
                    case R.id.btn2:
                        removeAll();
                        break;
                }
            }
        });
    }

    private void initRecyclerHot() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(act, 3);
        recycler_view_hot.setLayoutManager(gridLayoutManager);
        recycler_view_hot.setHasFixedSize(true);

        // Created only if missing, so running setup again keeps the same adapter bound to
        // list_hot.
        if (adapter_hot == null) {
            adapter_hot = new SearchHotAdapter(list_hot);
        }
        recycler_view_hot.setAdapter(adapter_hot);

        adapter_hot.setItemViewOnClickListener(new ItemViewOnClickListener<HotSubject>() {
            @Override
            public void onClick(View view, HotSubject hotSubject, int postion) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        // setText fires the watcher first, showing the clear button. The search
                        // then reads this name from the box, since pageNumber is 1.
                        edit_text_search.setText(hotSubject.name);
                        pageNumber = 1;
                        socialarticlepage();

                        break;
                }
            }
        });
    }

    private void initRecyclerHistory() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(act, 3);
        recycler_view_history.setLayoutManager(gridLayoutManager);
        recycler_view_history.setHasFixedSize(true);

        if (adapter_history == null) {
            adapter_history = new SearchHistoryAdapter(list_history);
        }
        recycler_view_history.setAdapter(adapter_history);

        adapter_history.setItemViewOnClickListener(new ItemViewOnClickListener<HistoryBean>() {
            @Override
            public void onClick(View view, HistoryBean historyBean, int postion) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        edit_text_search.setText(historyBean.text);
                        pageNumber = 1;
                        socialarticlepage();
                        break;
                }
            }
        });
        // Loads stored history only after the adapter exists, because showHistory notifies it.
        showHistory();
    }

    private void showHistory() {
        List<HistoryBean> list = historyUtils.getList();
        list_history.clear();
        // A null stored list leaves history empty rather than failing.
        if (list != null) {
            list_history.addAll(list);
        }
        adapter_history.notifyDataSetChanged();
    }

    private void saveKey(String text) {
        HistoryBean historyBean = new HistoryBean();
        historyBean.text = text;
        historyUtils.saveKey(historyBean);
        // Reloads from storage so the view shows the list exactly as HistoryUtils kept it.
        showHistory();
    }

    private void removeAll() {
        historyUtils.clear();
        showHistory();
    }


    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setHasFixedSize(true);

        if (adapter == null) {
            adapter = new CircleAdapter(list);
        }
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Article>() {
            @Override
            public void onClick(View view, Article article, int postion) {
                selectArticle = article;
                selectPosition = postion;
                // Both destinations receive the article id, and the avatar also passes the
                // author's account id under the key "accoutId". A click on any other view builds
                // the bundle but opens nothing.
                Bundle bd = new Bundle();
                bd.putInt("id", article.id);
                switch (view.getId()) {
                    case R.id.image_head:
                        bd.putInt("accoutId", article.accountId);
                        StartTool.INSTANCE.start(act, PageEnum.UserHomePage, bd);
                        break;
                    case R.id.layout_item:
                        StartTool.INSTANCE.start(act, PageEnum.ArticleDetail, bd);
                        break;

                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        socialarticlepage();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber++;
        // With no results, loading more falls back to the first page. For example, pageNumber goes
        // from 1 to 2 and is reset to 1, so page 1 is requested again with the keyword read from
        // the box.
        if (list.size() == 0) {
            pageNumber = 1;
        }
        socialarticlepage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        yhlhotKeyword();
    }


    private void yhlhotKeyword() {

        HashMap<String, String> hashMap = new HashMap<>();
        // Sends no parameters; the reply arrives in onNetSuccess under UrlId.yhlhotKeyword.
        getHttpTool().getCommon().yhlhotKeyword(hashMap);
    }


    /**
     * Builds and sends one page request. An empty keyword returns before anything changes, so no
     * request is sent, nothing is saved and the keyboard stays. Every page, not only the first,
     * saves the keyword to history again.
     */
    private void socialarticlepage() {
        // Later pages keep the keyword of the shown results, not unsubmitted text in the box.
        final String key = pageNumber == 1 ? getText(edit_text_search) : searchKey;
        if (StringUtils.isEmpty(key)) {
            return;
        }
        searchKey = key;
        hideKeyboard();
        saveKey(key);
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", pageNumber + "");
        // Page size comes from Result.pageSize.
        map.put("pageSize", Result.pageSize);
        map.put("keyword", key);
        getHttpTool().getArticle().socialarticlepage(map);

    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement resultData, String dataStr, BaseBean bean, boolean ok) {
        super.onNetSuccess(requestCode, resultData, dataStr, bean, ok);
        switch (requestCode) {
            case UrlId.yhlhotKeyword:
                showHotKeyword(dataStr);
                break;
            case UrlId.socialarticlepage:
                // Shown before parsing so that even an empty result opens the results panel, where
                // showPage then reveals the empty-state view.
                showDataView(true);

                showPage(dataStr);
                break;
        }
    }

    /***
     * {@link HotSubject}
     * @param dataStr
     */
    private void showHotKeyword(String dataStr) {
        DataBean dataBean = getBean(dataStr, DataBean.class, HotKeyword.class);
        // Cleared before parsing, so a missing or unparsable reply leaves the hot list empty
        // rather than stale.
        list_hot.clear();
        if (dataBean != null) {
            HotKeyword bean = (HotKeyword) dataBean.data;
            if (bean != null) {
                if (bean.hotKeywords != null) {
                    list_hot.addAll(bean.hotKeywords);
                }
            }
        }
        adapter_hot.notifyDataSetChanged();
    }

    private void showPage(String dataStr) {
        DataListBean dataBean = getBean(dataStr, DataListBean.class, Article.class);


        // pageNumber is read when the response arrives. Page 1 replaces the list and later pages
        // append: 10 items on page 1 plus 10 on page 2 gives 20 rows. A null reply on page 1
        // leaves the list empty.
        if (pageNumber == 1) {
            list.clear();
        }
        if (dataBean != null) {
            DataListDataBean dataListBean = dataBean.data;
            if (dataListBean != null) {
                List<Article> chapterList = dataListBean.list;
                if (chapterList != null) {
                    list.addAll(chapterList);
                }
            }
        }
        adapter.notifyDataSetChanged();

        // The empty-state view tracks the whole list, so a later page with no items keeps the
        // earlier rows and stays hidden.
        if (list.size() == 0){
            linear_null.setVisibility(View.VISIBLE);
        }else{
            linear_null.setVisibility(View.GONE);
        }
    }
}
