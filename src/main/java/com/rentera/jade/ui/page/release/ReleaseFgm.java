/*
 * Lets the user write a post with text and topic tags, pick a location and a visibility option,
 * attach up to nine images or one video, and publish it. Tapping publish either compresses the
 * images (dealWithImages) or grabs a cover frame and transcodes the video
 * (initMixVideoTranscoder). Both paths fill compressFileList and then send the pre-publish check
 * request (socialarticleinfo). Its response, handled in onNetSuccess and showArticleInfo, decides
 * whether to go on to socialdynamicgetSts, which either publishes straight away or fetches upload
 * credentials so showGetSts can upload the files and call socialarticlecreateBySts. The grid's
 * list_image, its add-tile sentinel, imageSize, releaseType and the cover dimensions are shared
 * state that these steps read and rewrite.
 */
package com.rentera.jade.ui.page.release;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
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
import com.cn.ql.photo.tool.compression.CompressionPredicate;
import com.cn.ql.photo.tool.compression.CompressionTool;
import com.cn.ql.photo.tool.compression.OnCompressListener;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.net.HttpBodyUtils;
import com.rentera.frame.tool.DisplayTool;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.tool.event.AddArticle;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.OssSts;
import com.rentera.jade.bean.ReleaseArticle;
import com.rentera.jade.bean.SelectImage;
import com.rentera.jade.ui.adapter.SelectImageAdapter;
import com.rentera.jade.ui.dialog.SelectImagePop;
import com.rentera.jade.ui.page.JumpCode;
import com.rentera.jade.ui.page.common.bean.SelectAddress;
import com.rentera.uploadfile.UploadOSSEnum;
import com.rentera.uploadfile.UploadOssListener;
import com.rentera.uploadfile.UploadTool;
import com.rentera.utils.Constants;
import com.rentera.utils.DateUtils;
import com.rentera.utils.SaveViewTool;
import com.rentera.utils.StartToBigImageUtils;
import com.rentera.widget.rich.InsertModel;
import com.rentera.widget.rich.RichEditor;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//发布
public class ReleaseFgm extends BaseControllerFragment {

    @BindView(R.id.image_title_back)
    ImageView image_title_back;
    @BindView(R.id.edit_text)
    RichEditor edit_text;//输入的内容
    @BindView(R.id.text_size)
    TextView text_size;//显示字数
    @BindView(R.id.radio_select_permission)
    RadioGroup radio_select_permission;//显示权限
    @BindView(R.id.radio_all)
    RadioButton radio_all;//所有人可见
    @BindView(R.id.radio_fans)
    RadioButton radio_fans;//粉丝可见
    @BindView(R.id.radio_mutually_close_friends)
    RadioButton radio_mutually_close_friends;//互相关注可见
    @BindView(R.id.radio_only_me)
    RadioButton radio_only_me;//仅自己可见
    @BindView(R.id.text_address)
    TextView text_address;//选择地址
    @BindView(R.id.recycler_view_image)
    RecyclerView recycler_view_image;//显示图片视频
    /**
     * Its selected state acts as the enabled flag: showButton sets it and ViewClick ignores taps
     * while it is not selected.
     */
    @BindView(R.id.text_release)
    TextView text_release;//发布

    /**
     * Built once with list_image; every change in this class mutates list_image and then calls
     * notifyDataSetChanged so the grid redraws.
     */
    private SelectImageAdapter adapter_image;//图片、视频
    private List<SelectImage> list_image = new ArrayList<>();
    /**
     * Sentinel for the add tile, recognised by reference (==) rather than by content; addNull
     * keeps at most one copy of it, always at the end of list_image.
     */
    private SelectImage nullSelectImage = new SelectImage();
    /**
     * Set only in addNull after the sentinel has been removed, so it counts real media items;
     * showButton and the album launcher read it.
     */
    private int imageSize = 0;//图片数量
    private PermissionTool permissionTool;//权限
    /**
     * Recreated by initSelectPhoto each time the add tile is tapped; onActResult forwards every
     * activity result to it.
     */
    private SelectPhotoTool selectPhotoTool;

