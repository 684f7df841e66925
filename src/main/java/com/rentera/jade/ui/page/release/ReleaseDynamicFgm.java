/*
 * Lets a user compose and publish a post, either a grid of up to nine images (type 0) or one video
 * (type 1), with a title, body, visibility and comment permissions, a category, and an optional
 * address and goods item. InitData reads the starting media and type from the bundle, InitView
 * builds the image grid and the category grid, and InitLoad requests category data and the user's
 * profile; every server reply comes back through onNetSuccess, keyed by UrlId. Submitting or
 * saving a draft first transcodes a video, or goes straight on for images, and then calls
 * socialdynamicgetSts. showGetSts turns that reply into an UploadTool, uploads the local files,
 * joins the returned URLs and sends them through socialdynamiccreateBySts, whose reply returns the
 * user to the main page. The methods share list_image with its placeholder entry, imageSize, type,
 * draft, videoMediaEntity and the first image's width and height, so the order in which these are
 * set matters.
 */
package com.rentera.jade.ui.page.release;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.recorder.util.MixVideoTranscoder;
import com.cn.ql.camera.util.FileUtil;
import com.cn.ql.photo.model.MediaEntity;
import com.cn.ql.photo.tool.SelectPhotoTool;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.mgr.AppManager;
import com.rentera.frame.net.HttpBodyUtils;
import com.rentera.frame.tool.DisplayTool;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.tool.event.AddDynamic;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.ReleaseDynamic;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.DynamicCategories;
import com.rentera.jade.bean.DynamicInfo;
import com.rentera.jade.bean.Goods;
import com.rentera.jade.bean.OssSts;
import com.rentera.jade.bean.SelectImage;
import com.rentera.jade.bean.TagLabel;
import com.rentera.jade.bean.TagLabelParent;
import com.rentera.jade.bean.UserInfo;
import com.rentera.jade.bean.thisbean.SwitchCity;
import com.rentera.jade.ui.adapter.ReleaseClassifyAdapter;
import com.rentera.jade.ui.adapter.SelectImageAdapter;
import com.rentera.jade.ui.dialog.SelectExitDynamicPop;
import com.rentera.jade.ui.dialog.SelectImagePop;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.jade.ui.page.JumpCode;
import com.rentera.jade.ui.page.common.bean.SelectAddress;
import com.rentera.jade.ui.page.main.MainFgm;
import com.rentera.uploadfile.UploadOSSEnum;
import com.rentera.uploadfile.UploadOssListener;
import com.rentera.uploadfile.UploadTool;
import com.rentera.utils.SaveViewTool;
import com.rentera.utils.address.AddressListener;
import com.rentera.utils.address.AddressUtils;
import com.rentera.widget.tag.TagInfoBean;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Runs on hooks of BaseControllerFragment: InitData, InitView and InitLoad for setup, onActResult
 * for page results, and onNetSuccess for every network reply that the request methods below start.
 */
public class ReleaseDynamicFgm extends BaseControllerFragment {
    /**
     * Stays null until showInfo parses the profile reply; until then the goods row's click handler
     * returns without opening the goods page.
     */
    private UserInfo userInfo;
    /**
     * Both are int fields, so they start at 0, the first option, until a radio listener in
     * showInit changes them to a value from 0 to 3; they are sent to the server as decimal
     * strings.
     */
    private int visiblePower, commentPower;
    /**
     * Read from the bundle in InitData, but the gallery result in onActResult can overwrite it,
     * and addNull and every submit path branch on it.
     */
    private int type;//类型（0-图文；1-视频）
    private Goods selectGoods;
    /**
     * The defaults of 1 are replaced in InitData, where Bundle.getInt gives 0 for a missing key;
     * both values are only passed on to the photo pages as "x" and "y".
     */
    private int ratioX = 1, ratioY = 1;
    /**
     * Holds the media passed in through the bundle. In video mode element 0 is the video taken at
     * submit time, so that path needs the list to be non-empty.
     */
    private List<MediaEntity> list_select = new ArrayList<>();
    /**
     * Set by a tap in the category grid; showButton keeps both action buttons unselected while it
     * is null.
     */
    private DynamicCategories selectDynamicCategories;//选中的动态分类
    /**
     * Points at list_select's first entry from the moment a video submit starts; its local path is
     * then rewritten to a cache copy, and showGetSts uploads that path.
     */
    private MediaEntity videoMediaEntity;//视频封装

