/*
 * Screen for buying a VIP membership. InitLoad asks for the user's info and the list of plans, and
 * onNetSuccess sends each reply to showInfo or showList. Choosing a plan row sets
 * adapter.selectPosition and choosing a radio sets payType. showButton marks the submit button
 * selected only when both are set, and ViewClick ignores clicks until then. After a successful
 * payment the user info is fetched again so the expiry text and the purchase area update.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.UserInfo;
import com.rentera.jade.bean.VipList;
import com.rentera.jade.ui.adapter.MemberCenterAdapter;
import com.rentera.utils.DateUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员中心
 */
public class MemberCenterFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.radio_wx)
    RadioButton radio_wx;

    @BindView(R.id.radio_ali)
    RadioButton radio_ali;

    @BindView(R.id.radio_balance)
    RadioButton radio_balance;

    @BindView(R.id.radio_group)
    RadioGroup radio_group;

    @BindView(R.id.button_submit)
    Button button_submit;

    @BindView(R.id.text_time)
    TextView text_time;

    @BindView(R.id.linear_edit)
    LinearLayout linear_edit;

    private MemberCenterAdapter adapter;

    private List<VipList> list = new ArrayList<>();

    /**
     * Latest user info from the server. It is only assigned in showInfo.
     */
    private UserInfo userInfo;

    /**
     * -1 means no payment method has been picked yet, which keeps the submit button disabled.
     */
    private int payType = -1;//0 余额支付 1：微信支付 2：支付宝支付

    @Override
    public void InitView() {
        setTitle(getString(R.string.member_centre), "", true);
        initRecycler();
        showInit();
    }

    private void showInit() {
        // Turns the checked radio id into a payType code, then checks the submit state again.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int paymentId) {
                switch (paymentId) {
                    case R.id.radio_ali:
                        payType = 2;
                        break;
                    case R.id.radio_wx:
                        payType = 1;
                        break;
                    case R.id.radio_balance:
                        payType = 0;
                        break;
                }
                showButton();
            }
        });
    }

    private void showButton() {
        // Both a plan and a payment method are required. For example, picking a plan without a
        // radio leaves select false.
        boolean select = adapter.selectPosition != -1;
        if (payType == -1) select = false;
        button_submit.setSelected(select);
    }

    @OnClick({R.id.button_submit})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.button_submit:
                // An unselected button works as disabled, so yhlvippay runs only after showButton
                // has confirmed both choices.
                if (!view.isSelected()) return;
                yhlvippay();
                break;
        }
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) adapter = new MemberCenterAdapter(list);
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<VipList>() {
            @Override
            public void onClick(View view, VipList bean, int selectPosition) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        // Every row is redrawn so the previously highlighted plan is unmarked.
                        adapter.selectPosition = selectPosition;
                        adapter.notifyDataSetChanged();
                        showButton();
                        break;
                }
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The two requests are independent and onNetSuccess handles each reply on its own, so
        // their order does not matter.
        upmsaccountexpandmyInfo();
        yhlviplist();
    }

    /**
     * 我的信息
     */
    private void upmsaccountexpandmyInfo() {
        Map<String, String> map = new HashMap<>();
        getHttpTool().getMine().upmsaccountexpandmyInfo(map);
    }

    /**
     * 会员列表
     */
    private void yhlviplist() {
        Map<String, String> map = new HashMap<>();
        getHttpTool().getMine().yhlviplist(map);
    }

    /**
     * 开通会员
     */
    private void yhlvippay() {
        // selectPosition is not -1 here because the submit gate requires a chosen plan.
        VipList bean = list.get(adapter.selectPosition);
        Map<String, String> map = new HashMap<>();
        map.put("payType", payType + "");
        map.put("vipId", bean.id + "");
        getHttpTool().getMine().yhlvippay(map);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement data, String json, BaseBean bean, boolean isSucess) {
        super.onNetSuccess(requestCode, data, json, bean, isSucess);
        switch (requestCode) {
            case UrlId.upmsaccountexpandmyInfo://我的信息
                showInfo(json);
                break;
            case UrlId.yhlviplist://会员列表
                showList(json);
                break;
            case UrlId.yhlvippay://开通会员
                showToast(bean.msg);
                // Fetching the info again refreshes the expiry date after a purchase.
                if (isSucess) upmsaccountexpandmyInfo();
                break;
        }
    }

    private void showInfo(String json) {
        DataBean<UserInfo> dataBean = getBean(json, DataBean.class, UserInfo.class);
        if (dataBean != null && dataBean.data != null) {
            userInfo = dataBean.data;
            String vipTime = userInfo.vipTime;
            if (!StringUtils.isEmpty(vipTime)) {
                // A vipTime already in the past is treated as empty, so an expired member is shown
                // the same as a non-member.
                long time = DateUtils.dateToMillis(vipTime, "");
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis > time) vipTime = "";
            }
            text_time.setText(getStr(vipTime));
            // The purchase area is visible only when there is no unexpired vipTime.
            if (StringUtils.isEmpty(vipTime)) {
                linear_edit.setVisibility(View.VISIBLE);
            } else {
                linear_edit.setVisibility(View.GONE);
            }
        }
    }

    private void showList(String json) {
        ListBean<VipList> listBean = getBean(json, ListBean.class, VipList.class);
        // Each reply replaces the whole plan list, so an empty or missing response leaves it
        // empty.
        list.clear();
        if (listBean != null && listBean.data != null) {
            list.addAll(listBean.data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_member_center;
    }
}
