/*
 * Runs the trade craftsman certification page, where the user picks up to nine proof photos, which
 * are then compressed and uploaded, and the page shows the current review status. The photo grid
 * is backed by list_image_prove, which always ends with the shared nullSelectImage placeholder
 * while fewer than nine photos are chosen; addNull keeps that rule after every change. Photos come
 * from the camera through SelectPhotoTool or from the album page through onActResult, and both
 * paths end in addNull. Submitting compresses every path, then posts them all in one multipart
 * request once the last compressed file arrives. InitLoad fetches the prior result, and
 * onNetSuccess routes both responses by request code.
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
import com.rentera.frame.tool.event.MoreIdentityAuthentication;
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

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 行业匠师认证
 */
public class TradeCraftsmanCertificationFgm extends BaseControllerFragment {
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
     * Chosen photos in display order, plus the trailing placeholder while there are fewer than
     * nine; the adapter reads this same list.
     */
    private List<SelectImage> list_image_prove = new ArrayList<>();
    private SelectImageAdapter adapter_image_prove;
    /**
     * Sentinel for the "add photo" cell, recognised by reference in the item click handler, so it
     * must be this one instance.
     */
    private SelectImage nullSelectImage = new SelectImage();

    private SelectPhotoTool selectPhotoTool;
    private PermissionTool permissionTool;

    @Override
    public int layoutId() {
        return R.layout.fragment_trade_craftsman_certification;
    }

    @Override
    public void InitView() {
        setTitle("行业匠师认证", "", true);
        initRecyclerImageProve();

    }

    /**
     * The submit button counts as enabled only when the list holds more than the placeholder, e.g.
     * one photo plus placeholder gives size 2.
     */
    private void showButton() {
        button_submit.setSelected(list_image_prove.size() > 1);
    }

    @OnClick({R.id.button_submit, R.id.button_resubmit})
    public void ViewClickTo(View view) {
        switch (view.getId()) {
            case R.id.button_submit://提交
                // The selected state set by showButton is the gate, so tapping with no photos does
                // nothing.
                if (view.isSelected()) {
                    dealWithImgs();
                }
                break;
            case R.id.button_resubmit://重新提交
                // Hides the status overlay shown by showGetResult, uncovering the photo form
                // beneath it.
                linear_no_passed.setVisibility(View.GONE);
                break;
        }
    }