    //地址
    private SwitchCity citySelect, provinceSelect;//选中的城市、省市
    /**
     * Comes back as JSON from the location page; an empty result clears it, and a null value
     * leaves every address field out of the request.
     */
    private SelectAddress selectAddress;//选中的地址
    /**
     * Province entries with their city children, loaded in showInit; until the load finishes it is
     * empty, and no address can be matched.
     */
    private List<SwitchCity> cityList = new ArrayList<>();
    /**
     * Butter Knife binds the view fields below to the layout's ids, so they can be used only after
     * the view exists.
     */
    @BindView(R.id.image_title_back)
    ImageView image_title_back;
    @BindView(R.id.edit_title)
    EditText edit_title;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.radio_group_view)
    RadioGroup radio_group_view;
    @BindView(R.id.radio_group_comment)
    RadioGroup radio_group_comment;
    @BindView(R.id.radio_other_permission)
    RadioGroup radio_other_permission;
    /**
     * These two buttons are read directly at submit time to give commentVisiblePower; if neither
     * is checked, that field is left out of the request.
     */
    @BindView(R.id.radio_comment_content_all)
    RadioButton radio_comment_content_all;
    @BindView(R.id.radio_comment_content_my)
    RadioButton radio_comment_content_my;
    @BindView(R.id.text_address)
    TextView text_address;
    /**
     * Shows the title length as a count over a fixed "/20", updated after each edit of the title.
     */
    @BindView(R.id.text_size)
    TextView text_size;
    @BindView(R.id.linear_goods)
    LinearLayout linear_goods;
    @BindView(R.id.text_goods_name)
    TextView text_goods_name;
    @BindView(R.id.text_goods_tip)
    TextView text_goods_tip;
    /**
     * The selected state of these two buttons stands for "ready": clicks still reach ViewClick,
     * which checks isSelected itself.
     */
    @BindView(R.id.button_submit)
    Button button_submit;
    @BindView(R.id.button_draft)
    Button button_draft;
    @BindView(R.id.recycler_view_image)
    RecyclerView recycler_view_image;
    @BindView(R.id.frame_video)
    FrameLayout frame_video;
    @BindView(R.id.image_video)
    ImageView image_video;
    @BindView(R.id.recycler_view_classify)
    RecyclerView recycler_view_classify;
    //适配器
    private SelectImageAdapter adapter_image;
    /**
     * A new transcoder is created on each video submit or draft save; HEIGHT on it is static, so
     * it is set before the instance is built.
     */
    private MixVideoTranscoder mMixVideoTranscoder;
    //图片选择框
    private SelectPhotoTool selectPhotoTool;
    /**
     * A placeholder entry that draws the "add image" cell at the end of the grid; it is found by
     * reference, so it must be this one instance.
     */
    private SelectImage nullSelectImage = new SelectImage();
    /**
     * The count of real entries in list_image, taken in addNull before the placeholder is added
     * back, so loops bounded by it never reach the placeholder.
     */
    private int imageSize;//图片的数量
    /**
     * The adapter's backing list: the real images in order, then possibly nullSelectImage as the
     * last element.
     */
    private List<SelectImage> list_image = new ArrayList<>();
    //权限管理
    private PermissionTool permissionTool;
    private ReleaseClassifyAdapter adapter_classify;
    private List<DynamicCategories> list_classify = new ArrayList<>();
    //上传oss
    private UploadTool uploadTool;

    /**
     * Size of the first image or the video frame, written by getOneWH; a failed decode leaves the
     * old values, and the starting 1×1 gives a ratio of 1.
     */
    private int  firstWidth = 1, firstHeight = 1;//第一张图片的宽高
    /**
     * Set before each submit path starts; it is sent as "true" or "false" and decides which toast
     * appears when the create call succeeds.
     */
    private boolean draft = false;//是否保存草稿

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // "data" holds a JSON array of MediaEntity; a missing or empty string, or a parse that
        // gives null, leaves list_select empty.
        String list = bundle.getString("data");
        type = bundle.getInt("type");
        if (!StringUtils.isEmpty(list)) {
            List<MediaEntity> list1 = getList(list, MediaEntity.class);
            if (list1 != null) {
                list_select.addAll(list1);
            }
        }
        // These overwrite the defaults of 1 even when the keys are absent, in which case both
        // become 0.
        ratioX = bundle.getInt("x");
        ratioY = bundle.getInt("y");
    }

    @Override
    public void InitView() {
        // The image grid is built before showInit because it calls addNull, which needs
        // adapter_image and the type read in InitData.
        setTitle("发布", "", true);
        image_title_back.setImageResource(R.mipmap.bgfh_icon);
        initRecyclerImage();
        initRecyclerClassify();
        showInit();
    }

    /**
     * 显示初始化
     */
    private void showInit() {
        //加载地址
        AddressUtils.getIntance(act).loadAll(new AddressListener() {
            @Override
            public void getAll(List<SwitchCity> list) {
                // Replaces the list each time the loader answers, so a late callback cannot leave
                // duplicate provinces.
                cityList.clear();
                cityList.addAll(list);
            }
        });
        //查看权限的设置
        radio_group_view.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio id to a power from 0 to 3; any other id leaves the previous
                // value in place.
                switch (checkedId) {
                    case R.id.radio_view_all:
                        visiblePower = 0;
                        break;
                    case R.id.radio_view_friend:
                        visiblePower = 1;
                        break;
                    case R.id.radio_view_fans:
                        visiblePower = 2;
                        break;
                    case R.id.radio_view_only_me:
                        visiblePower = 3;
                        break;
                }
            }
        });
        //评论权限的设置
        radio_group_comment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Uses the same 0 to 3 mapping as the visibility group, and an unknown id again
                // changes nothing.
                switch (checkedId) {
                    case R.id.radio_comment_all:
                        commentPower = 0;
                        break;
                    case R.id.radio_comment_friend:
                        commentPower = 1;
                        break;
                    case R.id.radio_comment_fans:
                        commentPower = 2;
                        break;
                    case R.id.radio_comment_only_me:
                        commentPower = 3;
                        break;
                }
            }
        });

        //编辑
        edit_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "hello" shows "5/20"; the 20 is fixed text only, and this
                // listener limits nothing.
                int l = getText(edit_title).length();
                text_size.setText(l + "/20");
                // Rechecks readiness after every title edit, because an empty title unselects both
                // buttons.
                showButton();
            }
        });
        // Both media areas are hidden first, so exactly one is visible afterwards, chosen by type.
        recycler_view_image.setVisibility(View.GONE);
        frame_video.setVisibility(View.GONE);
        if (type == 0) {
            recycler_view_image.setVisibility(View.VISIBLE);
        } else {
            frame_video.setVisibility(View.VISIBLE);
            // The video preview uses the first entry's local path; with no entries the frame stays
            // empty.
            if (list_select.size() > 0) {
                MediaEntity media = list_select.get(0);
                GlideImage.INSTANCE.loadImage(act, media.getLocalPath(), image_video, R.drawable.place_holder);
            }
        }
    }

    //按钮显示
    private void showButton() {
        // Enabled only when the title is non-empty and a category is chosen; the body text is not
        // checked. For example, the title "a" with no category gives false.
        boolean enable = true;
        String t = getText(edit_title);
        if (StringUtils.isEmpty(t)) {
            enable = false;
        }
        if (selectDynamicCategories == null) {
            enable = false;
        }
        // Uses setSelected, not setEnabled, so taps on a button that is not ready still arrive and
        // can show a toast.
        button_submit.setSelected(enable);
        button_draft.setSelected(enable);
    }

    @OnClick({R.id.image_title_back, R.id.linear_address, R.id.linear_goods, R.id.button_submit, R.id.button_draft})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                showBack();
                break;
            case R.id.linear_address://地址的选择
                // The chosen address comes back in onActResult under JumpCode.select_location.
                StartTool.INSTANCE.start(act, PageEnum.Location, JumpCode.select_location);
                break;
            case R.id.linear_goods://商品的选择
                // Until the profile reply sets userInfo, taps on the goods row do nothing; the
                // store id then limits the goods list.
                if (userInfo == null) return;
                Bundle bundle = new Bundle();
                bundle.putInt("storeId", userInfo.storeId);
                StartTool.INSTANCE.start(act, PageEnum.MyGoods, bundle, JumpCode.select_goods);
                break;
            case R.id.button_submit://提交
                // An incomplete form makes submit do nothing at all, while the draft button shows
                // a toast in the same case.
                if (v.isSelected()) {
                    draft = false;
                    // In video mode the transcoder is set up first and the credential request
                    // comes from there; this reads list_select.get(0), so an empty list would
                    // throw.
                    if (type == 1) {
                        videoMediaEntity = list_select.get(0);
                        initMixVideoTranscoder(videoMediaEntity.getLocalPath(), (int) videoMediaEntity.getDuration(), videoMediaEntity.getMimeType());
                        showLoading();
                    } else {
                        // Images need no preparation, so the credential request goes out at once
                        // and showGetSts does the upload.
                        socialdynamicgetSts();
                    }
                }
                break;
            case R.id.button_draft:
                if (v.isSelected()) {
                    showDraft();
                } else {
                    showToast("请输入完整信息");
                }
                break;
        }
    }

    /**
     * Asks for confirmation before saving a draft; only the second button, btn2, starts the same
     * transcode-or-upload path as submit, with draft set to true.
     */
    private void showDraft() {
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText("确定保存动态至草稿箱？");
        tipDialog.setLeftRight("取消", "确定");
        tipDialog.show(act);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.btn2) {
                    draft = true;
                    if (type == 1) {
                        videoMediaEntity = list_select.get(0);
                        initMixVideoTranscoder(videoMediaEntity.getLocalPath(), (int) videoMediaEntity.getDuration(), videoMediaEntity.getMimeType());
                        showLoading();
                    } else {
                        socialdynamicgetSts();
                    }
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press, so the page closes only through the choices in
        // showBack.
        showBack();
        return true;
    }

    /**
     * 点击返回键
     */
    private void showBack() {
        SelectExitDynamicPop fgm = new SelectExitDynamicPop();
        // The exit popup offers saving as a draft (text_1) or leaving without saving (text_2),
        // which goes through toMain.
        fgm.show(act, view, new SelectExitDynamicPop.ViewClick() {
            @Override
            public void onViewClick(View v) {
                switch (v.getId()) {
                    case R.id.text_1://保存
                        // The draft button's selected state, kept by showButton, decides whether
                        // saving is allowed from this popup.
                        if (button_draft.isSelected()) {
                            draft = true;
                            if (type == 1) {
                                videoMediaEntity = list_select.get(0);
                                initMixVideoTranscoder(videoMediaEntity.getLocalPath(), (int) videoMediaEntity.getDuration(), videoMediaEntity.getMimeType());
                                showLoading();
                            } else {
                                socialdynamicgetSts();
                            }
                        } else {
                            showToast("请输入完整信息");
                        }
                        break;
                    case R.id.text_2://直接退出
                        toMain();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Forwarded first so a camera capture started by selectPhotoTool is handled whatever the
        // request code is.
        if (selectPhotoTool != null) {
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
        }
        switch (requestCode) {
            case JumpCode.select_location://地址的选择
                // A cancelled page returns null data; this return also skips any later work in
                // this method.
                if (data == null) return;
                // An empty result clears both the stored address and its label instead of keeping
                // the old choice.
                String res = data.getExtras().getString("data");
                if (!StringUtils.isEmpty(res)) {
                    selectAddress = getBean(res, SelectAddress.class);
                    showSelectAddress();
                } else {
                    selectAddress = null;
                    text_address.setText("");
                }
                break;
            case JumpCode.select_image://相册的选择
                if (data == null) return;
                Bundle bundle = data.getExtras();
                String sremData = bundle.getString("data");
                // The gallery result replaces type, which addNull reads next when deciding whether
                // to add the placeholder.
                type = bundle.getInt("type");
                if (!StringUtils.isEmpty(sremData)) {
                    List<MediaEntity> list = getList(sremData, MediaEntity.class);
                    if (list != null) {
                        List<SelectImage> listSelect = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            MediaEntity entity = list.get(i);
                            if (entity != null) {
                                SelectImage image = new SelectImage();
                                String cutPath = entity.getCutPath();
                                // The cropped file is used when one exists, and the original local
                                // file otherwise.
                                if (StringUtils.isEmpty(cutPath)) {
                                    image.path = entity.getLocalPath();
                                } else {
                                    image.path = cutPath;
                                }
                                listSelect.add(image);
                            }
                        }
                        // New picks are added after the existing images, not in place of them, and
                        // the counts are rebuilt.
                        addNull(listSelect);
                    }
                }
                break;
            case JumpCode.select_goods://商品的选择
                if (data == null) return;
                String res8 = data.getExtras().getString("data");
                if (!StringUtils.isEmpty(res8)) {
                    // A blank result keeps any goods item chosen before.
                    selectGoods = getBean(res8, Goods.class);
                    showGoods();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReleaseDynamic event) {
        Bundle bundle = event.getBundle();
        if (bundle != null) {
            String list = bundle.getString("data");
            if (!StringUtils.isEmpty(list)) {
                List<MediaEntity> list1 = getList(list, MediaEntity.class);
                if (list1 != null) {
                    List<SelectImage> listSelect = new ArrayList<>();
                    for (int i = 0; i < list1.size(); i++) {
                        MediaEntity entity = list1.get(i);
                        if (entity != null) {
                            SelectImage image = new SelectImage();
                            // Only the local path is used here, not the cropped path as in the
                            // gallery branch.
                            image.path = entity.getLocalPath();
                            try {
                                // The tag list goes through a JSON round trip to become
                                // TagInfoBean items; if that throws, the image is still added,
                                // without tags.
                                image.otherList = getList(toJson(entity.otherList), TagInfoBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listSelect.add(image);
                        }
                    }
                    addNull(listSelect);
                }
            }
        }
    }

    /**
     * 显示选中的商品
     */
    private void showGoods() {
        if (selectGoods != null) {
            text_goods_name.setText(getStr(selectGoods.name));
            // A single space, not an empty string, fills the tip while a goods item is selected.
            text_goods_tip.setText(" ");
        } else {
            text_goods_name.setText("");
            text_goods_tip.setText("");
        }
    }

    /**
     * 显示选中的地址
     */
    private void showSelectAddress() {
        if (selectAddress != null) {
            // The label is updated at once, while the city match below runs later on another
            // thread.
            text_address.setText(selectAddress.address);
            String province = selectAddress.province;
            String city = selectAddress.city;
            if (!StringUtils.isEmpty(city) && !StringUtils.isEmpty(province)) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // Looks for a province whose text equals the address's province, then a
                        // child city with the same text, and stores both.
                        for (int i = 0; i < cityList.size(); i++) {
                            SwitchCity cityItem = cityList.get(i);
                            if (cityItem != null && cityItem.text.equals(province)) {
                                List<SwitchCity> children = cityItem.children;
                                for (int j = 0; j < children.size(); j++) {
                                    SwitchCity cityItem2 = children.get(j);
                                    if (cityItem2.text.equals(city)) {
                                        provinceSelect = cityItem;
                                        citySelect = cityItem2;
                                        // This break leaves only the inner loop, so the outer loop
                                        // goes on through the rest of the provinces.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }.start();
            }
        }
    }

    /**
     * 初始化图片列表
     */
    private void initRecyclerImage() {
        // Both grids use three columns; setHasFixedSize tells the RecyclerView that adapter
        // changes do not change its own size.
        GridLayoutManager mLayoutManager = new GridLayoutManager(act, 3);
        recycler_view_image.setLayoutManager(mLayoutManager);
        recycler_view_image.setHasFixedSize(true);
        // The adapter is built once and shares list_image, so every later change to the list must
        // be followed by a notify call.
        if (adapter_image == null) {
            adapter_image = new SelectImageAdapter(list_image);
        }
        recycler_view_image.setAdapter(adapter_image);
        adapter_image.setItemViewOnClickListener(new ItemViewOnClickListener<SelectImage>() {
            @Override
            public void onClick(View view, SelectImage image, int position) {
                switch (view.getId()) {
                    case R.id.layout_item://选中图片或者对空的处理
                        // Only the placeholder cell opens the camera or gallery; taps on real
                        // images do nothing here.
                        if (image == nullSelectImage) {
                            initPermission();
                        }
                        break;
                    case R.id.image_delete://删除
                        // A size of 2 means one real image plus the placeholder, so deleting it
                        // would leave nothing, and the user is asked to leave the page instead.
                        if (list_image.size() == 2) {
                            showDeleteTip();
                        } else {
                            // After the removal, addNull(null) recounts imageSize and adds the
                            // placeholder back if it is needed.
                            list_image.remove(position);
                            adapter_image.notifyItemRemoved(position);
                            adapter_image.notifyDataSetChanged();
                            addNull(null);
                        }
                        break;
                }
            }
        });
        // Turns the bundle's media into grid entries, preferring the cropped path and copying the
        // tags and the duration; tag conversion failures are printed and skipped.
        List<SelectImage> listSelect = new ArrayList<>();
        if (list_select != null) {
            for (int i = 0; i < list_select.size(); i++) {
                MediaEntity select = list_select.get(i);
                SelectImage image = new SelectImage();
                if (StringUtils.isEmpty(select.getCutPath())) {
                    image.path = select.getLocalPath();
                } else {
                    image.path = select.getCutPath();
                }
                try {
                    image.otherList = getList(toJson(select.otherList), TagInfoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                image.duration = select.getDuration();//视频的时长
                listSelect.add(image);
            }
        }
        // In video mode a non-empty list gets no placeholder, so no add cell appears.
        addNull(listSelect);
    }

    /**
     * 剩下一张被删除就显示提示框
     */
    private void showDeleteTip() {
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText("已是最后一张图片\n删除后将退出发布 ");
        tipDialog.setLeftRight("取消", "确定");
        tipDialog.show(act);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View v) {
                // Confirming calls toMain, which posts AddDynamic and closes this page without
                // deleting the image.
                if (v.getId() == R.id.btn2) {
                    toMain();
                }
            }
        });
    }


    /**
     * 初始化转码
     */
    private void initMixVideoTranscoder(String param, int duration, String mimeType) {
        // A duration of 0 is measured with a MediaPlayer; if preparing throws an IOException, it
        // stays 0.
        if (duration == 0) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(param);
                mediaPlayer.prepare();
                duration = mediaPlayer.getDuration();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        int screenWidth = DisplayTool.INSTANCE.getScreenWidth(act);
        int screenHeight = DisplayTool.INSTANCE.getScreenHeight(act);
        // Makes the output height follow the screen's shape at the library's fixed WIDTH. For
        // example, a 1080×2340 screen with a WIDTH of 540 gives 1080/540 = 2, and 2340/2 = 1170.
        MixVideoTranscoder.HEIGHT = (int) (screenHeight / (screenWidth / (1.0f * MixVideoTranscoder.WIDTH)));
        mMixVideoTranscoder = new MixVideoTranscoder();
        mMixVideoTranscoder.init(act);
        mMixVideoTranscoder.setTranscodeListener(new MixVideoTranscoder.TranscoderListener() {
            @Override
            public void onProgress(int progress) {
                // Progress is only printed to standard output.
                System.out.println("hello....." + progress);
            }

            @Override
            public void onComplete(MediaInfo mediaInfo) {
                System.out.println("hello");
                // If the output path is not a regular file, the method returns and no credential
                // request comes from this callback.
                String outputPath = mediaInfo.filePath;
                File file = new File(outputPath);
                if (!file.isFile()) {
                    return;
                }
                // The output is copied into the disk cache under a millisecond timestamp name, and
                // the upload later reads that copy.
                String mVideoPathNew = SaveViewTool.getDiskCachePath(act) + File.separator + System.currentTimeMillis() + ".mp4";
                FileUtil.copyFile(outputPath, mVideoPathNew);
                videoMediaEntity.setLocalPath(mVideoPathNew);
                // Transcoder callbacks may arrive off the main thread, so the request is posted
                // back to the UI thread.
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        socialdynamicgetSts();
                    }
                });
            }

            @Override
            public void onError(Throwable cause, int code) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                //把压缩失败的文件存到指定的目录
                String outputPath = param;
                String mVideoPathNew = SaveViewTool.getDiskCachePath(act) + File.separator + System.currentTimeMillis() + ".mp4";
                FileUtil.copyFile(outputPath, mVideoPathNew);
                videoMediaEntity.setLocalPath(mVideoPathNew);
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        socialdynamicgetSts();
                    }
                });
            }

            @Override
            public void onCancelComplete() {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
        // The first frame is saved as a JPEG so getOneWH can read the video's width and height for
        // the upload ratio.
        Bitmap bitmap = getLocalVideoBitmap(param);
        File file = SaveViewTool.saveBmp2Gallery(act, bitmap, System.currentTimeMillis() + ".jpeg");
        getOneWH(file.getAbsolutePath());

        // Describes the whole clip, from 0 to the measured duration, as the one input to the
        // transcoder.
        MediaInfo mVideoBean = new MediaInfo();
        mVideoBean.startTime = 0;
        mVideoBean.duration = duration;
        mVideoBean.filePath = param;
        mVideoBean.mimeType = mimeType;
        mMixVideoTranscoder.addMedia(mVideoBean);
        // The path is set back to the source, so a credential request made before a transcode
        // callback uploads the original video.
        videoMediaEntity.setLocalPath(param);
        // Posts a credential request straight away, on the UI thread, using the path set on the
        // line above.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                socialdynamicgetSts();
            }
        });
    }

    /**
     * 回到主页面
     */
    private void toMain() {
        // AddDynamic is posted first, then activities are finished back to the one holding
        // MainFgm, and finally this fragment's own finish runs.
        EventTool.getInstance().send(new AddDynamic());
        AppManager.getAppManager().finishActivityToFragment(MainFgm.class);
        finish();
    }

    /**
     * 增加或者删除不显示的项
     *
     * @param included
     */
    private void addNull(List<SelectImage> included) {
        // The placeholder is removed first, so it is neither counted in imageSize nor added twice.
        list_image.remove(nullSelectImage);
        if (included != null) {
            list_image.addAll(included);
        }
        // Counts only real entries: with 3 images imageSize is 3 and the list ends with 4 entries;
        // with 9 images there is no placeholder.
        imageSize = list_image.size();
        // Image mode, or an empty list in either mode, gets the add cell while there are fewer
        // than 9 entries.
        if (type == 0 || imageSize == 0) {
            if (list_image.size() < 9) {
                list_image.add(nullSelectImage);
            }
        }
        adapter_image.notifyDataSetChanged();
    }

    //权限管理
    private void initPermission() {
        // The photo tool is created before the permission request, so the camera choice in
        // showSelectImage always has an instance to use.
        initSelectPhoto();
        permissionTool = new PermissionTool(this);
        permissionTool.permissions(ParamsUtils.permission_camera)
                .result(new PermissionTool.Result() {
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
            // Passes the system result on to the tool that made the request, which then calls
            // onGranted or onDenied.
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 初始化选择图片
     */
    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        selectPhotoTool.Init(act, false, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onCompressionFinish(File file) {
            }

            @Override
            public void onFinish(File file, Uri uri) {
                // A captured photo is wrapped as a one-item MediaEntity list and sent to the
                // ShowSelectPhoto page with the same ratio, as type 0.
                String path = file.getAbsolutePath();
                List<MediaEntity> list = new ArrayList<>();
                MediaEntity entity = new MediaEntity();
                entity.setLocalPath(path);
                list.add(entity);

                Bundle bundle2 = new Bundle();
                bundle2.putString("data", toJson(list));
                bundle2.putInt("type", 0);
                bundle2.putInt("x", ratioX);
                bundle2.putInt("y", ratioY);
                bundle2.putInt("isSelect", 1);
                StartTool.INSTANCE.start(act, PageEnum.ShowSelectPhoto, bundle2);
            }
        });
    }

    /**
     * 显示选择图片的框
     */
    private void showSelectImage() {
        SelectImagePop fgm = new SelectImagePop();
        fgm.show(act, view, new SelectImagePop.ViewClick() {
            @Override
            public void onViewClick(View v) {
                switch (v.getId()) {
                    case R.id.text_1://照相
                        // The camera result first reaches selectPhotoTool through onActResult and
                        // then reaches onFinish in initSelectPhoto.
                        selectPhotoTool.TakePhoto();
                        break;
                    case R.id.text_2://相册
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("type", 3);//动态图片选择
                        // Limits the gallery to the free slots; for example, with 4 images already
                        // chosen the max is 5.
                        bundle3.putInt("max", 9 - imageSize);
                        bundle3.putInt("isSelect", 1);
                        bundle3.putInt("x", ratioX);
                        bundle3.putInt("y", ratioY);
                        StartTool.INSTANCE.start(act, PageEnum.SelectPhotoAlbum, bundle3, JumpCode.select_image);
                        break;
                }
            }
        });
    }


    /**
     * 选择分类的初始化
     */
    private void initRecyclerClassify() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(act, 3);
        recycler_view_classify.setLayoutManager(mLayoutManager);
        recycler_view_classify.setHasFixedSize(true);
        if (adapter_classify == null) {
            adapter_classify = new ReleaseClassifyAdapter(list_classify);
        }
        recycler_view_classify.setAdapter(adapter_classify);
        adapter_classify.setItemViewOnClickListener(new ItemViewOnClickListener<DynamicCategories>() {
            @Override
            public void onClick(View view, DynamicCategories classify, int selectPosition) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        // Stores the chosen category, marks its position in the adapter for
                        // highlighting, and rechecks the buttons, since a category is required.
                        selectDynamicCategories = classify;
                        adapter_classify.selectPosition = selectPosition;
                        adapter_classify.notifyDataSetChanged();
                        showButton();
                        break;
                }
            }
        });
    }

    /**
     * 获取本地视频的一帧
     *
     * @param url
     * @return
     */
    public Bitmap getLocalVideoBitmap(String url) {
        // Returns a frame picked by the retriever's default rule, or null if the source is
        // rejected with an IllegalArgumentException.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url);
            return retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                // Release runs in finally, after the frame has been taken, and any exception it
                // throws is printed.
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    //获取一张图片的宽高
    private void getOneWH(String imagePath) {
        // Decodes the whole image only to read its size, then recycles the bitmap; a null decode
        // leaves the previous values.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap != null) {
            firstWidth = bitmap.getWidth();
            firstHeight = bitmap.getHeight();
            bitmap.recycle();
        }
    }


    @Override
    public void InitLoad() {
        super.InitLoad();
        // Both requests run together, and their replies arrive in onNetSuccess under their UrlId
        // codes.
        socialdynamicinfo();
        upmsaccountexpandmyInfo();
    }

    //获取个人信息
    private void upmsaccountexpandmyInfo() {
        HashMap<String, String> params = new HashMap<>();
        getHttpTool().getMine().upmsaccountexpandmyInfo(params);
    }

    //获取临时授权
    private void socialdynamicgetSts() {
        HashMap<String, String> params = new HashMap<>();
        // Sends no parameters; a successful reply goes to showGetSts, which starts the upload.
        getHttpTool().getDynamic().socialdynamicgetSts(params);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_release_dynamic;
    }

    //获取动态信息
    private void socialdynamicinfo() {
        HashMap<String, String> params = new HashMap<>();
        getHttpTool().getDynamic().socialdynamicinfo(params);
    }

    private void socialdynamiccreate(String res) {
        String title = getText(edit_title);
        String desc = getText(edit_content);

        // Builds the fields as text bodies with the same names and rules as
        // socialdynamiccreateBySts below.
        LinkedHashMap params = new LinkedHashMap<>();
        params.put("type", HttpBodyUtils.getTextBody(type + ""));//类型（0-图文；1-视频）
        params.put("title", HttpBodyUtils.getTextBody(title));//标题
        params.put("content", HttpBodyUtils.getTextBody(desc));//内容
        params.put("visiblePower", HttpBodyUtils.getTextBody(visiblePower + ""));//可见权限 0-所有人；1-关注人；2-粉丝；3-仅自己
        params.put("commentPower", HttpBodyUtils.getTextBody(commentPower + ""));//评论权限 0-所有人；1-关注人；2-粉丝；3-仅自己
        params.put("files", HttpBodyUtils.getTextBody(res));//文件
        if (type == 1) {//走视频
            SelectImage selectImage = list_image.get(0);
            String path = videoMediaEntity.getLocalPath();
            Bitmap bitmap = getLocalVideoBitmap(path);
            File file = SaveViewTool.saveBmp2Gallery(act, bitmap, System.currentTimeMillis() + ".jpeg");
            getOneWH(file.getAbsolutePath());
            long time = System.currentTimeMillis();
            File videoFile = new File(path);
        } else {//走图片
            List<TagLabelParent> listTagLabelParent = new ArrayList<>();
            for (int i = 0; i < imageSize; i++) {
                SelectImage item = list_image.get(i);
                if (item != null) {
                    String path = item.path;
                    if (!StringUtils.isEmpty(path)) {
                        File file = new File(path);
                        // Reads the first image's size before the name built below uses it.
                        if (i == 0) {
                            getOneWH(path);
                        }
                        String name = file.getName();
                        if (i == 0) {
                            // For the first image the name becomes the time in milliseconds plus
                            // the size, for example "<millis>_1080_1440_.jpg".
                            name = System.currentTimeMillis() + "_" + firstWidth + "_" + firstHeight + "_.jpg";
                        }
                        System.out.println("hello....." + name);
                        //标签的添加
                        List<TagInfoBean> otherList = item.otherList;
                        if (otherList != null) {
                            List<TagLabel> list = new ArrayList<>();
                            if (otherList != null) {
                                for (int j = 0; j < otherList.size(); j++) {
                                    TagInfoBean bean2 = getBean(toJson(otherList.get(j)), TagInfoBean.class);
                                    if (bean2 != null) {
                                        list.add(new TagLabel(bean2.getX(), bean2.getY(), bean2.getWidth(), bean2.getHeight(), bean2.getName()));
                                    }
                                }
                            }
                            if (list.size() != 0) {
                                TagLabelParent tagLabelParent = new TagLabelParent();
                                tagLabelParent.i = i;
                                tagLabelParent.list = list;
                                listTagLabelParent.add(tagLabelParent);
                            }
                        }
                    }
                }
                if (listTagLabelParent.size() > 0) {
                    params.put("labelJson", HttpBodyUtils.getTextBody(toJson(listTagLabelParent)));//封装有标签的图片列表[{i:图片索引值,list:[]}]
                }
            }
        }
        if (selectAddress != null) {
            params.put("longitude", HttpBodyUtils.getTextBody(selectAddress.longitude + ""));//经度
            params.put("latitude", HttpBodyUtils.getTextBody(selectAddress.latitude + ""));//纬度
            params.put("address", HttpBodyUtils.getTextBody(selectAddress.address + ""));//地址，例如长安区广场
            if (citySelect != null) {
                params.put("cityId", HttpBodyUtils.getTextBody(citySelect.id));//区域ID
            }
        }
        if (selectDynamicCategories != null) {
            params.put("categoryId", HttpBodyUtils.getTextBody(selectDynamicCategories.id + ""));//分类动态分类ID
        }
        if (selectGoods != null) {
            params.put("goodsId", HttpBodyUtils.getTextBody(selectGoods.id + ""));//商品ID
        }
        params.put("draft", HttpBodyUtils.getTextBody(draft + ""));//是否为草稿

        if (radio_comment_content_all.isChecked()) {
            params.put("commentVisiblePower", HttpBodyUtils.getTextBody(0 + ""));//评论可见权限 0-所有人；1-仅自己
        } else if (radio_comment_content_my.isChecked()) {
            params.put("commentVisiblePower", HttpBodyUtils.getTextBody(1 + ""));//评论可见权限 0-所有人；1-仅自己
        }
        getHttpTool().getDynamic().socialdynamiccreate(params);
    }

    /**
     * Called from the upload success callback with the joined URL string, and sends every field as
     * a plain string.
     */
    private void socialdynamiccreateBySts(String res) {
        String title = getText(edit_title);
        String desc = getText(edit_content);

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type + "");//类型（0-图文；1-视频）
        params.put("title", title);//标题
        params.put("content", desc);//内容
        params.put("visiblePower", visiblePower + "");//可见权限 0-所有人；1-关注人；2-粉丝；3-仅自己
        params.put("commentPower", commentPower + "");//评论权限 0-所有人；1-关注人；2-粉丝；3-仅自己
        params.put("files", res);//文件

        // Tags are collected only for images; a video post sends no labelJson.
        if (type != 1) {//走图片
            List<TagLabelParent> listTagLabelParent = new ArrayList<>();
            for (int i = 0; i < imageSize; i++) {
                SelectImage item = list_image.get(i);
                if (item != null) {
                    String path = item.path;
                    if (!StringUtils.isEmpty(path)) {
                        //标签的添加
                        List<TagInfoBean> otherList = item.otherList;
                        if (otherList != null) {
                            List<TagLabel> list = new ArrayList<>();
                            if (otherList != null) {
                                for (int j = 0; j < otherList.size(); j++) {
                                    // Each tag goes through a JSON round trip so it can be read as
                                    // a TagInfoBean whatever the list actually holds at runtime.
                                    TagInfoBean bean2 = getBean(toJson(otherList.get(j)), TagInfoBean.class);
                                    if (bean2 != null) {
                                        list.add(new TagLabel(bean2.getX(), bean2.getY(), bean2.getWidth(), bean2.getHeight(), bean2.getName()));
                                    }
                                }
                            }
                            if (list.size() != 0) {
                                TagLabelParent tagLabelParent = new TagLabelParent();
                                // The grid position i is stored, so the tag groups line up with
                                // the order of "files"; images without tags are skipped.
                                tagLabelParent.i = i;
                                tagLabelParent.list = list;
                                listTagLabelParent.add(tagLabelParent);
                            }
                        }
                    }
                }
                // Sends the tag groups; for example, two tags on image 0 and none on image 1 give
                // one group with i = 0 holding two labels.
                if (listTagLabelParent.size() > 0) {
                    params.put("labelJson", toJson(listTagLabelParent));//封装有标签的图片列表[{i:图片索引值,list:[]}]
                }
            }
        }
        if (selectAddress != null) {
            params.put("longitude", selectAddress.longitude + "");//经度
            params.put("latitude", selectAddress.latitude + "");//纬度
            params.put("address", selectAddress.address + "");//地址，例如长安区广场
            // cityId is sent only when an address is chosen and the background match found its
            // city.
            if (citySelect != null) {
                params.put("cityId", citySelect.id);//区域ID
            }
        }
        if (selectDynamicCategories != null) {
            params.put("categoryId", selectDynamicCategories.id + "");//分类动态分类ID
        }
        if (selectGoods != null) {
            params.put("goodsId", selectGoods.id + "");//商品ID
        }
        // Sent as the text of the boolean, "true" or "false".
        params.put("draft", draft + "");//是否为草稿

        // commentVisiblePower is 0 or 1 depending on which button is checked, and is left out if
        // neither is.
        if (radio_comment_content_all.isChecked()) {
            params.put("commentVisiblePower", 0 + "");//评论可见权限 0-所有人；1-仅自己
        } else if (radio_comment_content_my.isChecked()) {
            params.put("commentVisiblePower", 1 + "");//评论可见权限 0-所有人；1-仅自己
        }
        getHttpTool().getDynamic().socialdynamiccreateBySts(params);
    }

    @Override
    public void onNetSuccess(int code, JsonElement json, String res, BaseBean baseBean, boolean isSuccess) {
        super.onNetSuccess(code, json, res, baseBean, isSuccess);
        switch (code) {
            case UrlId.upmsaccountexpandmyInfo://获取个人信息
                showInfo(res);
                break;
            case UrlId.socialdynamiccreate://创建新的动态信息(最原始)
            // Both create requests share one handling: on success a toast (a fixed text for
            // drafts) and a return to the main page; on failure the server message and the user
            // stays on the page.
            case UrlId.socialdynamiccreateBySts://创建新的动态信息走Oss之后
                if (isSuccess) {
                    if (draft) {
                        showToast("保存成功");
                    } else {
                        showToast(baseBean.msg);
                    }
                    toMain();
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.socialdynamicgetSts://获取临时授权（为上传oss做准备）
                if (isSuccess) {
                    // Only a successful credential reply starts the upload; a failure shows the
                    // server message and stops the flow.
                    showGetSts(res);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.socialdynamicinfo://获取动态信息
                showDynamicInfo(res);
                break;
        }
    }

    //绘制动态信息
    private void showDynamicInfo(String res) {
        // The list is cleared first, so a reply with no categories leaves the grid empty instead
        // of stale.
        list_classify.clear();
        DataBean<DynamicInfo> bean = getBean(res, DataBean.class, DynamicInfo.class);
        if (bean != null) {
            DynamicInfo info = bean.data;
            if (info != null) {
                List<DynamicCategories> list = info.categories;
                if (list != null) {
                    list_classify.addAll(list);
                }
            }
        }
        adapter_classify.notifyDataSetChanged();
    }

    /**
     * 显示个人信息
     *
     * @param res
     */
    private void showInfo(String res) {
        DataBean<UserInfo> bean = getBean(res, DataBean.class, UserInfo.class);
        if (bean != null) {
            UserInfo info = bean.data;
            if (info != null) {
                userInfo = info;
                // The extra permission group is shown only when vipTime is non-empty.
                if (!StringUtils.isEmpty(info.vipTime)) {
                    radio_other_permission.setVisibility(View.VISIBLE);
                } else {
                    radio_other_permission.setVisibility(View.GONE);
                }
                // The goods row is shown only when the profile has a positive storeId, which is
                // also sent when opening the goods page.
                if (info.storeId > 0) {
                    linear_goods.setVisibility(View.VISIBLE);
                } else {
                    linear_goods.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 显示oss临时授权
     *
     * @param res
     */
    private void showGetSts(String res) {
        DataBean<OssSts> bean = getBean(res, DataBean.class, OssSts.class);
        if (bean != null) {
            OssSts sts = bean.data;
            if (sts != null) {
                // The three fields from the reply are used as temporary credentials for this one
                // upload.
                uploadTool = new UploadTool(act, sts.AccessKeyId, sts.AccessKeySecret, sts.SecurityToken);
                List<String> paths = new ArrayList<>();
                if (type == 1) {
                    String path = videoMediaEntity.getLocalPath();
                    Bitmap bitmap = getLocalVideoBitmap(path);
                    // The cover file name here is just a timestamp, and its path goes first in
                    // paths, followed by the video.
                    File file = SaveViewTool.saveBmp2Gallery(act, bitmap, System.currentTimeMillis() + "");

                    getOneWH(file.getAbsolutePath());
                    paths.add(file.getAbsolutePath());
                    paths.add(path);
                } else {
                    // Only real entries are uploaded, in grid order; empty paths are skipped.
                    for (int i = 0; i < imageSize; i++) {
                        SelectImage item = list_image.get(i);
                        if (item != null) {
                            String path = item.path;
                            if (i == 0) {
                                getOneWH(path);
                            }
                            if (!StringUtils.isEmpty(path)) {
                                paths.add(path);
                            }
                        }
                    }
                }
                // Width over height of the first image or video frame; for example, 1080×1440
                // gives 0.75, and a zero height keeps 1.
                float ratio = 1;
                if (firstHeight != 0) {
                    ratio = firstWidth * 1f / firstHeight;
                }
                uploadTool.uploadFiles(paths, ratio, UploadOSSEnum.dynamicPhotos, new UploadOssListener() {
                    @Override
                    public void onStart() {
                        // Upload callbacks may come off the main thread, so the loading view is
                        // shown on the UI thread.
                        act.runOnUiThread(new Runnable() {
                            public void run() {
                                showLoading();
                            }
                        });
                    }


                    @Override
                    public void onSuccess(ArrayList<String> fileUrlList) {
                        System.out.println("hello");
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String res = "";
                                // Puts "/" before each non-empty URL and joins them with commas;
                                // for example, ["a.jpg","b.jpg"] becomes "/a.jpg,/b.jpg".
                                for (int i = 0; i < fileUrlList.size(); i++) {
                                    String a = fileUrlList.get(i);
                                    if (!StringUtils.isEmpty(a)) {
                                        res = res + "/" + a;
                                        if (i != (fileUrlList.size() - 1)) {
                                            res = res + ",";
                                        }
                                    }
                                }
                                // The joined string becomes the "files" field of the create
                                // request.
                                socialdynamiccreateBySts(res);
                            }
                        });
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {
                        // Upload progress is only printed, as bytes sent so far and total bytes.
                        System.out.println("hello onProgress:" + currentSize + "," + totalSize);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        }
    }
}
