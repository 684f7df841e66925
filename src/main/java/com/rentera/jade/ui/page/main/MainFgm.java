/*
 * Hosts the main screen: a four-page ViewPager driven by a bottom bar of four tabs plus a release
 * button, and it starts the session services. InitView builds the pages and connects RongIM with
 * the account's token. It then loads the address tree, and that load's callback asks for location
 * permission. A one-shot AMap fix is matched against the tree, and the matching city is saved
 * globally and posted to the server. InitLoad requests an RTM token for a logged-in user, the
 * network reply logs the Agora RTM client in, and the registered listener reacts to connection and
 * token events until onDestroy stops location and logs out.
 */
package com.rentera.jade.ui.page.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cn.rentera.mgr.MyApplication;
import com.rentera.agoralib.message.rtmtutorial.ChatManager;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.SelectCity;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.thisbean.SwitchCity;
import com.rentera.jade.ui.adapter.MainPagerAdapter;
import com.rentera.rongim.RongImTool;
import com.rentera.utils.Constants;
import com.rentera.utils.address.AddressListener;
import com.rentera.utils.address.AddressUtils;
import com.google.gson.JsonElement;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmStatusCode;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The InitView, InitLoad, onNetSuccess and layoutId hooks are overridden from
 * BaseControllerFragment, and act, isLogin, getHttpTool and getBean are inherited members used
 * throughout.
 */
