/*
 * Collects an item's name, price, duration, delivery day, freight, an optional bond, an optional
 * intercept price and one photo, and posts them as one multipart request with type "3" and stock
 * fixed at "1". Two radio groups show or hide the bond and intercept-price rows, and
 * showButtonStatus marks the submit view selected only when ButtonView's result for the five base
 * fields is true, an image exists and every visible optional row has text. Submitting also
 * requires the duration to be an integer from 60 to 3600. The agreement link fetches text by sign
 * and shows it in a web-view popup titled with the rules.
 */
package com.rentera.jade.ui.page.live.initiateactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.ql.photo.tool.SelectPhotoTool;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.net.HttpBodyUtils;
import com.rentera.frame.tool.ButtonView;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.tool.event.AddGoodsLive;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Agreement;
import com.rentera.jade.ui.dialog.SelectImageViewPop;
import com.rentera.jade.ui.dialog.ShowTipWebViewPop;
import com.rentera.utils.Constants;
import com.rentera.agoralib.utils.SaveImageUtils;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

// 暗拍
public class DarkPatFgm extends BaseControllerFragment {
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_price)
    EditText edit_price;
    @BindView(R.id.edit_duration)
    EditText edit_duration;
    @BindView(R.id.edit_deliver_day)
    EditText edit_deliver_day;
    @BindView(R.id.edit_freight)
    EditText edit_freight;
    @BindView(R.id.radio_group_bond)
    RadioGroup radio_group_bond;
    @BindView(R.id.radio_no)
    RadioButton radio_no;
    @BindView(R.id.radio_yes)
    RadioButton radio_yes;
    @BindView(R.id.linear_bond)
    LinearLayout linear_bond;
    @BindView(R.id.edit_bond)
    EditText edit_bond;
    @BindView(R.id.radio_group_intercept_price)
    RadioGroup radio_group_intercept_price;
    @BindView(R.id.linear_intercept_price)
    LinearLayout linear_intercept_price;
    @BindView(R.id.edit_intercept_price)
    EditText edit_intercept_price;
    @BindView(R.id.image_photo)
    ImageView image_photo;
    @BindView(R.id.text_submit)
    TextView text_submit;
    /**
     * Last result ButtonView reported for the five base fields; the optional rows and the image
     * are checked separately in showButtonStatus.
     */
    private boolean inputResult = false;
    /**
     * Null until a snapshot or picked photo arrives; while null submit stays unselected, so
     * managerchannelgoodsadd only uploads an existing file.
     */
    private File imageFile;
    private SelectPhotoTool selectPhotoTool;
    private PermissionTool permissionTool;
    /**
     * Public and set from outside; read as a bitmap when the snapshot option is picked.
     */
    public TextureView textureView;
    /**
     * From the arguments in InitData, 0 when absent, sent as text on submit.
     */
    private int channelId;
    /**
     * The sign of the last agreement request; showAgreementDetail compares it to decide which
     * popup to open.
     */
    private String sign;

    /**
     * Creates a Bundle when none is given, adds "type" and installs it as the arguments InitData
     * later reads.
     */
    public void setBundle(Bundle bundle, int type) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        channelId = bundle.getInt("channelId", 0);
    }

    @Override
    public void InitView() {
        showInit();
    }

    /**
     * Radio listeners are installed first, then the text gating in showButton.
     */
    private void showInit() {
        radio_group_bond.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_no:
                        // Clearing the text matters for the request: managerchannelgoodsadd sends
                        // bond only when non-empty, so choosing radio_no drops the field entirely.
                        edit_bond.setText("");
                        linear_bond.setVisibility(View.GONE);
                        break;
                    case R.id.radio_yes:
                        linear_bond.setVisibility(View.VISIBLE);
                        break;
                }
                // Visibility is changed before the gate runs, because showButtonStatus decides
                // from visibility whether the row must be filled.
                showButtonStatus();
            }
        });
        radio_group_intercept_price.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_intercept_price_no:
                        // Same pattern as the bond row: clearing means interceptPrice is left out
                        // of the request.
                        edit_intercept_price.setText("");
                        linear_intercept_price.setVisibility(View.GONE);
                        break;
                    case R.id.radio_intercept_price_yes:
                        linear_intercept_price.setVisibility(View.VISIBLE);
                        break;
                }
                showButtonStatus();
            }
        });
        showButton();
    }

    public void showButton() {
        ButtonView buttonView = new ButtonView(text_submit);
        // Only the five required fields go to ButtonView; the optional bond and intercept fields
        // are watched separately below.
        buttonView.showButton(edit_name, edit_price, edit_duration, edit_deliver_day, edit_freight);
        buttonView.setViewClick(new ButtonView.ViewClick() {
            @Override
            public void onViewClick(boolean result) {
                inputResult = result;
                showButtonStatus();
            }
        });

        // ButtonView is not told about these two fields, so without these watchers typing into a
        // visible optional row would not re-enable submit.
        edit_bond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showButtonStatus();
            }
        });
        edit_intercept_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showButtonStatus();
            }
        });
    }

    /**
     * Example: inputResult true and a photo chosen, but the bond row is visible and edit_bond is
     * empty, so bresult becomes false; selecting radio_no hides the row and the same state turns
     * true.
     */
    private void showButtonStatus() {
        boolean bresult = inputResult;
        String sbond = getText(edit_bond);
        String sintercept = getText(edit_intercept_price);
        if (imageFile == null) {
            bresult = false;
        }
        if (linear_bond.getVisibility() == View.VISIBLE) {
            if (StringUtils.isEmpty(sbond)) {
                bresult = false;
            }
        }
        if (linear_intercept_price.getVisibility() == View.VISIBLE) {
            if (StringUtils.isEmpty(sintercept)) {
                bresult = false;
            }
        }
        text_submit.setSelected(bresult);
    }

    @OnClick({R.id.image_photo, R.id.text_agreement, R.id.text_cancel, R.id.text_submit})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_photo:
                initPermission();
                break;
            case R.id.text_agreement:
                agreementdetail(Constants.darkpat);
                break;
            case R.id.text_cancel:
                EventTool.getInstance().send(new AddGoodsLive());
                break;
            case R.id.text_submit:
                // The selected flag from showButtonStatus is the input check; an unselected tap
                // does nothing.
                if (view.isSelected()) {
                    managerchannelgoodsadd();
                }
                break;
        }
    }

    /**
     * Shows the given agreement content in a web-view popup with a fixed title; taps inside it are
     * ignored.
     */
    private void showMargin(String tip) {
        ShowTipWebViewPop viewPop = new ShowTipWebViewPop();
        viewPop.title = "暗拍规则";
        viewPop.tip = tip;
        viewPop.show(act, view, new ShowTipWebViewPop.ViewClick() {
            @Override
            public void onViewClick(View v) {

            }
        });
    }

    /**
     * A new PermissionTool is made per tap and kept so onRequestPermissionsResult forwards to it;
     * denial does nothing.
     */
    private void initPermission() {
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
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Null until the image view is first tapped, so earlier results are not forwarded.
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // selectPhotoTool only exists after the image dialog has opened.
        if (selectPhotoTool != null) {
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
        }
    }

    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        // Only the compressed file is used; onFinish is ignored.
        selectPhotoTool.Init(act, false, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onFinish(File file, Uri outputUri) {
            }

            @Override
            public void onCompressionFinish(File file) {
                imageFile = file;
                String spath = file.getAbsolutePath();
                GlideImage.INSTANCE.loadImage(act, spath, image_photo, R.drawable.place_holder);
                showButtonStatus();
            }
        });
    }

    private void showSelectImage() {
        // Rebuilt each time the dialog opens so activity results reach the current listener.
        initSelectPhoto();
        new SelectImageViewPop().show(act, view, new SelectImageViewPop.ViewClick() {
            @Override
            public void onViewClick(View v) {
                switch (v.getId()) {
                    case R.id.text_1:
                        // Snapshot option: saves the current textureView frame; a null return
                        // keeps the earlier image.
                        File file = SaveImageUtils.saveBmp2Gallery(getActivity(), textureView.getBitmap(), "crop");
                        if (file != null) {
                            imageFile = file;
                            String spath = file.getAbsolutePath();
                            GlideImage.INSTANCE.loadImage(act, spath, image_photo, R.drawable.place_holder);
                        }
                        // Runs even when saving failed, so the gate reflects whatever imageFile
                        // holds.
                        showButtonStatus();
                        break;
                    case R.id.text_2:
                        selectPhotoTool.SelectPhoto();
                        break;
                }
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /**
     * The gate has already required the base fields, the image and any visible optional row;
     * duration is the only value checked for range here.
     */
    private void managerchannelgoodsadd() {
        String sname = getText(edit_name);
        String sprice = getText(edit_price);
        String sduration = getText(edit_duration);
        String sfreight = getText(edit_freight);
        String sbond = getText(edit_bond);
        String sday = getText(edit_deliver_day);
        String sintercept = getText(edit_intercept_price);
        Integer duration;
        // Empty or non-numeric text throws NumberFormatException and becomes null. Examples: "59"
        // and "3601" fail the range test, "60" and "3600" pass, "1.5" fails parsing.
        try {
            duration = Integer.parseInt(sduration);
        } catch (NumberFormatException e) {
            duration = null;
        }
        if (duration == null || duration < 60 || duration > 3600) {
            showToast("活动时长请输入60-3600的整数");
            // Nothing is sent on a bad duration; the user only sees the toast.
            return;
        }
        Map params = new HashMap<>();
        params.put("channelId", HttpBodyUtils.getTextBody("" + channelId));
        params.put("type", HttpBodyUtils.getTextBody("3"));
        params.put("name", HttpBodyUtils.getTextBody(sname));
        params.put("price", HttpBodyUtils.getTextBody(sprice));
        // The duration is sent as the typed text, not the parsed int.
        params.put("duration", HttpBodyUtils.getTextBody(sduration));
        params.put("freight", HttpBodyUtils.getTextBody(sfreight));
        // 暗拍商品库存默认1
        params.put("stock", HttpBodyUtils.getTextBody("1"));
        params.put("deliverDay", HttpBodyUtils.getTextBody(sday));
        // Left out when empty; an empty visible row cannot reach here because the gate blocks it.
        if (!StringUtils.isEmpty(sbond)) {
            params.put("bond", HttpBodyUtils.getTextBody(sbond));
        }
        if (!StringUtils.isEmpty(sintercept)) {
            params.put("interceptPrice", HttpBodyUtils.getTextBody(sintercept));
        }
        // The key splices the file name into the part name, e.g. image"; filename="a.jpg, so once
        // written into the part header as name="..." it carries a name and a filename.
        params.put("image\"; filename=\"" + imageFile.getName(), HttpBodyUtils.getFileBody(imageFile));
        getHttpTool().getLive().managerchannelgoodsadd(params);
    }

    /**
     * The sign is stored before the request so the response handler can tell which agreement was
     * asked for.
     */
    private void agreementdetail(String sign) {
        this.sign = sign;
        Map<String, String> params = new HashMap<>();
        params.put("sign", sign);
        getHttpTool().getAccount().agreementdetail(params);
    }

    @Override
    public void onNetStart(int type) {

    }

    @Override
    public void onNetSuccess(int code, JsonElement json, String jsonString, BaseBean base, boolean isSuccess) {
        super.onNetSuccess(code, json, jsonString, base, isSuccess);
        switch (code) {
            // agreementdetail
            case UrlId.agreementdetail:
                // On success the raw jsonString is parsed into an Agreement; on failure only the
                // server message is shown.
                if (isSuccess) {
                    showAgreementDetail(jsonString);
                } else {
                    showToast(base.msg);
                }
                break;
            // managerchannelgoodsadd
            case UrlId.managerchannelgoodsadd:
                // The message shows either way; only success posts the AddGoodsLive event that
                // cancel also posts.
                showToast(base.msg);
                if (isSuccess) {
                    EventTool.getInstance().send(new AddGoodsLive());
                }
                break;
        }
    }

    private void showAgreementDetail(String json) {
        // Parses the response with Agreement as the data type; a null bean or null data ends
        // quietly with no popup.
        DataBean dataBean = getBean(json, DataBean.class, Agreement.class);
        if (dataBean == null) {
            return;
        }
        Agreement agreement = (Agreement) dataBean.data;
        if (agreement == null) {
            return;
        }
        // Only the darkpat sign opens the rules popup; any other stored sign shows nothing.
        if (sign.equals(Constants.darkpat)) {
            showMargin(agreement.content);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_dark_pat;
    }
}
