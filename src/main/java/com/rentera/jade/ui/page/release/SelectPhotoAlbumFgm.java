/*
 * A fragment for picking photos or a video from the device album, previewing them in a pager, and
 * passing the choice on. InitData reads the launch mode and limits, and InitView loads media
 * through showAlbum, in some modes first asking whether to pick images or video. The grid adapter
 * and the preview pager read the same list and list_select objects, so a selection toggled in
 * either place shows in the other after a refresh. onRightClick sends images on as JSON; for a
 * video it either returns the raw pick or transcodes it and opens the editor, whose result arrives
 * as an event that is composed into a file and sent on. Camera captures are copied into the
 * gallery and put first in the grid.
 */
package com.rentera.jade.ui.page.release;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.apsara.alivclittlevideo.constants.LittleVideoParamConfig;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIVodCompose;
import com.aliyun.qupai.editor.impl.AliyunComposeFactory;
import com.aliyun.svideo.base.Constants;
import com.aliyun.svideo.editor.HelloAliVideo;
import com.aliyun.svideo.editor.Transcoder;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.editor.bean.AlivcEditOutputParam;
import com.aliyun.svideo.editor.editor.EditorActivity;
import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.recorder.VideoConstacts;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.cn.ql.camera.util.FileUtil;
import com.cn.ql.photo.listener.ImageLoadListener;
import com.cn.ql.photo.media.MediaTool;
import com.cn.ql.photo.media.type.MediaType;
import com.cn.ql.photo.model.MediaEntity;
import com.cn.ql.photo.model.MediaFolder;
import com.cn.ql.photo.tool.SelectPhotoTool;
import com.rentera.alivideolib.VideoTool;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.UserInfo;
import com.rentera.jade.ui.adapter.SelectPhotoAlbumAdapter;
import com.rentera.jade.ui.dialog.ReleaseTypeDialog;
import com.rentera.jade.ui.dialog.ShowAlbumFolderPop;
import com.rentera.jade.ui.page.release.adapter.MyPagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectPhotoAlbumFgm extends BaseControllerFragment {

    @BindView(R.id.constraint_title)
    ConstraintLayout constraint_title;
    @BindView(R.id.linear_bottom)
    LinearLayout linear_bottom;
    /*相簿*/
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    //顶部的标题
    @BindView(R.id.text_bar_title)
    TextView text_bar_title;
    //显示图片的框架
    @BindView(R.id.frame_show)
    FrameLayout frame_show;
    //轮播图控件
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    //显示当前图片编号
    @BindView(R.id.text_index_number)
    TextView text_index_number;
    //当前在轮播图显示的选中图标
    @BindView(R.id.image_select_index)
    ImageView image_select_index;
    /**
     * Launch mode from InitData: values 0 to 4 choose the title, which media load, whether the
     * type dialog appears, whether the bottom bar shows, and where onRightClick sends the result.
     */
    private int type;
    //为1时发布后关闭当前页
    private int isSelect;
    private int count;
    /**
     * Set by showAlbum before each load. It decides whether onRightClick takes the image or the
     * video path, whether duration limits apply, and which default title a folder gets.
     */
    private MediaType selectMediaType;
    /**
     * Entity shown on the current pager page, set by setSelectIndex. The preview's select icon
     * toggles this one.
     */
    private MediaEntity indexMediaEntity;
    private PermissionTool permissionTool;
    //提供相关的相册数据
    private MediaTool mediaTool;
    //轮播图中正在播放的视频
    private VideoView videoView;
    //选择图片工具
    private SelectPhotoTool selectPhotoTool;
    //最多选中数量，默认为9
    private int max = 9;
    //裁剪比例
    private int x = 1, y = 1;
    /**
     * Chosen entities in tap order. initRecycler gives the adapter this same list object, so the
     * grid shows changes once notifyDataSetChanged runs.
     */
    private List<MediaEntity> list_select = new ArrayList<>();
    //相簿
    private List<MediaEntity> list = new ArrayList<>();
    /**
     * Filled by loadComplete and handed to the folder popup in showFolder.
     */
    private List<MediaFolder> foldersList = new ArrayList<>();
    //轮播图适配器
    private MyPagerAdapter myPagerAdapter;
    //底部相簿适配器
    private SelectPhotoAlbumAdapter adapter;
    /**
     * Set in loadStart and cleared once a loadComplete has been applied, so a completion with no
     * load started since the last one is dropped.
     */
    private boolean isHave;
    /**
     * Holds the composer from the most recent editor event; each event replaces it with a new
     * instance.
     */
    private AliyunIVodCompose mCompose;

    @Override
    protected void InitData(Bundle date) {
        super.InitData(date);
        // Bundle.getInt returns 0 for a missing key, so an absent type means mode 0. A missing x
        // or y reads as 0 and replaces the 1:1 default.
        type = date.getInt("type");
        if (type == 1) {
            // Only mode 1 takes max from the caller. Other modes keep 9 unless a video pick in
            // showSelectType lowers it to 1.
            max = date.getInt("max");
        }
        isSelect = date.getInt("isSelect");
        x = date.getInt("x");
        y = date.getInt("y");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_select_photo_album;
    }

    @Override
    public void InitView() {
        setTitle("照片和视频", "下一步", true);
        mediaTool = new MediaTool(getActivity());
        initRecycler();
        // Shared static flag read by both selection handlers: true when the user has a non-empty
        // vipTime or the account is marked VIP. It raises the video length limit from 60 to 300
        // seconds.
        VideoConstacts.isVip = !StringUtils.isEmpty(UserInfo.getInstance().vipTime) || Account.getInstance().isVip;
        // Modes 0, 2 and 4 start on mixed media and show the type dialog. Modes 1 and 3 load
        // images only. Modes 1 to 4 hide the bottom bar.
        if (type == 0) {
            showAlbum(MediaType.VIDEO_IMAGE);
            showSelectType();
        } else if (type == 1) {
            setTitle("所有图片", "确定", true);
            showAlbum(MediaType.IMAGE);
            linear_bottom.setVisibility(View.GONE);
        } else if (type == 2) {
            setTitle("所有图片", "确定", true);
            showAlbum(MediaType.VIDEO_IMAGE);
            linear_bottom.setVisibility(View.GONE);
            showSelectType();
        } else if (type == 3) {
            setTitle("所有图片", "下一步", true);
            showAlbum(MediaType.IMAGE);
            linear_bottom.setVisibility(View.GONE);
        } else if (type == 4) {
            setTitle("照片和视频", "确定", true);
            showAlbum(MediaType.VIDEO_IMAGE);
            showSelectType();
            linear_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        // With an empty selection nothing is sent; the page only shows a toast.
        if (list_select.size() == 0) {
            showToast("请先选择媒体文件");
            return;
        }
        Bundle bundle = new Bundle();
        // Every outgoing bundle carries the selection as JSON under "data". The "type" extra is 0
        // for images and 1 for video.
        bundle.putString("data", toJson(list_select));
        // Any type other than IMAGE takes the video path, including VIDEO_IMAGE if nothing was
        // picked in the type dialog.
        if (selectMediaType == MediaType.IMAGE) {
            if (type == 0) {
                StartTool.INSTANCE.start(act, PageEnum.ShowSelectPhoto, bundle);
            } else if (type == 1) {
                bundle.putInt("type", 0);
                setActResult(bundle);
            } else if (type == 2) {
                bundle.putInt("type", 0);
                bundle.putInt("x", x);
                bundle.putInt("y", y);
                StartTool.INSTANCE.start(act, PageEnum.ShowSelectPhoto, bundle);
            } else if (type == 3) {
                bundle.putInt("type", 0);
                bundle.putInt("isSelect", isSelect);
                bundle.putInt("x", x);
                bundle.putInt("y", y);
                StartTool.INSTANCE.start(act, PageEnum.ShowSelectPhoto, bundle);
            } else if (type == 4) {
                bundle.putInt("type", 0);
                setActResult(bundle);
            }
        } else {
            bundle.putInt("type", 1);
            // Modes 2 and 4 return the untranscoded video selection to the caller. The other modes
            // go through the transcoder and the editor.
            if (type == 2 || type == 4) {
                setActResult(bundle);
                return;
            }
            //视频，转码后进入编辑
            Transcoder transcoder = new Transcoder();
            transcoder.init(act);
            // Only the first selected entity is transcoded; choosing video in showSelectType
            // already limits the selection to one item.
            MediaEntity entity = list_select.get(0);
            MediaInfo info = new MediaInfo();
            info.filePath = entity.getLocalPath();
            info.mimeType = entity.getMimeType();
            info.duration = (int) entity.getDuration();
            transcoder.addMedia(info);
            ArrayList<MediaInfo> mediaInfos = new ArrayList<>();
            // Editor settings. At 25 fps, a GOP of 125 frames puts a keyframe every 5 seconds.
            // mediaInfos is still empty here and is replaced by the transcoder output in
            // onComplete.
            AlivcEditInputParam mInputParam = new AlivcEditInputParam.Builder()
                    .setFrameRate(25)
                    .setGop(125)
                    .setRatio(3)
                    .setVideoQuality(VideoQuality.HD)
                    .setResolutionMode(3)
                    .setVideoCodec(VideoCodecs.H264_HARDWARE)
                    .setCrf(23)
                    .setScaleRate(1.0f)
                    .setScaleMode(VideoDisplayMode.FILL)
                    .setHasTailAnimation(false)
                    .setCanReplaceMusic(false)
                    .addMediaInfos(mediaInfos)
                    .setHasWaterMark(true)
                    .build();
            // The loading view stays up until one of the error, complete or cancel callbacks hides
            // it.
            showLoading();
            transcoder.setTransCallback(new Transcoder.TransCallback() {
                @Override
                public void onError(Throwable error, int what) {
                    hideLoading();
                    showToast("视频转码失败");
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onComplete(List<MediaInfo> outMedias) {
                    hideLoading();
                    System.out.println("hello");
                    // The transcoded files become the editor input. The editor's result comes back
                    // later as a HelloAliVideo event handled by onEventMainThread.
                    mInputParam.setMediaInfos((ArrayList<MediaInfo>) outMedias);
                    EditorActivity.startEdit(act, mInputParam);
                }

                @Override
                public void onCancelComplete() {
                    hideLoading();
                }
            });
            // Transcoding uses the FILL scale mode set on the input params, so the builder must
            // run before this call.
            transcoder.transcode(act.getApplicationContext(), mInputParam.getScaleMode());
        }
    }

    @OnClick({R.id.text_bar_title, R.id.text_record})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_record:
                // The record button hands off to the recorder screen and does not change this
                // page's selection.
                VideoTool.jumpToRecorder(act);
                break;
            case R.id.text_bar_title:
                showFolder();
                break;
        }
    }

    @OnClick({R.id.image_close, R.id.text_select_confirm, R.id.text_take, R.id.image_select_index})
    public void ViewClickShow(View view) {
        switch (view.getId()) {
            case R.id.image_close:
            case R.id.text_select_confirm:
                hideView();
                break;
            case R.id.text_take:
                initPermission();
                break;
            case R.id.image_select_index:
                // Same toggle rules as the grid's select button in initRecycler, applied to the
                // entity on the current pager page; contains and remove use MediaEntity equality.
                if (list_select.contains(indexMediaEntity)) {
                    list_select.remove(indexMediaEntity);
                } else {
                    // The limit check runs only when adding, so removing always works even at the
                    // limit.
                    if (max == list_select.size()) {
                        showToast("最多选择" + max);
                        return;
                    }
                    // Durations are in milliseconds: 300000 is the 300-second VIP limit and 60000
                    // the 60-second default. The check applies only when the album is in VIDEO
                    // mode.
                    if (selectMediaType == MediaType.VIDEO) {
                        if (VideoConstacts.isVip) {
                            if (indexMediaEntity.getDuration() > 300000) {
                                showToast("您最大可上传300秒视频");
                                return;
                            }
                        } else {
                            if (indexMediaEntity.getDuration() > 60000) {
                                showToast("您最大可上传60秒视频");
                                return;
                            }
                        }
                    }
                    list_select.add(indexMediaEntity);
                }
                // Refreshes the preview icon and the grid so both show the new state.
                image_select_index.setSelected(list_select.contains(indexMediaEntity));
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /*调用摄像头回调*/
    private void initPermission() {
        // The capture tool is built before the permission request, so onActResult can already
        // forward the camera result to it.
        initSelectPhoto();
        permissionTool = new PermissionTool(SelectPhotoAlbumFgm.this);
        permissionTool.permissions(ParamsUtils.permission_camera).result(new PermissionTool.Result() {
            @Override
            public void onGranted() {
                //允许拍照
                selectPhotoTool.TakePhoto();
            }

            @Override
            public void onDenied() {
            }
        }).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results reach the tool only after a capture has been started; before that
        // permissionTool is null.
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /*拍照功能*/
    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        selectPhotoTool.Init(act, false, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onFinish(File file, Uri uri) {
                //将图片保存到相册
                String str = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "yuheli" + File.separator;
                File file_new = new File(str);
                if (!file_new.isDirectory()) {
                    file_new.mkdirs();
                }
                // The copy keeps the captured file's name inside the gallery subfolder.
                File file_new_img = new File(file_new.getAbsoluteFile(), file.getName());
                FileUtil.copyFile(file.getAbsolutePath(), file_new_img.getAbsolutePath());
                file_new.delete();
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);//通知图库更新
                intent.setData(Uri.fromFile(file_new_img));
                act.sendBroadcast(intent);
                // The new entry holds only a local path. It goes to index 0 so it shows first in
                // the grid and is not selected automatically.
                MediaEntity entity = new MediaEntity();
                entity.setLocalPath(file_new_img.getAbsolutePath());
                list.add(0, entity);
                //刷新底部数据
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCompressionFinish(File file) {
            }
        });
    }

    //返回相关的数据
    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Camera results are handled only once initSelectPhoto has run; otherwise only the base
        // class sees them.
        if (selectPhotoTool != null) {
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
        }
    }

    /*显示图片窗口*/
    private void showPhotoView(int position) {
        frame_show.setVisibility(View.VISIBLE);
        // Slides the preview in from the bottom; hideView uses the reverse animation.
        frame_show.setAnimation(AnimationUtils.makeInChildBottomAnimation(act));
        showBanner(position);
    }

    /*显示轮播图*/
    private void showBanner(int index) {
        // A new adapter is built on each open over the whole current list, so a pager position
        // equals the grid position passed in.
        myPagerAdapter = new MyPagerAdapter(act);
        myPagerAdapter.setList(list);
        myPagerAdapter.setType(selectMediaType);
        view_pager.setAdapter(myPagerAdapter);
        // Clearing first keeps listeners from stacking up when the preview is opened several
        // times.
        view_pager.clearOnPageChangeListeners();
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: position 0 in a list of 12 shows "1/12".
                text_index_number.setText((position + 1) + "/" + list.size());
                // Leaving a page stops any video still playing, so only the visible item can play.
                videoView = myPagerAdapter.getPlayVideoView();
                if (videoView != null && videoView.isPlaying()) {
                    //停止播放器
                    videoView.stopPlayback();
                    videoView = null;
                }
                setSelectIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        text_index_number.setText((index + 1) + "/" + list.size());
        // Jumps without animation to the tapped item; the counter and the select icon are set
        // directly instead of waiting for the listener.
        view_pager.setCurrentItem(index, false);
        setSelectIndex(index);
    }

    /*显示当前图片是否被选中*/
    private void setSelectIndex(int index) {
        // index must be a valid position in list; both callers pass positions from a list of the
        // same size.
        MediaEntity entity = list.get(index);
        indexMediaEntity = entity;
        //如果在选中列表里有这张图片，就显示选中状态
        image_select_index.setSelected(list_select.contains(entity));
    }

    //关闭预览
    private void hideView() {
        frame_show.setVisibility(View.GONE);
        frame_show.setAnimation(AnimationUtils.loadAnimation(act, R.anim.out_bottom));
        // Closing the preview also stops a playing video, so audio does not keep going behind the
        // grid.
        if (myPagerAdapter != null && myPagerAdapter.getPlayVideoView() != null) {
            //停止播放器
            myPagerAdapter.getPlayVideoView().stopPlayback();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an open preview and consumes the press; otherwise it is left to the
        // host.
        if (frame_show.getVisibility() == View.VISIBLE) {
            hideView();
            return true;
        }
        return false;
    }

    private void showFolder() {
        ShowAlbumFolderPop pop = new ShowAlbumFolderPop();
        pop.list = foldersList;
        pop.show(act, constraint_title, new ShowAlbumFolderPop.ViewClick() {
            @Override
            public void onSelectFolder(MediaFolder folder) {
                // The default name depends on the media type; getStr receives the folder name and
                // that default.
                String str = SelectPhotoAlbumFgm.this.selectMediaType == MediaType.VIDEO ? "所有视频" : "所有图片";
                text_bar_title.setText(getStr(folder.getName(), str));
                //显示对应的图片信息
                list.clear();
                list.addAll(folder.getImages());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initRecycler() {
        // Four columns of thumbnails; item clicks are routed by view id below.
        GridLayoutManager layout = new GridLayoutManager(act, 4);
        recycler_view.setLayoutManager(layout);
        recycler_view.setHasFixedSize(true);
        // The adapter is created once; later calls only rebind it and reattach the shared
        // selection list.
        if (adapter == null) {
            adapter = new SelectPhotoAlbumAdapter(list);
        }
        adapter.list_select = list_select;
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<MediaEntity>() {
            @Override
            public void onClick(View view, MediaEntity entity, int position) {
                switch (view.getId()) {
                    // Tapping the thumbnail body opens the preview at that position; tapping the
                    // select mark toggles selection under the same limits as the preview icon.
                    case R.id.layout_item:
                        showPhotoView(position);
                        break;
                    case R.id.image_select:
                        if (list_select.contains(entity)) {
                            list_select.remove(entity);
                        } else {
                            // Adding past max is refused: with max 9 and nine items picked, a
                            // tenth tap only shows a toast.
                            if (max == list_select.size()) {
                                showToast("最多选择" + max);
                                return;
                            }
                            if (selectMediaType == MediaType.VIDEO) {
                                if (VideoConstacts.isVip) {
                                    if (entity.getDuration() > 300000) {
                                        showToast("您最大可上传300秒视频");
                                        return;
                                    }
                                } else {
                                    if (entity.getDuration() > 60000) {
                                        showToast("您最大可上传60秒视频");
                                        return;
                                    }
                                }
                            }
                            list_select.add(entity);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    //显示选择类型
    private void showSelectType() {
        // Picking a type reloads the album for that type; dismissing the dialog closes the whole
        // page.
        ReleaseTypeDialog dialog = new ReleaseTypeDialog();
        dialog.show(act);
        dialog.setViewClick(new ReleaseTypeDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.btn1:
                        showAlbum(MediaType.IMAGE);
                        text_bar_title.setText("所有图片");
                        break;
                    case R.id.btn2:
                        // Video picks are limited to one item, which matches onRightClick reading
                        // only the first entity.
                        max = 1;
                        showAlbum(MediaType.VIDEO);
                        text_bar_title.setText("所有视频");
                        break;
                }
            }

            @Override
            public void onDismiss() {
                finish();
            }
        });
    }

    //加载相册媒体及目录
    private void showAlbum(MediaType type) {
        // Set before loading starts, so the selection handlers use the new type even while media
        // are still loading.
        selectMediaType = type;
        // Every callback posts its UI work through runOnUiThread before touching views or the
        // lists.
        mediaTool.getMediaParentPaths(type, new ImageLoadListener() {
            @Override
            public void loadStart() {
                isHave = true;
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading();
                    }
                });
            }

            @Override
            public void loadEnd() {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                });
            }

            @Override
            public void loadComplete(List<MediaEntity> allEntity, List<MediaFolder> folders) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //图片加载完毕
                        if (!isHave) {
                            return;
                        }
                        // Replaced in place so the adapter and the pager keep their reference to
                        // the same list.
                        list.clear();
                        list.addAll(allEntity);
                        adapter.notifyDataSetChanged();
                        foldersList.clear();
                        foldersList.addAll(folders);
                        isHave = false;
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HelloAliVideo helloAliVideo) {
        System.out.println("hello......HelloAliVideo");
        AlivcEditOutputParam outputParam = (AlivcEditOutputParam) helloAliVideo.bundle.getSerializable("data");
        String mConfigPath = outputParam.getConfigPath();
        showLoading();
        mCompose = AliyunComposeFactory.createAliyunVodCompose();
        mCompose.init(act);
        // A final local copy lets the callbacks release this exact composer even if mCompose is
        // replaced by a later event.
        final AliyunIVodCompose compose = mCompose;
        // Each compose writes to a new timestamped path, so earlier outputs are not overwritten.
        final String mOutputFilePath = initPath();
        mCompose.compose(mConfigPath, mOutputFilePath, new AliyunIComposeCallBack() {
            @Override
            public void onComposeError(int errorCode) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        showToast("视频合成失败：" + errorCode);
                        compose.release();
                    }
                });
            }

            @Override
            public void onComposeProgress(int progress) {
                // Each progress report posts showLoading again, keeping the loading view up until
                // completion or error hides it.
                Log.e("合成进度", "onComposeProgress");
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading();
                    }
                });
            }

            @Override
            public void onComposeCompleted() {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        compose.release();
                    }
                });
                // This part runs on the callback's thread rather than through runOnUiThread.
                // Nothing is sent on if the output file does not exist.
                File file = new File(mOutputFilePath);
                if (file.exists()) {
                    file.length();
                    List<MediaEntity> list = new ArrayList<>();
                    MediaEntity entity = new MediaEntity();
                    entity.setLocalPath(mOutputFilePath);
                    list.add(entity);
                    Bundle bun = new Bundle();
                    bun.putString("data", toJson(list));
                    bun.putInt("type", 1);
                    // Mode 2 returns the composed video to the caller. Other modes open the
                    // release page and, when isSelect is 1, close this one.
                    if (SelectPhotoAlbumFgm.this.type == 2) {
                        setActResult(bun);
                        return;
                    }
                    StartTool.INSTANCE.start(act, PageEnum.ReleaseDynamic, bun);
                    if (isSelect == 1) {
                        finish();
                    }
                }
            }
        });
    }

    private String initPath() {
        // The name is the current millisecond time plus a fixed suffix, for example 1000 gives
        // "1000_output_compose_video.mp4". It is joined to the SDK directory and the compose
        // subfolder.
        String fileName = System.currentTimeMillis() + "_output_compose_video.mp4";
        return Constants.SDCardConstants.getDir(act) + LittleVideoParamConfig.DIR_COMPOSE + fileName;
    }
}