    private SelectAddress selectAddress;//地址

    private MixVideoTranscoder mMixVideoTranscoder;//视频处理

    //0==图片，其他==视频（由相册页返回）
    private int releaseType;

    @Override
    public int layoutId() {
        return R.layout.fragment_release;
    }

    @Override
    public void InitView() {
        setTitle("\u7fe0\u53cb\u5708\u53d1\u5e03", "", true);
        image_title_back.setImageResource(R.mipmap.bgfh_icon);
        // The grid is built before the text watcher is attached; its first addNull also calls
        // showButton, so the publish button has a state before any input.
        initRecyclerImage();
        showInit();
    }

    //监听输入，更新字数和发布按钮
    private void showInit() {
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rewrites the counter as length against 140, e.g. "12/140"; this method
                // only displays the count.
                String text = getText(edit_text);
                int length = text.length();
                text_size.setText(length + "/140");
                showButton();
            }
        });
    }

    //发布按钮
    private void showButton() {
        String text = getText(edit_text);
        boolean selected = true;
        // The button is deselected only when the text is empty and no media is attached; empty
        // text with two images still gives selected = true.
        if (StringUtils.isEmpty(text) & imageSize == 0) {
            selected = false;
        }
        text_release.setSelected(selected);
    }

    @OnClick({R.id.image_title_back, R.id.linear_address, R.id.text_release, R.id.text_topic})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back://关闭
                finish();
                break;
            case R.id.linear_address://选择地址
                StartTool.INSTANCE.start(act, PageEnum.Location, JumpCode.select_location);
                break;
            case R.id.text_release://发布内容
                // The selected state set by showButton gates publishing; a deselected button does
                // nothing.
                if (v.isSelected()) {
                    if (releaseType == 0) {
                        dealWithImages();
                    } else {
                        // In video mode addNull adds no add tile, so index 0 holds the chosen
                        // video.
                        List<File> fileList = new ArrayList<>();
                        if (list_image.size() > 0) {
                            SelectImage selectImage = list_image.get(0);
                            if (selectImage != null) {
                                String path = selectImage.path;
                                if (!StringUtils.isEmpty(path)) {
                                    File videoFile = new File(path);
                                    // The duration is cast to int for the transcoder; transcoding
                                    // starts inside this call, and the spinner shown next is
                                    // hidden later by the failure and error handlers.
                                    initMixVideoTranscoder(path, (int) selectImage.duration, selectImage.mimeType);
                                    showLoading();
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.text_topic://选择话题
                // The count of rich inserts already in the editor caps topics at 10 before the
                // topic search opens.
                int size = edit_text.getRichInsertList().size();
                if (size >= 10) {
                    showToast("\u6700\u591a10\u4e2a\u8bdd\u9898");
                    return;
                }
                //话题搜索
                StartTool.INSTANCE.start(act, PageEnum.TopicSearch, JumpCode.select_topic);
                break;
        }
    }


    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Forwarded first, whatever the request code, so camera results reach the photo tool
        // before the switch below.
        if (selectPhotoTool != null) {
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
        }
        switch (requestCode) {
            case JumpCode.select_location://选择地址
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String stringExtra = bundle.getString("data");
                    // An empty "data" extra clears both the stored address and its label.
                    if (!StringUtils.isEmpty(stringExtra)) {
                        selectAddress = getBean(stringExtra, SelectAddress.class);
                        showSelectAddress();
                    } else {
                        selectAddress = null;
                        text_address.setText("");
                    }
                }
                break;
            case JumpCode.select_image://相册
                if (data != null) {
                    Bundle extras = data.getExtras();
                    String stringExtra = extras.getString("data");
                    // Read before the payload check, so releaseType changes even when no items
                    // come back; Bundle.getInt yields 0 when "type" is absent.
                    releaseType = data.getExtras().getInt("type");
                    if (!StringUtils.isEmpty(stringExtra)) {
                        // Each album entry becomes a SelectImage carrying path, duration and MIME
                        // type; null entries are skipped and addNull appends the rest after the
                        // items already shown.
                        List<MediaEntity> mediaEntityList = getList(stringExtra, MediaEntity.class);
                        if (mediaEntityList != null) {
                            List<SelectImage> list = new ArrayList<>();
                            for (int i = 0; i < mediaEntityList.size(); i++) {
                                MediaEntity mediaEntity = mediaEntityList.get(i);
                                if (mediaEntity != null) {
                                    SelectImage selectImage = new SelectImage();
                                    selectImage.path = mediaEntity.getLocalPath();
                                    selectImage.duration = mediaEntity.getDuration();
                                    selectImage.mimeType = mediaEntity.getMimeType();
                                    list.add(selectImage);
                                }
                            }
                            addNull(list);
                        }
                    }
                }
                break;
            case JumpCode.select_topic://话题
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        String stringExtra = extras.getString("data");
                        if (!StringUtils.isEmpty(stringExtra)) {
                            // The returned topic goes into the editor as a rich span marked with
                            // "#" and drawn in a fixed colour; those spans are what the 10-topic
                            // check counts.
                            InsertModel insertModel = new InsertModel("", "#", stringExtra, "#f77500");
                            edit_text.insertSpecialStr(insertModel);
                        }
                    }
                }
                break;
        }
    }

    //显示选择的地址
    private void showSelectAddress() {
        text_address.setText(selectAddress.address);
    }

    //显示发布的图片
    private void initRecyclerImage() {
        // Three columns, so nine items fill a 3×3 grid.
        GridLayoutManager layoutmanager = new GridLayoutManager(act, 3);
        recycler_view_image.setLayoutManager(layoutmanager);
        recycler_view_image.setHasFixedSize(true);
        if (adapter_image == null) {
            adapter_image = new SelectImageAdapter(list_image);
        }
        recycler_view_image.setAdapter(adapter_image);
        adapter_image.setItemViewOnClickListener(new ItemViewOnClickListener<SelectImage>() {
            @Override
            public void onClick(View childView, SelectImage selectImage, int position) {
                switch (childView.getId()) {
                    case R.id.image_delete:
                        // After removal releaseType is reset to 0, so addNull brings the add tile
                        // back; deleting the only video therefore leaves an empty image grid
                        // holding just the tile.
                        list_image.remove(position);
                        adapter_image.notifyItemRemoved(position);
                        adapter_image.notifyDataSetChanged();
                        releaseType = 0;
                        addNull(null);
                        break;
                    case R.id.layout_item:
                        // Only the sentinel instance opens the camera/album flow; every real item
                        // opens the previewer.
                        if (selectImage == nullSelectImage) {
                            initPermission();
                        } else {
                            // The preview list skips the sentinel and uses the local path, or the
                            // server image URL when there is none. Because the sentinel is always
                            // last, the tapped position matches the same item's index in this
                            // list.
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < list_image.size(); i++) {
                                SelectImage item = list_image.get(i);
                                if (item != nullSelectImage) {
                                    String imagePath = item.path;
                                    String url = item.url;
                                    if (StringUtils.isEmpty(imagePath)) {
                                        list.add(Result.getImage(url));
                                    } else {
                                        list.add(item.path);
                                    }
                                }
                            }
                            StartToBigImageUtils.startList(act, list, position);
                        }
                        break;
                }
            }
        });
        // Puts the add tile into the empty grid.
        addNull(null);
    }

    //刷新列表，未满9张且为图片时在末尾放添加按钮
    private void addNull(List<SelectImage> list) {
        // The sentinel is removed first so it is not counted and so new items land before it.
        list_image.remove(nullSelectImage);
        if (list != null) {
            list_image.addAll(list);
        }
        imageSize = list_image.size();
        if (imageSize == 0) {
            releaseType = 0;
        }
        // With 8 images the tile is appended, giving 9 entries; with 9 images, or in video mode,
        // no tile is added.
        if (list_image.size() < 9 && releaseType == 0) {
            list_image.add(nullSelectImage);
        }
        adapter_image.notifyDataSetChanged();
        showButton();
    }

    //选择图片
    private void showSelectImage() {
        SelectImagePop selectBarginPop = new SelectImagePop();
        selectBarginPop.show(act, view, new SelectImagePop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.text_1://拍照
                        selectPhotoTool.TakePhoto();
                        break;
                    case R.id.text_2://相册
                        Bundle bundle = new Bundle();
                        // The "type" extra is 4 when no media is attached yet and 1 otherwise.
                        if (imageSize == 0) {
                            bundle.putInt("type", 4);
                        } else {
                            bundle.putInt("type", 1);
                        }
                        // Assumes the add tile is in the list: 3 images plus the tile give size 4,
                        // so max = 9 - 3 = 6; an empty grid (tile only) gives 9.
                        bundle.putInt("max", 9 - (list_image.size() - 1));
                        StartTool.INSTANCE.start(act, PageEnum.SelectPhotoAlbum, bundle, JumpCode.select_image);
                        break;
                }
            }
        });
    }

    //初始化权限
    private void initPermission() {
        // The photo tool is created before the permission request so it exists when the popup's
        // camera option is used; a denial does nothing.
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
            // Passes permission results on so the pending request can call onGranted or onDenied.
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //视频转码
    private void initMixVideoTranscoder(String filePath, int duration, String mimeType) {
        int screenWidth = DisplayTool.INSTANCE.getScreenWidth(act);
        int screenHeight = DisplayTool.INSTANCE.getScreenHeight(act);
        // The first video frame is saved as a JPEG; that file is the post's cover and is uploaded
        // before the video.
        Bitmap bitmap = getLocalVideoBitmap(filePath);
        File photoFile = SaveViewTool.saveBmp2Gallery(act, bitmap, System.currentTimeMillis() + ".jpeg");
        String absolutePath = photoFile.getAbsolutePath();
        // Fills firstWidth/firstHeight from the saved cover; if decoding fails, the previous
        // values are kept.
        getOneWH(absolutePath);
        // Output height keeps the cover's aspect ratio at the transcoder's fixed width: for a
        // 1080×1920 frame and a WIDTH of 720, 1920 / (1080 / 720) = 1280. It is written to a
        // static field, so it applies to the transcoder created next.
        MixVideoTranscoder.HEIGHT = (int) (firstHeight / (1.0f * firstWidth / MixVideoTranscoder.WIDTH));
        mMixVideoTranscoder = new MixVideoTranscoder();
        mMixVideoTranscoder.init(act);
        mMixVideoTranscoder.setTranscodeListener(new MixVideoTranscoder.TranscoderListener() {

            @Override
            public void onError(Throwable cause, int errorCode) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                //转码失败时直接使用原视频
                String dirPath = SaveViewTool.getDiskCachePath(act);
                String outPutPath = dirPath + File.separator + System.currentTimeMillis() + ".mp4";
                FileUtil.copyFile(filePath, outPutPath);
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // compressFileList is replaced with cover then video on the UI thread
                        // before the pre-check request, so showGetSts uploads exactly these two
                        // files in this order.
                        List<File> list = new ArrayList<>();
                        list.add(photoFile);
                        list.add(new File(outPutPath));
                        compressFileList.clear();
                        compressFileList.addAll(list);
                        socialarticleinfo();
                    }
                });
            }

            @Override
            public void onProgress(int p) {
                System.out.println("hello...." + p);
            }

            @Override
            public void onComplete(MediaInfo mediaInfo) {
                System.out.println("hello");
                //输出文件的完整路径
                String absPath = mediaInfo.filePath;
                // Only a real file at the reported path continues; otherwise the spinner is hidden
                // and a toast is shown.
                File localFile = new File(absPath);
                // With no output file, this hides the loading state and returns without
                // publishing.
                if (!localFile.isFile()) {
                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showToast("\u89c6\u9891\u5904\u7406\u5931\u8d25");
                        }
                    });
                    return;
                }
                String dirPath = SaveViewTool.getDiskCachePath(act);
                String outPutPath = dirPath + File.separator + System.currentTimeMillis() + ".mp4";
                // The transcoded output is copied into the disk cache under a fresh timestamp
                // name.
                FileUtil.copyFile(absPath, outPutPath);
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<File> list = new ArrayList<>();
                        list.add(photoFile);
                        list.add(new File(outPutPath));
                        // Cleared before the two files are added so entries left from an earlier
                        // attempt are not uploaded.
                        compressFileList.clear();
                        compressFileList.addAll(list);
                        socialarticleinfo();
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
        // One clip is added, running from time 0 for the album-reported duration.
        MediaInfo mediaInfo = new MediaInfo();
        //需要插入的时间
        mediaInfo.startTime = 0;
        mediaInfo.duration = duration;
        mediaInfo.filePath = filePath;
        mediaInfo.mimeType = mimeType;
        mMixVideoTranscoder.addMedia(mediaInfo);
        // Runs asynchronously; the listener above posts back to the UI thread before it touches
        // views or compressFileList.
        mMixVideoTranscoder.start();
    }

    /**
     * Both start at 1 so the height calculation and the upload scale never divide by zero. Only
     * getOneWH updates them, so an image post passes a scale of 1 unless a video was processed
     * earlier in this fragment.
     */
    private int firstWidth = 1;
    private int firstHeight = 1;

    //获取第一帧图片的宽高
    private void getOneWH(String filePath) {
        // A null decode returns early and leaves the previous dimensions; the bitmap is recycled
        // once its size is read.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return;
        }
        firstWidth = bitmap.getWidth();            // 获取宽度
        firstHeight = bitmap.getHeight();          // 获取高度
        bitmap.recycle();
    }

    /*从相机拍摄图片*/
    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        // onFinish is ignored; only the compressed camera file is added to the grid, through
        // addNull.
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
                addNull(list);
            }
        });
    }

    //处理，压缩图片
    private void dealWithImages() {
        List<String> pathList = new ArrayList<>();
        // Counts collected local paths; socialdynamicgetSts checks it with compressFileList to
        // decide whether an upload is needed.
        dealImageSize = 0;
        for (int i = 0; i < list_image.size(); i++) {
            SelectImage selectImage = list_image.get(i);
            if (selectImage == null) {
                continue;
            }
            String selectImagePath = selectImage.path;
            // Entries with an empty path, such as the add tile or items that carry only a URL, are
            // not compressed.
            if (!StringUtils.isEmpty(selectImagePath)) {
                pathList.add(selectImagePath);
                dealImageSize++;
            }
        }
        // Cleared before compressing because onSuccess adds to it and compares its size with the
        // number of paths.
        compressFileList.clear();
        // A text-only post skips compression and goes straight to the pre-check with an empty file
        // list.
        if (dealImageSize == 0) {
            socialarticleinfo();
            return;
        }
        //启动压缩
        CompressionTool.with(act)
                .load(pathList)     // 传人要压缩的图片集合
                .ignoreBy(100)   // 不压缩的大小
                .setTargetDir(Constants.getExternalStoragePath(act))  // 设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // 设置压缩规则，只有在规则内的路径可接受
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLoading();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(File file) {
                        //图片都处理完了，开始发布校验
                        System.out.println("");
                        // Results accumulate one per callback; with 3 paths the pre-check request
                        // goes out only after the third success.
                        compressFileList.add(file);
                        if (compressFileList.size() == pathList.size()) {
                            socialarticleinfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any single failure hides the spinner and shows a toast; the files
                        // compressed so far stay in compressFileList.
                        hideLoading();
                        showToast("\u56fe\u7247\u4fe1\u606f\u5f02\u5e38");
                    }
                }).launch();
    }

    //获取视频第一帧
    public Bitmap getLocalVideoBitmap(String path) {
        // Returns null when setDataSource rejects the path; the retriever is released in every
        // case.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    //socialarticleinfo 发布前置校验，判断是否vip，用户一天是不是已经发布了3条了，校验是不是达到发布间隔
    private void socialarticleinfo() {
        HashMap<String, String> map = new HashMap<>();
        // Sends an empty parameter map; the response comes back in onNetSuccess under
        // UrlId.socialarticleinfo.
        getHttpTool().getArticle().socialarticleinfo(map);
    }

    //获取上传阿里云的sts
    private void socialdynamicgetSts() {
        // With no collected paths and no prepared files, the post is published with an empty files
        // string and no credentials are fetched; a video post always has two files here, so it
        // goes on to the credential request.
        if (dealImageSize == 0 && compressFileList.size() == 0) {
            socialarticlecreateBySts("");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getArticle().socialarticlegetSts(map);
    }

    //发布动态
    private void socialarticlecreate(String files) {
        String text = getText(edit_text);
        //显示权限，所有人可见==0，互相关注可见==1，粉丝可见==2，仅自己可见==3
        int showPermission = 0;
        // The three checks run in order, so the last checked button wins; when radio_all is
        // checked, none match and the value stays 0.
        if (radio_mutually_close_friends.isChecked()) {
            showPermission = 1;
        }
        if (radio_fans.isChecked()) {
            showPermission = 2;
        }
        if (radio_only_me.isChecked()) {
            showPermission = 3;
        }
        Map map = new HashMap<>();
        map.put("content", HttpBodyUtils.getTextBody(text));
        map.put("commentPower", HttpBodyUtils.getTextBody(showPermission + ""));
        map.put("type", HttpBodyUtils.getTextBody(releaseType + ""));
        if (selectAddress != null) {
            map.put("latitude", HttpBodyUtils.getTextBody(selectAddress.latitude + ""));
            map.put("longitude", HttpBodyUtils.getTextBody(selectAddress.longitude + ""));
            map.put("address", HttpBodyUtils.getTextBody(selectAddress.address));
        }
        // The files part is added only when a value was given.
        if (!StringUtils.isEmpty(files)) {
            map.put("files", HttpBodyUtils.getTextBody(files));
        }
        getHttpTool().getArticle().socialarticlecreate(map);
    }

    //发布动态（文件已上传到OSS）
    private void socialarticlecreateBySts(String files) {
        String text = getText(edit_text);
        //显示权限，所有人可见==0，互相关注可见==1，粉丝可见==2，仅自己可见==3
        int showPermission = 0;
        if (radio_mutually_close_friends.isChecked()) {
            showPermission = 1;
        }
        if (radio_fans.isChecked()) {
            showPermission = 2;
        }
        if (radio_only_me.isChecked()) {
            showPermission = 3;
        }
        Map<String, String> map = new HashMap<>();
        map.put("content", text);
        map.put("commentPower", showPermission + "");
        map.put("type", releaseType + "");
        if (selectAddress != null) {
            map.put("latitude", selectAddress.latitude + "");
            map.put("longitude", selectAddress.longitude + "");
            map.put("address", selectAddress.address);
        }
        map.put("files", files);
        getHttpTool().getArticle().socialarticlecreateBySts(map);
    }

    private int dealImageSize;

    @Override
    public void onNetSuccess(int requestCode, JsonElement results, String result, BaseBean baseBean, boolean success) {
        super.onNetSuccess(requestCode, results, result, baseBean, success);
        switch (requestCode) {
            case UrlId.socialarticlecreate:
            case UrlId.socialarticlecreateBySts:
                showToast(baseBean.msg);
                if (success) {
                    EventTool.getInstance().send(new AddArticle());
                    finish();
                }
                break;
            case UrlId.socialarticleinfo://发布前置校验
                if (success) {
                    showArticleInfo(result);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.socialarticlegetSts://获取上传资源
                if (success) {
                    // Only a successful credential response goes on to uploading.
                    showGetSts(result);
                }
                break;
        }
    }

    //显示是否可以发布
    private void showArticleInfo(String result) {
        // VIP users skip every limit. Other users are stopped at 3 posts. Otherwise, if the last
        // post has a creation time, the elapsed milliseconds are compared with 99,000: a post 60 s
        // ago gives 60,000 and shows a toast, while one 120 s ago continues.
        DataBean dataBean = getBean(result, DataBean.class, ReleaseArticle.class);
        if (dataBean != null) {
            ReleaseArticle releaseArticle = (ReleaseArticle) dataBean.data;
            if (releaseArticle != null) {
                boolean vip = releaseArticle.isVip;//是否VIP
                if (vip) {//vip用户直接发布
                    socialdynamicgetSts();
                } else {//一天发布次数
                    int num = releaseArticle.num;
                    if (num >= 3) {
                        showToast("\u975e\u4f1a\u5458\u7528\u6237\u4e00\u5929\u53ea\u80fd\u53d1\u5e03\u4e09\u6761\u7fe0\u53cb\u5708\u52a8\u6001");
                        return;
                    }
                    if (releaseArticle.last != null) {
                        String createTime = releaseArticle.last.createTime;
                        if (!StringUtils.isEmpty(createTime)) {
                            long currentTimeLong = DateUtils.dateToMillis(createTime, "");
                            long mss = System.currentTimeMillis() - currentTimeLong;
                            if (mss < 99 * 1000L) {
                                showToast("\u975e\u4f1a\u5458\u7528\u6237\u53d1\u5e03\u7fe0\u53cb\u5708\u9700\u8981\u95f4\u969499\u79d2\uff1b");
                            } else {
                                socialdynamicgetSts();
                            }
                            return;
                        }
                    }
                    // Reached by non-VIP users with no last post or no creation time; publishing
                    // goes ahead.
                    socialdynamicgetSts();
                }
            }
        }
    }

    //上传文件到阿里云后发布
    private void showGetSts(String result) {
        DataBean dataBean = getBean(result, DataBean.class, OssSts.class);
        if (dataBean != null) {
            OssSts ossSts = (OssSts) dataBean.data;
            if (ossSts != null) {
                // The upload tool is built from the temporary key id, secret and security token in
                // the response and kept in the uploadTool field.
                uploadTool = new UploadTool(act, ossSts.AccessKeyId, ossSts.AccessKeySecret, ossSts.SecurityToken);
                List<String> fileList = new ArrayList<>();
                // Paths keep the order of compressFileList, so in a video post the cover comes
                // before the video.
                for (int i = 0; i < compressFileList.size(); i++) {
                    File file = compressFileList.get(i);
                    String absolutePath = file.getAbsolutePath();
                    fileList.add(absolutePath);
                }
                // Width over height of the last cover: 1080×1920 gives 0.5625; it stays 1 if the
                // height is 0.
                float scale = 1;
                if (firstHeight != 0) {
                    scale = (1.0f * firstWidth) / firstHeight;
                }
                uploadTool.uploadFiles(fileList, scale, UploadOSSEnum.dynamicVideos, new UploadOssListener() {
                    @Override
                    public void onStart() {
                        act.runOnUiThread(new Runnable() {
                            @Override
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
                                // Each non-empty returned path gets a "/" prefix and the entries
                                // are comma-joined: ["a.jpg", "b.mp4"] becomes "/a.jpg,/b.mp4".
                                String files = "";
                                for (int i = 0; i < fileUrlList.size(); i++) {
                                    String filesPath = fileUrlList.get(i);
                                    if (!StringUtils.isEmpty(filesPath)) {
                                        files += "/" + filesPath;
                                        if (i != fileUrlList.size() - 1) {
                                            files += ",";
                                        }
                                    }
                                }
                                socialarticlecreateBySts(files);
                            }
                        });
                    }

                    @Override
                    public void onProgress(long uploadedSize, long totalSize) {
                        System.out.println("hello onProgress:" + uploadedSize + "," + totalSize);
                    }

                    @Override
                    public void onError() {
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failed upload hides the spinner and stops before any publish
                                // request.
                                hideLoading();
                                showToast("\u4e0a\u4f20\u5931\u8d25");
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                    }
                });
            }
        }
    }

    /**
     * Output of compression or transcoding and input to both the upload and the emptiness check in
     * socialdynamicgetSts; the paths that fill it clear it first.
     */
    private List<File> compressFileList = new ArrayList<>();
    /**
     * Replaced on each credential response.
     */
    private UploadTool uploadTool;
}