public class MainFgm extends BaseControllerFragment {
    /**
     * These view fields are filled by MainFgm_ViewBinding at bind time and set back to null by its
     * unbind, so they must not be touched once the view is torn down.
     */
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.linear_index)
    LinearLayout linear_index;
    @BindView(R.id.linear_shop)
    LinearLayout linear_shop;
    @BindView(R.id.linear_circle)
    LinearLayout linear_circle;
    @BindView(R.id.linear_mine)
    LinearLayout linear_mine;
    /**
     * The four page fragments sit in fragmentList in tab order 0 to 3, the same index that
     * changeView and ViewClick use.
     */
    private IndexFgm indexFgm;
    private ShopFgm shopFgm;
    private CircleFgm circleFgm;
    private MineFgm mineFgm;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The chat manager is set in initChatMessager and stays null until an RTM token reply arrives,
     * which onDestroy checks before logging out.
     */
    private ChatManager mChatManager;
    private RtmClient mRtmClient;
    private RtmClientListener mClientListener;
    private RtmChannel mRtmChannel;
    /**
     * Holds the most recent permission request so onRequestPermissionsResult can pass the system's
     * answer to it; each new request replaces it.
     */
    private PermissionTool permissionTool;
    /**
     * Provinces from AddressUtils, each with its cities in children; it is read on a background
     * thread when the location fix is matched.
     */
    private List<SwitchCity> allCityList=new ArrayList<>();
    /**
     * Set by the location match; both must be non-null before the city is saved or sent to the
     * server.
     */
    private SwitchCity provinceSelect;
    private SwitchCity citySelect;

    @Override
    public void InitView() {
        // Pages must exist before the ViewPager adapter is set; initFgm also selects tab 0.
        initFgm();
        Account account = Account.getInstance();
        System.out.println("");
        connectRongIm(account.ryToken);
        // Location is requested only after the address list has loaded, so matching never runs
        // against an empty list.
        showInitCity();
    }

    private void showInitCity() {
        AddressUtils.getIntance(act).loadAll(new AddressListener() {
            @Override
            public void getAll(List<SwitchCity> list) {
                // The list is replaced rather than appended to, so a repeated load leaves no
                // duplicate provinces.
                allCityList.clear();
                allCityList.addAll(list);
                initPermissionLocation();
            }
        });
    }

    private void getCopyContent() {
        act.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                showGetCopyContent();
            }
        });
    }

    /**
     * Returns the text of the first clipboard item, or an empty string when there is no clipboard
     * service, no clip, no items, or an item without text, e.g. one holding only a URI.
     */
    public String showGetCopyContent() {
        ClipboardManager manager = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null)
            return "";
        ClipData data = manager.getPrimaryClip();
        if (data == null) {
            return "";
        }
        if (data.getItemCount() > 0) {
            ClipData.Item item = data.getItemAt(0);
            if (item == null) {
                return "";
            }
            CharSequence sequence = item.getText();
            if (sequence == null) {
                return "";
            }
            return sequence.toString();
        }
        return "";
    }

    /**
     * The current user and the receive listener are installed only after a successful connect;
     * errors and database-open events are just printed.
     */
    private void connectRongIm(String token) {
        if (StringUtils.isEmpty(token)) return;
        RongImTool.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                System.out.println("");
                showRongListener();
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                System.out.println("");
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                System.out.println("");
            }
        });
    }

    private void showRongListener() {
        // Registers the logged-in user with RongIM using the account id as a string, e.g.
        // accountId 42 becomes "42", along with the head image path resolved by Result.getImage.
        RongImTool.setUser(new UserInfo("" + Account.getInstance().accountId, Account.getInstance().nickName, Uri.parse(Result.getImage(Account.getInstance().headImage))));
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int i) {
                // On each incoming message, the target's cached user info is looked up and set
                // back into RongUserInfoManager.
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getTargetId());
                if (userInfo != null) {
                    RongUserInfoManager.getInstance().setUserInfo(userInfo);
                }
                return false;
            }
        });
    }

    /**
     * Tab clicks update the bar first and then jump without animation (false); swiping reaches
     * changeView through onPageSelected instead.
     */
    @OnClick({R.id.linear_index, R.id.linear_shop, R.id.linear_circle, R.id.linear_mine, R.id.linear_release})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_index:
                changeView(0);
                view_pager.setCurrentItem(0, false);
                break;
            case R.id.linear_shop:
                changeView(1);
                view_pager.setCurrentItem(1, false);
                break;
            case R.id.linear_circle:
                changeView(2);
                view_pager.setCurrentItem(2, false);
                break;
            case R.id.linear_mine:
                // The mine tab needs a session, so a user who is not logged in is sent to Login
                // and the current tab stays selected.
                if (!isLogin()) {
                    StartTool.INSTANCE.start(act, PageEnum.Login);
                    return;
                }
                changeView(3);
                view_pager.setCurrentItem(3, false);
                break;
            case R.id.linear_release:
                // Release asks for camera permission and opens the photo album only once it is
                // granted.
                initPermission();
                break;
        }
    }

    private void initFgm() {
        // The list is cleared first so a second InitView doesn't leave eight fragments behind four
        // pages.
        fragmentList.clear();
        indexFgm = new IndexFgm();
        shopFgm = new ShopFgm();
        circleFgm = new CircleFgm();
        mineFgm = new MineFgm();
        fragmentList.add(indexFgm);
        fragmentList.add(shopFgm);
        fragmentList.add(circleFgm);
        fragmentList.add(mineFgm);
        view_pager.setAdapter(new MainPagerAdapter(getChildFragmentManager(), fragmentList));
        // A limit of 4 covers every other page (only 3 exist beside the current one), so switching
        // tabs keeps all pages alive.
        view_pager.setOffscreenPageLimit(4);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bar in sync when the user swipes instead of tapping.
                changeView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        changeView(0);
    }

    /**
     * All four tabs are cleared before one is selected; an index outside 0 to 3 leaves none
     * selected.
     */
    private void changeView(int index) {
        linear_index.setSelected(false);
        linear_shop.setSelected(false);
        linear_circle.setSelected(false);
        linear_mine.setSelected(false);
        switch (index) {
            case 0:
                linear_index.setSelected(true);
                break;
            case 1:
                linear_shop.setSelected(true);
                break;
            case 2:
                linear_circle.setSelected(true);
                break;
            case 3:
                linear_mine.setSelected(true);
                break;
        }
    }

    private void initPermission() {
        permissionTool = new PermissionTool(this);
        permissionTool.permissions(ParamsUtils.permission_camera).result(new PermissionTool.Result() {
            @Override
            public void onGranted() {
                StartTool.INSTANCE.start(act, PageEnum.SelectPhotoAlbum);
            }

            // Nothing happens on denial; no album is opened.
            @Override
            public void onDenied() {
            }
        }).request();
    }

    /**
     * Reached from the address-load callback; a grant starts a single location fix, and a denial
     * leaves the saved city unchanged.
     */
    private void initPermissionLocation() {
        permissionTool = new PermissionTool(this);
        permissionTool.permissions(ParamsUtils.permission_location).result(new PermissionTool.Result() {
            @Override
            public void onGranted() {
                startLocation();
            }

            @Override
            public void onDenied() {
            }
        }).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The null check covers a result that arrives before this fragment has made any request.
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * A one-shot, high-accuracy request; the listener is set before startLocation so the first
     * result reaches it.
     */
    private void startLocation() {
        mlocationClient = new AMapLocationClient(act);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(aMapLocationListener);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * Only the first successful fix (error code 0) is processed; a failed fix leaves isFirst true
     * so a later one can still count.
     */
    private boolean isFirst=true;
    AMapLocationListener aMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null&&isFirst) {
                if (aMapLocation.getErrorCode() == 0) {
                    isFirst=false;
                    final String province=aMapLocation.getProvince();
                    final String city=aMapLocation.getCity();
                    aMapLocation.getDistrict();
                    // The raw fix is stored globally before city matching, so it is kept even if
                    // no city matches.
                    Constants.location=aMapLocation;
                    // Matching runs off the UI thread, and its result is handed back with
                    // runOnUiThread.
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            for (int k=0;k<allCityList.size();k++) {
                                SwitchCity item=allCityList.get(k);
                                // Matches by exact name: a province whose text equals the fix's
                                // province, then a child whose text equals the fix's city; a null
                                // name from the fix never matches.
                                if(item!=null&&item.text.equals(province)) {
                                    List<SwitchCity> list=item.children;
                                    for (int childK=0;childK<list.size();childK++) {
                                        SwitchCity cityItem=list.get(childK);
                                        if(cityItem.text.equals(city)) {
                                            provinceSelect=item;
                                            citySelect=cityItem;
                                            // This break ends only the child loop; the province
                                            // scan runs on to the end of the list.
                                            break;
                                        }
                                    }
                                }
                            }
                            act.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // No match means no change: the saved city, the server and
                                    // event listeners are all left as they were.
                                    if(citySelect==null||provinceSelect==null) {
                                        return;
                                    }
                                    // The global city is set before the server call and the
                                    // SelectCity event, so listeners reading Constants.switchCity
                                    // see the new value.
                                    Constants.switchCity=citySelect;
                                    yhleditRegion();
                                    EventTool.getInstance().send(new SelectCity());
                                }
                            });
                        }
                    }.start();
                }
            }
        }
    };

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The RTM token is fetched only for a logged-in user; the reply arrives in onNetSuccess
        // under UrlId.rtpgetRtmToken.
        if (isLogin()) {
            rtpgetRtmToken();
        }
    }

    /**
     * Sends an empty parameter map; onTokenExpired reuses this call to renew the RTM login.
     */
    private void rtpgetRtmToken() {
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getLive().rtpgetRtmToken(map);
    }

    /**
     * Posts the matched province and city ids; callers must set provinceSelect and citySelect
     * first, as the UI-thread check does.
     */
    private void yhleditRegion() {
        Map<String, String> map = new HashMap<>();
        map.put("provinceId", provinceSelect.id);
        map.put("cityId", citySelect.id);
        getHttpTool().getCommon().yhleditRegion(map);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement jsonElement, String jsonString, BaseBean baseBean, boolean ok) {
        super.onNetSuccess(requestCode, jsonElement, jsonString, baseBean, ok);
        // Other request codes, the region update among them, get only the base class handling.
        switch (requestCode) {
            // The RTM token reply is handled only when ok is true. Its data is read as a
            // String.
            case UrlId.rtpgetRtmToken:
                if (ok) {
                    showGetRtmToken(jsonString);
                }
                break;
        }
    }

    /**
     * Parses the reply as a DataBean whose data is a String; a null bean or token ends here
     * without a login.
     */
    private void showGetRtmToken(String msg) {
        DataBean dataBean = getBean(msg, DataBean.class, String.class);
        if (dataBean != null) {
            String token = (String) dataBean.data;
            if (token == null) {
                return;
            }
            // The account id is sent as its decimal string, e.g. 42 becomes "42".
            initChatMessager(token, Account.getInstance().accountId + "");
        }
    }

    private void initChatMessager(String token, String accountId) {
        // Reuses the application-wide chat manager. A listener from an earlier token is
        // unregistered first, so a renewal after onTokenExpired doesn't leave two listeners
        // registered.
        mChatManager = MyApplication.messageTool.getChatManager();
        mRtmClient = mChatManager.getRtmClient();
        if (mClientListener != null) {
            mChatManager.unregisterListener(mClientListener);
        }
        mClientListener = new MyRtmClientListener();
        mChatManager.registerListener(mClientListener);
        // The login outcome is only logged; a failure is not retried.
        mRtmClient.login(token, accountId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.i("TAG", "login success");
            }


            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.i("TAG", "login failed: " + errorInfo.getErrorCode());
                act.runOnUiThread(() -> {
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops and frees the location client, then, only if RTM was set up, unregisters the
        // listener and logs out; logout results are ignored.
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        if(mChatManager!=null) {
            if (mClientListener != null) {
                mChatManager.unregisterListener(mClientListener);
                mClientListener = null;
            }
            mChatManager.getRtmClient().logout(new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {

                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                }
            });
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Receives the RTM client events registered in initChatMessager; callbacks that touch the UI
     * move to the main thread through act.runOnUiThread.
     */
    class MyRtmClientListener implements RtmClientListener {
        @Override
        public void onConnectionStateChanged(int state, int reason) {
            act.runOnUiThread(() -> {
                // Distinguish multi-place login
                if (state == RtmStatusCode.ConnectionState.CONNECTION_STATE_ABORTED) {
                    // An aborted connection shows a toast saying the account signed in on another
                    // device, then closes with finish.
                    showToast("您的账号在其它设备登录");
                    finish();
                }
            });
        }

        @Override
        public void onMessageReceived(RtmMessage rtmMessage, String s) {
            // Peer text, image and file messages are only printed as JSON here.
            System.out.println("收到个人信息：" + toJson(rtmMessage));
            act.runOnUiThread(() -> {
            });
        }

        @Override
        public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String s) {
            System.out.println("收到个人信息：" + toJson(rtmImageMessage));
            act.runOnUiThread(() -> {
            });
        }

        @Override
        public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String s) {
            System.out.println("收到个人信息：" + toJson(rtmFileMessage));
            System.out.println("");
        }

        @Override
        public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {
            System.out.println("");
        }

        @Override
        public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {
            System.out.println("");
        }

        @Override
        public void onTokenExpired() {
            // A new token goes back through onNetSuccess to initChatMessager, which logs in again.
            rtpgetRtmToken();
        }

        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
        }
    }

}
