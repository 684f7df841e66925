/*
 * Drives the engraver certification form: a text field and two image grids, with up to 6 work
 * photos and up to 9 certificates, whose contents decide whether submit is ready. Submitting
 * compresses the photos and sends them in a multipart upload. On load the fragment asks the server
 * for the current certification status and may cover the form with a status panel. Photo picking
 * first checks camera permission, then uses either the camera through SelectPhotoTool or an album
 * page whose result returns through onActResult; selectImageType records which grid new images
 * belong to. Both grids share one placeholder instance that marks the add slot.
 */
package com.rentera.jade.ui.page.mine.identity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.net.HttpBodyUtils;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.CertificateResult;
import com.rentera.jade.bean.SelectImage;
import com.rentera.jade.ui.adapter.SelectImageAdapter;
import com.rentera.jade.ui.dialog.SelectImagePop;
import com.rentera.jade.ui.page.JumpCode;
import com.rentera.utils.Constants;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 雕刻师认证
 */
public class EngraverCertificationFgm extends BaseControllerFragment {

    /**
     * The views below are assigned by EngraverCertificationFgm_ViewBinding when the layout is
     * bound.
     */
    @BindView(R.id.recycler_view_image_works)
    RecyclerView recycler_view_image_works;
    @BindView(R.id.recycler_view_image_prove)
    RecyclerView recycler_view_image_prove;
    @BindView(R.id.linear_no_passed)
    LinearLayout linear_no_passed;
    @BindView(R.id.edit_text)
    EditText edit_text;
    @BindView(R.id.text_size)
    TextView text_size;
    @BindView(R.id.button_submit)
    Button button_submit;
    @BindView(R.id.button_resubmit)
    Button button_resubmit;
    @BindView(R.id.image_result_tip)
    ImageView image_result_tip;
    @BindView(R.id.text_tip)
    TextView text_tip;

    private SelectImageAdapter adapter_image_works, adapter_image_prove;
    /**
     * Photos for the works grid, plus nullSelectImage as the last entry while fewer than 6 photos
     * are present.
     */
    private List<SelectImage> list_image_works = new ArrayList<>();
    /**
     * Shared placeholder that both lists end with when they are not full; the click handlers
     * recognise it with ==, so it must be this exact instance and not an equal copy.
     */
    private SelectImage nullSelectImage = new SelectImage();
    /**
     * Certificate photos, plus nullSelectImage as the last entry while fewer than 9 photos are
     * present.
     */
    private List<SelectImage> list_image_prove = new ArrayList<>();
    private PermissionTool permissionTool;
    private SelectPhotoTool selectPhotoTool;
    /**
     * Set when a grid's placeholder is tapped, then read by the picker dialog, onCompressionFinish
     * and onActResult to route new images to that grid.
     */
    private int selectImageType;//0=图片作品；1=证书
    /**
     * Filled by dealWithImages and used by yhlcertificateapplySculptor to split the compressed
     * files between the two upload fields.
     */
    private int worksImageSize;//作品图片的数量
    private int proveImageSize;//证书图片的数量

    @Override
    public int layoutId() {
        return R.layout.fragment_engraver_certification;
    }

    @Override
    public void InitView() {
        setTitle("雕刻师认证", "", true);
        // Each init call ends by adding the placeholder, so both grids start with a single add
        // slot and the submit button unselected.
        initRecyclerImageWorks();
        initRecyclerImageProve();
        showInit();
    }

