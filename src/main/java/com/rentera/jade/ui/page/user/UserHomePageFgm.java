/*
 * Shows a user's profile page for the account id passed in the fragment arguments. On load it
 * requests that profile, and the success callback fills the header views and counters, shows or
 * hides the optional sections, and builds a three-tab pager. Clicks either open other pages or
 * send a request (follow toggle, block, 90-day stats), and every reply comes back through
 * onNetSuccess, which switches on the request id. userInfo stays null until the profile arrives,
 * so clicks that need it return early. The follow button changes only when an UpdateUserAttention
 * event for this account is delivered, not when the request succeeds.
 */
package com.rentera.jade.ui.page.user;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.base.BaseFragmentPageAdapter;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateUserAttention;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.NinetyDayCounts;
import com.rentera.jade.bean.UserInfo;
import com.rentera.jade.ui.dialog.QrCodeDialog;
import com.rentera.jade.ui.dialog.ShowSharePop;
import com.rentera.jade.ui.dialog.TipNumberDialog;
import com.rentera.jade.ui.page.index.IndexFoundChildFgm;
import com.rentera.rongim.RongImTool;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserHomePageFgm extends BaseControllerFragment {
    @BindView(R.id.image_bg)     ImageView image_bg;
    @BindView(R.id.image_head)     ImageView image_head;
    @BindView(R.id.text_nick)     TextView text_nick;
    @BindView(R.id.image_sex)     ImageView image_sex;
    @BindView(R.id.text_app_no)     TextView text_app_no;
    @BindView(R.id.image_qrcode)     ImageView image_qrcode;
    @BindView(R.id.text_praise)     TextView text_praise;
    @BindView(R.id.text_praise_unit)     TextView text_praise_unit;
    
    @BindView(R.id.text_fans)     TextView text_fans;
    @BindView(R.id.text_fans_unit)     TextView text_fans_unit;
    
    @BindView(R.id.text_follow)     TextView text_follow;
    @BindView(R.id.text_follow_unit)     TextView text_follow_unit;
    
    @BindView(R.id.text_synopsis)     TextView text_synopsis;
    @BindView(R.id.linear_vip)     LinearLayout linear_vip;
    @BindView(R.id.text_certificate)     TextView text_certificate;
    @BindView(R.id.text_location)     TextView text_location;
    @BindView(R.id.linear_address)     LinearLayout linear_address;
    @BindView(R.id.text_shop_manage)     TextView text_shop_manage;
    @BindView(R.id.text_live)     TextView text_live;
    @BindView(R.id.text_attention)     TextView text_attention;
    @BindView(R.id.text_private)     TextView text_private;
    
    @BindView(R.id.tab_layout)     TabLayout tab_layout;
    @BindView(R.id.view_pager)     ViewPager view_pager;
    
    /**
     * Child pages of the pager, recreated and given the same accountId argument each time the
     * profile loads.
     */
    private UserHomeDymanicFgm dynamicFgm;
    private UserHomeCircleFgm circleFgm;
    private UserHomePraiseFgm praiseFgm;
    /**
     * The adapter is given this list, and initTab clears it first so that a second profile reply
     * does not add three more pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Holds the pager's selected position, updated from onPageSelected.
     */
    private int index;
    private IndexFoundChildFgm foundFgm;
    /**
     * Id of the profile being shown. It also serves as the IM conversation target and the request
     * parameter. A value of 0 lets the fan and follow lists open whatever the privacy settings
     * say.
     */
    private int accountId;
    /**
     * Comma-split privacy flags. Entry 0 controls the fan list and entry 1 the follow list, and
     * only the string "1" makes a list visible to other viewers.
     */
    private String[] privacySettinges;
    /**
     * Last known follow state, which socialfriendoperate's reply inverts to build the event.
     */
    private boolean followFlag;
    private UserInfo userInfo;
    
    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);
        // Bundle.getInt returns 0 when the key is missing, so the page then acts on account 0.
        accountId = data.getInt("accountId");
    }
    
    @Override
    public int layoutId() {
        return R.layout.fragment_user_home_page;
    }
    
    @Override
    public void InitView() {

    }
    
    @OnClick({R.id.img_back, R.id.text_shop_manage, R.id.text_to_location,R.id.img_msg, R.id.img_pull_down,
            R.id.layout_follower,R.id.layout_fan,R.id.text_live,R.id.text_private, R.id.img_share, R.id.image_qrcode, R.id.text_attention})
    public void ViewClick(View view) {
        // Only the live-room and shop cases put values in this shared bundle. The other cases
        // build their own or need none.
        Bundle data = new Bundle();
        switch (view.getId()) {
            case R.id.img_msg: //消息
                StartTool.INSTANCE.start(act, PageEnum.MessageCenter);
                break;
            case R.id.img_pull_down : //数据
                upmsaccountexpanddata90();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.text_live: //直播间
                // The profile has not loaded yet, so there is no channel id to open.
                if (userInfo == null) return;
                data.putInt("channelId", userInfo.channelId);
                StartTool.INSTANCE.start(act, PageEnum.LookLive, data);
                break;
            case R.id.text_private: //私信
                if (userInfo == null) return;
                // Opens a private chat keyed by the account id as a string, using the nickname as
                // the title.
                RongImTool.startConversation(act, Conversation.ConversationType.PRIVATE, accountId+"", userInfo.nickName);
                break;
            case R.id.text_attention : //关注
                if (userInfo == null) return;
                // Only sends the toggle request. The button text waits for the reply and the event
                // it triggers.
                socialfriendoperate();
                break;
            case R.id.layout_fan: //粉丝
                // Opens when the owner allows it, when no account id was given, or when viewing
                // one's own page. Example: with privacy "0,1", another viewer gets the toast here
                // but can still open the follow list.
                if (getIndex(0) == 1 || accountId == 0 || Account.getInstance().accountId == accountId) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    bundle.putInt("accountId", accountId);
                    StartTool.INSTANCE.start(act, PageEnum.FanFollowFriendList, bundle);
                } else {
                    showToast("用户设置不可见");
                }
                break;
            case R.id.layout_follower: //关注
                // Same rule as the fan list, but reads privacy entry 1.
                if (getIndex(1) == 1 || accountId == 0 || Account.getInstance().accountId == accountId) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putInt("accountId", accountId);
                    StartTool.INSTANCE.start(act, PageEnum.FanFollowFriendList, bundle);
                } else {
                    showToast("用户设置不可见");
                }
                break;
            case R.id.text_to_location: //导航
                if (userInfo == null) return;
                // Passes the stored coordinates and address straight to the map page, with no
                // check that they are set.
                Bundle bundle = new Bundle();
                bundle.putDouble("lat", userInfo.latitude);
                bundle.putDouble("lng", userInfo.longitude);
                bundle.putString("address", userInfo.address);
                StartTool.INSTANCE.start(act, PageEnum.MapDetail, bundle);
                break;
            case R.id.image_qrcode: //二维码
                showQrCode();
                break;
            case R.id.text_shop_manage:
                if (userInfo == null) return;
                data.putInt("storeId", userInfo.storeId);
                StartTool.INSTANCE.start(act, PageEnum.ShopPreview, data);
                break;
            case R.id.img_share:
                showShare();
                break;
        }
    }

    /**
     * Returns the numeric flag at a position, or 0 when settings are not loaded or the position is
     * beyond the array. Example: "1,0" gives 1 for index 0, 0 for index 1, and 0 for index 2.
     */
    private int getIndex(int index) {
        if (privacySettinges == null) return 0;
        if (privacySettinges.length > index) {
            // A non-numeric entry makes parseInt throw NumberFormatException.
            return Integer.valueOf(Integer.parseInt(privacySettinges[index]));
        }else {
            return 0;
        }
    }
    
    
    /**
     * Called last in showUserInfo. If the string is empty, the earlier array is kept, which is
     * null on the first load.
     */
    private void showInitSet() {
        if (userInfo != null) {
            String privacySettings = userInfo.privacySettings;
            if (!StringUtils.isEmpty(privacySettings)) {
                privacySettinges = privacySettings.split(",");
            }
        }
        
    }
    
    private void showShare() {
        ShowSharePop sharePop = new ShowSharePop();
        sharePop.type = 3;
        sharePop.show(act, view, new ShowSharePop.ViewClick() {
            @Override
            public void onViewClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", accountId);
                // Only positions 0, 6 and 7 do anything here, and any other position does nothing.
                switch (position) {
                    case 0://好友
                        bundle.putString("data", toJson(userInfo));
                        bundle.putInt("type", 5);
                        StartTool.INSTANCE.start(act, PageEnum.ShareFriend, bundle);
                        break;
                    case 6://举报
                        bundle.putInt("type", 4);
                        StartTool.INSTANCE.start(act, PageEnum.Report, bundle);
                        break;
                    case 7://屏蔽
                        // The reply shows its message, and a successful block closes this page.
                        upmsaccountblackadd();
                        break;
                }
            }
        });
    }
    
    
    private void showQrCode() {
        QrCodeDialog qrCodeDialog = new QrCodeDialog();
        // The dialog receives only the account id.
        qrCodeDialog.accountId = accountId;
        qrCodeDialog.show(act);
    }


    /**
     * Must run after userInfo is set, because addTabTitle reads its release and like counts.
     */
    private void initTab() {
        fragmentList.clear();
        dynamicFgm = new UserHomeDymanicFgm();
        circleFgm = new UserHomeCircleFgm();
        praiseFgm = new UserHomePraiseFgm();
        Bundle data = new Bundle();
        data.putInt("accountId", accountId);
        dynamicFgm.setArguments(data);
        circleFgm.setArguments(data);
        praiseFgm.setArguments(data);
        fragmentList.add(dynamicFgm);
        fragmentList.add(circleFgm);
        fragmentList.add(praiseFgm);
        if (dynamicFgm != null) {
            dynamicFgm.setUserInfo(userInfo);
        }
        if (circleFgm != null) {
            circleFgm.setUserInfo(userInfo);
        }
        if (praiseFgm != null) {
            praiseFgm.setUserInfo(userInfo);
        }
        addTabTitle();
        BaseFragmentPageAdapter adapter = new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList);
        view_pager.setAdapter(adapter);
        tab_layout.setupWithViewPager(view_pager);
        // The pager's selected position is copied into index.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                
            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so this second call
        // puts back the titles with counts.
        addTabTitle();
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabLayout.TabView view = tab.view;
                int childCount = view.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = view.getChildAt(i);
                    if (childAt instanceof TextView) {
                        ((TextView) childAt).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1_1);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayout.TabView view = tab.view;
                int childCount = view.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = view.getChildAt(i);
                    if (childAt instanceof TextView) {
                        ((TextView) childAt).setTextAppearance(getActivity(), R.style.TabLayout_Normal_4);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Starts on the first page without animation and moves the indicator to match it.
        view_pager.setCurrentItem(0, false);
        tab_layout.setScrollPosition(0, 0, true);
    }

    private void addTabTitle() {
        // Clears the tabs so that repeated calls replace them instead of adding more.
        tab_layout.removeAllTabs();
        // The title includes the count in brackets, so a dynamicReleaseNum of 12 gives "动态(12)".
        // The first tab is added first and starts selected, so it gets the selected style by hand
        // here.
        TabLayout.Tab tab = tab_layout.newTab().setTag(0).setText("动态(" + userInfo.dynamicReleaseNum + ")");
        TabLayout.TabView view = tab.view;
        int childCount = view.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = view.getChildAt(i);
            if (childAt instanceof TextView) {
                ((TextView) childAt).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1_1);
            }
        }
        tab_layout.addTab(tab);
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("圈子(" + userInfo.articleReleaseNum + ")"));
        tab_layout.addTab(tab_layout.newTab().setTag(2).setText("点赞(" + userInfo.dynamicZanNum + ")"));
    }

    

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserAttention data) {
        // The local variable hides the field. Events for other accounts are ignored, so only this
        // profile's button changes.
        int accountId = data.getAccountId();
        if (accountId == this.accountId) {
            setFollow(data.getFollowFlag());
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The profile request starts the whole chain, because every view and the tabs are filled
        // from its reply.
        upmsaccountexpanduserInfo();
    }

    private void upmsaccountexpanduserInfo() {
        Map<String, String> map = new HashMap<String, String>();
        // The account id is sent as a decimal string, like every id parameter in this class.
        map.put("targetAccountId", accountId + "");
        getHttpTool().getMine().upmsaccountexpanduserInfo(map);
    }

    private void socialfriendoperate() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("toAccountId", accountId + "");
        getHttpTool().getMine().socialfriendoperate(map);
    }
    
    private void upmsaccountblackadd() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("targetAccountId", accountId + "");
        getHttpTool().getMine().upmsaccountblackadd(map);
    }
    
    private void upmsaccountexpanddata90(){
        // Stops without a message when the user is logged out or no HTTP tool is available. An id
        // of 0 omits the parameter from the request.
        if (!isLogin()) return;
        Map<String, String> map = new HashMap<String, String>();
        if (getHttpTool() == null) return;
        if (accountId != 0) {
           map.put("accountId", accountId + "");
        }
        getHttpTool().getMine().upmsaccountexpanddata90(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement response, String result, BaseBean bean, boolean isOk) {
        // The base class handles the reply first, then the request id decides which view updates.
        super.onNetSuccess(code, response, result, bean, isOk);
        switch(code) {
            case UrlId.upmsaccountexpanduserInfo : //用户信息
                // isOk is not checked here, and showUserInfo leaves the views as they are if no
                // data can be parsed.
                showUserInfo(result);
                break;
            case UrlId.socialfriendoperate : //关注
                if (isOk) {
                    // The new state is the inverse of the stored one. It reaches the button only
                    // when the sent event is delivered to onEventMainThread.
                    boolean followFlag = !this.followFlag;
                    UpdateUserAttention event = new UpdateUserAttention(accountId, followFlag);
                    EventTool.getInstance().send(event);
                } else {
                    showToast(bean.msg);
                }
                break;
            case UrlId.upmsaccountexpanddata90: //数据
                if (isOk){
                    showNinetyDayCounts(result);
                } else {
                    showToast(bean.msg);
                }
                break;
            case UrlId.upmsaccountblackadd: //屏蔽
                // The server message is shown whether the block succeeds or fails, and only
                // success leaves the page.
                showToast(bean.msg);
                if (isOk) {
                    finish();
                }
                break;

        }
    }

    private void showUserInfo(String result) {
        DataBean<UserInfo> dataBean = getBean(result, DataBean.class, UserInfo.class);
        if (dataBean != null) {
            UserInfo data = dataBean.data;
            if (data != null) {
                // Stamps the requested id onto the bean so that the IM cache entry below uses it.
                data.accountId = accountId;
                userInfo = data;
                initTab();
                Integer channelId = userInfo.channelId;
                // A null channel counts as 0. INVISIBLE hides the live button but keeps its space
                // in the layout.
                channelId = channelId == null ? 0 : channelId;
                if (channelId == 0) {
                    text_live.setVisibility(View.INVISIBLE);
                } else {
                    text_live.setVisibility(View.VISIBLE);
                }
                GlideImage.INSTANCE.loadImage(act, Result.getImage(data.headImage), image_head, R.drawable.place_holder_head);
                GlideImage.INSTANCE.loadImage(act, Result.getImage(data.bgImage), image_bg, R.mipmap.my_org_bg);
                text_nick.setText(getStr(data.nickName));
                // The selected state is true only for sex 0, and the image's drawable states
                // decide which icon shows.
                image_sex.setSelected(data.sex == 0);
                text_app_no.setText(getStr(data.no));
                // Stores the nickname and avatar in the IM user cache under the account id, so
                // chats opened from here show them.
                io.rong.imlib.model.UserInfo info = new io.rong.imlib.model.UserInfo(data.accountId + "", data.nickName, Uri.parse(Result.getImage(data.headImage)));
                RongUserInfoManager.getInstance().setUserInfo(info);
                Result.getNumberUnit(text_praise, text_praise_unit, data.favorNum);
                Result.getNumberUnit(text_fans, text_fans_unit, data.fansNum);
                Result.getNumberUnit(text_follow, text_follow_unit, data.followNum);
                // Two leading full-width spaces indent the first line of the bio.
                text_synopsis.setText("　　" + getStr(data.synopsis));  //个人简介
                text_location.setText(getStr(data.address));
                if (StringUtils.isEmpty(data.address)) {
                    linear_address.setVisibility(View.GONE);
                } else {
                    linear_address.setVisibility(View.VISIBLE);
                }
                // When the certificate type maps to an empty string, its label is hidden.
                String idcard = Result.getCertificate(data.certificateType);
                text_certificate.setText(idcard);
                if (StringUtils.isEmpty(idcard)) {
                    text_certificate.setVisibility(View.GONE);
                } else {
                    text_certificate.setVisibility(View.VISIBLE);
                }
                if (data.vipFlag) {
                    linear_vip.setVisibility(View.VISIBLE);
                } else {
                    linear_vip.setVisibility(View.GONE);
                }
                // A storeId of 0 means there is no shop, so the shop button is hidden.
                if (data.storeId == 0) {
                    text_shop_manage.setVisibility(View.GONE);
                } else {
                    text_shop_manage.setVisibility(View.VISIBLE);
                }
                setFollow(data.followFlag);
                // On one's own profile the follow and message buttons are hidden. Nothing in this
                // class shows them again.
                if (accountId == Account.getInstance().accountId) {
                    text_attention.setVisibility(View.GONE); //关注
                    text_private.setVisibility(View.GONE); //私信
                }
                showInitSet();
            }
        }
    }

    private void setFollow(boolean followFlag) {
        // Stored so that the next follow reply knows which state to invert.
        this.followFlag = followFlag;
        if (followFlag) {
            text_attention.setText("已关注"); //关注
        } else {
            text_attention.setText("关注"); //关注
        }
        // The selected state, with the text, lets the button's drawable show the followed look.
        text_attention.setSelected(followFlag);
    }
    
    /**
     * Called only when the reply is OK. An empty or unparsable body shows no dialog.
     */
    private void showNinetyDayCounts(String result) {
        DataBean<NinetyDayCounts> dataBean = getBean(result, DataBean.class, NinetyDayCounts.class);
        if (dataBean != null) {
            NinetyDayCounts bean = dataBean.data;
            if (bean != null) {
                showNumber(bean);
            }
        }
    }
    
    
    
    private void showNumber(NinetyDayCounts data){
        // The dialog receives the parsed counts and no other state from this page.
        TipNumberDialog dialog = new TipNumberDialog();
        dialog.data = data;
        dialog.show(act);
    }
}
