/*
 * Shows the loaded user profile (avatar, nickname, gender, number, synopsis and region) and lets
 * the user change it. InitView prepares the photo tool and loads the region list, and InitLoad
 * requests the profile. onNetSuccess routes every reply by its URL id: the profile reply fills the
 * views and sets userInfo, and a successful update broadcasts UpdateUser. This fragment also
 * listens for UpdateUser and requests the profile again in answer. A new avatar takes this path:
 * camera permission, the camera-or-gallery popup, the photo tool, a local preview and then a
 * multipart upload, which needs permission and activity results forwarded to the tools.
 */
package com.rentera.jade.ui.page.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.ql.photo.tool.SelectPhotoTool;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.net.HttpBodyUtils;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateUser;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.UserInfo;
import com.rentera.jade.bean.thisbean.SwitchCity;
import com.rentera.jade.ui.dialog.QrCodeDialog;
import com.rentera.jade.ui.dialog.SelectAddressPop;
import com.rentera.jade.ui.dialog.SelectImagePop;
import com.rentera.jade.ui.dialog.SelectSexPop;
import com.rentera.utils.address.AddressListener;
import com.rentera.utils.address.AddressUtils;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//个人信息管理
public class EditPersonalInfoFgm extends BaseControllerFragment {

    /**
     * These six views are assigned by EditPersonalInfoFgm_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.image_head)
    ImageView image_head;
    @BindView(R.id.text_nick)
    TextView text_nick;
    @BindView(R.id.text_gender)
    TextView text_gender;
    @BindView(R.id.text_no)
    TextView text_no;
    @BindView(R.id.text_synopsis)
    TextView text_synopsis;
    @BindView(R.id.text_city)
    TextView text_city;


    /**
     * A new PermissionTool is made on each avatar tap; the field lets onRequestPermissionsResult
     * pass results to it.
     */
    private PermissionTool permissionTool;//相机权限
    /**
     * Created once in InitView and stays null before then; onActResult passes activity results to
     * it.
     */
    private SelectPhotoTool selectPhotoTool;//选取图片功能
    /**
     * Absolute path of the latest compressed avatar image; it is only written here.
     */
    private String path;
    /**
     * The last profile parsed by showInfo, null until the first good myInfo reply; the QR code
     * dialog and the avatar restore after a failed upload depend on it.
     */
    private UserInfo userInfo;

