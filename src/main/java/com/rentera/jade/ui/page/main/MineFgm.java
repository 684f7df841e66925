/*
 * Shows the signed-in user's own profile page: header details, counters, a three-page tab pager of
 * the user's content, and a grid of shortcuts that open other pages through StartTool. Profile
 * data is requested on resume and on UpdateUser or AddDynamic events, and the reply comes back
 * through onNetSuccess. There, showInfo fills the views and stores the result in the userInfo
 * field and in the shared UserInfo, Account and saved-user state. Handlers that need profile data
 * read userInfo and do nothing, or show a toast, until that first reply arrives. Tapping the
 * background runs this chain: camera permission, image pick, local preview, upload, then the
 * server image or the default background.
 */
package com.rentera.jade.ui.page.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.ql.photo.tool.SelectPhotoTool;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.base.BaseFragmentPageTwoAdapter;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.net.HttpBodyUtils;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.tool.SaveTool;
import com.rentera.frame.tool.event.AddDynamic;
import com.rentera.frame.tool.event.UpdateMsgRedOther;
import com.rentera.frame.tool.event.UpdateUser;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.NinetyDayCounts;
import com.rentera.jade.bean.UserInfo;
import com.rentera.jade.ui.dialog.QrCodeDialog;
import com.rentera.jade.ui.dialog.SelectImagePop;
import com.rentera.jade.ui.dialog.ShowSharePop;
import com.rentera.jade.ui.dialog.TipNumberDialog;
import com.rentera.jade.ui.page.mine.minechild.MineCircleFgm;
import com.rentera.jade.ui.page.mine.minechild.MineDynamicFgm;
import com.rentera.jade.ui.page.mine.minechild.MinePraiseFgm;
import com.rentera.rongim.RongImTool;
import com.rentera.utils.Constants;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFgm extends BaseControllerFragment {

    @BindView(R.id.image_bg)
    ImageView image_bg;
    @BindView(R.id.image_head)
    ImageView image_head;
    @BindView(R.id.image_gender)
    ImageView image_gender;
    @BindView(R.id.text_nick)
    TextView text_nick;
    @BindView(R.id.text_no)
    TextView text_no;
    @BindView(R.id.text_praise)
    TextView text_praise;
    @BindView(R.id.text_praise_unit)
    TextView text_praise_unit;
    @BindView(R.id.text_fans)
    TextView text_fans;
    @BindView(R.id.text_fans_unit)
    TextView text_fans_unit;
    @BindView(R.id.text_attention)
    TextView text_attention;
    @BindView(R.id.text_attention_unit)
    TextView text_attention_unit;
    @BindView(R.id.text_synopsis)
    TextView text_synopsis;
    @BindView(R.id.text_location)
    TextView text_location;
    @BindView(R.id.text_certificate)
    TextView text_certificate;
    @BindView(R.id.linear_vip)
    LinearLayout linear_vip;
    @BindView(R.id.text_shop_manage)
    TextView text_shop_manage;
    //查看站内信是否已读的红点
    @BindView(R.id.image_msg_red)
    ImageView image_msg_red;
    @BindView(R.id.linear_address)
    LinearLayout linear_address;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.text_friend)
    TextView text_friend ;//好友
    @BindView(R.id.text_friend_unit)
    TextView text_friend_unit;//好友
    @BindView(R.id.view_pager)
    ViewPager2 view_pager;

    /**
     * Pages of view_pager in tab order; index 0, 1 and 2 must line up with the positions handled
     * in the TabLayoutMediator callback in tabInit.
     */
    private List<Fragment> listFgm =new ArrayList<>();

    private MineDynamicFgm mineDynamicFgm;
    private MineCircleFgm mineCircleFgm;
    private MinePraiseFgm minePraiseFgm;
    /**
     * Count badges taken from the custom tab views; they stay null until tabInit has run, and
     * showInfo writes to them without a null check.
     */
    private TextView text_dynamic_count;//动态数量
    private TextView text_circle_count; //圈子数量
    private TextView text_praise_count; //点赞数量



    /**
     * Last profile parsed in showInfo; null until the first reply, which is why several click
     * handlers return early.
     */
    private UserInfo userInfo ;
    /**
     * Rebuilt on every background pick; onActResult forwards activity results to it only once it
     * exists.
     */
    private SelectPhotoTool selectPhotoTool;
    /**
     * Absolute path of the last compressed background image, used for the immediate local preview.
     */
    private String path;
    /**
     * Kept as a field so onRequestPermissionsResult can hand the system's answer back to the same
     * tool that made the request.
     */
    private PermissionTool permissionTool;

    @Override
    public int layoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void InitView() {
        // Tabs and their badge views must exist before any profile data can be shown, so tabInit
        // runs first.
        tabInit();
        showInit();
    }

    private void showInit(){
        // Only the login check runs here and its result is discarded; the profile itself is
        // requested from onResume, which checks login again.
        isLogin();
    }



    private void tabInit() {
        // Each tab gets an inflated custom view, and the badge TextView inside it is kept so
        // showInfo can write counts without looking the tab up again.
        View tabDynamic = getTabView("我的动态");
        tabLayout.addTab(tabLayout.newTab().setTag(0).setCustomView(tabDynamic));
        text_dynamic_count = getTextViewNum(tabDynamic);

        View tabCircle= getTabView("我的圈子");
        tabLayout.addTab(tabLayout.newTab().setTag(1).setCustomView(tabCircle));
        text_circle_count = getTextViewNum(tabCircle);

        View tabPraise= getTabView("我的点赞");
        tabLayout.addTab(tabLayout.newTab().setTag(2).setCustomView(tabPraise));
        text_praise_count = getTextViewNum(tabPraise);


        // Restyles the custom view on selection: the selected badge gets the selected background
        // with white text and the name turns bold; unselecting reverts to the grey text,
        // unselected background and normal weight.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getTextViewNum(tab.getCustomView()).setBackgroundResource(R.mipmap.shuliang_xz_icon);
                getTextViewNum(tab.getCustomView()).setTextColor(getResources().getColor(R.color.colorFFFFFF));
                getTextViewName(tab.getCustomView()).setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                getTextViewNum(tab.getCustomView()).setBackgroundResource(R.mipmap.shuliang_wxz_icon);
                getTextViewNum(tab.getCustomView()).setTextColor(getResources().getColor(R.color.color999999));
                getTextViewName(tab.getCustomView()).setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mineDynamicFgm = new MineDynamicFgm() ;
        mineCircleFgm = new MineCircleFgm() ;
        minePraiseFgm = new MinePraiseFgm() ;

        listFgm.clear();
        listFgm.add(mineDynamicFgm);
        listFgm.add(mineCircleFgm);
        listFgm.add(minePraiseFgm);
        // The adapter receives listFgm, so the pager shows the three child fragments in the order
        // they were added just above.
        view_pager.setAdapter(new BaseFragmentPageTwoAdapter(act ,listFgm));

        // attach() rebuilds the tab list from the adapter's item count, so the custom views made
        // above are put back here by position; a page beyond position 2 would get a tab with no
        // custom view.
        new TabLayoutMediator(tabLayout, view_pager, (tab, position) -> {
            switch (position){
                case 0:
                    tab.setCustomView(tabDynamic);
                    break;
                case 1:
                    tab.setCustomView(tabCircle);
                    break;
                case 2:
                    tab.setCustomView(tabPraise);
                    break;
            }
        }
        ).attach();
    }

    /**
     * Inflates the tab layout with no parent and sets only the name; the badge keeps its layout
     * defaults until showInfo fills it.
     */
    private View getTabView(String text) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_tab_name);
        tv.setTypeface(Typeface.DEFAULT);
        tv.setText(text);
        return v;
    }

    /**
     * Both lookups assume a view produced by getTabView, which contains tv_tab_name and tv_value.
     */
    private TextView getTextViewName(View view) {
        return view.findViewById(R.id.tv_tab_name);
    }

    private TextView getTextViewNum(View view) {
        return view.findViewById(R.id.tv_value);
    }


    /**
     * One handler serves every listed view; a fresh Bundle is made per click but filled only by
     * the cases that pass arguments.
     */
    @OnClick({R.id.img_scan, R.id.img_msg, R.id.img_share, R.id.img_setting, R.id.tv_edit_info,
            R.id.text_shop_manage, R.id.layout_up, R.id.layout_fan, R.id.layout_follower, R.id.layout_friend,
            R.id.layout_my_order, R.id.linear_my_comment, R.id.layout_my_collect, R.id.layout_my_auction,
            R.id.layout_shopping_car, R.id.layout_address, R.id.layout_my_wallet,
            R.id.layout_identity_authentication, R.id.layout_open_shop, R.id.layout_open_live,
            R.id.layout_member_center, R.id.layout_help_manage_shop, R.id.img_QRcode, R.id.img_pull_down,
            R.id.image_bg, R.id.linear_address})
    public void viewOnClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.img_pull_down:
                upmsaccountexpanddata90();
                break;
            case R.id.text_shop_manage:
                // The shop manager opens with the user's own storeId; showInfo only shows this
                // button when storeId is non-zero.
                if(userInfo == null){
                    return;
                }
                bundle.putInt("id", userInfo.storeId);
                StartTool.INSTANCE.start(act, PageEnum.ShopManager, bundle);
                break;
            case R.id.layout_help_manage_shop:
                // memberStoreId is a nullable Integer, and both null and 0 mean there is no store
                // to help manage, so the user gets a toast instead.
                if(userInfo == null || userInfo.memberStoreId == null || userInfo.memberStoreId == 0){
                    showToast("您还不存在管理店铺");
                    return;
                }
                bundle.putInt("id", userInfo.memberStoreId);
                StartTool.INSTANCE.start(act, PageEnum.ShopManager, bundle);
                break;
            case R.id.tv_edit_info:
                StartTool.INSTANCE.start(act, PageEnum.EditPersonalInfo);
                break;
            case R.id.layout_member_center:
                StartTool.INSTANCE.start(act , PageEnum.MemberCenter);
                break;
            case R.id.layout_identity_authentication:
                StartTool.INSTANCE.start(act , PageEnum.IdentityAuthentication);
                break;
            case R.id.layout_open_shop:
                StartTool.INSTANCE.start(act , PageEnum.OpenShop);
                break;
            case R.id.layout_my_wallet:
                StartTool.INSTANCE.start(act , PageEnum.Wallet);
                break;
            case R.id.layout_shopping_car:
                StartTool.INSTANCE.start(act , PageEnum.ShoppingCart);
                break;
            case R.id.img_msg:
                StartTool.INSTANCE.start(act , PageEnum.MessageCenter);
                break;
            case R.id.img_setting:
                StartTool.INSTANCE.start(act , PageEnum.Setting);
                break;
            case R.id.layout_my_order:
                StartTool.INSTANCE.start(act , PageEnum.MyOrder);
                break;
            case R.id.layout_my_auction:
                StartTool.INSTANCE.start(act , PageEnum.MyAuction);
                break;
            case R.id.layout_address:
                StartTool.INSTANCE.start(act , PageEnum.Address);
                break;
            case R.id.linear_address:
                // Without a loaded profile the tap is ignored; otherwise the stored coordinates
                // and address are passed to the location page.
                if (userInfo != null) {
                    bundle.putDouble("lat", userInfo.latitude);
                    bundle.putDouble("lng", userInfo.longitude);
                    bundle.putString("address", userInfo.address);
                    StartTool.INSTANCE.start(act , PageEnum.ShowSelectLocation,bundle);
                }
                break;
            case R.id.layout_my_collect:
                StartTool.INSTANCE.start(act , PageEnum.MyCollect);
                break;
            case R.id.linear_my_comment:
                StartTool.INSTANCE.start(act , PageEnum.MyComment);
                break;
            // One list page serves three lists, picked by the type argument: 0 for fans, 1 for
            // followed accounts, 2 for friends.
            case R.id.layout_follower:
                bundle.putInt("type", 1);
                StartTool.INSTANCE.start(act , PageEnum.FanFollowFriendList,bundle);
                break;
            case R.id.layout_fan:
                bundle.putInt("type", 0);
                StartTool.INSTANCE.start(act , PageEnum.FanFollowFriendList,bundle);
                break;
            case R.id.layout_friend:
                bundle.putInt("type", 2);
                StartTool.INSTANCE.start(act , PageEnum.FanFollowFriendList,bundle);
                break;
            case R.id.image_bg:
                // Changing the background starts with the camera permission request; the photo
                // pick follows only when it is granted.
                initPermission();
                break;
            case R.id.layout_open_live:
                StartTool.INSTANCE.start(act , PageEnum.OpenLive);
                break;
            case R.id.img_scan:
                StartTool.INSTANCE.start(act , PageEnum.ScanQrCode);
                break;
            case R.id.img_QRcode:
                showQrCode();
                break;
            case R.id.img_share:
                showShare() ;
                break;
        }
    }
    /**
     * The counts must be set on the dialog before show is called.
     */
    private void showNumber(NinetyDayCounts data90){
        TipNumberDialog tipNumberDialog = new TipNumberDialog() ;
        tipNumberDialog.data = data90;
        tipNumberDialog.show(act);
    }
    //看看个人二维码
    private void showQrCode() {
        // The QR dialog is only offered once a profile has loaded, although it receives no data
        // from this page.
        if(userInfo == null){
            return;
        }
        QrCodeDialog dialog = new QrCodeDialog() ;
        dialog.show(act);
    }

    private void showShare(){
        ShowSharePop showSharePop = new ShowSharePop() ;
        showSharePop.type = 2 ;
        showSharePop.show(act, view, new ShowSharePop.ViewClick() {
            @Override
            public void onViewClick(View view, int position) {
                Bundle bundleFriend = new Bundle() ;
                // The id is put before the null check, but a null userInfo still ends the handler
                // without starting anything.
                bundleFriend.putInt("id" ,Account.getInstance().accountId);
                if(userInfo == null){
                    return;
                }
                // The account id is copied into userInfo before serialising, so the shared JSON
                // carries it; only position 0 leads anywhere in this handler.
                userInfo.accountId = Account.getInstance().accountId;
                if(position == 0){
                    bundleFriend.putString("data" ,toJson(userInfo));
                    bundleFriend.putInt("type" ,5);
                    //成员信息分享此
                    StartTool.INSTANCE.start(act, PageEnum.ShareFriend ,bundleFriend);
                }
            }
        });
    }

    /**
     * The compression callback shows the local file at once as a preview and then uploads it; if
     * the upload fails, onNetSuccess restores the default background.
     */
    private void initSelectPhoto(){
        selectPhotoTool = new SelectPhotoTool();
        selectPhotoTool.Init(act, true, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onCompressionFinish(File file) {
                path = file.getAbsolutePath();
                GlideImage.INSTANCE.loadImage(act, path, image_bg, R.mipmap.my_org_bg);
                //上传数据
                upmsaccountexpandupdateBgImg(file);
            }

            @Override
            public void onFinish(File file, Uri uri) {
            }
        });
    }

    private void showSelectImage(){
        // The photo tool is rebuilt before every pick, replacing the one that onActResult forwards
        // to.
        initSelectPhoto();
        SelectImagePop selectImagePop = new SelectImagePop() ;
        selectImagePop.show(act, view, new SelectImagePop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                // text_1 starts the camera and text_2 opens photo selection; other ids are
                // ignored.
                switch (view.getId()) {
                    case R.id.text_1:
                        selectPhotoTool.TakePhoto();
                        break;
                    case R.id.text_2:
                        selectPhotoTool.SelectPhoto() ;
                        break;
                }
            }
        });
    }

    private void initPermission(){
        // A new PermissionTool is made per tap; only onGranted continues, and a denial leaves the
        // page unchanged.
        permissionTool = new PermissionTool(this);
        permissionTool.permissions(ParamsUtils.permission_camera).result(new PermissionTool.Result() {
            @Override
            public void onGranted() {
                showSelectImage();
            }
            @Override
            public void onDenied() {

            }
        }).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is passed to the tool that issued the request; before any background tap the
        // field is null and nothing is forwarded.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results for the background pick arrive here and are handed to the
        // photo tool.
        super.onActResult(requestCode, resultCode, data);
        if(selectPhotoTool != null){
            selectPhotoTool.ActivityForResult(requestCode ,resultCode,data);
        }
    }

    /**
     * Profile changes and newly added posts both trigger a full profile reload, which refreshes
     * the counts and badges.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUser msgTip) {
        upmsaccountexpandmyInfo();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddDynamic msgTip) {
        upmsaccountexpandmyInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the page reloads the profile and re-reads the unread flag, so changes
        // made on pages opened from here show up.
        upmsaccountexpandmyInfo();
        showNoReadRed();
    }
    //目前是 查看站内信的
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMsgRedOther msgTip) {
        showNoReadRed();
    }

    private void showNoReadRed(){
        // The dot follows the static Constants.isNoReadRed flag, which is set outside this class.
        if(Constants.isNoReadRed){
            image_msg_red.setVisibility(View.VISIBLE);
        }else{
            image_msg_red.setVisibility(View.GONE);
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /**
     * Skips the request when not logged in; the reply is handled in onNetSuccess under
     * UrlId.upmsaccountexpandmyInfo.
     */
    private void upmsaccountexpandmyInfo() {
        if(!isLogin()){
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getMine().upmsaccountexpandmyInfo(map);
    }
    /**
     * Besides the login check, this also returns when no HTTP tool is available; the reply goes
     * through showNinetyDayCounts into TipNumberDialog.
     */
    private void upmsaccountexpanddata90(){
        if(!isLogin()){
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        if(getHttpTool()==null){
            return;
        }
        getHttpTool().getMine().upmsaccountexpanddata90(map);
    }

    private void upmsaccountexpandupdateBgImg(File file) {
        Map map = new HashMap<>();
        // The key embeds the file name after the part name; for photo.jpg it reads image";
        // filename="photo.jpg without a closing quote, the value being the file body.
        map.put("image\"; filename=\"" + file.getName(), HttpBodyUtils.getFileBody(file));
        getHttpTool().getMine().upmsaccountexpandupdateBgImg(map);
    }




    @Override
    public void onNetSuccess(int requestCode, JsonElement obj, String jsonString, BaseBean bse, boolean isSuccess) {
        super.onNetSuccess(requestCode, obj, jsonString, bse, isSuccess);
        switch (requestCode){
            // The profile reply is parsed whether or not isSuccess is set; showInfo simply returns
            // when the bean or its data is null.
            case UrlId.upmsaccountexpandmyInfo://upmsaccountexpandmyInfo
                showInfo(jsonString);
                break;
            case UrlId.upmsaccountexpanddata90://upmsaccountexpanddata90
                if (isSuccess){
                    showNinetyDayCounts(jsonString);
                }else {
                    showToast(bse.msg);
                }
                break;
            case UrlId.upmsaccountexpandupdateBgImg://upmsaccountexpandupdateBgImg
                // The server message is shown in both outcomes, and a failure resets the
                // background to the default, undoing the local preview set before upload.
                showToast(bse.msg);
                if (isSuccess){
                    showBgImg(jsonString);
                }else {
                    image_bg.setImageResource(R.mipmap.my_org_bg);
                }
                break;
        }
    }

    /**
     * Parses a DataBean whose data is the new image path, stores it in the shared UserInfo so
     * other readers see it, and loads it through Result.getImage.
     */
    private void showBgImg(String msg){
        DataBean<String> bean = getBean(msg, DataBean.class, String.class);
        if(bean== null){
            return;
        }
        String url = bean.data;
        if(url == null){
            return;
        }
        UserInfo.getInstance().bgImage = url;
        GlideImage.INSTANCE.loadImage(act, Result.getImage(url), image_bg, R.drawable.place_holder);
    }

    private void showInfo(String msg) {
        // A null bean or null data leaves every view and all stored state unchanged.
        DataBean<UserInfo> dataBean = getBean(msg, DataBean.class, UserInfo.class);
        if(dataBean== null){
            return;
        }
        UserInfo info = dataBean.data;
        if(info == null){
            return;
        }
        //刷新用户数据
        userInfo = info ;

        // Besides the local field, the shared UserInfo instance is replaced so other pages read
        // the same profile.
        UserInfo.setInstance(info);

        Account mineInfo = Account.getInstance();
        mineInfo.headImage = info.headImage;
        mineInfo.nickName = info.nickName;
        // Membership is derived from vipTime alone: any non-empty value counts as a member.
        mineInfo.isVip = !StringUtils.isEmpty(info.vipTime);//是否是会员

        SaveTool saveTool = new SaveTool(act) ;
        // The updated Account is saved as JSON, so the new avatar, nickname and member flag
        // outlive the page.
        saveTool.putUser(toJson(mineInfo));

        // The chat library gets the account id as a string, the nickname and the full avatar URL.
        RongImTool.setUser(new io.rong.imlib.model.UserInfo("" + mineInfo.accountId, mineInfo.nickName, Uri.parse(Result.getImage(info.headImage))));
        GlideImage.INSTANCE.loadImage(act, Result.getImage(info.headImage), image_head, R.drawable.place_holder_head);
        GlideImage.INSTANCE.loadImage(act, Result.getImage(info.bgImage), image_bg, R.drawable.place_holder);
        text_nick.setText(getStr(info.nickName));//昵称
        // The gender icon is in its selected state exactly when sex equals 0.
        image_gender.setSelected(info.sex == 0);
        text_no.setText(getStr(info.no));
        // Each counter is split into a number view and a unit view by Result.getNumberUnit.
        Result.getNumberUnit(text_praise, text_praise_unit, info.favorNum);
        Result.getNumberUnit(text_fans, text_fans_unit, info.fansNum);
        Result.getNumberUnit(text_attention, text_attention_unit, info.followNum);
        Result.getNumberUnit(text_friend, text_friend_unit, info.friendsNum);

        // The bio is prefixed with two full-width spaces as a first-line indent.
        text_synopsis.setText("　　"+getStr(info.synopsis));//我的简介
        text_location.setText(getStr(info.address));//我的位置
        // An empty address replaces the text with a prompt to show the location.
        if(StringUtils.isEmpty(info.address)){
            text_location.setText("+ 显示位置");
        }

        // Certificate codes 1 through 7 map to a label; null or any other code, such as 8, leaves
        // content empty and the view hidden.
        String content = "" ;
        if(info.certificateType != null){
            switch (info.certificateType){
                case 1:
                    content = "行业名人";
                    break;
                case 2:
                    content = "行业导师";
                    break;
                case 3:
                    content = "爱好者";
                    break;
                case 4:
                    content = "职业行家";
                    break;
                case 5:
                    content = "雕刻师";
                    break;
                case 6:
                    content = "鉴定师";
                    break;
                case 7:
                    content = "行业匠师";
                    break;
            }
        }

        text_certificate.setText(content);//我的认证
        if(StringUtils.isEmpty(content)){
            text_certificate.setVisibility(View.GONE);
        }else{
            text_certificate.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(info.vipTime)) {//那么会员时间不为空
            linear_vip.setVisibility(View.VISIBLE);
        } else {
            linear_vip.setVisibility(View.GONE);
        }

        // A storeId of 0 means the user has no shop, so the shop-manage button is hidden.
        if (info.storeId == 0) {//不为0则有店铺
            text_shop_manage.setVisibility(View.GONE);
        } else {
            text_shop_manage.setVisibility(View.VISIBLE);
        }

        //刷新动态个数数据
        int dynamicNum = info.dynamicNum;
        int articleNum = info.articleNum;
        int dynamicZanNum = info.dynamicZanNum;
        text_dynamic_count.setText(Result.getNumber99(dynamicNum));
        text_circle_count.setText(Result.getNumber99(articleNum));
        text_praise_count.setText(Result.getNumber99(dynamicZanNum));

        text_dynamic_count.setVisibility(View.GONE);
        text_circle_count.setVisibility(View.GONE);
        text_praise_count.setVisibility(View.GONE);

        if(dynamicNum > 0){
            text_dynamic_count.setVisibility(View.VISIBLE);
        }
        if(articleNum > 0){
            text_circle_count.setVisibility(View.VISIBLE);
        }
        if(dynamicZanNum > 0){
            text_praise_count.setVisibility(View.VISIBLE);
        }

        // Only the posts child fragment receives the profile; the circle and praise pages get
        // nothing from here.
        if(mineDynamicFgm != null){
            mineDynamicFgm.setUserData(info);
        }
    }

    private void showNinetyDayCounts(String msg){
        // The 90-day counts are shown in a dialog only when both the bean and its data parsed;
        // otherwise nothing appears.
        DataBean<NinetyDayCounts> dataBean = getBean(msg, DataBean.class, NinetyDayCounts.class);
        if(dataBean==null){
            return;
        }
        NinetyDayCounts info = dataBean.data;
        if(info == null){
            return;
        }
        showNumber(info) ;
    }

}
