/*
 * Lets a store owner create a new goods item or edit an existing one. On load it fetches the
 * store's labels; in edit mode it then fetches the goods detail, fills the form and locks the sale
 * type. The sale-type radio group stores one of four values in type, which decides the visible
 * sections, the checks in Judge and the extra request keys. Main and detail images sit in two
 * lists that end with a shared placeholder tile. On submit, local images are compressed and
 * uploaded, the returned URLs are joined with the existing ones, the add or edit request is sent,
 * and a successful reply broadcasts UpdateGoods and closes the page.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.ql.photo.model.MediaEntity;
import com.cn.ql.photo.tool.SelectPhotoTool;
import com.cn.ql.photo.tool.compression.CompressionPredicate;
import com.cn.ql.photo.tool.compression.CompressionTool;
import com.cn.ql.photo.tool.compression.OnCompressListener;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.net.HttpBodyUtils;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateGoods;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.City;
import com.rentera.jade.bean.Classify;
import com.rentera.jade.bean.Goods;
import com.rentera.jade.bean.GoodsAuction;
import com.rentera.jade.bean.GoodsDetail;
import com.rentera.jade.bean.GoodsSeckill;
import com.rentera.jade.bean.Label;
import com.rentera.jade.bean.SelectImage;
import com.rentera.jade.bean.thisbean.GoodsInfo;
import com.rentera.jade.bean.thisbean.SwitchCity;
import com.rentera.jade.ui.adapter.SelectGoodsLabelAdapter;
import com.rentera.jade.ui.adapter.SelectImageAdapter;
import com.rentera.jade.ui.dialog.SelectAddressPop;
import com.rentera.jade.ui.dialog.SelectDatePop;
import com.rentera.jade.ui.dialog.SelectImagePop;
import com.rentera.jade.ui.dialog.SelectTimePop;
import com.rentera.jade.ui.dialog.ShowBottomViewPop;
import com.rentera.jade.ui.page.JumpCode;
import com.rentera.utils.Constants;
import com.rentera.utils.StartToBigImageUtils;
import com.rentera.utils.address.AddressListener;
import com.rentera.utils.address.AddressUtils;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//MARK:添加商品
public class AddGoodsFgm extends BaseControllerFragment {

    /**
     * Store id sent as storeId with every request this page makes: label list, goods detail, image
     * upload, and add or edit.
     */
    private int storeId;//店id
    /**
     * Only the value 1 means edit mode. It decides whether the goods detail is fetched after the
     * labels arrive, whether an upload can be skipped, and whether managergoodsadd sends an add or
     * an edit request.
     */
    private int pageType = 0;//页面传入类型，0新增，1编辑
    /**
     * Parsed from the launch JSON in edit mode only, and read only for its id when the full detail
     * is requested. The form is filled from the fetched GoodsDetail, not from this object.
     */
    private Goods goods;//编辑商品数据

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Reads the launch arguments before the view exists. goods is parsed only when type is 1
        // and the data string is non-empty, so in add mode it stays null.
        storeId = bundle.getInt("storeId");
        pageType = bundle.getInt("type");
        if (pageType == 1) {
            String data = bundle.getString("data");
            if (!StringUtils.isEmpty(data))
                goods = getBean(data, Goods.class);
        }
    }

    @Override
    public void InitView() {
        // Builds both image grids before showInit, so each image list already holds its
        // placeholder tile before any selection or edit data can arrive.
        setTitle("添加商品", "", true);
        initRecyclerImage();
        initRecyclerImageDetail();
        showInit();
    }

    /**
     * Wires the three radio groups and starts the region load. It must run after the grids are
     * built, because checking the fixed-price radio fires the type listener right away.
     */
    private void showInit() {
        radio_goods_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // All four type-specific sections are hidden first, then the chosen type shows its
                // own, so a section from the previous type is never left visible after a switch.
                linear_seconds_kill_time.setVisibility(View.GONE);
                linear_image_detail.setVisibility(View.GONE);
                linear_ming_took_data.setVisibility(View.GONE);
                linear_stop_price.setVisibility(View.GONE);
                linear_mark_up.setVisibility(View.GONE);
                switch (i) {
                    case R.id.radio_fixed_price:
                        // type is the sale-type code read by Judge, dealWithImages and
                        // managergoodsadd: 0 for radio_fixed_price, 1 for radio_seconds_kill, 2
                        // for radio_ming_took, 3 for radio_dark_pat. Only type 0 shows the
                        // detail-image section.
                        type = 0;
                        linear_image_detail.setVisibility(View.VISIBLE);
                        edit_stock.setEnabled(true);
                        break;
                    case R.id.radio_seconds_kill:
                        type = 1;
                        linear_seconds_kill_time.setVisibility(View.VISIBLE);
                        edit_stock.setEnabled(true);
                        break;
                    case R.id.radio_ming_took:
                        type = 2;
                        linear_ming_took_data.setVisibility(View.VISIBLE);
                        linear_mark_up.setVisibility(View.VISIBLE);
                        // The two auction-style types force stock to 1 and lock the field.
                        // Switching back to type 0 or 1 re-enables the field but leaves the "1" in
                        // place.
                        edit_stock.setText("1");
                        edit_stock.setEnabled(false);
                        break;
                    case R.id.radio_dark_pat:
                        type = 3;
                        linear_ming_took_data.setVisibility(View.VISIBLE);
                        linear_stop_price.setVisibility(View.VISIBLE);
                        edit_stock.setText("1");
                        edit_stock.setEnabled(false);
                        break;
                }
            }
        });
        // Checked after the listener is attached so the listener runs and applies the type 0
        // layout at start. In edit mode showGoods checks the stored type later and runs the
        // listener again.
        radio_fixed_price.setChecked(true);
        radio_group_margin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_margin_yes:
                        // The margin amount field is shown only for the yes option. Judge requires
                        // a value and managergoodsadd sends bond only when that option is checked.
                        edit_margin_price.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radio_margin_no:
                        edit_margin_price.setVisibility(View.GONE);
                        break;
                }
            }
        });
        radio_group_stop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_stop_yes:
                        // The intercept price field follows the same rule: it is visible, required
                        // and sent as interceptPrice only while radio_stop_yes is checked.
                        edit_stop_price.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radio_stop_no:
                        edit_stop_price.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Loads the region list asynchronously into cityList. Until that callback has run,
        // showAddress returns without opening anything.
        AddressUtils.getIntance(act).loadAll(new AddressListener() {
            @Override
            public void getAll(List<SwitchCity> data) {
                cityList.clear();
                cityList.addAll(data);
            }
        });
    }

    @OnClick({R.id.linear_goods_label, R.id.button_submit, R.id.linear_goods_info, R.id.linear_seconds_kill_start_time,
            R.id.linear_seconds_kill_end_time, R.id.linear_ming_took_time, R.id.linear_ship_address})
    public void ViewClick(View v) {
        // Central click handler bound by ButterKnife for the label, info, time, address and submit
        // rows.
        switch (v.getId()) {
            case R.id.linear_goods_label:
                hideKeyboard();
                // An empty label list means no labels are loaded yet, so the list is fetched again
                // instead of opening an empty popup. The fetch goes through showLabelList, which
                // leaves the page when the store still has no labels.
                if (labelList.size() == 0) {
                    managerstorelabellist();
                } else {
                    showGoodsLabel(v);
                }
                break;
            case R.id.linear_ship_address:
                showAddress();
                break;
            case R.id.linear_goods_info:
                // Passes the current goods info as JSON so the editor page can prefill it. The
                // result comes back through onActResult with request code goods_info.
                Bundle bundle = new Bundle();
                // Passes the current goods info as JSON so the editor page can prefill it. The
                // result comes back through onActResult with request code goods_info.
                if (goodsInfo != null) {
                    bundle.putString("data", toJson(goodsInfo));
                }
                // The request code here must match the goods_info case in onActResult.
                StartTool.INSTANCE.start(act, PageEnum.GoodsInfo, bundle, JumpCode.goods_info);
                break;
            case R.id.linear_seconds_kill_start_time:
                // The int passed to showSelectDate picks the target text view in showSelectTime: 0
                // seckill start, 1 seckill end, 2 auction end time.
                showSelectDate(0);
                break;
            case R.id.linear_seconds_kill_end_time:
                showSelectDate(1);
                break;
            case R.id.linear_ming_took_time:
                showSelectDate(2);
                break;
            case R.id.button_submit:
                // Nothing is uploaded unless every required field passes Judge. dealWithImages
                // then leads, directly or through the upload reply, to managergoodsadd.
                if (Judge()) {
                    dealWithImages();
                }
                break;
        }
    }

    /**
     * Two-step picker: the chosen date is carried into the time picker, and only that second popup
     * writes a value, so closing the time picker leaves the field unchanged.
     */
    private void showSelectDate(int type) {
        SelectDatePop selectDatePop = new SelectDatePop();
        selectDatePop.show(act, view, new SelectDatePop.ViewClick() {
            @Override
            public void onViewClick(View v, String time, String time2) {
                showSelectTime(type, time);
            }
        });
    }

    private void showSelectTime(int type, String time) {
        SelectTimePop selectTimePop = new SelectTimePop();
        selectTimePop.show(act, view, new SelectTimePop.ViewClick() {
            @Override
            public void onViewClick(View v, String time1, String time2) {
                // The date and time strings are joined with one space, so date text D and time
                // text T produce "D T" in the chosen field. The server later receives that same
                // text as startTime or endTime.
                String dateTime = time + " " + time1;
                switch (type) {
                    case 0:
                        text_sec_kill_start_time.setText(dateTime);
                        break;
                    case 1:
                        text_sec_kill_end_time.setText(dateTime);
                        break;
                    case 2:
                        text_ming_took_time.setText(dateTime);
                        break;
                }
            }
        });
    }

    /**
     * MARK:地址
     */
    private SwitchCity provinceSelect;//选中的省份
    /**
     * Selected region for shipping. In edit mode showGoods rebuilds both entries with only the id
     * set, which is the only field managergoodsadd reads.
     */
    private SwitchCity citySelect;//选中的城市
    private List<SwitchCity> cityList = new ArrayList<>();

    /**
     * Opens the province and city picker over the preloaded cityList. When the list has not loaded
     * yet, the tap does nothing.
     */
    private void showAddress() {
        if (cityList.size() == 0)
            return;
        SelectAddressPop selectAddressPop = new SelectAddressPop();
        selectAddressPop.list = cityList;
        selectAddressPop.show(act, view, new SelectAddressPop.ViewClick() {
            @Override
            public void onViewClick(View v, SwitchCity province, SwitchCity city) {
                switch (v.getId()) {
                    // Only the btn2 view commits a choice; any other view reported by the popup
                    // leaves the stored selection and the label unchanged.
                    case R.id.btn2:
                        provinceSelect = province;
                        citySelect = city;
                        // The label shows the province text followed by the city text with no
                        // separator. Judge checks this label to decide whether an address was
                        // chosen.
                        text_ship_address.setText(province.text + city.text);
                        break;
                }
            }
        });
    }

    /**
     * The adapter is created once and reused across popups; list_goods_label is its backing list
     * and is refilled from labelList each time the popup opens.
     */
    private SelectGoodsLabelAdapter adapter_goods_label;//标签适配器
    private List<Label> list_goods_label = new ArrayList<>();
    /**
     * Set by the popup or by showGoods in edit mode. managergoodsadd reads its id as labelId,
     * while Judge checks the label text.
     */
    private Label selectLabel;//选中标签

    /**
     * 标签选择列表
     */
    private void showGoodsLabel(View v) {
        // Shows the label list in a bottom popup built on the tapped view.
        ShowBottomViewPop showBottomViewPop = new ShowBottomViewPop();
        View contentView = showBottomViewPop.show(act, v);
        RecyclerView recycler_view = contentView.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        if (adapter_goods_label == null) {
            adapter_goods_label = new SelectGoodsLabelAdapter(list_goods_label);
        }
        // The listener is set again on every call so that it captures this call's popup instance.
        // A tap then dismisses the popup that is actually showing.
        adapter_goods_label.setItemViewOnClickListener(new ItemViewOnClickListener<Label>() {
            @Override
            public void onClick(View v, Label label, int position) {
                switch (v.getId()) {
                    case R.id.layout_item:
                        selectLabel = label;
                        text_label.setText(getStr(selectLabel.name));
                        showBottomViewPop.dismiss();
                        break;
                }
            }
        });
        recycler_view.setAdapter(adapter_goods_label);
        // The backing list is cleared and refilled from labelList before notifying, so labels
        // fetched again after an earlier popup are shown.
        list_goods_label.clear();
        list_goods_label.addAll(labelList);
        adapter_goods_label.notifyDataSetChanged();
    }

    @BindView(R.id.recycler_view_image)
    RecyclerView recycler_view_image;
    private SelectImageAdapter adapter_image;
    private List<SelectImage> list_image = new ArrayList<>();
    /**
     * Shared placeholder tile that opens image selection. It is found by identity (==), and
     * addNull and addDetailNull keep it as the last entry while a list has fewer than 6 real
     * images.
     */
    private SelectImage nullSelectImage = new SelectImage();
    @BindView(R.id.text_image_size_tip)
    TextView text_image_size_tip;

    /**
     * MARK:商品主图
     */
    private void initRecyclerImage() {
        // Three-column grid for main images; the adapter reads list_image directly.
        GridLayoutManager manager = new GridLayoutManager(act, 3);
        recycler_view_image.setLayoutManager(manager);
        recycler_view_image.setHasFixedSize(true);
        if (adapter_image == null) {
            adapter_image = new SelectImageAdapter(list_image);
        }
        recycler_view_image.setAdapter(adapter_image);
        adapter_image.setItemViewOnClickListener(new ItemViewOnClickListener<SelectImage>() {
            @Override
            public void onClick(View v, SelectImage image, int position) {
                switch (v.getId()) {
                    case R.id.layout_item:
                        // Tapping the placeholder records main-image mode, so camera and album
                        // results land in list_image, then asks for the camera permission.
                        if (image == nullSelectImage) {
                            selectImageType = 0;
                            initPermission();
                        } else {
                            // Builds the preview list, skipping the placeholder. A local path is
                            // used when present, otherwise the remote url is resolved through
                            // Result.getImage. Because the placeholder is last, a real image's
                            // adapter position equals its index in this list.
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < list_image.size(); i++) {
                                SelectImage si = list_image.get(i);
                                if (si == nullSelectImage)
                                    continue;
                                String path = si.path;
                                String url = si.url;
                                if (StringUtils.isEmpty(path)) {
                                    list.add(Result.getImage(url));
                                } else {
                                    list.add(path);
                                }
                            }
                            StartToBigImageUtils.startListAll(act, list, position);
                        }
                        break;
                    case R.id.image_delete:
                        // Removes the tapped image, then addNull puts the placeholder back if
                        // needed and refreshes the count. With 6 images there is no placeholder;
                        // deleting one leaves 5, so the placeholder returns.
                        list_image.remove(position);
                        adapter_image.notifyItemRemoved(position);
                        addNull(null);
                        break;
                }
            }
        });
        addNull(null);
    }

    /**
     * Merges newly chosen images into list_image. The placeholder is removed first so that new
     * images are added before it and the count shows only real images. Example: [a, b,
     * placeholder] plus [c] becomes [a, b, c], the tip reads 3/6, and the placeholder is appended
     * again.
     */
    private void addNull(List<SelectImage> list) {
        list_image.remove(nullSelectImage);
        if (list != null) {
            list_image.addAll(list);
        }
        text_image_size_tip.setText("上传主图（" + list_image.size() + "/6）");
        // The placeholder is appended only below 6 real images, so a full grid offers no add tile.
        if (list_image.size() < 6) {
            list_image.add(nullSelectImage);
        }
        adapter_image.notifyDataSetChanged();
    }

    @BindView(R.id.recycler_view_image_detail)
    RecyclerView recycler_view_image_detail;
    private SelectImageAdapter adapter_image_detail;
    private List<SelectImage> list_image_detail = new ArrayList<>();
    @BindView(R.id.text_image_detail_size_tip)
    TextView text_image_detail_size_tip;

    /**
     * MARK:商品详情
     */
    private void initRecyclerImageDetail() {
        GridLayoutManager manager = new GridLayoutManager(act, 3);
        recycler_view_image_detail.setLayoutManager(manager);
        recycler_view_image_detail.setHasFixedSize(true);
        if (adapter_image_detail == null) {
            adapter_image_detail = new SelectImageAdapter(list_image_detail);
        }
        recycler_view_image_detail.setAdapter(adapter_image_detail);
        adapter_image_detail.setItemViewOnClickListener(new ItemViewOnClickListener<SelectImage>() {
            @Override
            public void onClick(View v, SelectImage image, int position) {
                switch (v.getId()) {
                    case R.id.layout_item:
                        // Only the placeholder reacts to a tap here. A tap on a real detail image
                        // opens no preview.
                        if (image == nullSelectImage) {
                            selectImageType = 1;
                            initPermission();
                        }
                        break;
                    case R.id.image_delete:
                        list_image_detail.remove(position);
                        adapter_image_detail.notifyItemRemoved(position);
                        addDetailNull(null);
                        break;
                }
            }
        });
        addDetailNull(null);
    }

    /**
     * Same merge rules as addNull, applied to the detail list and its tip text.
     */
    private void addDetailNull(List<SelectImage> list) {
        list_image_detail.remove(nullSelectImage);
        if (list != null) {
            list_image_detail.addAll(list);
        }
        text_image_detail_size_tip.setText("上传详情图（" + list_image_detail.size() + "/6）");
        if (list_image_detail.size() < 6) {
            list_image_detail.add(nullSelectImage);
        }
        adapter_image_detail.notifyDataSetChanged();
    }

    private SelectPhotoTool selectPhotoTool;
    /**
     * 0 sends new images to the main list and any other value to the detail list. Both camera and
     * album results read it, so it must be set before initPermission runs.
     */
    private int selectImageType;//选择的哪种图片

    /**
     * Offers camera or album. The camera goes through selectPhotoTool and returns through
     * onCompressionFinish; the album opens a separate page whose reply arrives in onActResult.
     */
    private void showSelectImage() {
        SelectImagePop selectImagePop = new SelectImagePop();
        selectImagePop.show(act, view, new SelectImagePop.ViewClick() {
            @Override
            public void onViewClick(View v) {
                switch (v.getId()) {
                    case R.id.text_1:
                        selectPhotoTool.TakePhoto();
                        break;
                    case R.id.text_2:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        int size = selectImageType == 0 ? list_image.size() : list_image_detail.size();
                        // The list size includes the placeholder, so the remaining capacity is 6
                        // minus (size − 1). Example: 3 images plus the placeholder give size 4, so
                        // max is 3.
                        bundle.putInt("max", 6 - (size - 1));
                        // The request code here must match the select_image case in onActResult.
                        StartTool.INSTANCE.start(act, PageEnum.SelectPhotoAlbum, bundle, JumpCode.select_image);
                        break;
                }
            }
        });
    }

    private PermissionTool permissionTool;

    /**
     * A fresh SelectPhotoTool is created before each permission request, so the camera callback
     * always belongs to the current tap. The chooser opens only after the camera permission is
     * granted; a denial does nothing.
     */
    private void initPermission() {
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
                })
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionTool != null)
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Only onCompressionFinish is used. It wraps the compressed camera file as a single local-path
     * image and sends it to the list chosen by selectImageType.
     */
    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        selectPhotoTool.Init(act, false, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onFinish(File file, Uri uri) {

            }

            @Override
            public void onCompressionFinish(File file) {
                String path = file.getAbsolutePath();
                List<SelectImage> list = new ArrayList<>();
                SelectImage selectImage = new SelectImage();
                selectImage.path = path;
                list.add(selectImage);
                if (selectImageType == 0) {
                    addNull(list);
                } else {
                    addDetailNull(list);
                }
            }
        });
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // The photo tool receives every activity result first, so a camera capture is handled
        // there before the request-code switch below.
        if (selectPhotoTool != null)
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
        switch (requestCode) {
            case JumpCode.goods_info:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        String data1 = extras.getString("data");
                        if (!StringUtils.isEmpty(data1)) {
                            // The returned GoodsInfo replaces the stored one. Only its
                            // classifyValue is shown, but managergoodsadd later reads its weight,
                            // design, classify, origin, dimension and explain fields.
                            goodsInfo = getBean(data1, GoodsInfo.class);
                            if (goodsInfo != null) {
                                text_info.setText(getStr(goodsInfo.classifyValue));
                            }
                        }
                    }
                }
                break;
            case JumpCode.select_image:
                if (data != null) {
                    String json = data.getExtras().getString("data");
                    if (!StringUtils.isEmpty(json)) {
                        // Album results come back as a JSON list of MediaEntity. Each non-null
                        // entry becomes a local-path SelectImage, and the batch goes to the list
                        // chosen by selectImageType.
                        List<MediaEntity> listAll = getList(json, MediaEntity.class);
                        if (listAll == null)
                            return;
                        List<SelectImage> list = new ArrayList<>();
                        for (int i = 0; i < listAll.size(); i++) {
                            MediaEntity mediaEntity = listAll.get(i);
                            if (mediaEntity == null)
                                continue;
                            SelectImage selectImage = new SelectImage();
                            selectImage.path = mediaEntity.getLocalPath();
                            list.add(selectImage);
                        }
                        if (selectImageType == 0) {
                            addNull(list);
                        } else {
                            addDetailNull(list);
                        }
                    }
                }
                break;
        }
    }

    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_price)
    EditText edit_price;
    @BindView(R.id.edit_stock)
    EditText edit_stock;
    @BindView(R.id.edit_freight)
    EditText edit_freight;
    @BindView(R.id.text_label)
    TextView text_label;
    @BindView(R.id.radio_group_margin)
    RadioGroup radio_group_margin;
    @BindView(R.id.radio_margin_yes)
    RadioButton radio_margin_yes;
    @BindView(R.id.radio_margin_no)
    RadioButton radio_margin_no;
    @BindView(R.id.text_info)
    TextView text_info;
    @BindView(R.id.text_ship_address)
    TextView text_ship_address;
    @BindView(R.id.edit_margin_price)
    TextView edit_margin_price;

    /**
     * MARK:判定以及添加
     */
    private boolean Judge() {
        String name = getText(edit_name);
        String price = getText(edit_price);
        String stock = getText(edit_stock);
        String freight = getText(edit_freight);
        String label = getText(text_label);
        boolean sevenDayReturn = radio_seven_yes.isChecked();
        String texInfo = getText(text_info);
        String address = getText(text_ship_address);
        String start_time = getText(text_sec_kill_start_time);
        String end_time = getText(text_sec_kill_end_time);
        String took_time = getText(text_ming_took_time);
        boolean ismargin = radio_margin_yes.isChecked();
        String margin_price = getText(edit_margin_price);
        boolean hasInterceptPrice = radio_stop_yes.isChecked();
        String stop_price = getText(edit_stop_price);
        String mark_up_price = getText(edit_mark_up_price);
        String delivery_time = getText(edit_delivery_time);
        if (StringUtils.isEmpty(name)) {
            showToast("请输入商品名称");
            return false;
        }
        if (StringUtils.isEmpty(price)) {
            showToast("请输入商品价格");
            return false;
        }
        if (StringUtils.isEmpty(stock)) {
            showToast("请输入库存数");
            return false;
        }
        if (StringUtils.isEmpty(freight)) {
            showToast("请输入运费");
            return false;
        }
        if (StringUtils.isEmpty(label)) {
            showToast("请选择商品标签");
            return false;
        }
        if (StringUtils.isEmpty(texInfo)) {
            showToast("请编辑商品信息");
            return false;
        }
        if (StringUtils.isEmpty(address)) {
            showToast("请选择发货地区");
            return false;
        }
        // A size of 1 means only the placeholder is left, because addNull always re-adds it below
        // 6 real images. So this is the check for "no main image".
        if (list_image.size() == 1) {
            showToast("请选择主图");
            return false;
        }
        // Checks for the current type: type 0 needs a detail image; type 1 needs both seckill
        // times; types 2 and 3 need the end time, a margin amount when margin is on, and a
        // delivery-day count. Type 2 also needs a mark-up price, and type 3 needs an intercept
        // price when that option is on.
        switch (type) {
            case 0:
                if (list_image_detail.size() == 1) {
                    showToast("请选择详情图");
                    return false;
                }
                break;
            case 1:
                if (StringUtils.isEmpty(start_time)) {
                    showToast("请选择秒杀开始时间");
                    return false;
                }
                if (StringUtils.isEmpty(end_time)) {
                    showToast("请选择秒杀结束时间");
                    return false;
                }
                break;
            case 2:
                if (StringUtils.isEmpty(took_time)) {
                    showToast("请选择截拍时间");
                    return false;
                }
                if (ismargin) {
                    if (StringUtils.isEmpty(margin_price)) {
                        showToast("请输入保证金金额");
                        return false;
                    }
                }
                if (StringUtils.isEmpty(mark_up_price)) {
                    showToast("请输入加价金额");
                    return false;
                }
                if (StringUtils.isEmpty(delivery_time)) {
                    showToast("请输入几天内发货");
                    return false;
                }
                break;
            case 3:
                if (StringUtils.isEmpty(took_time)) {
                    showToast("请选择截拍时间");
                    return false;
                }
                if (ismargin) {
                    if (StringUtils.isEmpty(margin_price)) {
                        showToast("请输入保证金金额");
                        return false;
                    }
                }
                if (hasInterceptPrice) {
                    if (StringUtils.isEmpty(stop_price)) {
                        showToast("请输入拦标价金额");
                        return false;
                    }
                }
                if (StringUtils.isEmpty(delivery_time)) {
                    showToast("请输入几天内发货");
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * 开始处理图片,上传网络
     */
    private void dealWithImages() {
        Map<String, String> map = new HashMap<>();
        List<String> ImageList = new ArrayList<>();//需要压缩的图片
        // The counters and URL strings are reset on each submit, so a second submit after a failed
        // request does not add onto the URLs from the first.
        imageSize = 0;
        imageDetailSize = 0;
        majorImgs = "";
        detailsImgs = "";
        for (int i = 0; i < list_image.size(); i++) {
            SelectImage selectImage = list_image.get(i);
            if (selectImage == null)
                continue;
            String path = selectImage.path;
            String url = selectImage.url;
            // A local path means the image is new and must be compressed and uploaded. A url means
            // it is already hosted and is added directly to the comma-joined string.
            if (!StringUtils.isEmpty(path)) {
                ImageList.add(path);
                imageSize++;
            }
            if (!StringUtils.isEmpty(url)) {
                majorImgs += url + ",";
            }
        }
        // Detail images are collected only for type 0, so detail images chosen before a type
        // switch are ignored.
        if (type == 0) {
            for (int i = 0; i < list_image_detail.size(); i++) {
                SelectImage selectImage = list_image_detail.get(i);
                if (selectImage == null)
                    continue;
                String path = selectImage.path;
                String url = selectImage.url;
                if (!StringUtils.isEmpty(path)) {
                    // Detail paths are appended after all main paths. showUpload relies on this
                    // order and uses imageSize as the split point between the two groups.
                    ImageList.add(path);
                    imageDetailSize++;
                }
                if (!StringUtils.isEmpty(url)) {
                    detailsImgs += url + ",";
                }
            }
        }
        // In edit mode with no new local images there is nothing to upload. The trailing commas
        // are trimmed and the request goes out at once, so "a,b," becomes "a,b".
        if (pageType == 1 && ImageList.size() == 0) {
            if (!StringUtils.isEmpty(majorImgs)) {
                majorImgs = majorImgs.substring(0, majorImgs.length() - 1);
            }
            if (!StringUtils.isEmpty(detailsImgs)) {
                detailsImgs = detailsImgs.substring(0, detailsImgs.length() - 1);
            }
            managergoodsadd(majorImgs, detailsImgs);
            return;
        }
        // Collects compressed files across callbacks. Its size is compared with ImageList's to
        // detect when every compression has reported success.
        List<File> compressFileList = new ArrayList<>();
        CompressionTool.with(act)
                .load(ImageList)
                .ignoreBy(100)
                .setTargetDir(Constants.getExternalStoragePath(act))
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Marks for compression every path that is non-empty and does not end in
                        // .gif, with the check ignoring case.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，显示 loading
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLoading();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(File file) {
                        System.out.println("");
                        compressFileList.add(file);
                        // The upload starts only when the count of compressed files equals the
                        // number of paths that were queued. Files are added in the order the
                        // callbacks arrive.
                        if (compressFileList.size() == ImageList.size()) {
                            managergoodsupload(compressFileList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        hideLoading();
                        showToast("图片信息异常");
                    }
                }).launch();
    }

    /**
     * imageSize is the number of new main images in the upload. showUpload treats the first
     * imageSize returned URLs as main images and the rest as detail images.
     */
    private int imageSize;//正常图片数量
    private int imageDetailSize;//详情图片数量

    @Override
    public void InitLoad() {
        super.InitLoad();
        managerstorelabellist();
    }

    /**
     * Reads goods.id, so it depends on InitData having parsed goods in edit mode.
     */
    private void managergoodsdetail() {
        Map<String, String> params = new HashMap<>();
        params.put("storeId", "" + storeId);
        params.put("goodsId", "" + goods.id);
        getHttpTool().getStore().managergoodsdetail(params);
    }

    /**
     * 店铺标签列表
     */
    private void managerstorelabellist() {
        Map<String, String> params = new HashMap<>();
        params.put("storeId", "" + storeId);
        getHttpTool().getStore().managerstorelabellist(params);
    }

    /**
     * 商品图片上传
     */
    private void managergoodsupload(List<File> files) {
        // Builds a multipart map with one part per compressed file plus storeId. If any entry is
        // not a regular file, a toast is shown and nothing is sent.
        Map map = new HashMap<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            if (!file.isFile()) {
                showToast("图片信息读取异常");
                return;
            }
            // The key ends the part name and adds a filename attribute, so a header written as
            // name="key" carries the file name. Example: the first file a.jpg gives the key
            // file1"; filename="a.jpg.
            map.put("file" + (i + 1) + "\"; filename=\"" + file.getName(), HttpBodyUtils.getFileBody(file));
        }
        map.put("storeId", HttpBodyUtils.getTextBody(storeId + ""));
        getHttpTool().getStore().managergoodsupload(map);
    }

    /**
     * Goods attributes edited on the separate GoodsInfo page or rebuilt by showGoods.
     * managergoodsadd reads its nested classify, province and city ids.
     */
    private GoodsInfo goodsInfo;

    /**
     * 创建商品
     */
    private void managergoodsadd(String majorImgs, String detailsImgs) {
        String name = getText(edit_name);
        String price = getText(edit_price);
        String stock = getText(edit_stock);
        String freight = getText(edit_freight);
        String label = getText(text_label);
        boolean sevenDayReturn = radio_seven_yes.isChecked();
        String texInfo = getText(text_info);
        String address = getText(text_ship_address);
        String start_time = getText(text_sec_kill_start_time);
        String end_time = getText(text_sec_kill_end_time);
        String took_time = getText(text_ming_took_time);
        boolean ismargin = radio_margin_yes.isChecked();
        String margin_price = getText(edit_margin_price);
        boolean hasInterceptPrice = radio_stop_yes.isChecked();
        String stop_price = getText(edit_stop_price);
        String mark_up_price = getText(edit_mark_up_price);
        String delivery_time = getText(edit_delivery_time);
        Map<String, String> params = new HashMap<>();
        params.put("storeId", "" + storeId);
        params.put("name", name);
        params.put("price", price);
        params.put("stock", stock);
        params.put("freight", freight);
        // labelId comes from selectLabel, not from the label text that Judge checked.
        params.put("labelId", selectLabel.id + "");
        params.put("daysReturn", sevenDayReturn + "");
        params.put("weight", goodsInfo.weight);
        params.put("design", goodsInfo.design);
        params.put("classifyId", goodsInfo.classify.id + "");
        params.put("originProvinceId", goodsInfo.province.id + "");
        params.put("originCityId", goodsInfo.city.id + "");
        params.put("dimension", goodsInfo.dimension + "");
        params.put("explain", goodsInfo.explain + "");

        // Only the ids of the shipping selection are sent, which is why showGoods can rebuild the
        // selection from ids alone.
        params.put("deliverProvinceId", provinceSelect.id + "");
        params.put("deliverCityId", citySelect.id + "");
        params.put("majorImgs", majorImgs);
        // Types 2 and 3 send their auction end time under the same endTime key that type 1 uses
        // for the seckill end, and bond or interceptPrice are added only when their yes option is
        // checked.
        switch (type) {
            case 0:
                params.put("detailsImgs", detailsImgs);
                break;
            case 1:
                params.put("startTime", start_time);
                params.put("endTime", end_time);
                break;
            case 2:
                params.put("endTime", took_time);
                if (ismargin) {
                    params.put("bond", margin_price);
                }
                params.put("addPrice", mark_up_price);
                params.put("deliverDay", delivery_time);
                break;
            case 3:
                params.put("endTime", took_time);
                if (ismargin) {
                    params.put("bond", margin_price);
                }
                if (hasInterceptPrice) {
                    params.put("interceptPrice", stop_price);
                }
                params.put("deliverDay", delivery_time);
                break;
        }
        // In add mode the sale type is sent as type. In edit mode the type is not sent, goodsId
        // comes from the fetched detail, and no request is made if the detail or its goods are
        // missing.
        if (pageType == 0) {
            params.put("type", type + "");
            getHttpTool().getStore().managergoodsadd(params);
        } else {
            if (goodsDetail == null)
                return;
            if (goodsDetail.goods == null)
                return;
            params.put("goodsId", goodsDetail.goods.id + "");
            getHttpTool().getStore().managergoodsedit(params);
        }
        System.out.println("hello url:" + toJson(params));
    }

    /**
     * 网络请求结果
     *
     * @param tag       tag
     * @param json      string
     * @param bean      外层 {code, msg, ok}
     * @param isSuccess 是否成功
     */
    @Override
    public void onNetSuccess(int tag, JsonElement jsonElement, String json, BaseBean bean, boolean isSuccess) {
        // Routes each reply by its request tag. A failed reply shows the server message, and a
        // failed detail request also closes the page.
        super.onNetSuccess(tag, jsonElement, json, bean, isSuccess);
        switch (tag) {
            case UrlId.managergoodsadd:
            case UrlId.managergoodsedit:
                // After a successful add or edit, UpdateGoods is broadcast before the page closes.
                if (isSuccess) {
                    EventTool.getInstance().send(new UpdateGoods());
                    finish();
                } else {
                    showToast(bean.msg);
                }
                break;
            case UrlId.managergoodsupload:
                if (isSuccess) {
                    showUpload(json);
                } else {
                    showToast(bean.msg);
                }
                break;
            case UrlId.managerstorelabellist:
                if (isSuccess) {
                    showLabelList(json);
                } else {
                    showToast(bean.msg);
                }
                break;
            case UrlId.managergoodsdetail:
                if (isSuccess) {
                    showGoodsDetail(json);
                } else {
                    showToast(bean.msg);
                    finish();
                }
                break;
        }
    }

    /**
     * Comma-joined URL strings built in dealWithImages and showUpload and trimmed once before
     * managergoodsadd.
     */
    private String majorImgs = "";//添加商品上传的正常图片地址
    private String detailsImgs = "";//添加商品上传的详情图片地址
    /**
     * Store labels from the last successful list request, used by the label popup and by showGoods
     * to find the saved label.
     */
    private List<Label> labelList = new ArrayList<>();

    /**
     * Replaces labelList with the reply's data. An empty result sends the user to the label
     * manager and closes this page. In edit mode the goods detail is requested next.
     */
    private void showLabelList(String json) {
        ListBean listBean = getBean(json, ListBean.class, Label.class);
        labelList.clear();
        if (listBean != null) {
            List data = listBean.data;
            if (data != null) {
                labelList.addAll(data);
            }
        }
        if (labelList.size() == 0) {
            showToast("请先添加标签");
            Bundle bundle = new Bundle();
            bundle.putInt("storeId", storeId);
            StartTool.INSTANCE.start(act, PageEnum.ShopLabelManager, bundle);
            finish();
        }
        if (pageType == 1) {
            managergoodsdetail();
        }
    }

    /**
     * Adds the uploaded URLs to the strings that already hold the hosted URLs, trims each trailing
     * comma and saves. Example: one hosted main URL u1, imageSize 2 and three returned URLs a, b,
     * c give majorImgs "u1,a,b" and detailsImgs "c".
     */
    private void showUpload(String json) {
        ListBean listBean = getBean(json, ListBean.class, String.class);
        if (listBean != null) {
            List data = listBean.data;
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    String url = (String) data.get(i);
                    if (i < imageSize) {
                        majorImgs += url + ",";
                    } else {
                        detailsImgs += url + ",";
                    }
                }
            }
        }
        // The trim runs only on non-empty strings, so a type with no detail images sends an empty
        // detailsImgs.
        if (!StringUtils.isEmpty(majorImgs)) {
            majorImgs = majorImgs.substring(0, majorImgs.length() - 1);
        }
        if (!StringUtils.isEmpty(detailsImgs)) {
            detailsImgs = detailsImgs.substring(0, detailsImgs.length() - 1);
        }
        managergoodsadd(majorImgs, detailsImgs);
    }

    private GoodsDetail goodsDetail;

    /**
     * Stores the parsed detail for the later edit request. The form is filled only when the
     * detail's data is present.
     */
    private void showGoodsDetail(String json) {
        DataBean dataBean = getBean(json, DataBean.class, GoodsDetail.class);
        if (dataBean != null) {
            goodsDetail = (GoodsDetail) dataBean.data;
            if (goodsDetail == null)
                return;
            showGoods(goodsDetail);
        }
    }

    @BindView(R.id.edit_mark_up_price)
    EditText edit_mark_up_price;

    /**
     * Fills the form from the fetched detail and locks the sale type. It also rebuilds the region,
     * label and GoodsInfo state that managergoodsadd reads.
     */
    private void showGoods(GoodsDetail goodsDetail) {
        Goods goods = goodsDetail.goods;
        GoodsSeckill goodsSeckill = goodsDetail.goodsSeckill;
        GoodsAuction goodsAuction = goodsDetail.goodsAuction;
        edit_name.setText(getStr(goods.name));
        edit_price.setText(StringUtils.reserve2(goods.price));
        edit_freight.setText(StringUtils.reserve2(goods.freight));
        if (goods.daysReturn) {
            radio_seven_yes.setChecked(true);
        } else {
            radio_seven_no.setChecked(true);
        }
        // The saved label is found by id in labelList. With no match, selectLabel and the label
        // text stay empty, and Judge will ask for a label.
        int labelId = goods.labelId;
        for (int i = 0; i < labelList.size(); i++) {
            Label label = labelList.get(i);
            if (label == null)
                continue;
            if (labelId == label.id) {
                selectLabel = label;
                text_label.setText(getStr(label.name));
                break;
            }
        }
        text_ship_address.setText(getStr(goods.deliverRegionName));
        // Only the ids are set, because managergoodsadd reads only id from the shipping selection.
        provinceSelect = new SwitchCity();
        provinceSelect.id = goods.deliverProvinceId + "";
        citySelect = new SwitchCity();
        citySelect.id = goods.deliverCityId + "";
        List<SelectImage> list_multipart = new ArrayList<>();
        final String s = goods.majorImgs;
        if (!StringUtils.isEmpty(s)) {
            // Stored main images are a comma-separated URL string. Empty pieces are skipped, so
            // "a,,b" gives two url-only tiles that dealWithImages keeps without uploading.
            String[] arr = s.split(",");
            for (int i = 0; i < arr.length; i++) {
                String url = arr[i];
                if (StringUtils.isEmpty(url))
                    continue;
                SelectImage selectImage = new SelectImage();
                selectImage.url = url;
                list_multipart.add(selectImage);
            }
        }
        addNull(list_multipart);

        edit_stock.setText(goods.stock + "");
        final int type = goods.type;
        // All four type radios are disabled, so an edited item keeps its stored type. setChecked
        // below still fires the type listener and applies that type's layout.
        radio_fixed_price.setEnabled(false);
        radio_seconds_kill.setEnabled(false);
        radio_ming_took.setEnabled(false);
        radio_dark_pat.setEnabled(false);
        switch (type) {
            case 0:
                radio_fixed_price.setChecked(true);
                List<SelectImage> list_multipart_2 = new ArrayList<>();
                final String details_images_urls = goods.detailsImgs;
                if (!StringUtils.isEmpty(details_images_urls)) {
                    String[] arr = details_images_urls.split(",");
                    for (int i = 0; i < arr.length; i++) {
                        String url = arr[i];
                        if (StringUtils.isEmpty(url))
                            continue;
                        SelectImage selectImage = new SelectImage();
                        selectImage.url = url;
                        list_multipart_2.add(selectImage);
                    }
                }
                addDetailNull(list_multipart_2);
                break;
            case 1:
                radio_seconds_kill.setChecked(true);
                text_sec_kill_start_time.setText(getStr(goodsSeckill.startTime));
                text_sec_kill_end_time.setText(getStr(goodsSeckill.endTime));
                break;
            case 2:
                radio_ming_took.setChecked(true);
                if (goodsAuction != null) {
                    text_ming_took_time.setText(getStr(goodsAuction.endTime));
                    // Stock is set to 1 again here, matching the value the type listener has just
                    // forced for auction types.
                    edit_stock.setText("1");
                    double bond = goodsAuction.bond;
                    // A bond of 0 is shown as no margin, so a saved zero margin is loaded as the
                    // no option.
                    if (bond == 0) {
                        radio_margin_no.setChecked(true);
                    } else {
                        radio_margin_yes.setChecked(true);
                        edit_margin_price.setText(StringUtils.reserve2(bond));
                    }
                    edit_mark_up_price.setText(StringUtils.reserve2(goodsAuction.addPrice));
                    Integer deliverDay = goodsAuction.deliverDay;
                    // A missing deliverDay is shown as 0 rather than the text "null".
                    if (deliverDay == null) {
                        deliverDay = 0;
                    }
                    edit_delivery_time.setText(deliverDay + "");
                }
                break;
            case 3:
                radio_dark_pat.setChecked(true);
                if (goodsAuction != null) {
                    text_ming_took_time.setText(getStr(goodsAuction.endTime));
                    edit_stock.setText("1");
                    double bond = goodsAuction.bond;
                    if (bond == 0) {
                        radio_margin_no.setChecked(true);
                    } else {
                        radio_margin_yes.setChecked(true);
                        edit_margin_price.setText(StringUtils.reserve2(bond));
                    }
                    double interceptPrice = goodsAuction.interceptPrice;
                    // An intercept price of 0 is shown as the no option, the same convention as
                    // the bond.
                    if (interceptPrice == 0) {
                        radio_stop_no.setChecked(true);
                    } else {
                        radio_stop_yes.setChecked(true);
                        edit_stop_price.setText(StringUtils.reserve2(interceptPrice));
                    }
                    Integer deliverDay = goodsAuction.deliverDay;
                    if (deliverDay == null) {
                        deliverDay = 0;
                    }
                    edit_delivery_time.setText(deliverDay + "");
                }
                break;
        }
        // A new GoodsInfo is built from the detail so that managergoodsadd has weight, design,
        // classify, origin, dimension and explain without the user opening the GoodsInfo page.
        goodsInfo = new GoodsInfo();
        goodsInfo.weight = goods.weight + "";
        goodsInfo.design = goods.design;
        Classify classify = new Classify();
        classify.name = goodsDetail.classifyName;
        classify.id = goods.classifyId + "";
        goodsInfo.classify = classify;
        text_info.setText(getStr(goodsDetail.classifyName));
        final String originRegionJson = goods.originRegionJson;
        // The origin region is stored as JSON. When it parses, only the province and city ids and
        // the region name are copied; otherwise goodsInfo.province and city stay unset.
        if (!StringUtils.isEmpty(originRegionJson)) {
            City city = getBean(originRegionJson, City.class);
            if (city != null) {
                SwitchCity provinceCache = new SwitchCity();
                provinceCache.id = city.provinceId + "";
                SwitchCity cityCache = new SwitchCity();
                cityCache.id = city.cityId + "";
                goodsInfo.province = provinceCache;
                goodsInfo.city = cityCache;
                goodsInfo.address = city.regionName;
            }
        }
        goodsInfo.dimension = goods.dimension;
        goodsInfo.explain = goods.explain;
    }

    /**
     * MARK:零件定义
     */
    private int type = 0;

    /**
     * The radio buttons below this group fix the values of type through the listener in showInit.
     */
    @BindView(R.id.radio_goods_type)
    RadioGroup radio_goods_type;
    @BindView(R.id.radio_fixed_price)
    RadioButton radio_fixed_price;
    @BindView(R.id.radio_seconds_kill)
    RadioButton radio_seconds_kill;
    @BindView(R.id.radio_ming_took)
    RadioButton radio_ming_took;
    @BindView(R.id.radio_dark_pat)
    RadioButton radio_dark_pat;
    @BindView(R.id.linear_image_detail)
    LinearLayout linear_image_detail;
    @BindView(R.id.linear_seconds_kill_time)
    LinearLayout linear_seconds_kill_time;
    @BindView(R.id.text_sec_kill_start_time)
    TextView text_sec_kill_start_time;
    @BindView(R.id.text_sec_kill_end_time)
    TextView text_sec_kill_end_time;
    @BindView(R.id.radio_seven_no)
    RadioButton radio_seven_no;
    @BindView(R.id.radio_seven_yes)
    RadioButton radio_seven_yes;
    @BindView(R.id.linear_ming_took_data)
    LinearLayout linear_ming_took_data;
    @BindView(R.id.linear_stop_price)
    LinearLayout linear_stop_price;
    @BindView(R.id.text_ming_took_time)
    TextView text_ming_took_time;
    @BindView(R.id.linear_mark_up)
    LinearLayout linear_mark_up;
    @BindView(R.id.edit_delivery_time)
    EditText edit_delivery_time;
    @BindView(R.id.radio_stop_yes)
    RadioButton radio_stop_yes;
    @BindView(R.id.radio_stop_no)
    RadioButton radio_stop_no;
    @BindView(R.id.radio_group_stop)
    RadioGroup radio_group_stop;
    @BindView(R.id.edit_stop_price)
    EditText edit_stop_price;

    @Override
    public int layoutId() {
        // Layout inflated by the base fragment; every @BindView id in this class must exist in it.
        return R.layout.fragment_add_goods;
    }
}
