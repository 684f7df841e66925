/*
 * Lets the user write a review, give a score and attach photos for each goods of one order, then
 * submits all the reviews. The order and store fields and a JSON list of goods come in the bundle
 * and are copied into the list that backs the adapter, where each goods collects its text, score
 * and images. Picking a photo first asks for camera permission, then opens the camera or the
 * album, and appends the result to the image list of the goods last tapped. Submitting checks
 * every non-null goods, then uses selectPosition to walk the list, compressing and uploading one
 * goods' images per request and storing the returned URLs, and finally posts all reviews in one
 * save request.
 */
package com.rentera.jade.ui.page.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.net.HttpBodyUtils;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateOrder;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.OrderGoods;
import com.rentera.jade.bean.SelectImage;
import com.rentera.jade.ui.adapter.CommentGoodsAdapter;
import com.rentera.jade.ui.dialog.SelectImagePop;
import com.rentera.jade.ui.page.JumpCode;
import com.rentera.utils.Constants;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe：评价页面
 */

public class CommentOrderFgm extends BaseControllerFragment {

    @BindView(R.id.image_store_head)
    ImageView image_store_head;
    @BindView(R.id.text_store_name)
    TextView text_store_name;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recycler_view_goods;

    private int orderId;
    private String storeLogo;
    private String storeName;
    private int storeId;
    /**
     * Goods parsed from the bundle. They only seed list in initRecycler, so both lists share the
     * same OrderGoods objects.
     */
    private List<OrderGoods> orderGoodsList = new ArrayList<>();

