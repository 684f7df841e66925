/*
 * Shows a paged list of fans, followed accounts or friends, picked by the "type" argument (0 fans,
 * 1 follows, 2 friends), for the account given as "accountId". InitData reads both arguments, and
 * InitView uses them to set the title and decide whether the owner's privacy toggle appears. Each
 * request built by page() returns through onNetSuccess to showPage, which replaces the shared list
 * on page 1 and appends on later pages. Pull-to-refresh, switching between all platform and this
 * shop, and a successful follow or unfollow all reset pageNumber to 1 and request again. The
 * privacy toggle sends an update and only flips its cached value and selected state after the
 * server reports success.
 */
package com.rentera.jade.ui.page.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateUser;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.Friend;
import com.rentera.jade.bean.UserInfo;
import com.rentera.jade.ui.adapter.FriendListAdapter;
import com.rentera.jade.ui.dialog.TipDialog;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 粉丝/关注/好友列表
 */
public class FanFollowFriendListFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.text_bar_title)
    TextView text_bar_title;

    @BindView(R.id.layout_visible)
    LinearLayout layout_visible;

    @BindView(R.id.button_all)
    Button button_all;

    @BindView(R.id.button_store)
    Button button_store;
    //false.全平台 true.本店
    private boolean shopFlag = false;

    /**
     * Created once and backed by the same list instance, so notifyDataSetChanged shows whatever
     * showPage put in the list.
     */
    private FriendListAdapter adapter;

    /**
     * Shared with the adapter. It is cleared only when a page-1 response arrives, so later pages
     * pile up here.
     */
    private List<Friend> list = new ArrayList<>();

    /**
     * 1-based page sent with every list request. showPage reads it again to choose between
     * clearing the list and appending to it.
     */
    private int pageNumber = 1;
    //0.粉丝 1.关注 2.好友
    private int type;

    /**
     * 0 or the logged-in account's id means the user is viewing their own list. Any other id is
     * sent as targetAccountId.
     */
    private int accountId;

    /**
     * Built by splitting the comma-separated setting. For example, "1,0" gives ["1","0"], so the
     * fan-list toggle starts selected and the follow-list toggle does not.
     */
    private String[] privacySettinges;//0.是否展示粉丝 1.是否展示关注

    /**
     * Requested on/off value of the pending privacy change, kept until the server answers.
     */
    private boolean start;

    /**
     * Index (0 fans, 1 follows) of the pending privacy change. onNetSuccess uses it with start to
     * update privacySettinges.
     */
    private int setting;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt returns 0 for a missing key, so with no arguments the screen opens the
        // user's own fan list.
        type = bundle.getInt("type");
        accountId = bundle.getInt("accountId");
    }

    @Override
    public void InitView() {
        // The title and toggle setup rely on type and accountId, which InitData has already
        // filled.
        showInit();
        initRecycler();
        InitRefreshLayout();
    }

    private void showInit() {
        switch (type) {
            case 0:
                text_bar_title.setText("粉丝列表");
                break;
            case 1:
                text_bar_title.setText("关注列表");
                break;
            default:
                text_bar_title.setText("好友列表");
                // Hides the toggle for the friend list. The check below can show it again only for
                // types 0 and 1.
                layout_visible.setVisibility(View.GONE);
                break;
        }
        // The toggle appears only when the user is logged in, is viewing their own list (accountId
        // 0 or their own id) and has a non-empty vipTime.
        if (isLogin() && (accountId == Account.getInstance().accountId || accountId == 0) && !StringUtils.isEmpty(UserInfo.getInstance().vipTime)) {
            if (type == 0 || type == 1) {
                layout_visible.setVisibility(View.VISIBLE);
                showInitSet();
            }
        }
    }

    private void showInitSet() {
        String privacySettings = UserInfo.getInstance().privacySettings;
        if (!StringUtils.isEmpty(privacySettings)) {
            // An empty setting leaves privacySettinges null, so showPrivacy returns at once and
            // the toggle keeps its default unselected state.
            privacySettinges = privacySettings.split(",");
        }
        showPrivacy();
    }

    private void showPrivacy() {
        if (privacySettinges == null) return;
        int length = privacySettinges.length;
        // The length checks cover short values. For example, "1" gives length 1, so the follow
        // list (type 1) never reads index 1.
        if (length > 0 && type == 0) {
            Integer setting = Integer.parseInt(privacySettinges[0]);
            layout_visible.setSelected(setting == 1);
        }
        if (length > 1 && type == 1) {
            Integer setting = Integer.parseInt(privacySettinges[1]);
            layout_visible.setSelected(setting == 1);
        }
    }

    @OnClick({R.id.back_button, R.id.button_all, R.id.button_store, R.id.layout_visible})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.layout_visible:
                // Requests the opposite of the current selected state. The view itself changes
                // only when the success response arrives.
                if (type == 0) {
                    upmsaccountexpandupdatePrivacySettings(0, !view.isSelected());
                } else {
                    upmsaccountexpandupdatePrivacySettings(1, !view.isSelected());
                }
                break;
            case R.id.button_all:
                changeView(0);
                break;
            case R.id.button_store:
                changeView(1);
                break;
            default:
                break;
        }
    }

    /**
     * The parameter hides the field of the same name: here 0 means all platform and 1 means this
     * shop, not the list kind.
     */
    private void changeView(int type) {
        // Both buttons are reset to the unselected style first, so only the chosen one ends up
        // highlighted.
        button_all.setBackgroundResource(R.mipmap.gary_wxz_bar);
        button_all.setTextColor(getResources().getColor(R.color.color999999));
        button_store.setBackgroundResource(R.mipmap.gary_wxz_bar);
        button_store.setTextColor(getResources().getColor(R.color.color999999));
        switch (type) {
            case 0:
                shopFlag = false;
                button_all.setBackgroundResource(R.mipmap.org_xz_btn);
                button_all.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                break;
            case 1:
                shopFlag = true;
                button_store.setBackgroundResource(R.mipmap.org_xz_btn);
                button_store.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                break;
        }
        // Restarting at page 1 makes showPage clear rows that were loaded under the previous
        // scope.
        pageNumber = 1;
        page();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        // The adapter is made once and reused if the view is rebuilt, so it keeps pointing at the
        // same list.
        if (adapter == null) adapter = new FriendListAdapter(list);
        adapter.type = type;
        adapter.accountId = accountId;
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Friend>() {
            @Override
            public void onClick(View view, Friend bean, int selectPosition) {
                // A row carries the other account in toAccountId or, when that is 0, in
                // byAccountId.
                int accountId = bean.toAccountId;
                if (accountId == 0) accountId = bean.byAccountId;
                switch (view.getId()) {
                    case R.id.image_head:
                        Bundle bd = new Bundle();
                        bd.putInt("accountId", accountId);
                        StartTool.INSTANCE.start(act, PageEnum.UserHomePage, bd);
                        break;
                    case R.id.text_status:
                        // A status of 0 outside the follow list sends the operation at once. Every
                        // other case asks for confirmation first.
                        if (bean.status == 0 && type != 1) {
                            socialfriendoperate(accountId);
                        } else {
                            TipDialog dialog = new TipDialog();
                            dialog.setText("确定取消关注?");
                            dialog.show(act);
                            // The local accountId is reassigned above, so the anonymous listener
                            // needs an effectively final copy.
                            int finalAccountId = accountId;
                            dialog.setViewClick(new TipDialog.ViewClick() {
                                @Override
                                public void onViewClick(View view) {
                                    // Only a click on btn2 sends the operation.
                                    if (view.getId() == R.id.btn2) {
                                        socialfriendoperate(finalAccountId);
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Pull-to-refresh always starts over from page 1.
        pageNumber = 1;
        page();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber++;
        // If nothing has been loaded yet, load-more asks for page 1 instead of page 2.
        if (list.size() == 0) pageNumber = 1;
        page();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The first load uses the initial pageNumber of 1.
        page();
    }

    private void page() {
        // The five possible response ids all end up in showPage through onNetSuccess.
        switch (type) {
            case 0://我的粉丝
                socialfriendpageMyFan();
                break;
            case 1:
                socialfriendpageMyFollow();
                break;
            case 2:
                socialfriendpageMyFriend();
                break;
        }
    }

    /**
     * 我的粉丝
     */
    private void socialfriendpageMyFan() {
        Map<String, String> map = new HashMap<>();
        // String concatenation sends the flag as "true" or "false".
        map.put("shopFlag", shopFlag + "");
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize);
        // Viewing one's own fans uses the "my" endpoint with no target. Any other account adds
        // targetAccountId.
        if (accountId == 0 || Account.getInstance().accountId == accountId) {//查看自己
            getHttpTool().getMine().socialfriendpageMyFan(map);
        } else {
            map.put("targetAccountId", accountId + "");
            getHttpTool().getMine().socialfriendpageFan(map);
        }
    }

    /**
     * 我的关注
     */
    private void socialfriendpageMyFollow() {
        Map<String, String> map = new HashMap<>();
        map.put("shopFlag", shopFlag + "");
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize);
        // Same self-or-other rule as the fan request.
        if (accountId == 0 || Account.getInstance().accountId == accountId) {//查看自己
            getHttpTool().getMine().socialfriendpageMyFollow(map);
        } else {
            map.put("targetAccountId", accountId + "");
            getHttpTool().getMine().socialfriendpageFollow(map);
        }
    }

    /**
     * 我的好友
     */
    private void socialfriendpageMyFriend() {
        Map<String, String> map = new HashMap<>();
        map.put("shopFlag", shopFlag + "");
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize);
        // The friend request never sends accountId, so it always asks for the caller's own
        // friends.
        getHttpTool().getMine().socialfriendpageMyFriend(map);
    }


    /**
     * 关注/取消关注
     */
    private void socialfriendoperate(int accountId) {
        Map<String, String> map = new HashMap<>();
        // Both the direct branch and the confirmed branch of the row click send this same request,
        // with only the target id.
        map.put("toAccountId", accountId + "");
        getHttpTool().getMine().socialfriendoperate(map);
    }


    /**
     * 修改粉丝/关注的状态
     */
    private void upmsaccountexpandupdatePrivacySettings(int setting, boolean start) {
        // These values are stored so the success handler can apply them once the server agrees.
        this.setting = setting;
        this.start = start;
        Map<String, String> map = new HashMap<>();
        // The server's numbering starts at 1, so index 0 (fans) is sent as 1 and index 1 (follows)
        // as 2.
        map.put("setting", (setting + 1) + "");
        map.put("start", start + "");
        getHttpTool().getMine().upmsaccountexpandupdatePrivacySettings(map);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement data, String json, BaseBean bean, boolean isSucess) {
        super.onNetSuccess(requestCode, data, json, bean, isSucess);
        switch (requestCode) {
            case UrlId.upmsaccountexpandupdatePrivacySettings://修改隐私设置
                // The server message is shown whether or not the update succeeded.
                showToast(bean.msg);
                if (isSucess) {
                    // Broadcasts UpdateUser so other listeners can refresh the user data that
                    // holds privacySettings.
                    EventTool.getInstance().send(new UpdateUser());
                    // The bounds check skips the cache update when the array is null or too short,
                    // but the toggle below still reflects the new state.
                    if (privacySettinges != null && setting < privacySettinges.length) {
                        privacySettinges[setting] = start ? "1" : "0";
                    }
                    layout_visible.setSelected(start);
                }
                break;
            case UrlId.socialfriendpageFan:
            case UrlId.socialfriendpageFollow:
            case UrlId.socialfriendpageMyFan:
            case UrlId.socialfriendpageMyFollow:
            case UrlId.socialfriendpageMyFriend:
                // All five list requests return Friend pages, so they share one parser.
                showPage(json);
                break;
            case UrlId.socialfriendoperate://关注/取消关注
                if (isSucess) {
                    // After a follow change the whole list reloads from page 1 so the row statuses
                    // match the server.
                    pageNumber = 1;
                    page();
                }
                break;
        }
    }

    private void showPage(String json) {
        DataListBean<Friend> listBean = getBean(json, DataListBean.class, Friend.class);
        // On page 1 a missing or empty response leaves the list empty. On later pages it leaves
        // the list unchanged.
        if (pageNumber == 1) list.clear();
        if (listBean != null && listBean.data != null && listBean.data.list != null) {
            list.addAll(listBean.data.list);
        }
        // The adapter is notified even when nothing was added, so a list cleared on page 1 is
        // redrawn as empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_fan_attention_friend_list;
    }
}
