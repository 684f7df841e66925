/*
 * Runs a screen where the user picks up to nine proof images, compresses them and uploads them as
 * a professional certification request, and shows the current review status fetched on load.
 * Picked images live in list_image_prove, which ends with the shared nullSelectImage placeholder
 * while there is room for more. Tapping the placeholder asks for camera permission, then offers
 * the camera or the album, and both paths feed addNull. Submitting collects the real paths,
 * compresses them and sends the files once every compression has succeeded. Server replies come
 * back through onNetSuccess, keyed by request id.
 */
package com.rentera.jade.ui.page.mine.identity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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

public class ProfessionalCertificationFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view_image_prove)
    RecyclerView recycler_view_image_prove;
    @BindView(R.id.linear_no_passed)
    LinearLayout linear_no_passed;
    @BindView(R.id.button_submit)
    Button button_submit;
    @BindView(R.id.button_resubmit)
    Button button_resubmit;
    @BindView(R.id.image_result_tip)
    ImageView image_result_tip;
    @BindView(R.id.text_tip)
    TextView text_tip;

    /**
     * Adapter over list_image_prove; it is created once and reused if the view is rebuilt.
     */
    private SelectImageAdapter adapter_image_prove;
    private List<SelectImage> list_image_prove = new ArrayList<>();
    /**
     * Marker for the "add image" cell, recognised by identity in the click handler and removed and
     * re-added by addNull.
     */
    private SelectImage nullSelectImage = new SelectImage();
    /**
     * Recreated on every placeholder tap in initPermission; onActResult forwards results only once
     * it exists.
     */
    private SelectPhotoTool selectPhotoTool;
    private PermissionTool permissionTool;

    @Override
    public int layoutId() {
        return R.layout.fragment_professional_certification;
    }

    @Override
    public void InitView() {
        setTitle("职业行家认证", "", true);
        initRecyclerImageProve();
    }

    /**
     * The selected state doubles as the submit enable flag checked in ViewClickTo. A size above
     * one means at least one real image: only the placeholder gives size 1, and one image plus
     * placeholder gives 2.
     */
    private void showButton() {
        if (list_image_prove.size()>1){
            button_submit.setSelected(true);
        }else{
            button_submit.setSelected(false);
        }
    }

    @OnClick({R.id.button_submit, R.id.button_resubmit})
    public void ViewClickTo(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.button_submit:
                // Taps while the button is unselected (no images yet) do nothing.
                if(view.isSelected()){
                    dealWithImgs();
                }
                break;
            case R.id.button_resubmit:
                // Hides the status panel so the image form can be used again after a rejection.
                linear_no_passed.setVisibility(View.GONE);
                break;
        }
    }

    private void initRecyclerImageProve() {
        // Three columns, so the nine-image limit fills three rows.
        GridLayoutManager mLayoutManager = new GridLayoutManager(act, 3);
        recycler_view_image_prove.setLayoutManager(mLayoutManager);
        recycler_view_image_prove.setHasFixedSize(true);
        if (adapter_image_prove == null) {
            adapter_image_prove = new SelectImageAdapter(list_image_prove);
        }
        recycler_view_image_prove.setAdapter(adapter_image_prove);
        adapter_image_prove.setItemViewOnClickListener(new ItemViewOnClickListener<SelectImage>() {
            @Override
            public void onClick(View view, SelectImage data, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.image_delete:
                        // With nine images there is no placeholder; after a removal addNull
                        // re-appends it because the size drops to eight.
                        list_image_prove.remove(position);
                        adapter_image_prove.notifyItemRemoved(position);
                        adapter_image_prove.notifyDataSetChanged();
                        addNull(null);
                        break;
                    case R.id.layout_item:
                        // Only the placeholder cell opens the picker; tapping an already chosen
                        // image does nothing.
                        if (data == nullSelectImage) {
                            initPermission();
                        }
                        break;
                }
            }
        });
        // Seeds the empty list with the placeholder so the grid starts with one "add" cell.
        addNull(null);
    }

    /**
     * Keeps the placeholder as the last item. It is removed first so new images go before it, then
     * re-added only while fewer than nine entries exist. For example, eight images plus one new
     * one gives nine, so no placeholder is shown.
     */
    private void addNull(List<SelectImage> list){
        list_image_prove.remove(nullSelectImage);
        if (list != null){
            list_image_prove.addAll(list);
        }
        if (list_image_prove.size() < 9){
            list_image_prove.add(nullSelectImage);
        }
        adapter_image_prove.notifyDataSetChanged();
        showButton();
    }

    private void showSelectImage(){
        SelectImagePop selectImagePop = new SelectImagePop();
        selectImagePop.show(act, view, new SelectImagePop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()){
                    case R.id.text_1:
                        selectPhotoTool.TakePhoto();
                        break;
                    case R.id.text_2:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        // Remaining slots: the list size minus the placeholder is the image count.
                        // For example, three images plus the placeholder gives 9 - (4 - 1) = 6.
                        bundle.putInt("max", 9 - (list_image_prove.size() - 1));
                        // The request code is matched in onActResult to read the album selection.
                        StartTool.INSTANCE.start(act, PageEnum.SelectPhotoAlbum, bundle, JumpCode.select_image);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initPermission() {
        initSelectPhoto();
        permissionTool = new PermissionTool(this);
        // The picker popup only appears after the camera permission is granted; on denial nothing
        // happens.
        permissionTool.permissions(ParamsUtils.permission_camera).result(new PermissionTool.Result() {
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
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        if (selectPhotoTool != null) {
            // Runs for every result. The album reply (select_image) is handled separately
            // below.
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data); //调用图片选择回调
        }
        if (requestCode == JumpCode.select_image) {
            if (data == null) return;
            // The album returns its selection as a JSON array under the "data" extra, parsed into
            // MediaEntity items; null entries are skipped.
            String string = data.getExtras().getString("data");
            if (StringUtils.isEmpty(string)) return;
            List<MediaEntity> list = getList(string, MediaEntity.class);
            if (list != null) {
                List<SelectImage> list_select = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    MediaEntity mediaEntity = list.get(i);
                    if (mediaEntity != null) {
                        SelectImage selectImage = new SelectImage();
                        selectImage.path = mediaEntity.getLocalPath();
                        list_select.add(selectImage);
                    }
                }
                addNull(list_select);
            }
        }
    }

    private void initSelectPhoto(){
        selectPhotoTool = new SelectPhotoTool();
        selectPhotoTool.Init(act, false, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onFinish(File file, Uri uri) {

            }


            // Each camera shot arrives here after compression and is appended as a single image;
            // onFinish is left empty.
            @Override
            public void onCompressionFinish(File file) {
                String path = file.getAbsolutePath();
                List<SelectImage> list = new ArrayList<>();
                SelectImage selectImage = new SelectImage();
                selectImage.path = path;
                list.add(selectImage);
                addNull(list);
            }
        });
    }

    private void dealWithImgs(){
        // Entries whose path is empty are left out, so pathList holds only the real image paths.
        final List<String> pathList = new ArrayList<>();
        for (int i = 0; i < list_image_prove.size(); i++) {
            SelectImage selectImage = list_image_prove.get(i);
            if (selectImage != null) {
                String path = selectImage.path;
                if (!StringUtils.isEmpty(path)) {
                    pathList.add(path);
                }
            }
        }

        List<File> compressFileList = new ArrayList<>();

        CompressionTool.with(act)
                .load(pathList)//传入要压缩的图片列表
                .ignoreBy(100)//忽略不压缩图片的大小
                .setTargetDir(Constants.getExternalStoragePath(act))///设置压缩后的文件路径
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {//设置开启压缩条件
                        // Returns false for empty paths and for any path ending in ".gif",
                        // whatever its letter case.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {//设置回调
                    @Override
                    public void onStart() {
                        // Loading is shown through runOnUiThread, which suggests the callback may
                        // arrive off the main thread.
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

                        // The upload starts only when the number of compressed files reaches the
                        // number of paths, so it waits until every image has reported success. For
                        // example, three paths need three onSuccess calls.
                        if (compressFileList.size() == pathList.size()) {
                            yhlcertificateapplyProfession(compressFileList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any single failure hides loading and shows an error toast; files already
                        // compressed are not uploaded.
                        hideLoading();
                        showToast("图片信息异常");
                    }
                }).launch();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Type 4 is the certificate type this screen queries for its review status.
        yhlcertificategetResult(4);
    }

    /**
     * 职业行家
     * @param certificateType 证件类型
     */
    private void yhlcertificategetResult(int certificateType){
        Map<String, String> params = new HashMap<>();
        params.put("certificateType", certificateType +"");
        getHttpTool().getMine().yhlcertificategetResult(params);
    }

    private void yhlcertificateapplyProfession(List<File> list){
        Map params = new IdentityHashMap<>();
        for (int i = 0;i < list.size();i++){
            File file = list.get(i);
            // The part name carries the file name inside the form-data header quoting. Keys are
            // compared by identity, so files with the same name are each kept.
            params.put("certificateImgs" + "\"; filename=\"" + file.getName(), HttpBodyUtils.getFileBody(file));
        }
        getHttpTool().getMine().yhlcertificateapplyProfession(params);
    }

    @Override
    public void onNetSuccess(int type, JsonElement json, String jsonString, BaseBean bean, boolean ok) {
        super.onNetSuccess(type, json, jsonString, bean, ok);
        switch (type){
            case UrlId.yhlcertificategetResult:
                if (ok) {
                    showGetResult(jsonString);
                }else{
                    showToast(bean.msg);
                    finish();
                }
                break;
            case UrlId.yhlcertificateapplyProfession:
                showToast(bean.msg);
                if (ok){
                    finish();
                }
                break;
        }
    }

    /**
     * Status 0 means under review, 1 means approved, and 2 means rejected, with the retry icon and
     * resubmit button shown. Any other status, or a missing bean or data, leaves the views
     * unchanged.
     */
    private void showGetResult(String json){
        DataBean<CertificateResult> dataBean = getBean(json, DataBean.class, CertificateResult.class);
        if (dataBean != null){
            CertificateResult result = dataBean.data;
            if (result != null){
                switch (result.status){
                    case 0:
                        linear_no_passed.setVisibility(View.VISIBLE);
                        text_tip.setText("审核中...");
                        image_result_tip.setVisibility(View.GONE);
                        button_resubmit.setVisibility(View.GONE);
                        break;
                    case 1:
                        linear_no_passed.setVisibility(View.VISIBLE);
                        text_tip.setText("审核已通过");
                        image_result_tip.setVisibility(View.GONE);
                        button_resubmit.setVisibility(View.GONE);
                        break;
                    case 2:
                        linear_no_passed.setVisibility(View.VISIBLE);
                        text_tip.setText("审核不通过，请重新提交");
                        image_result_tip.setVisibility(View.VISIBLE);
                        button_resubmit.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }
}