    /**
     * Filled by the asynchronous region load, so it stays empty until that load finishes and
     * showSelectAddress does nothing before then.
     */
    private List<SwitchCity> cityList = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.fragment_edit_personal_info;
    }

    @Override
    public void InitView() {
        setTitle(getString(R.string.edit_info), "", true);
        initSelectPhoto();
        showInit();
    }

    @SuppressLint("SetTextI18n")
    private void showInit() {
        AddressUtils.getIntance(act).loadAll(new AddressListener() {
            @Override
            public void getAll(List<SwitchCity> list) {
                // Clearing before addAll keeps the list free of duplicates if the load callback
                // runs more than once.
                cityList.clear();
                cityList.addAll(list);
            }
        });

    }

    /**
     * One handler for all seven rows, chosen by view id; nickname, introduction and number open
     * separate pages, and the other four act on this page.
     */
    @OnClick({R.id.layout_avatar, R.id.layout_nick_name, R.id.layout_yuheli_number, R.id.layout_gander, R.id.layout_city, R.id.layout_introduction, R.id.linear_qrcode})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_avatar:
                initPermission();
                break;
            case R.id.layout_city:
                //所在城市
                showSelectAddress();
                break;
            case R.id.layout_gander:
                showSex();
                break;
            case R.id.layout_introduction:
                StartTool.INSTANCE.start(act, PageEnum.ModifyIntroduction);
                break;
            case R.id.layout_nick_name:
                StartTool.INSTANCE.start(act, PageEnum.ModifyNick);
                break;
            case R.id.layout_yuheli_number:
                StartTool.INSTANCE.start(act, PageEnum.ModifyIdCode);
                break;
            case R.id.linear_qrcode:
                showQrCode();
                break;
        }
    }

    private void showSex() {
        // text_1 sends gender code 0 and text_2 sends code 1; taps on any other id in the popup
        // are ignored.
        new SelectSexPop().show(act, view, new SelectSexPop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.text_1:
                        upmsaccountexpandupdateSex(0);
                        break;
                    case R.id.text_2:
                        upmsaccountexpandupdateSex(1);
                        break;
                }
            }
        });
    }

    //展示二维码
    private void showQrCode() {
        // Taps are ignored until a profile has loaded.
        if (userInfo == null) {
            return;
        }
        new QrCodeDialog().show(act);
    }

    //选择图片功能
    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        // onFinish is left empty because only the compressed file from onCompressionFinish is
        // used.
        selectPhotoTool.Init(act, true, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onFinish(File paramFile, Uri paramUri) {

            }

            @Override
            public void onCompressionFinish(File paramFile) {
                path = paramFile.getAbsolutePath();
                // The local file is shown as a preview before the upload finishes; if the upload
                // fails, onNetSuccess puts back the server avatar.
                GlideImage.INSTANCE.loadImage(act, path, image_head, R.drawable.place_holder);
                upmsaccountexpandupdateHeadImg(paramFile);
            }
        });
    }

    //选择拍照或图库
    private void showSelectImage() {
        new SelectImagePop().show(act, view, new SelectImagePop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                // Either choice returns its image through onActResult, then ActivityForResult, and
                // finally onCompressionFinish.
                switch (view.getId()) {
                    case R.id.text_1:
                        //拍照
                        selectPhotoTool.TakePhoto();
                        break;
                    case R.id.text_2:
                        //图库
                        selectPhotoTool.SelectPhoto();
                        break;
                }
            }
        });
    }

    private void initPermission() {
        permissionTool = new PermissionTool(this);
        // If permission is granted the camera-or-gallery popup opens; if it is denied nothing
        // happens.
        permissionTool.permissions(ParamsUtils.permission_camera).result(new PermissionTool.Result() {
            @Override
            public void onGranted() {
                //获取权限
                showSelectImage();
            }

            @Override
            public void onDenied() {

            }
        }).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionTool is null until the first avatar tap, so results that arrive earlier are
        // not forwarded.
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // This forwarding is what lets a taken or picked photo reach onCompressionFinish.
        if (selectPhotoTool != null) {
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
        }

    }

    //选择地址模块
    private void showSelectAddress() {
        // No popup is shown while the region list is still loading or came back empty.
        if (cityList.size() == 0) {
            return;
        }
        SelectAddressPop selectAddressPop = new SelectAddressPop();
        // The popup gets the same list object, not a copy.
        selectAddressPop.list = cityList;
        selectAddressPop.show(act, view, new SelectAddressPop.ViewClick() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onViewClick(View view, SwitchCity provinceSelect2, SwitchCity citySelect2) {
                // These must be stored before the call below, because
                // upmsaccountexpandupdateRegion reads the ids from these fields.
                provinceSelect = provinceSelect2;
                citySelect = citySelect2;
                String province = provinceSelect2.text;
                String city = citySelect2.text;
                upmsaccountexpandupdateRegion();
            }
        });
    }

    /**
     * The last province and city picked, both null until the first pick.
     */
    private SwitchCity provinceSelect, citySelect;

    /**
     * Runs on the main thread; since this fragment sends UpdateUser after each successful update,
     * every accepted change leads to a fresh profile request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUser updateUser) {
        upmsaccountexpandmyInfo();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        upmsaccountexpandmyInfo();
    }

    private void upmsaccountexpandmyInfo() {
        Map<String, String> map = new HashMap<>();
        // The map is empty; the reply comes back to onNetSuccess under
        // UrlId.upmsaccountexpandmyInfo.
        getHttpTool().getMine().upmsaccountexpandmyInfo(map);

    }


    private void upmsaccountexpandupdateHeadImg(File file) {
        Map<String, RequestBody> map = new HashMap<>();
        String keyBase = "image";
        // The file name is packed into the part key: for a.jpg the key becomes image";
        // filename="a.jpg, so once placed inside name="..." in a multipart header it reads as name
        // image with filename a.jpg.
        String keyName = keyBase + "\"; filename=\"" + file.getName();
        RequestBody requestBody = HttpBodyUtils.getFileBody(file);
        map.put(keyName, requestBody);
        getHttpTool().getMine().upmsaccountexpandupdateHeadImg(map);
    }

    private void upmsaccountexpandupdateSex(int sex) {
        Map<String, String> map = new HashMap<>();
        // The code goes as a string, for example 1 becomes "1".
        map.put("sex", sex + "");
        getHttpTool().getMine().upmsaccountexpandupdateSex(map);
    }

    private void upmsaccountexpandupdateRegion() {
        Map<String, String> map = new HashMap<>();
        // provinceSelect and citySelect must be non-null; the only caller is the address popup
        // callback, which sets them first.
        map.put("provinceId", provinceSelect.id);
        map.put("cityId", citySelect.id);
        getHttpTool().getMine().upmsaccountexpandupdateRegion(map);
    }


    @Override
    public void onNetSuccess(int codeNet, JsonElement dataElement, String data, BaseBean result, boolean ok) {
        super.onNetSuccess(codeNet, dataElement, data, result, ok);
        switch (codeNet) {
            // Sex and region replies are handled the same way: the server message is toasted, and
            // on success UpdateUser is broadcast so the profile reloads.
            case UrlId.upmsaccountexpandupdateSex:
            case UrlId.upmsaccountexpandupdateRegion:
                showToast(result.msg);
                if (ok) {
                    EventTool.getInstance().send(new UpdateUser());
                }
                break;
            case UrlId.upmsaccountexpandmyInfo:
                showInfo(data);
                break;
            case UrlId.upmsaccountexpandupdateHeadImg:
                //头像上传结果
                showToast(result.msg);
                // If the upload fails, the preview is rolled back to the last server avatar, or
                // cleared with resource 0 when no profile has loaded yet.
                if (ok) {
                    EventTool.getInstance().send(new UpdateUser());
                } else {
                    if (userInfo != null) {
                        GlideImage.INSTANCE.loadImage(act, Result.getImage(userInfo.headImage), image_head, R.drawable.place_holder_head);
                    } else {
                        image_head.setImageResource(0);
                    }
                }
                break;

        }
    }

    @SuppressLint("SetTextI18n")
    private void showInfo(String json) {
        // If the bean or its data is null, the views and the userInfo field stay as they were.
        DataBean<UserInfo> dataBean = getBean(json, DataBean.class, UserInfo.class);
        if (dataBean != null) {
            UserInfo userInfo = dataBean.data;
            if (userInfo != null) {
                // Stored for the QR code check and for restoring the avatar after a failed upload.
                this.userInfo = userInfo;
                GlideImage.INSTANCE.loadImage(act, Result.getImage(userInfo.headImage), image_head, R.drawable.place_holder_head);
                text_nick.setText(getStr(userInfo.nickName));
                // Result.getSex turns the numeric code into the label shown.
                text_gender.setText(Result.getSex(userInfo.sex));
                text_no.setText(getStr(userInfo.no));
                text_synopsis.setText(getStr(userInfo.synopsis));
                text_city.setText(getStr(userInfo.regionName));
            }
        }
    }
}
