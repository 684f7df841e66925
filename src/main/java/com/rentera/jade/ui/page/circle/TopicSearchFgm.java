/*
 * Lets the user look up an article topic and return it to the caller as a result. On start it
 * fetches hot topics into a three-column grid. Typing a keyword and pressing the keyboard's search
 * action, or the search icon, fetches paged matches into a list whose header offers the typed text
 * itself as the topic. A hot topic, a match or the header entry each end in setResult, which hands
 * the chosen name back under the key "data". The text field controls which panel is shown: an
 * empty field brings back the hot panel, and each search reply brings up the results panel.
 */
package com.rentera.jade.ui.page.circle;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.recycler.FlyRecyclerView;
import com.rentera.jade.R;
import com.rentera.jade.bean.HotSubject;
import com.rentera.jade.ui.adapter.SearchHotAdapter;
import com.rentera.jade.ui.adapter.TopicSearchAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicSearchFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    FlyRecyclerView recycler_view;
    @BindView(R.id.recycler_view_hot)
    RecyclerView recycler_view_hot;
    @BindView(R.id.edit_text_search)
    EditText edit_text_search;
    @BindView(R.id.image_delete)
    ImageView image_delete;
    @BindView(R.id.linear_hot)
    LinearLayout linear_hot;
    @BindView(R.id.linear_search_result)
    LinearLayout linear_search_result;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    private SearchHotAdapter adapter_hot;
    private TopicSearchAdapter adapter;
    /**
     * Backs the paged search results; showPageSubject appends to it or replaces it.
     */
    private List<HotSubject> list = new ArrayList<>();
    /**
     * Backs the hot-topic grid; showHotSubject replaces it completely on each reply.
     */
    private List<HotSubject> list_hot = new ArrayList<>();
    /**
     * 1-based page of search results; every new search resets it to 1 so the old results are
     * cleared.
     */
    private int pageNumber = 1;


    @Override
    public void InitView() {
        edit_text_search.setHint("搜索话题");

        addHeader();
        initRecycler();
        initRecyclerHot();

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
                // Clearing the field, by typing or with the delete icon, hides the results and
                // empty-state panels and shows hot topics again. Non-empty text only reveals the
                // delete icon, and the results panel appears only when a search reply arrives.
                if (StringUtils.isEmpty(getText(edit_text_search))) {
                    image_delete.setVisibility(View.GONE);
                    linear_null.setVisibility(View.GONE);
                    linear_search_result.setVisibility(View.GONE);
                    linear_hot.setVisibility(View.VISIBLE);
                } else {
                    image_delete.setVisibility(View.VISIBLE);
                }
            }
        });

        edit_text_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Other editor actions are ignored. Returning false leaves the event
                    // unconsumed, so the platform's default handling still runs.
                    case EditorInfo.IME_ACTION_SEARCH:
                        pageNumber = 1;
                        socialarticlepageSubject();
                        break;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.image_back, R.id.image_delete, R.id.image_search})
    public void ViewClick(View view) {
        // The keyboard is hidden for all three icons before the click is handled.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_delete:
                // Setting empty text fires afterTextChanged above, which resets the panels to the
                // hot view.
                edit_text_search.setText("");
                break;
            case R.id.image_search:
                pageNumber = 1;
                socialarticlepageSubject();
                break;
        }
    }



    private void addHeader() {
        // Inflated with no parent, because the recycler view attaches it as a header.
        View view = LayoutInflater.from(act).inflate(R.layout.include_add_topic_header, null);
        LinearLayout linear_add_topic = view.findViewById(R.id.linear_add_topic);
        linear_add_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the typed text as the topic even when no search result matches it; a
                // blank field is ignored.
                String topic = getText(edit_text_search);
                if (StringUtils.isEmpty(topic)) {
                    return;
                }
                setResult(topic);
            }
        });
        recycler_view.addHeaderView(view);
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);

        if (adapter == null) {
            adapter = new TopicSearchAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<HotSubject>() {
            @Override
            public void onClick(View view, HotSubject data, int position) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        setResult(data.name);
                        break;
                }
            }
        });
    }

    private void initRecyclerHot() {
        // Hot topics are laid out three per row.
        GridLayoutManager manager = new GridLayoutManager(act, 3);
        recycler_view_hot.setLayoutManager(manager);
        recycler_view_hot.setHasFixedSize(true);

        if (adapter_hot == null) {
            adapter_hot = new SearchHotAdapter(list_hot);
        }
        recycler_view_hot.setAdapter(adapter_hot);
        adapter_hot.setItemViewOnClickListener(new ItemViewOnClickListener<HotSubject>() {
            @Override
            public void onClick(View view, HotSubject data, int position) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        setResult(data.name);
                        break;
                }
            }
        });
    }

    /**
     * The single exit path for a chosen topic: the header, the result rows and the hot rows all
     * pass the topic name here under the key "data".
     */
    private void setResult(String string) {
        Bundle bundle = new Bundle();
        bundle.putString("data", string);
        setActResult(bundle);
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        socialarticlepageSubject();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Advances to the next page before the request; if nothing is loaded yet, paging restarts
        // at 1 instead.
        pageNumber += 1;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        socialarticlepageSubject();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_topic_search;
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Only hot topics load at start; searching waits for a keyword.
        socialarticlehotSubject();
    }

    /**
     * 热门话题集合
     */
    private void socialarticlehotSubject() {
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getArticle().socialarticlehotSubject(map);
    }

    /**
     * 文章话题分页列表
     */
    private void socialarticlepageSubject() {
        String keyword = getText(edit_text_search);
        // With an empty field no request is sent, so search, refresh and load-more all do nothing
        // until text is typed.
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize);
        map.put("keyword", keyword);
        getHttpTool().getArticle().socialarticlepageSubject(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement result, String jsonString, BaseBean o, boolean isSuccess) {
        super.onNetSuccess(code, result, jsonString, o, isSuccess);
        switch (code) {
            case UrlId.socialarticlepageSubject:
                showPageSubject(jsonString);  // 文章话题分页列表
                break;
            case UrlId.socialarticlehotSubject:
                showHotSubject(jsonString); // 热门话题集合
                break;
        }
    }

    private void showHotSubject(String msg) {
        ListBean<HotSubject> bean = getBean(msg, ListBean.class, HotSubject.class);
        // Cleared before the null checks, so a bad reply leaves the grid empty instead of showing
        // stale topics.
        list_hot.clear();
        if (bean != null && bean.data != null) {
            list_hot.addAll(bean.data);
        }
        adapter_hot.notifyDataSetChanged();
    }

    private void showPageSubject(String msg) {
        DataListBean<HotSubject> bean = getBean(msg, DataListBean.class, HotSubject.class);
        // Page 1 replaces the results; later pages append.
        if (pageNumber == 1) {
            list.clear();
        }
        if (bean != null && bean.data != null && bean.data.list != null) {
            list.addAll(bean.data.list);
        }
        adapter.notifyDataSetChanged();

        // Any search reply switches to the results panel. The empty-state view shows only when no
        // rows are held after merging, for example when page 1 of a new keyword returns nothing.
        linear_hot.setVisibility(View.GONE);
        linear_search_result.setVisibility(View.VISIBLE);
        if (list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }
}
