/*
 * Lets a user create an auction item for a live channel. The submit view is marked selected only
 * when ButtonView reports the six watched fields as ready, a photo has been chosen and, if the
 * bond section is showing, a bond has been entered. The photo comes either from the current frame
 * of textureView or from a picker, and a camera permission request gates both choices; the result
 * is kept in imageFile. Submitting checks that the duration is an integer from 60 to 3600 and
 * posts a multipart form, and a successful response or a cancel click sends an AddGoodsLive event.
 * The agreement link fetches rule text and shows it in a web-view popup.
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

public class TheAuctionFgm extends BaseControllerFragment {

    /**
     * This field is not assigned in this class, so the host must set it before the capture option
     * in showSelectImage is chosen, since that option reads its current bitmap.
     */
    public TextureView textureView;

    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_price)
    EditText edit_price;
    @BindView(R.id.edit_add_price)
    EditText edit_add_price;
    @BindView(R.id.edit_duration)
    EditText edit_duration;
    @BindView(R.id.edit_bond)
    EditText edit_bond;
    @BindView(R.id.edit_deliver_day)
    EditText edit_deliver_day;
    @BindView(R.id.edit_freight)
    EditText edit_freight;

    @BindView(R.id.image_photo)
    ImageView image_photo;//图片

    @BindView(R.id.radio_group_bond)
    RadioGroup radio_group_bond;
    @BindView(R.id.radio_yes)
    RadioButton radio_yes;
    @BindView(R.id.radio_no)
    RadioButton radio_no;

    @BindView(R.id.linear_bond)
    LinearLayout linear_bond;

    @BindView(R.id.text_submit)
    TextView text_submit;

    /**
     * Sign of the latest agreementdetail request, checked in showAgreementDetail to decide which
     * popup to open.
     */
    private String sign;
    /**
     * Chosen photo. It stays null until a capture or picker result arrives and is never cleared,
     * so once it is set the photo condition in showButtonStatus stays met.
     */
    private File imageFile;
    private PermissionTool permissionTool;
    private SelectPhotoTool selectPhotoTool;

    /**
     * Last verdict from ButtonView on the six watched fields, combined with the photo and bond
     * checks in showButtonStatus.
     */
    private boolean inputResult = false;

    /**
     * Adds type to the given arguments, creating an empty Bundle when bundle is null; the caller
     * must still put channelId, which InitData reads.
     */
    public void setBundle(Bundle bundle, int type) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    private int channelId;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // getInt returns 0 when channelId was never put, and that 0 would then be sent as the
        // channel in managerchannelgoodsadd.
        channelId = bundle.getInt("channelId");
    }

    @Override
    public void InitView() {
        showInit();
    }

    private void showInit() {
        radio_group_bond.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Turning the bond off clears edit_bond and hides its section, so a stale bond is
                // neither required nor sent; turning it on only shows the section, which makes the
                // bond required again.
                switch (checkedId) {
                    case R.id.radio_no:
                        edit_bond.setText("");
                        linear_bond.setVisibility(View.GONE);
                        break;
                    case R.id.radio_yes:
                        linear_bond.setVisibility(View.VISIBLE);
                        break;
                }
                // showButtonStatus reads the section's visibility, which has just changed, so the
                // submit state is recomputed here.
                showButtonStatus();
            }
        });
        showButton();
    }


    /**
     * edit_bond is left out of ButtonView because the bond is optional; its own watcher below lets
     * showButtonStatus apply the visibility rule instead.
     */
    public void showButton() {
        ButtonView buttonView = new ButtonView(text_submit);
        buttonView.showButton(edit_name, edit_price, edit_add_price, edit_duration, edit_deliver_day, edit_freight);
        buttonView.setViewClick(new ButtonView.ViewClick() {
            @Override
            public void onViewClick(boolean select) {
                inputResult = select;
                showButtonStatus();
            }
        });

        //保证金
        edit_bond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                showButtonStatus();
            }
        });
    }

    /**
     * The selected state doubles as the enable flag that ViewClick checks. Example: ButtonView
     * reports true and a photo is set, but the bond section is visible with an empty bond, so
     * status ends false and submit stays unselected.
     */
    private void showButtonStatus() {
        boolean status = inputResult;
        String bond = getText(edit_bond);
        if (imageFile == null) status = false;
        if (linear_bond.getVisibility() == View.VISIBLE) {
            if (StringUtils.isEmpty(bond)) {
                status = false;
            }
        }
        text_submit.setSelected(status);
    }


    @OnClick({R.id.text_cancel, R.id.text_submit, R.id.image_photo, R.id.text_agreement})
    public void ViewClick(View v) {
        // Cancel and a successful submit both send the same AddGoodsLive event.
        switch (v.getId()) {
            case R.id.text_cancel:
                EventTool.getInstance().send(new AddGoodsLive());
                break;
            case R.id.text_submit:
                // Clicking an unselected submit view does nothing, so managerchannelgoodsadd can
                // rely on imageFile being set.
                if (v.isSelected()) {
                    managerchannelgoodsadd();
                }
                break;
            case R.id.image_photo:
                initPermission();
                break;
            case R.id.text_agreement:
                agreementdetail(Constants.auction);
                break;
        }
    }

    private void showAuction(String tip) {
        ShowTipWebViewPop showTipPop = new ShowTipWebViewPop();
        showTipPop.title = "拍卖规则";
        showTipPop.tip = tip;
        // The popup's click callback is empty; the popup only displays the rule text.
        showTipPop.show(act, view, new ShowTipWebViewPop.ViewClick() {
            @Override
            public void onViewClick(View v) {
            }
        });
    }

    private void initPermission() {
        // A new PermissionTool is made for each request and kept in the field so
        // onRequestPermissionsResult can hand it the system result; a denial leaves the photo
        // unchanged.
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
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Picker results reach the tool only after initSelectPhoto has run; before the first photo
        // click the field is null and results are ignored.
        if (selectPhotoTool != null) {
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
        }
    }

    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        // Once the picked image is compressed, it becomes imageFile and is previewed with a
        // placeholder, and the submit state is recomputed; onFinish is not used.
        selectPhotoTool.Init(act, false, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onCompressionFinish(File file) {
                imageFile = file;
                String img = imageFile.getAbsolutePath();
                GlideImage.INSTANCE.loadImage(act, img, image_photo, R.drawable.place_holder);
                showButtonStatus();
            }

            @Override
            public void onFinish(File file, Uri uri) {

            }
        });
    }

    private void showSelectImage() {

        // The picker tool is rebuilt before each popup, so text_2 always has a tool to call and
        // onActResult always has one to forward to.
        initSelectPhoto();

        SelectImageViewPop selectImageViewPop = new SelectImageViewPop();
        selectImageViewPop.show(act, view, new SelectImageViewPop.ViewClick() {
            @Override
            public void onViewClick(View v) {
                switch (v.getId()) {
                    case R.id.text_1:
                        // Saves the current frame of textureView under the crop label; if saving
                        // returns null, the previous imageFile and preview are kept.
                        File file = SaveImageUtils.saveBmp2Gallery(getActivity(), textureView.getBitmap(), "crop");
                        if (file != null) {
                            imageFile = file;
                            String img = imageFile.getAbsolutePath();
                            GlideImage.INSTANCE.loadImage(act, img, image_photo, R.drawable.place_holder);
                        }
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
    public int layoutId() {
        return R.layout.fragment_the_auction;
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    private void managerchannelgoodsadd() {
        final String name = getText(edit_name);
        final String price = getText(edit_price);
        String add_price = getText(edit_add_price);
        String duration = getText(edit_duration);//拍卖时长60 - 3600
        String freight = getText(edit_freight);
        String bond = getText(edit_bond);
        String deliver_day = getText(edit_deliver_day);
        Integer integer;
        // Duration must parse as an int. "abc" or "90.5" fails parsing and "30" or "4000" fails
        // the range check, and each case shows the same toast; "600" passes.
        try {
            integer = Integer.parseInt(duration);
        } catch (NumberFormatException e) {
            showToast("活动时长请输入60-3600的整数");
            return;
        }
        if (integer < 60 || integer > 3600) {
            showToast("活动时长请输入60-3600的整数");
            return;
        }
        // Values are wrapped as text bodies; only bond is omitted when blank, and the other fields
        // are sent as read.
        Map map = new HashMap<>();
        map.put("channelId", HttpBodyUtils.getTextBody(channelId + ""));
        map.put("type", HttpBodyUtils.getTextBody("2"));//拍卖商品
        map.put("name", HttpBodyUtils.getTextBody(name));
        map.put("price", HttpBodyUtils.getTextBody(price));
        map.put("addPrice", HttpBodyUtils.getTextBody(add_price));//加价幅度
        map.put("duration", HttpBodyUtils.getTextBody(duration));
        map.put("freight", HttpBodyUtils.getTextBody(freight));
        // Stock is fixed at 1 for an auction item.
        map.put("stock", HttpBodyUtils.getTextBody("1"));
        map.put("deliverDay", HttpBodyUtils.getTextBody(deliver_day));
        if (!StringUtils.isEmpty(bond)) {
            map.put("bond", HttpBodyUtils.getTextBody(bond));//保证金
        }
        // The key places the file name after the part name, so a part header that quotes the key
        // as its name also carries a filename attribute.
        map.put("image\"; filename=\"" + imageFile.getName(), HttpBodyUtils.getFileBody(imageFile));//图片上传使用此方式
        getHttpTool().getLive().managerchannelgoodsadd(map);
    }

    private void agreementdetail(String sign) {
        // Storing sign first lets the asynchronous response be matched to this request in
        // showAgreementDetail.
        this.sign = sign;
        Map<String, String> map = new HashMap<>();
        map.put("sign", sign);
        getHttpTool().getAccount().agreementdetail(map);
    }

    @Override
    public void onNetStart(int tag) {

    }

    @Override
    public void onNetSuccess(int tag, JsonElement element, String data, BaseBean bean, boolean b) {
        super.onNetSuccess(tag, element, data, bean, b);
        switch (tag) {
            case UrlId.agreementdetail:
                // When b is false, the agreement branch only shows bean.msg.
                if (b) {
                    showAgreementDetail(data);
                } else {
                    showToast(bean.msg);
                }
                break;
            case UrlId.managerchannelgoodsadd:
                // The server message is shown whether or not the add succeeded; only success sends
                // the event.
                showToast(bean.msg);
                if (b) {
                    EventTool.getInstance().send(new AddGoodsLive());
                }
                break;
        }
    }

    private void showAgreementDetail(String data) {
        // Parsing that yields null, or a null data payload, returns without a popup; of the signs,
        // only the auction sign opens one.
        DataBean dataBean = getBean(data, DataBean.class, Agreement.class);
        if (dataBean == null) return;
        Agreement agreement = (Agreement) dataBean.data;
        if (agreement == null) return;
        if (sign.equals(Constants.auction)) {
            showAuction(agreement.content);
        }
    }
}
