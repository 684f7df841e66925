/*
 * Builds the after-sale request screen for one order. InitData reads the refund type and the order
 * JSON from the arguments. InitView sets up the goods list and a three-slot image grid and shows
 * the refund amount. InitLoad fetches the store's return address only for the return-and-refund
 * type. Images from the camera or album are merged into the grid through addNull, which keeps an
 * add placeholder at the end while fewer than three images are held. Submitting validates the
 * form, compresses any selected images and only then builds a multipart request; onNetSuccess
 * handles both server replies and closes the page once the application is accepted.
 */
package com.rentera.jade.ui.page.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.mgr.AppManager;
import com.rentera.frame.net.HttpBodyUtils;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateOrder;
import com.rentera.frame.tool.event.UpdateRefund;
import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.OrderGoods;
import com.rentera.jade.bean.OrderList;
import com.rentera.jade.bean.Reason;
import com.rentera.jade.bean.SelectImage;
import com.rentera.jade.bean.ShopAddress;
import com.rentera.jade.ui.adapter.SelectImageAdapter;
import com.rentera.jade.ui.adapter.ShowGoodsAdapter;
import com.rentera.jade.ui.dialog.SelectImagePop;
import com.rentera.jade.ui.dialog.SelectReasonPop;
import com.rentera.jade.ui.page.JumpCode;
import com.rentera.utils.Constants;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class RefundApplyFgm extends BaseControllerFragment {
    private OrderList orderList;
    /**
     * Read once in InitData. It decides whether the address block is visible, whether the
     * logistics fields are required and sent, and whether the address is fetched.
     */
    private int handleType;//0：退款，1：退货退款
    /**
     * Goods shown in recycler_view_goods. It is the backing list of ShowGoodsAdapter, so showInit
     * clears and refills it in place rather than replacing it.
     */
    private List<OrderGoods> list = new ArrayList<>();
    private ShowGoodsAdapter adapter;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recycler_view_goods;

    /**
     * Backing list of the image grid: real picks followed by nullSelectImage while fewer than
     * three are held. The album is asked for at most the remaining slots.
     */
    private List<SelectImage> list_image = new ArrayList<>();
    private SelectImageAdapter adapter_image;
    private SelectPhotoTool selectPhotoTool;
    private PermissionTool permissionTool;
    @BindView(R.id.recycler_view_image)
    RecyclerView recycler_view_image;
    /**
     * Sentinel entry for the add button. Click handling compares it by reference, so this one
     * instance is the placeholder put into list_image.
     */
    private SelectImage nullSelectImage = new SelectImage();
    /**
     * Count of real images, set by addNull after the placeholder is removed and before it is
     * re-added.
     */
    private int imageSize =0;
    /**
     * Number of non-empty paths collected by the latest dealWithImages call.
     */
    private int dealImageSize;


    //-----------------------------------------------------------------------------------------------------
    //--------------------------------------界面显示--------------------------------------------------
    //-----------------------------------------------------------------------------------------------------
    @BindView(R.id.linear_refund_address)
    LinearLayout linear_refund_address;
    @BindView(R.id.text_refund_name)
    TextView text_refund_name;
    @BindView(R.id.text_refund_mobile)
    TextView text_refund_mobile;
    @BindView(R.id.text_refund_address)
    TextView text_refund_address;

    @BindView(R.id.text_refund_money)
    TextView text_refund_money;
    @BindView(R.id.text_refund_reason)
    TextView text_refund_reason;

    @BindView(R.id.edit_text)
    EditText edit_text;
    @BindView(R.id.edit_logistice_company)
    EditText edit_logistice_company;
    @BindView(R.id.edit_logistice_no)
    EditText edit_logistice_no;


    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);

        // Bundle.getInt returns 0 for a missing key, so an absent argument means refund only.
        handleType = bundle.getInt("handleType");
        String data = bundle.getString("data");
        // orderList stays null for an empty or missing payload; showInit checks for this and
        // closes the page.
        if(!StringUtils.isEmpty(data)){
            orderList = getBean(data,OrderList.class);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_refund_apply;
    }

    @Override
    public void InitView() {
        setTitle("退款","",true);

        // Both adapters are created here, before showInit. showInit calls
        // adapter.notifyDataSetChanged, and initRecyclerImage itself calls addNull, which needs
        // adapter_image.
        initRecycler();
        initRecyclerImage();

        showInit();
    }

    private void showInit(){
        if(orderList == null){
            showToast("");
            finish();
            return;
        }
        // Asks AppManager to finish the SelectRefundTypeFgm page, and only once a non-null order
        // is present.
        AppManager.getAppManager().finishActivityFragment(SelectRefundTypeFgm.class);

        list.clear();
        // goodsJson carries the order's items as a JSON list; a null or empty value leaves the
        // goods list empty.
        String goodsJson = orderList.goodsJson;
        if(!StringUtils.isEmpty(goodsJson)){
            List<OrderGoods> list_goods = GsonTool.INSTANCE.getList(goodsJson,OrderGoods.class);
            if(list_goods!=null){
                for (int i = 0; i < list_goods.size(); i++) {
                    OrderGoods orderGoods = list_goods.get(i);
                    if(orderGoods !=null){
                        int goodsNumber = orderGoods.num;
                    }
                }
                list.addAll(list_goods);
            }
        }
        adapter.notifyDataSetChanged();
        if(handleType == 0){
            linear_refund_address.setVisibility(View.GONE);
        }else{
            linear_refund_address.setVisibility(View.VISIBLE);
        }
        // The refund amount excludes freight. For actualPrice 105.5 and freightPrice 5.5, the
        // difference 100.0 goes to StringUtils.reserve2 and is shown after the ¥ sign.
        text_refund_money.setText("¥"+StringUtils.reserve2(orderList.actualPrice-orderList.freightPrice));

    }

    @OnClick({R.id.linear_reason,
            R.id.button_submit
    })
    public void ViewClick(View v){
        switch (v.getId()){
            case R.id.linear_reason:
                showReason();
                break;
            case R.id.button_submit:
                // Images are processed only when validation passes. dealWithImages then ends in
                // shoprefundapply, either directly or after compression.
                if(judge()){
                    dealWithImages();
                }
                break;

        }
    }


    /**
     * Shows a toast and returns false for the first missing field. The reason is always required;
     * the courier company and tracking number are required only when handleType is 1. The
     * explanation in edit_text is optional.
     */
    private boolean judge(){
        String s_reason = getText(text_refund_reason);
        String s_text = getText(edit_text);
        String s_LogisticeCompany = getText(edit_logistice_company);
        String s_LogisticeNo = getText(edit_logistice_no);

        if(StringUtils.isEmpty(s_reason)){
            showToast("请选择退款原因");
            return false;
        }

        if(handleType == 1){
            if(StringUtils.isEmpty(s_LogisticeCompany)){
                showToast("请输入快递公司");
                return false;
            }

            if(StringUtils.isEmpty(s_LogisticeNo)){
                showToast("请输入快递单号");
                return false;
            }

        }

        return true;
    }
    private void showReason(){
        // The chosen reason's text is written into text_refund_reason, where judge and
        // shoprefundapply later read it.
        new SelectReasonPop().show(act, view, new SelectReasonPop.ViewClick(){

            @Override
            public void onViewClick(View v, Reason o) {
                text_refund_reason.setText(getStr(o.text));
            }

        });
    }


    //-----------------------------------------------------------------------------------------------------
    //--------------------------------------购物清单--------------------------------------------------
    //-----------------------------------------------------------------------------------------------------
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view_goods.setLayoutManager(manager);
        recycler_view_goods.setHasFixedSize(true);

        // The adapter is created once and reused if InitView runs again, keeping list as its data.
        if(adapter == null){
            adapter = new ShowGoodsAdapter(list);
        }
        recycler_view_goods.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<OrderGoods>() {
            @Override
            public void onClick(View v, OrderGoods info, int position) {
                switch (v.getId()){
                    case R.id.image_delete:
                        break;
                }
            }
        });
    }



    private void initRecyclerImage() {
        // Three columns, matching the three-image limit kept by addNull.
        GridLayoutManager manager = new GridLayoutManager(act,3);
        recycler_view_image.setLayoutManager(manager);
        recycler_view_image.setHasFixedSize(true);

        if(adapter_image ==null){
            adapter_image = new SelectImageAdapter(list_image);
        }
        recycler_view_image.setAdapter(adapter_image);
        adapter_image.setItemViewOnClickListener(new ItemViewOnClickListener<SelectImage>() {
            @Override
            public void onClick(View v, SelectImage info, int position) {
                switch (v.getId()){
                    case R.id.image_delete:
                        // After the tapped image is removed, addNull puts the placeholder back at
                        // the end if the count is below three. For example, deleting one of three
                        // images leaves two images plus the add slot.
                        list_image.remove(position);
                        adapter_image.notifyItemRemoved(position);

                        adapter_image.notifyDataSetChanged();

                        addNull(null);
                        break;
                    case R.id.layout_item:
                        // Only the placeholder opens the picker; taps on real images do nothing
                        // here.
                        if(info == nullSelectImage){
                            initPermission();
                        }
                        break;

                }
            }
        });
        // Seeds the empty grid with the add placeholder.
        addNull(null);

    }



    //追加图片，并在不足3张时补上添加按钮
    private void addNull(List<SelectImage> addlist){
        // The placeholder is removed first so that new images go before it and the size check
        // below counts only real images.
        list_image.remove(nullSelectImage);
        if(addlist!=null){
            list_image.addAll(addlist);
        }

        imageSize = list_image.size();
        // With two images held, one album pick makes three and no placeholder is added. With one
        // image held, the placeholder returns.
        if(list_image.size()<3){
            list_image.add(nullSelectImage);
        }


        adapter_image.notifyDataSetChanged();
    }





    //-----------------------------------------------------------------------------------------------------
    //--------------------------------------打开相册&拍摄-----------------------------------------------------
    //-----------------------------------------------------------------------------------------------------
    private void showSelectImage(){
        new SelectImagePop().show(act, view, new SelectImagePop.ViewClick() {
            @Override
            public void onViewClick(View v) {
                switch (v.getId()){
                    case R.id.text_1://拍摄
                        // Camera results reach this tool through the forwarding in onActResult.
                        selectPhotoTool.TakePhoto();
                        break;
                    case R.id.text_2://相册
                        Bundle bundle = new Bundle();
                        bundle.putInt("type",1);
                        // This popup is reached only by tapping the placeholder, so list_image
                        // holds it here and size()-1 is the real count. With one image held, size
                        // is 2 and the album may return up to 2.
                        bundle.putInt("max",3 - (list_image.size()-1));
                        // This request code is what onActResult matches to read the album result.
                        StartTool.INSTANCE.start(act, PageEnum.SelectPhotoAlbum,bundle,JumpCode.select_image);

                        break;
                }
            }
        });
    }


    //拍摄及相册回调
    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Every result is first offered to the photo tool so camera captures are handled; the
        // album branch below is checked separately.
        if(selectPhotoTool!=null){
            selectPhotoTool.ActivityForResult(requestCode,resultCode,data);
        }

        // Album results are matched by request code. The extras carry a JSON list of media entries
        // whose local paths become new grid items; null entries are skipped.
        if(requestCode == JumpCode.select_image && data!=null){
            Bundle bundle = data.getExtras();
            String json = bundle.getString("data");
            if(!StringUtils.isEmpty(json)){
                List<MediaEntity> media_list = getList(json, MediaEntity.class);
                if(media_list!=null){
                    List<SelectImage> list = new ArrayList<>();
                    for (int i = 0; i < media_list.size(); i++) {
                        MediaEntity cb = media_list.get(i);
                        if(cb!=null){
                            SelectImage selectImage = new SelectImage();
                            selectImage.path = cb.getLocalPath();
                            list.add(selectImage);
                        }
                    }
                    addNull(list);
                }

            }
        }
    }


    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //获取运行时权限
    private void initPermission() {
        // The photo tool is created before permission is asked, so it exists when the camera
        // result comes back through onActResult.
        initSelectPhoto();
        // Kept in a field so that onRequestPermissionsResult can forward the system's answer to
        // it. The popup is shown only from onGranted.
        permissionTool = new PermissionTool(this);
        permissionTool.permissions(ParamsUtils.permission_camera).result(new PermissionTool.Result() {
            @Override
            public void onGranted() {
                //全部同意了
                showSelectImage();
            }

            @Override
            public void onDenied() {
            }
        }).request();

    }

    //权限通过回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is skipped until initPermission has created the tool.
        if(permissionTool!=null){
            permissionTool.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }

    }

    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        selectPhotoTool.Init(act, false, new SelectPhotoTool.PhotoSelectListener() {

            @Override
            public void onFinish(File file, Uri localUri) {

            }

            @Override
            public void onCompressionFinish(File file) {

                // Each compressed capture is added as one new image through addNull, which also
                // restores the placeholder rule.
                String path = file.getAbsolutePath();

                List<SelectImage> list = new ArrayList<>();
                SelectImage selectImage = new SelectImage();
                selectImage.path = path;
                list.add(selectImage);

                addNull(list);
            }
        });
    }



    //压缩上传图片后提交申请
    private void dealWithImages() {
        // Only entries with a non-empty path are collected, so path-less items such as the
        // placeholder are not compressed or uploaded.
        List<String> imageList = new ArrayList<>();
        dealImageSize=0;
        for (int i = 0; i < list_image.size(); i++) {
            SelectImage image = list_image.get(i);
            if(image!=null){
                String ss = image.path;
                if(!StringUtils.isEmpty(ss)){
                    imageList.add(ss);
                    dealImageSize++;
                }
            }
        }

        // With no images, the application is sent at once with an empty file list; otherwise it
        // waits for compression.
        if(dealImageSize==0){
            shoprefundapply(new ArrayList<File>());

        }else{
            List<File> compressFileList = new ArrayList<>();
            String compressPath = Constants.getExternalStoragePath(act);
            CompressionTool.with(act)
                    .load(imageList)
                    .ignoreBy(100)
                    .setTargetDir(compressPath)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // This predicate returns false for paths that are empty or end in
                            // .gif, compared case-insensitively.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                            // showLoading touches views, so it is posted to the main thread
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
                            compressFileList.add(file);
                            // Compressed files accumulate one per callback, and the request goes
                            // out only when their count equals the number of collected paths. For
                            // example, with two images the second onSuccess triggers
                            // shoprefundapply.
                            if(compressFileList.size()==imageList.size()){
                                shoprefundapply(compressFileList);
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            // On a compression error, the loading view is hidden and nothing is
                            // submitted.
                            hideLoading();

                            showToast("图片信息异常");
                        }
                    }).launch();

        }
    }


    @Override
    public void InitLoad() {
        super.InitLoad();

        // Only return-and-refund needs the store address. Refund only keeps the address block
        // hidden and skips this request.
        if(handleType == 1){
            shoprefundgetAddress();
        }
    }

    //-----------------------------------------------------------------------------------------------------
    //--------------------------------------退款请求--------------------------------------------------
    //-----------------------------------------------------------------------------------------------------
    /**
     * 获取售后地址
     */
    private void shoprefundgetAddress(){
        // The reply arrives in onNetSuccess under UrlId.shoprefundgetAddress.
        Map<String,String> map = new HashMap<>();
        map.put("storeId",orderList.storeId+"");
        getHttpTool().getOrder().shoprefundgetAddress(map);
    }

    /**
     * 退款申请
     */
    private void shoprefundapply(List<File> fileList){
        String s_refundReason = getText(text_refund_reason);
        String s_applyExplain = getText(edit_text);
        String s_LogisticeCompany = getText(edit_logistice_company);
        String s_LogisticeNo = getText(edit_logistice_no);

        // Every value is sent as a text part; the order id and handleType are turned into strings
        // first.
        Map<String, RequestBody> map = new IdentityHashMap<>();
        map.put("orderId", HttpBodyUtils.getTextBody(orderList.id+""));
        map.put("handleType", HttpBodyUtils.getTextBody(handleType+""));
        map.put("applyReason", HttpBodyUtils.getTextBody(s_refundReason));
        map.put("applyExplain", HttpBodyUtils.getTextBody(s_applyExplain));

        // Logistics parts are added only for handleType 1, matching the fields judge requires for
        // that type.
        if(handleType == 1){
            map.put("logisticsCompany", HttpBodyUtils.getTextBody(s_LogisticeCompany));
            map.put("logisticsNo", HttpBodyUtils.getTextBody(s_LogisticeNo));
        }

        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            // Entries that are not regular files are skipped.
            if(file.isFile()){

                // The key closes the quoted part name and adds a filename attribute, so each file
                // goes out as an "imgs" part. Keys are compared by identity, so files with the same
                // name are each kept.
                map.put(("imgs\"; filename=\"" + file.getName()), HttpBodyUtils.getFileBody(file));
            }
        }

        getHttpTool().getOrder().shoprefundapply(map);
    }


    /**
     * 成功回调
     */
    @Override
    public void onNetSuccess(int code, JsonElement jsonElement, String json, BaseBean bean, boolean status) {
        super.onNetSuccess(code, jsonElement, json, bean, status);
        // Both requests report here, told apart by their UrlId code.
        switch (code){
            case UrlId.shoprefundgetAddress://售后地址
                if(status){
                    showGetAddress(json);
                }else{
                    // A failed address request shows the toast and closes the page.
                    showToast("售后地址异常错误，请联系客服解决");
                    finish();
                }
                break;
            case UrlId.shoprefundapply://退款申请
                // The server message is shown for both outcomes. Only an accepted application
                // broadcasts UpdateOrder and UpdateRefund and closes the page; otherwise the form
                // stays open.
                showToast(bean.msg);
                if(status){
                    EventTool.getInstance().send(new UpdateOrder());
                    EventTool.getInstance().send(new UpdateRefund());
                    finish();
                }
                break;
        }

    }

    private void showGetAddress(String json){
        // The reply is parsed as a DataBean wrapping a ShopAddress. Region and detailed address
        // are joined without a separator.
        DataBean<ShopAddress> dataBean = getBean(json, DataBean.class, ShopAddress.class);
        if(dataBean !=null){
            ShopAddress data = dataBean.data;
            if(data!=null){
                text_refund_name.setText(getStr(data.fullName));
                text_refund_mobile.setText(getStr(data.mobile));
                text_refund_address.setText(getStr(data.regionName)+getStr(data.detailed));
            }else{
                // A reply without data closes the page, the same as a failed request.
                showToast("售后地址异常错误，请联系客服解决");
                finish();
            }
        }

    }



}
