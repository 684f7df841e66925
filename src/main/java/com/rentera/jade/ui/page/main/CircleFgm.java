package com.rentera.jade.ui.page.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.tool.event.AddArticle;
import com.rentera.frame.tool.event.DeleteCircle;
import com.rentera.frame.tool.event.UpdateCircleRead;
import com.rentera.frame.tool.event.UpdateMsgRedOther;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.Article;
import com.rentera.jade.bean.CircleMsgNum;
import com.rentera.jade.ui.adapter.CircleAdapter;
import com.rentera.jade.ui.dialog.CircleOperationPop;
import com.rentera.utils.Constants;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main-tab fragment with a paged list of circle articles and two red dots: one follows the shared
 * Constants.isNoReadRed flag, the other follows the fetched CircleMsgNum counts.
 */
public class CircleFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    CircleAdapter adapter;

    @BindView(R.id.image_msg_red)
    ImageView image_msg_red;

    @Override
    public int layoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    public void InitView() {

        initRecycler();

        InitRefreshLayout();//初始化上拉刷新
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the flag on every resume, so the dot reflects changes made while another page
        // was in front.
        showNoReadRed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMsgRedOther bean) {
        showNoReadRed();
    }

    /**
     * Reads only the shared flag and makes no request, so it is cheap to call again from onResume
     * and from events.
     */
    private void showNoReadRed() {
        if (Constants.isNoReadRed) {
            image_msg_red.setVisibility(View.VISIBLE);
        } else {
            image_msg_red.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.frame_message, R.id.image_release, R.id.image_search, R.id.linear_operation})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_search:
                StartTool.INSTANCE.start(act, PageEnum.SearchCircle);
                break;
            case R.id.image_release:
                StartTool.INSTANCE.start(act, PageEnum.Release);
                break;
            case R.id.frame_message:
                StartTool.INSTANCE.start(act, PageEnum.MessageCenter);
                break;
            case R.id.linear_operation:
                showOperation();
                break;
        }
    }

    @BindView(R.id.linear_operation)
    FrameLayout linear_operation;

    @BindView(R.id.image_circle_msg_red)
    ImageView image_circle_msg_red;

    private CircleMsgNum circleMsgNum;

    /**
     * Does nothing until socialarticlemsgNum has returned counts at least once, because the popup
     * and the cleanRead values below need them.
     */
    private void showOperation() {
        if (circleMsgNum == null)
            return;
        CircleOperationPop pop = new CircleOperationPop();
        pop.circleMsgNum = circleMsgNum;
        pop.showPopupWindow(linear_operation);
        pop.setViewClick(new CircleOperationPop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                // A new bundle on each click; only the two notification entries put anything in
                // it.
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.text_my_comment:
                        StartTool.INSTANCE.start(act, PageEnum.MyComments);
                        break;
                    case R.id.text_i_release:
                        StartTool.INSTANCE.start(act, PageEnum.IReleased);
                        break;
                    case R.id.text_my_give_like:
                        StartTool.INSTANCE.start(act, PageEnum.MyGiveLike);
                        break;
                    // cleanRead is true only when there is at least one unread item of that kind.
                    // For example, referNum 0 gives false.
                    case R.id.frame_comment_me:
                        //清除提醒只读操作
                        bundle.putBoolean("cleanRead", circleMsgNum.referNum > 0);
                        StartTool.INSTANCE.start(act, PageEnum.CommentsMe, bundle);
                        break;
                    case R.id.frame_thumb_up_to_me:
                        //清除提醒只读操作
                        bundle.putBoolean("cleanRead", circleMsgNum.favorNum > 0);
                        StartTool.INSTANCE.start(act, PageEnum.ThumbUpToMe, bundle);
                        break;
                }
            }
        });
    }

    private int pageNumber = 1;
    private List<Article> list = new ArrayList<>();
    /**
     * Reuses an existing adapter. The list is only changed in place and never reassigned, so the
     * adapter built with it keeps seeing the current items.
     */
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new CircleAdapter(list);
        }
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Article>() {
            @Override
            public void onClick(View view, Article bean, int position) {
                // Remembers the tapped article and its position. The favor reply (flag 309) acts
                // on these, so it always refers to the last item tapped.
                selectArticle = bean;
                selectPosition = position;
                Bundle bundle = new Bundle();
                bundle.putInt("id", bean.id);
                switch (view.getId()) {
                    case R.id.image_head:
                        bundle.putInt("accountId", bean.accountId);
                        StartTool.INSTANCE.start(act, PageEnum.UserHomePage, bundle);
                        break;
                    case R.id.layout_item:
                        bundle.putInt("type", 1);
                        StartTool.INSTANCE.start(act, PageEnum.ArticleDetail, bundle);
                        break;
                    case R.id.linear_praise:
                        socialarticlefavor(bean.id);
                        break;
                    case R.id.text_to_location:

                        // mold 0 uses the article's own location. mold 1 uses the forwarded
                        // article's location and opens nothing when there is none. Any other mold
                        // opens nothing.
                        if (bean.mold == 0) {
                            Bundle mapBundle = new Bundle();
                            mapBundle.putDouble("lat", bean.latitude);
                            mapBundle.putDouble("lng", bean.longitude);
                            mapBundle.putString("address", bean.address);
                            StartTool.INSTANCE.start(act, PageEnum.MapDetail, mapBundle);
                        } else if (bean.mold == 1) {
                            if (bean.forwardArticle != null) {
                                Bundle mapBundle = new Bundle();
                                mapBundle.putDouble("lat", bean.forwardArticle.latitude);
                                mapBundle.putDouble("lng", bean.forwardArticle.longitude);
                                mapBundle.putString("address", bean.forwardArticle.address);
                                StartTool.INSTANCE.start(act, PageEnum.MapDetail, mapBundle);
                            }
                        }
                        break;
                }
            }
        });
    }

    private PermissionTool permissionTool;

    /**
     * Opens the photo album only after camera permission is granted; a denial does nothing.
     */
    private void initPermission() {
        permissionTool = new PermissionTool(this);
        permissionTool.permissions(ParamsUtils.permission_camera).result(new PermissionTool.Result() {
            @Override
            public void onGranted() {
                StartTool.INSTANCE.start(act, PageEnum.SelectPhotoAlbum);
            }

            @Override
            public void onDenied() {

            }
        }).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to PermissionTool so its callbacks fire; it stays null until
        // initPermission has run.
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Page 1 makes showPage clear the list before adding items.
        pageNumber = 1;
        socialarticlepage();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Moves to the next page, but goes back to page 1 when the list is empty. For example, 3
        // becomes 4, or 1 if nothing is loaded.
        pageNumber += 1;
        if (list.size() == 0)
            pageNumber = 1;
        socialarticlepage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCircleRead bean) {
        socialarticlemsgNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddArticle bean) {
        // A new article reloads the list from the first page.
        pageNumber = 1;
        socialarticlepage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteCircle bean) {
        // A deleted article reloads the list from the first page.
        pageNumber = 1;
        socialarticlepage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Loads the first page and the message counts together.
        socialarticlepage();
        socialarticlemsgNum();
    }

    private void socialarticlepage() {
        Map map = new HashMap();
        // Sent as a string; for example, page 2 is sent as "2".
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize);
        getHttpTool().getArticle().socialarticlepage(map);
    }

    private void socialarticlefavor(int articleId) {
        Map map = new HashMap();
        map.put("articleId", articleId + "");
        getHttpTool().getArticle().socialarticlefavor(map);
    }

    private void socialarticlemsgNum() {

        // This request sends no parameters.
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getArticle().socialarticlemsgNum(map);
    }

    private Article selectArticle;
    private int selectPosition;

    @Override
    public void onNetSuccess(int code, JsonElement resultJsonElement, String resultJson, BaseBean baseBean, boolean ok) {
        super.onNetSuccess(code, resultJsonElement, resultJson, baseBean, ok);
        switch (code) {
            case UrlId.socialarticlepage: // article page
                showPage(resultJson);
                break;
            case UrlId.socialarticlemsgNum: // circle message counts
                // On success the counts are shown; otherwise the server message is shown instead.
                if (ok) {
                    showMsgNum(resultJson);
                }else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.socialarticlefavor: // favor toggled
                showToast(baseBean.msg);
                if (ok) {
                    // Only on success, the favor state is flipped locally without a refetch. For
                    // example, favor false with favorNum 5 becomes true with 6.
                    selectArticle.favor = !selectArticle.favor;
                    if (selectArticle.favor)
                        selectArticle.favorNum++;
                    else
                        selectArticle.favorNum--;
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void showPage(String resultJson) {
        DataListBean dataListBean = getBean(resultJson, DataListBean.class, Article.class);
        // Page 1 replaces the list and later pages append to it. An empty or null reply leaves
        // page 1 empty and leaves later pages unchanged.
        if (pageNumber == 1) {
            list.clear();
        }
        if (dataListBean != null && dataListBean.data != null && dataListBean.data.list != null) {
            list.addAll(dataListBean.data.list);
        }
        adapter.notifyDataSetChanged();
    }

    private void showMsgNum(String resultJson) {
        DataBean bean = getBean(resultJson, DataBean.class, CircleMsgNum.class);
        if (bean != null && bean.data != null) {
            circleMsgNum = (CircleMsgNum) bean.data;
            // The dot shows when either count is positive; for example, favorNum 0 and referNum 2
            // show it. A null reply keeps the previous counts and dot.
            if (circleMsgNum.favorNum + circleMsgNum.referNum > 0) {
                image_circle_msg_red.setVisibility(View.VISIBLE);
            } else {
                image_circle_msg_red.setVisibility(View.GONE);
            }
        }
    }
}