    /**
     * Bundle.getInt yields 0 when a key is absent. The data extra is a JSON array of OrderGoods;
     * when it is empty or missing, orderGoodsList stays an empty list.
     */
    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        orderId = bundle.getInt("orderId");
        storeId = bundle.getInt("storeId");
        storeLogo = bundle.getString("storeLogo");
        storeName = bundle.getString("storeName");
        String string = bundle.getString("data");
        if (!StringUtils.isEmpty(string)) {
            orderGoodsList = getList(string, OrderGoods.class);
        }
    }

    @Override
    public void InitView() {
        setTitle("评价商品", "", true);
        initRecycler();
        showInit();
    }

    /**
     * Fills the store header from the values read in InitData. The placeholder drawable is given
     * for the head image while the logo loads.
     */
    private void showInit() {
        GlideImage.INSTANCE.loadImage(act, Result.getImage(storeLogo),
                image_store_head, R.drawable.place_holder_head);
        text_store_name.setText(getStr(storeName));
    }

    /**
     * Submit only starts validation in judge; the uploads and the save request follow from there.
     */
    @OnClick({R.id.button_submit})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.button_submit:
                judge();
                break;
        }
    }

    /**
     * 初始化评价商品列表
     */
    private CommentGoodsAdapter adapter;

    /**
     * The adapter wraps the list field itself. The goods copied in below show up after
     * notifyDataSetChanged, and the objects the adapter displays are the same ones that judge and
     * the save request read.
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view_goods.setLayoutManager(layoutManager);
        recycler_view_goods.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new CommentGoodsAdapter(list);
        }
        recycler_view_goods.setAdapter(adapter);

        //点击
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<OrderGoods>() {
            @Override
            public void onClick(View view, OrderGoods data, int position) {
                switch (view.getId()) {
                }
            }
        });

        if (orderGoodsList != null)
            list.addAll(orderGoodsList);
        adapter.notifyDataSetChanged();
        adapter.setViewClick(new CommentGoodsAdapter.ViewClick() {
            @Override
            public void onSelectImage(OrderGoods orderGoods) {
               // selectImageList is set to the same list object as this goods' selectImage, not a
               // copy. Images that addNull appends later therefore go straight into this goods.
               selectOrderGoods = orderGoods;
                selectImageList = orderGoods.selectImage;
                initPermission();
            }

            @Override
            public void onViewClick(View view) {

            }
        });
    }

    /**
     * 图片选择
     */
    private void showSelectImage() {
        // Offers two choices: take a photo (text_1) or pick from the album (text_2).
        SelectImagePop pop = new SelectImagePop();
        pop.show(act, view, new SelectImagePop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    // Camera capture is done by the SelectPhotoTool made in initSelectPhoto.
                    // onActResult forwards activity results to it, and it reports through its
                    // listener.
                    case R.id.text_1:
                        selectPhotoTool.TakePhoto();
                        break;
                    case R.id.text_2:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        // One entry of selectImageList is not counted against the limit. With 3
                        // entries, max = 6 - (3 - 1) = 4; with 1 entry, max is 6.
                        bundle.putInt("max", 6 - (selectImageList.size() - 1));
                        // The request code must match the check in onActResult.
                        StartTool.INSTANCE.start(act, PageEnum.SelectPhotoAlbum, bundle, JumpCode.select_image);
                        break;
                }
            }
        });
    }


    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Every result goes to selectPhotoTool first, once one exists after the first image
        // request. Album results with JumpCode.select_image are then parsed below.
        if (null != selectPhotoTool) {
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
        }
        // 相册选择多张
        if (requestCode == JumpCode.select_image && data != null) {
            // The album page returns its picks as a JSON array of MediaEntity in the data extra.
            // An empty string means nothing was picked, so the method returns.
            String imgs = data.getExtras().getString("data");
            if (StringUtils.isEmpty(imgs)) {
                return;
            }
            // Only each entity's local path is kept and null entries are skipped. The new
            // SelectImage list is appended to the current goods.
            List<MediaEntity> list = getList(imgs, MediaEntity.class);
            if (null != list) {
                List<SelectImage> images = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    MediaEntity entity = list.get(i);
                    if (null != entity) {
                        SelectImage selectImage = new SelectImage();
                        selectImage.path = entity.getLocalPath();
                        images.add(selectImage);
                    }
                }
                addNull(images);
            }
        }
    }

    /**
     * Points to the selectImage list of the goods last chosen in onSelectImage. Before any goods
     * is chosen, it is a separate empty list.
     */
    private List<SelectImage> selectImageList = new ArrayList<>();

    /**
     * Appends to the current goods' list through that shared reference, then redraws every row. A
     * null argument still refreshes the adapter.
     */
    private void addNull(List<SelectImage> selectImageList) {
        if (null != selectImageList) {
            this.selectImageList.addAll(selectImageList);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Both tools are made again each time a goods asks for an image. onActResult and
     * onRequestPermissionsResult forward to whichever instance is current.
     */
    private SelectPhotoTool selectPhotoTool;
    private PermissionTool permissionTool;

    /**
     * The photo tool is set up before the permission request, so it exists when the camera result
     * returns. The picker opens only on grant; a denial does nothing.
     */
    private void initPermission() {
        initSelectPhoto();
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
        // Lets PermissionTool call onGranted or onDenied. Before the first image request
        // permissionTool is null and nothing is forwarded.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (null != permissionTool) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        selectPhotoTool.Init(act, false, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {

            }

            @Override
            public void onCompressionFinish(File outputFile) {
                String path = outputFile.getAbsolutePath();
                List<SelectImage> images = new ArrayList<>();
                SelectImage selectImage = new SelectImage();
                selectImage.path = path;
                images.add(selectImage);
                addNull(images);
            }
        });
    }



    // 检测是否可以发表评论
    private void judge() {
        // Checks the goods before anything is sent. The first non-null goods with empty content or
        // a score of 0 shows a toast and stops. Null entries are skipped, and an empty list goes
        // straight to saving with an empty array.
        int i = 0;

        System.out.println("hello:" + toJson(list));

        if (null != list) {
            for (i = 0; i < list.size(); i++) {
                OrderGoods orderGoods = list.get(i);
                if (null != orderGoods) {
                    String content = orderGoods.content;
                    int score = orderGoods.score;
                    if (StringUtils.isEmpty(content)) {
                        showToast("发表你的评价");
                        return;
                    }
                    if (score == 0) {
                        showToast("请先评分");
                        return;
                    }

                }
            }
        }
        // Starting at -1 makes the first toUploadNext step to index 0. A fresh submit always walks
        // again from the first goods.
        selectPosition = -1;
        toUploadNext();
    }

    /**
     * Index of the goods whose images are being handled. It only moves forward in toUploadNext, so
     * only one upload request is pending at a time.
     */
    private int selectPosition = -1;

    // 逐个商品上传图片，全部处理完后保存评价
    private void toUploadNext() {
        // With 2 goods, the index goes -1 to 0, 0 to 1, then 1 to 2; at 2, list.size() is no
        // longer greater, so the save request runs.
        selectPosition++;
        if (list.size() > selectPosition) {
            traverseList();
        } else {
            shopordersaveEvaluate();
        }
    }

    /**
     * Backing list of the adapter, and the list that judge, the upload walk and the save request
     * all iterate.
     */
    private List<OrderGoods> list = new ArrayList<>();

    private void traverseList() {
        if (list.size() > selectPosition) {
            OrderGoods orderGoods = list.get(selectPosition);
            if (null != orderGoods) {
                // uploadOrderGoods tells showUpload which goods receives the returned URLs. A
                // goods with an empty image list moves on at once.
                uploadOrderGoods = orderGoods;
                List<SelectImage> selectImageList = orderGoods.selectImage;
                if (selectImageList.size() == 0) {
                    toUploadNext();
                } else {
                    dealWithImage(selectImageList);
                }
            }
        }
    }


    // 步骤2，处理图片上传
    private void dealWithImage(List<SelectImage> selectImageList) {
        // Keeps only entries with a non-empty path. For example, entries a.jpg, b.jpg and one
        // without a path give paths a.jpg and b.jpg and a count of 2.
        int count = 0;
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < selectImageList.size(); i++) {
            SelectImage selectImage = selectImageList.get(i);
            if (null != selectImage) {
                String path = selectImage.path;
                if (!StringUtils.isEmpty(path)) {
                    paths.add(path);
                    count++;
                }
            }
        }
        if (count == 0) {
            // Only the add-picture tile: nothing to upload, go on to the next goods.
            toUploadNext();
            return;
        }
        List<File> files = new ArrayList<>();

        // ignoreBy(100) and the filter tell the tool which files to leave out of compression. The
        // filter rejects empty paths and any path ending in .gif, in any letter case.
        CompressionTool.with(act).load(paths).ignoreBy(100).setTargetDir(Constants.getExternalStoragePath(act)).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return (!TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {

            @Override
            public void onStart() {
                // runOnUiThread makes sure the loading view is touched on the main thread,
                // whichever thread calls onStart.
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
                // Collects each compressed file. The upload starts only when the count equals the
                // number of paths; for example, 3 paths upload after the third onSuccess.
                files.add(file);
                if (files.size() == paths.size()) {
                    shopgoodsevaluateupload(files);
                }
            }

            @Override
            public void onError(Throwable e) {
                // After a compression error, toUploadNext is not called, so the walk ends here and
                // no save request is sent.
                hideLoading();
                showToast("图片信息异常");
            }

        }).launch();
    }

    /**
     * Set when the user picks images for a goods; uploadOrderGoods is instead the goods whose
     * upload reply is awaited.
     */
    private OrderGoods selectOrderGoods;
    private OrderGoods uploadOrderGoods;

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    private void shopgoodsevaluateupload(List<File> files) {
        // Builds the multipart map: orderId as a text part, then each non-null file as file1,
        // file2 and so on.
        if (files.size() == 0) {
            return;
        }
        Map map = new HashMap<>();
        map.put("orderId", HttpBodyUtils.getTextBody(orderId + ""));
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            if (null != file) {
                // The key closes the part name and adds a filename attribute. File 2 named a.jpg
                // gives the key file2"; filename="a.jpg, so the part header carries the file name.
                map.put("file" + (i + 1) + "\"; filename=\"" + file.getName(), HttpBodyUtils.getFileBody(file));
            }
        }
        // The reply arrives in onNetSuccess under UrlId.shopgoodsevaluateupload, which continues
        // the walk.
        getHttpTool().getOrder().shopgoodsevaluateupload(map);
    }

    // 保存评论
    private void shopordersaveEvaluate() {
        // Sends every non-null goods as one JSON array in the json field. imgs holds the
        // comma-joined URLs from showUpload; org.json drops the key when imageUrls is null.
        Map<String, String> map = new HashMap<>();
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            OrderGoods orderGoods = list.get(i);
            if (orderGoods != null) {
                JSONObject object = new JSONObject();
                try {
                    object.put("goodsId", orderGoods.goodsId);
                    object.put("content", orderGoods.content);
                    object.put("score", orderGoods.score);
                    object.put("imgs", orderGoods.imageUrls);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(object);
            }
        }
        map.put("json", array.toString());
        map.put("orderId", orderId + "");
        getHttpTool().getOrder().shopordersaveEvaluate(map);
    }

    @Override
    public void onNetSuccess(int reqId, JsonElement resultFul, String resultData, BaseBean resultBean, boolean isRight) {
        super.onNetSuccess(reqId, resultFul, resultData, resultBean, isRight);
        // An upload reply moves the walk on only when isRight is true. The save reply always shows
        // the server message; on success it sends an UpdateOrder event and closes the page.
        switch (reqId) {
            case UrlId.shopgoodsevaluateupload:
                if (isRight) {
                    showUpload(resultData);
                }
                break;
            case UrlId.shopordersaveEvaluate:
                showToast(resultBean.msg);
                if (isRight) {

                    EventTool.getInstance().send(new UpdateOrder());
                    finish();
                }
                break;
        }
    }


    private void showUpload(String data) {
        // Joins the returned URLs with commas onto uploadOrderGoods: u1, u2, u3 become u1,u2,u3,
        // and an empty list gives an empty string. A null bean or null list leaves imageUrls
        // unchanged. The walk then goes to the next goods either way.
        ListBean<String> listBean = getBean(data, ListBean.class, String.class);
        if (null != listBean) {
            List<String> list = listBean.data;
            if (null != list) {
                String urls = "";
                for (int i = 0; i < list.size(); i++) {
                    String str = list.get(i);
                    urls += str;
                    if (i != list.size() - 1) {
                        urls += ",";
                    }
                }
                uploadOrderGoods.imageUrls = urls;
            }
        }
        toUploadNext();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_comment_order;
    }
}