    private void showInit() {
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: typing 12 characters shows 12/500 in the counter.
                int length = getText(edit_text).length();
                text_size.setText(length + "/500");
                // Re-evaluated on every edit because the text is one of the three submit
                // conditions.
                showButton();
            }
        });
    }

    /**
     * Marks submit as ready only when the text is non-empty and each list holds more than the
     * placeholder. A size of 1 means the list holds just the placeholder, because both add methods
     * leave that entry whenever the list is under its cap. Readiness is kept as the selected state
     * rather than the enabled state, so the button stays clickable and ViewClickTo checks
     * isSelected.
     */
    private void showButton() {
        boolean enable = true;
        if (StringUtils.isEmpty(getText(edit_text))) {
            enable = false;
        }
        if (list_image_works.size() == 1) {
            enable = false;
        }
        if (list_image_prove.size() == 1) {
            enable = false;
        }
        button_submit.setSelected(enable);
    }

    @OnClick({R.id.button_resubmit, R.id.button_submit})
    public void ViewClickTo(View view) {
        switch (view.getId()) {
            //重新提交
            case R.id.button_resubmit: {
                // Hiding the status panel uncovers the form so the user can fill it in again.
                linear_no_passed.setVisibility(View.GONE);
            }
            break;
            //提交
            case R.id.button_submit: {
                // Taps on an unready button do nothing, because readiness is carried only by the
                // selected state.
                if (view.isSelected()) {
                    dealWithImages();
                }
            }
            break;
        }
    }

    /**
     * 初始化图片作品
     */
    private void initRecyclerImageWorks() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(act, 3);
        recycler_view_image_works.setLayoutManager(gridLayoutManager);
        recycler_view_image_works.setHasFixedSize(true);
        if (adapter_image_works == null) {
            adapter_image_works = new SelectImageAdapter(list_image_works);
        }
        recycler_view_image_works.setAdapter(adapter_image_works);
        //事件
        adapter_image_works.setItemViewOnClickListener(new ItemViewOnClickListener<SelectImage>() {
            @Override
            public void onClick(View view, SelectImage selectImage, int position) {
                switch (view.getId()) {
                    //删除
                    case R.id.image_delete: {
                        // Removes by position, then addWorksNull re-adds the placeholder if the
                        // grid has dropped below 6 photos; for example, deleting one of 6 photos
                        // leaves 5 photos plus the add slot.
                        list_image_works.remove(position);
                        adapter_image_works.notifyItemRemoved(position);
                        addWorksNull(null);
                    }
                    break;
                    //子项
                    case R.id.layout_item: {
                        // Only the placeholder opens the picker; tapping an existing photo does
                        // nothing here.
                        if (selectImage == nullSelectImage) {
                            selectImageType = 0;
                            initPermission();
                        }
                    }
                    break;
                }
            }
        });
        // Called with null just to place the add slot in the empty list.
        addWorksNull(null);
    }

    /**
     * 数据处理，未满时末尾保留添加项
     */
    private void addWorksNull(List<SelectImage> list) {
        // The placeholder is taken out first so new photos land before it and it ends up last
        // again.
        list_image_works.remove(nullSelectImage);
        if (list != null) {
            list_image_works.addAll(list);
        }
        // The cap counts photos only: 5 photos give size 5 and get the slot, while 6 photos do
        // not.
        if (list_image_works.size() < 6) {
            list_image_works.add(nullSelectImage);
        }
        // The whole grid is refreshed because the placeholder may have moved or disappeared.
        adapter_image_works.notifyDataSetChanged();
        showButton();
    }

    /**
     * 初始化证书
     */
    private void initRecyclerImageProve() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(act, 3);
        recycler_view_image_prove.setLayoutManager(gridLayoutManager);
        recycler_view_image_prove.setHasFixedSize(true);
        if (adapter_image_prove == null) {
            adapter_image_prove = new SelectImageAdapter(list_image_prove);
        }
        recycler_view_image_prove.setAdapter(adapter_image_prove);
        //事件
        adapter_image_prove.setItemViewOnClickListener(new ItemViewOnClickListener<SelectImage>() {
            @Override
            public void onClick(View view, SelectImage selectImage, int position) {
                switch (view.getId()) {
                    //删除
                    case R.id.image_delete: {
                        // Same delete flow as the works grid, but the add slot returns below 9
                        // photos.
                        list_image_prove.remove(position);
                        adapter_image_prove.notifyItemRemoved(position);
                        addProveNull(null);
                    }
                    break;
                    //子项
                    case R.id.layout_item: {
                        if (selectImage == nullSelectImage) {
                            selectImageType = 1;
                            initPermission();
                        }
                    }
                    break;
                }
            }
        });
        addProveNull(null);
    }

    /**
     * Same steps as addWorksNull with a cap of 9 photos; for example, 8 photos plus the
     * placeholder fill 9 cells.
     */
    private void addProveNull(List<SelectImage> list) {
        list_image_prove.remove(nullSelectImage);
        if (list != null) {
            list_image_prove.addAll(list);
        }
        if (list_image_prove.size() < 9) {
            list_image_prove.add(nullSelectImage);
        }
        adapter_image_prove.notifyDataSetChanged();
        showButton();
    }

    /**
     * 选择图片来源
     */
    private void showSelectImage() {
        // Offers the camera (text_1) or the album (text_2); both paths later route the new images
        // by selectImageType.
        SelectImagePop dialog = new SelectImagePop();
        dialog.show(act, view, new SelectImagePop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.text_1: {
                        // selectPhotoTool receives activity results from onActResult, and its
                        // onCompressionFinish callback adds the photo to the current grid.
                        selectPhotoTool.TakePhoto();
                    }
                    break;
                    case R.id.text_2: {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        int size = 0;
                        if (selectImageType == 0) {
                            size = list_image_works.size();
                        } else {
                            size = list_image_prove.size();
                        }
                        //作品最多6张，证书最多9张
                        int max = selectImageType == 0 ? 6 : 9;
                        // size includes the placeholder, so size - 1 photos are already chosen.
                        // Example: 3 works photos plus placeholder gives size 4, so max is 6 - 3 =
                        // 3 more. The request code is matched in onActResult.
                        bundle.putInt("max", max - (size - 1));
                        // The album page's result returns to onActResult under
                        // JumpCode.select_image as a JSON list of media entries.
                        StartTool.INSTANCE.start(act, PageEnum.SelectPhotoAlbum, bundle, JumpCode.select_image);
                    }
                    break;
                }
            }
        });
    }

    /**
     * 权限
     */
    private void initPermission() {
        // SelectPhotoTool is created before the permission request so onActResult can forward
        // camera results to it.
        initSelectPhoto();
        permissionTool = new PermissionTool(this);
        // The picker opens only from onGranted; a denial leaves the form unchanged.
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
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        // Forwarding lets permissionTool deliver the outcome to the callback set in
        // initPermission; the null check covers results that arrive before any picker was opened.
        super.onRequestPermissionsResult(requestCode, permission, grantResult);
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permission, grantResult);
        }
    }

    /**
     * 初始化：选择图片后的压缩
     */
    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        // Only onCompressionFinish adds images; the file passed to onFinish is not used.
        selectPhotoTool.Init(act, false, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onFinish(File file, Uri uri) {

            }

            @Override
            public void onCompressionFinish(File file) {
                // The compressed file becomes a single SelectImage entry, appended to the grid
                // chosen by selectImageType.
                String path = file.getAbsolutePath();
                List list = new ArrayList();
                SelectImage selectImage = new SelectImage();
                selectImage.path = path;
                list.add(selectImage);
                if (selectImageType == 0) {
                    addWorksNull(list);
                } else {
                    addProveNull(list);
                }
            }
        });
    }

    /**
     * 选择图片的处理
     */
    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Every result is forwarded to selectPhotoTool first, whatever its request code, including
        // the album's.
        if (selectPhotoTool != null) {
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
        }
        // The album page returns a JSON string under the data extra, which is parsed into
        // MediaEntity objects; null entries are skipped and each local path becomes a SelectImage.
        if (requestCode == JumpCode.select_image && data != null) {
            String string = data.getExtras().getString("data");
            if (!StringUtils.isEmpty(string)) {
                List<MediaEntity> list = getList(string, MediaEntity.class);
                if (list != null) {
                    List<SelectImage> listImage = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        MediaEntity media = list.get(i);
                        if (media != null) {
                            SelectImage selectImage = new SelectImage();
                            selectImage.path = media.getLocalPath();
                            listImage.add(selectImage);
                        }
                    }
                    if (selectImageType == 0) {
                        addWorksNull(listImage);
                    } else {
                        addProveNull(listImage);
                    }
                }
            }
        }
    }

    /**
     * 图片处理，先压缩再上传
     */
    private void dealWithImages() {
        // Gathers paths in a fixed order, all works first and then all certificates, and counts
        // each group. Entries with an empty path are skipped, which drops the placeholder because
        // its path is never set in this class.
        List<String> list = new ArrayList<>();
        worksImageSize = 0;
        proveImageSize = 0;
        for (int i = 0; i < list_image_works.size(); i++) {
            SelectImage selectImage = list_image_works.get(i);
            if (selectImage != null) {
                String path = selectImage.path;
                if (!StringUtils.isEmpty(path)) {
                    list.add(path);
                    worksImageSize++;
                }
            }
        }
        for (int i = 0; i < list_image_prove.size(); i++) {
            SelectImage selectImage = list_image_prove.get(i);
            if (selectImage != null) {
                String path = selectImage.path;
                if (!StringUtils.isEmpty(path)) {
                    list.add(path);
                    proveImageSize++;
                }
            }
        }

        // Compresses every collected path and uploads only once all of them have reported success.
        List<File> list_file = new ArrayList<>();
        CompressionTool.with(act)
                .load(list)
                .ignoreBy(100)
                .setTargetDir(Constants.getExternalStoragePath(act))
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns false for empty paths and for names ending in .gif in any letter
                        // case.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Posted to the UI thread so showLoading runs there, whichever thread
                        // reports onStart.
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
                        // Each success appends one file, and the upload starts when the count
                        // equals the number of queued paths. Example: 2 works and 3 certificates
                        // queue 5 paths, so the fifth success calls yhlcertificateapplySculptor,
                        // which treats the first worksImageSize files as works.
                        list_file.add(file);
                        if (list_file.size() == list.size()) {
                            yhlcertificateapplySculptor(list_file);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed compression hides the loading indicator and shows an error
                        // toast.
                        hideLoading();
                        showToast("图片信息异常");
                    }
                }).launch();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The page requests the status of certificate type 5 each time it loads; the reply is
        // handled in onNetSuccess.
        int certificateType = 5;//雕刻师认证
        yhlcertificategetResult(certificateType);
    }

    /**
     * 获取认证结果信息
     */
    private void yhlcertificategetResult(int certificateType) {
        Map<String, String> map = new HashMap<>();
        // The map holds string values, so the number is turned into text by concatenation.
        map.put("certificateType", "" + certificateType);
        getHttpTool().getMine().yhlcertificategetResult(map);
    }

    /**
     * 提交雕刻师认证资料
     */
    private void yhlcertificateapplySculptor(List<File> list) {
        // The edit text content is sent as the machiningType text part.
        String machiningType = getText(edit_text);
        Map map = new IdentityHashMap<>();
        map.put("machiningType", HttpBodyUtils.getTextBody(machiningType));
        for (int i = 0; i < list.size(); i++) {
            File file = list.get(i);
            // Indexes below worksImageSize are work photos and the rest are certificates; with
            // worksImageSize 2 and five files, indexes 0 and 1 go to worksImgs and 2 to 4 go to
            // certificateImgs.
            if (i < worksImageSize) {
                // The key embeds a filename in the multipart part name, so the part header reads
                // name="worksImgs"; filename="…". Keys are compared by identity, so files with the
                // same name are each kept.
                map.put("worksImgs\"; filename=\"" + file.getName(), HttpBodyUtils.getFileBody(file));
            } else {
                map.put("certificateImgs\"; filename=\"" + file.getName(), HttpBodyUtils.getFileBody(file));
            }
        }
        // The response arrives in onNetSuccess under UrlId.yhlcertificateapplySculptor.
        getHttpTool().getMine().yhlcertificateapplySculptor(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement j, String json, BaseBean bean, boolean b) {
        super.onNetSuccess(code, j, json, bean, b);
        switch (code) {
            //获取认证结果信息
            case UrlId.yhlcertificategetResult: {
                // When b is true the status reply is rendered; otherwise the server message is
                // shown and the page closes.
                if (b) {
                    showGetResult(json);
                } else {
                    showToast(bean.msg);
                    finish();
                }
            }
            break;
            //上传数据
            case UrlId.yhlcertificateapplySculptor: {

                // The server message is shown after every submission, but the page closes only
                // when b is true.
                showToast(bean.msg);
                if (b) {
                    finish();
                }
            }
            break;
        }
    }

    //认证状态；0=审核中；1=审核已通过；2=审核不通过
    private void showGetResult(String json) {
        // Parses the reply as a DataBean wrapping CertificateResult; a missing body or missing
        // data leaves the form visible.
        DataBean<CertificateResult> dataBean = getBean(json, DataBean.class, CertificateResult.class);
        if (dataBean != null) {
            CertificateResult result = dataBean.data;
            if (result != null) {
                // Every listed status covers the form with the panel, but only status 2 shows the
                // result image and the resubmit button, whose tap hides the panel again. Any other
                // status value leaves the layout as it is.
                switch (result.status) {
                    case 0: {
                        linear_no_passed.setVisibility(View.VISIBLE);
                        text_tip.setText("审核中...");
                        image_result_tip.setVisibility(View.GONE);
                        button_resubmit.setVisibility(View.GONE);
                    }
                    break;
                    case 1: {
                        linear_no_passed.setVisibility(View.VISIBLE);
                        text_tip.setText("审核已通过");
                        image_result_tip.setVisibility(View.GONE);
                        button_resubmit.setVisibility(View.GONE);
                    }
                    break;
                    case 2: {
                        linear_no_passed.setVisibility(View.VISIBLE);
                        text_tip.setText("审核不通过，请重新提交");
                        image_result_tip.setVisibility(View.VISIBLE);
                        button_resubmit.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        }
    }
}
