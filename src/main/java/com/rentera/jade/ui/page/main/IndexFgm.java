/*
 * Home tab with a city label, a search bar and a two-page pager. InitView wires the two clicks and
 * builds the pager. InitLoad holds back the home-data request until the view has been laid out,
 * and the reply to request 601 is passed as an IndexDataEvent straight to the page at index 0,
 * which must stay an IndexFoundFgm. A SelectCity event refreshes the city label.
 */
package com.rentera.jade.ui.page.main;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.base.BaseFragmentPageAdapter;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.event.IndexDataEvent;
import com.rentera.frame.tool.event.SelectCity;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.ui.page.index.IndexFoundFgm;
import com.rentera.jade.ui.page.index.IndexLiveFgm;
import com.rentera.utils.Constants;
import com.google.gson.JsonElement;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页（MainFgm 的第一个 tab）：上方是城市和搜索框，下面两个 tab——发现（IndexFoundFgm）和直播（IndexLiveFgm）。
 * 取首页数据（Common #601）后把整段回复交给发现页，由它分给子页（子页的首页数据只请求一次）。
 * 城市点开切换城市（SwitchLocationFgm 选完发 SelectCity），搜索框点开全局搜索。
 * 这一页没有提交的 ViewBinding，视图在 InitView 里自己查找。
 */
public class IndexFgm extends BaseControllerFragment {

    /**
     * Must keep the same order as fragmentList in initTab, since the titles are applied by index.
     */
    private static final String[] TITLES = {"发现", "直播"};

    private TextView text_location;
    private TabLayout tab_layout;
    private ViewPager view_pager;
    private final List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void InitView() {
        text_location = view.findViewById(R.id.text_location);
        tab_layout = view.findViewById(R.id.tab_layout);
        view_pager = view.findViewById(R.id.view_pager);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClick(v);
            }
        };
        text_location.setOnClickListener(click);
        view.findViewById(R.id.linear_search).setOnClickListener(click);
        showLocation();
        initTab();
    }

    private void initTab() {
        // The list is cleared so that a repeated InitView does not append duplicates; the pager
        // gets new page instances each time.
        fragmentList.clear();
        fragmentList.add(new IndexFoundFgm());
        fragmentList.add(new IndexLiveFgm());
        view_pager.setAdapter(new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList));
        tab_layout.setupWithViewPager(view_pager);
        // 适配器不给标题，setupWithViewPager 之后再写上
        for (int i = 0; i < TITLES.length; i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            if (tab != null) tab.setText(TITLES[i]);
        }
    }

    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.text_location://切换城市
                StartTool.INSTANCE.start(act, PageEnum.SwitchLocation);
                break;
            case R.id.linear_search://搜索
                StartTool.INSTANCE.start(act, PageEnum.Search);
                break;
        }
    }

    /**
     * 选过的城市优先，其次是定位到的城市，都没有时为“全国”
     */
    private void showLocation() {
        // A chosen city wins even when its text is empty. In that case the label shows 全国 and the
        // located city is not consulted.
        String city = null;
        if (Constants.switchCity != null) {
            city = Constants.switchCity.text;
        } else if (Constants.location != null) {
            city = Constants.location.getCity();
        }
        text_location.setText(StringUtils.isEmpty(city) ? "全国" : city);
    }

    /**
     * Delivered on the main thread, so the label can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCity event) {
        showLocation();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // 等 ViewPager 排好版、发现页及其子页都已建好后再取数据，回复才有页面可交
        view.post(new Runnable() {
            @Override
            public void run() {
                // The request is skipped if getHttpTool returns null by the time the posted
                // runnable runs.
                if (getHttpTool() != null) yhldata();
            }
        });
    }

    private void yhldata() {
        getHttpTool().getCommon().yhldata(new HashMap<String, String>());
    }

    @Override
    public void onNetSuccess(int code, JsonElement json, String jsonString, BaseBean bean, boolean ok) {
        super.onNetSuccess(code, json, jsonString, bean, ok);
        // Only the home-data reply is handled here. On success the raw JSON string, not the parsed
        // bean, is forwarded; a failure only shows the message.
        if (code == 601) {
            if (ok) {
                ((IndexFoundFgm) fragmentList.get(0)).onEventMainThread(new IndexDataEvent(jsonString));
            } else {
                showToast(bean.msg);
            }
        }
    }
}
