package com.rentera.jade.ui.page.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateMsgRed;
import com.rentera.frame.tool.event.UpdateMsgRedOther;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.ChatData;
import com.rentera.jade.bean.Information;
import com.rentera.jade.bean.MsgNum;
import com.rentera.jade.ui.adapter.IndustryConsultancyAdapter;
import com.rentera.utils.Constants;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心：各类消息的入口（系统、订单、评论、点赞、粉丝、私聊、商品咨询），显示未读数（Common #606），
 * 下面是行业资讯列表（Message #904，点开看详情）。标题栏右侧进入消息设置。
 * 进入各类消息时带 clearRead（有未读时为 true），那些页面清掉未读后发 UpdateMsgRed，这里随之刷新未读数。
 * 还取一次聊天数据（Message #909），把官方店铺放到 Constants.officialStore 给商品咨询页用。
 * 这一页没有提交的 ViewBinding，视图在 InitView 里自己查找。
 */
public class MessageCenterFgm extends BaseControllerFragment {

    private TextView text_system_num;
    private TextView text_order_num;
    private TextView text_comment_num;
    private TextView text_praise_num;
    private TextView text_fans_num;
    private TextView text_information_num;
    private View linear_null;

    private MsgNum msgNum;
    private final List<Information> list = new ArrayList<>();
    private IndustryConsultancyAdapter adapter;
    private int pageNumber = 1;

    @Override
    public int layoutId() {
        return R.layout.fragment_message_center;
    }

    @Override
    public void InitView() {
        setTitle("消息中心", "设置", true);
        text_system_num = view.findViewById(R.id.text_system_num);
        text_order_num = view.findViewById(R.id.text_order_num);
        text_comment_num = view.findViewById(R.id.text_comment_num);
        text_praise_num = view.findViewById(R.id.text_praise_num);
        text_fans_num = view.findViewById(R.id.text_fans_num);
        text_information_num = view.findViewById(R.id.text_information_num);
        linear_null = view.findViewById(R.id.linear_null);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClick(v);
            }
        };
        int[] ids = {R.id.linear_system, R.id.linear_order, R.id.linear_comment, R.id.linear_praise,
                R.id.linear_fans, R.id.linear_private, R.id.linear_commodity};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(click);
        }
        showMsgNum();
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler() {
        RecyclerView recycler_view = view.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        recycler_view.setNestedScrollingEnabled(false);
        if (adapter == null) {
            adapter = new IndustryConsultancyAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Information>() {
            @Override
            public void onClick(View v, Information information, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", information.id);
                StartTool.INSTANCE.start(act, PageEnum.IndustryConsultancyDetail, bundle);
            }
        });
    }

    public void ViewClick(View v) {
        Bundle bundle = new Bundle();
        MsgNum num = msgNum != null ? msgNum : new MsgNum();
        switch (v.getId()) {
            case R.id.linear_system://系统消息
                bundle.putBoolean("clearRead", num.noticeNum > 0);
                StartTool.INSTANCE.start(act, PageEnum.SystemMessage, bundle);
                break;
            case R.id.linear_order://订单消息
                bundle.putBoolean("clearRead", num.orderNoticeNum > 0);
                StartTool.INSTANCE.start(act, PageEnum.OrderMessage, bundle);
                break;
            case R.id.linear_comment://评论消息
                bundle.putBoolean("clearRead", num.dynamicCommentNum > 0);
                StartTool.INSTANCE.start(act, PageEnum.CommentMessage, bundle);
                break;
            case R.id.linear_praise://点赞消息
                bundle.putBoolean("clearRead", num.dynamicZanNum > 0);
                StartTool.INSTANCE.start(act, PageEnum.PraiseMessage, bundle);
                break;
            case R.id.linear_fans://粉丝消息
                bundle.putBoolean("clearRead", num.newFanNum > 0);
                StartTool.INSTANCE.start(act, PageEnum.FansMessage, bundle);
                break;
            case R.id.linear_private://私聊消息
                StartTool.INSTANCE.start(act, PageEnum.PrivateMessage);
                break;
            case R.id.linear_commodity://商品咨询
                StartTool.INSTANCE.start(act, PageEnum.CommodityConsultingMessage);
                break;
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        StartTool.INSTANCE.start(act, PageEnum.MessageSetting);
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        yhlmsgNum();
        rtpchatdata();
        basisinformationpage();
    }

    @Override
    public void refresh(SmartRefreshLayout layout) {
        super.refresh(layout);
        pageNumber = 1;
        yhlmsgNum();
        basisinformationpage();
    }

    @Override
    public void load(SmartRefreshLayout layout) {
        super.load(layout);
        pageNumber = list.size() == 0 ? 1 : pageNumber + 1;
        basisinformationpage();
    }

    /**
     * 某类消息清了未读
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMsgRed event) {
        yhlmsgNum();
    }

    private void yhlmsgNum() {
        getHttpTool().getCommon().yhlmsgNum(new HashMap<String, String>());
    }

    private void rtpchatdata() {
        getHttpTool().getMessage().rtpchatdata(new HashMap<String, String>());
    }

    private void basisinformationpage() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", Result.pageSize);
        getHttpTool().getMessage().basisinformationpage(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement json, String data, BaseBean bean, boolean ok) {
        super.onNetSuccess(code, json, data, bean, ok);
        switch (code) {
            case UrlId.yhlmsgNum://未读数
                if (ok) {
                    DataBean dataBean = getBean(data, DataBean.class, MsgNum.class);
                    msgNum = dataBean == null ? null : (MsgNum) dataBean.data;
                    showMsgNum();
                }
                break;
            case UrlId.rtpchatdata://聊天数据
                if (ok) {
                    DataBean dataBean = getBean(data, DataBean.class, ChatData.class);
                    ChatData chatData = dataBean == null ? null : (ChatData) dataBean.data;
                    Constants.officialStore = chatData == null ? null : chatData.officialStore;
                }
                break;
            case UrlId.basisinformationpage://行业资讯
                if (ok) {
                    showPage(data);
                } else {
                    showToast(bean.msg);
                }
                break;
        }
    }

    private void showMsgNum() {
        MsgNum num = msgNum != null ? msgNum : new MsgNum();
        showNum(text_system_num, num.noticeNum);
        showNum(text_order_num, num.orderNoticeNum);
        showNum(text_comment_num, num.dynamicCommentNum);
        showNum(text_praise_num, num.dynamicZanNum);
        showNum(text_fans_num, num.newFanNum);
        showNum(text_information_num, num.informationNum);
        if (msgNum == null) return;
        // 其它页面的消息红点跟着这里的结果走
        boolean red = num.msgFlag || num.noticeNum + num.orderNoticeNum + num.dynamicCommentNum
                + num.dynamicZanNum + num.newFanNum + num.informationNum > 0;
        if (Constants.isNoReadRed != red) {
            Constants.isNoReadRed = red;
            EventTool.getInstance().send(new UpdateMsgRedOther());
        }
    }

    private void showNum(TextView textView, int num) {
        if (num > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(num > 99 ? "99+" : "" + num);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void showPage(String data) {
        DataListBean bean = getBean(data, DataListBean.class, Information.class);
        if (pageNumber == 1) {
            list.clear();
        }
        if (bean != null) {
            DataListDataBean dataBean = bean.data;
            if (dataBean != null && dataBean.list != null) {
                list.addAll(dataBean.list);
            }
        }
        adapter.notifyDataSetChanged();
        linear_null.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