    private void initRecyclerImageProve() {
        GridLayoutManager layoutManager = new GridLayoutManager(act, 3);
        recycler_view_image_prove.setLayoutManager(layoutManager);
        recycler_view_image_prove.setHasFixedSize(true);
        if (adapter_image_prove == null) {
            adapter_image_prove = new SelectImageAdapter(list_image_prove);
        }
        recycler_view_image_prove.setAdapter(adapter_image_prove);
        adapter_image_prove.setItemViewOnClickListener(new ItemViewOnClickListener<SelectImage>() {
            @Override
            public void onClick(View view, SelectImage object, int position) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        // Only the placeholder cell opens the picker; tapping a real photo does
                        // nothing here.
                        if (object == nullSelectImage) {
                            initPermission();
                        }
                        break;
                    case R.id.image_delete:
                        list_image_prove.remove(position);
                        // After removal, addNull re-adds the placeholder if the list just dropped
                        // below nine, e.g. a full grid of nine photos loses one and gets its add
                        // cell back.
                        adapter_image_prove.notifyItemRemoved(position);
                        adapter_image_prove.notifyDataSetChanged();
                        addNull(null);
                        break;
                }
            }
        });
        // Seeds the empty grid with the placeholder, so the user sees one add cell and submit
        // starts disabled.
        addNull(null);
    }

    /**
     * 添加null
     *
     * @param list
     */
    private void addNull(List<SelectImage> list) {
        // The placeholder is taken out first so new photos are inserted before it and it stays
        // last.
        list_image_prove.remove(nullSelectImage);
        if (list != null) {
            list_image_prove.addAll(list);
        }
        // A full grid has no add cell: with eight photos, adding one gives nine and no
        // placeholder.
        if (list_image_prove.size() < 9) {
            list_image_prove.add(nullSelectImage);
        }
        adapter_image_prove.notifyDataSetChanged();
        showButton();
    }

    private void showSelectImage() {
        SelectImagePop pop = new SelectImagePop();
        pop.show(act, view, new SelectImagePop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.text_1://拍照
                        selectPhotoTool.TakePhoto();
                        break;
                    case R.id.text_2:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        // Remaining slots, discounting the placeholder from the size: three photos
                        // plus placeholder gives size 4 and a max of 6.
                        bundle.putInt("max", 9 - (list_image_prove.size() - 1));
                        // The request code must match the check in onActResult.
                        StartTool.INSTANCE.start(act, PageEnum.SelectPhotoAlbum, bundle, JumpCode.select_image);
                        break;
                }
            }
        });
    }

    //初始化请求权限
    private void initPermission() {
        // A fresh SelectPhotoTool is made on every tap, before the picker can be shown, so
        // onActResult and the camera callback use the current one.
        initSelectPhoto();
        permissionTool = new PermissionTool(this);
        permissionTool
                .permissions(ParamsUtils.permission_camera)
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
        if (permissionTool != null) {
            // PermissionTool needs the system result forwarded here to call onGranted or onDenied.
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Camera results are handed to SelectPhotoTool first, which reports back through
        // onCompressionFinish.
        if (selectPhotoTool != null) {
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
        }
        if (requestCode == JumpCode.select_image && data != null) {
            Bundle bundle = data.getExtras();
            // The album page returns its selection as a JSON array of MediaEntity under "data";
            // null entries are skipped and each local path becomes one SelectImage.
            String json = bundle.getString("data");
            if (!StringUtils.isEmpty(json)) {
                List<MediaEntity> list = getList(json, MediaEntity.class);
                if (list != null) {
                    List<SelectImage> list_temp = new ArrayList<>();
                    for (int i = 0, len = list.size(); i < len; i++) {
                        MediaEntity entity = list.get(i);
                        if (entity != null) {
                            SelectImage selectImage = new SelectImage();
                            selectImage.path = entity.getLocalPath();
                            list_temp.add(selectImage);
                        }
                    }
                    addNull(list_temp);
                }
            }
        }
    }

    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        // The camera photo arrives already compressed and is appended as a single entry through
        // addNull.
        selectPhotoTool.Init(act, false, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onCompressionFinish(File file) {
                String localPath = file.getAbsolutePath();
                List<SelectImage> list = new ArrayList<>();
                SelectImage selectImage = new SelectImage();
                selectImage.path = localPath;
                list.add(selectImage);
                addNull(list);
            }

            @Override
            public void onFinish(File file, Uri uri) {

            }
        });

    }

    private void dealWithImgs() {
        // Collects the paths of entries that have one, so the placeholder is left out.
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
        final List<File> compressFileList = new ArrayList<>();
        CompressionTool.with(act).load(pathList).ignoreBy(100)
                .setTargetDir(Constants.getExternalStoragePath(act))
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Paths that are empty or end in .gif, in any letter case, are excluded
                        // from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The loading view is posted to the main thread with runOnUiThread rather
                        // than shown from the compression callback directly.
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
                        // Upload starts only when the number of compressed files equals the number
                        // of collected paths, e.g. the third success of three.
                        if (compressFileList.size() == pathList.size()) {
                            yhlcertificateapplyMaster(compressFileList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any compression error stops the loading view and shows a toast; nothing
                        // is uploaded.
                        hideLoading();
                        showToast("图片信息异常");
                    }
                }).launch();

    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Asks the server for this page's earlier certification result, passing certificateType 7.
        yhlcertificategetResult(7);

    }

    private void yhlcertificategetResult(int tag) {
        Map<String, String> map = new HashMap<>();
        map.put("certificateType", tag + "");
        getHttpTool().getMine().yhlcertificategetResult(map);
    }

    private void yhlcertificateapplyMaster(List<File> list) {
        // A raw IdentityHashMap is used for the request body.
        Map body = new IdentityHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            File f = list.get(i);
            // The key closes the part name and appends a filename, so wrapped as name="key" it
            // reads name="certificateImgs"; filename="a.jpg". Keys are compared by identity, so
            // files sharing a name are each kept.
            body.put("certificateImgs\"; filename=\"" + f.getName(), HttpBodyUtils.getFileBody(f));
        }
        getHttpTool().getMine().yhlcertificateapplyMaster(body);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement jsonElement, String jsonString, BaseBean baseBean, boolean isSucceed) {
        super.onNetSuccess(requestCode, jsonElement, jsonString, baseBean, isSucceed);
        switch (requestCode) {
            case UrlId.yhlcertificategetResult://认证结果
                // If the status query fails, the page shows the server message and closes.
                if (isSucceed) {
                    showGetResult(jsonString);
                } else {
                    showToast(baseBean.msg);
                    finish();
                }
                break;
            case UrlId.yhlcertificateapplyMaster://提交认证
                // The server message is shown either way; only on success is
                // MoreIdentityAuthentication posted and the page closed.
                showToast(baseBean.msg);
                if (isSucceed) {
                    EventBus.getDefault().post(new MoreIdentityAuthentication());
                    finish();
                }
                break;
        }
    }

    private void showGetResult(String model) {
        DataBean<CertificateResult> bean = getBean(model, DataBean.class, CertificateResult.class);
        if (bean != null) {
            CertificateResult vo = bean.data;
            if (vo != null) {
                // Statuses 0 and 1 show the overlay with no retry controls; only 2 shows the
                // warning icon and the resubmit button. Any other status, or a missing bean or
                // data, leaves the photo form showing.
                switch (vo.status) {
                    case 0://审核中
                        linear_no_passed.setVisibility(View.VISIBLE);
                        text_tip.setText("审核中...");
                        image_result_tip.setVisibility(View.GONE);
                        button_resubmit.setVisibility(View.GONE);
                        break;
                    case 1://通过
                        linear_no_passed.setVisibility(View.VISIBLE);
                        text_tip.setText("审核已通过");
                        image_result_tip.setVisibility(View.GONE);
                        button_resubmit.setVisibility(View.GONE);
                        break;
                    case 2://不通过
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
