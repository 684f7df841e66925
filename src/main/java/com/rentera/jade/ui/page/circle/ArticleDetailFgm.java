/*
 * Shows one article's detail page: a header view holding the author, text, images and location,
 * followed by a paged list of comments with nested replies. InitData reads the article id and an
 * entry type from the arguments, and InitLoad then requests the detail and the first comment page.
 * Each response comes back through onNetSuccess, which routes it by request id to a show method
 * that updates the views and the shared comment list. User actions such as praise, comment, reply,
 * follow, delete, share and permission editing first record their target in fields like
 * selectArticleComment, selectCommentPosition and favorType, and the matching response case reads
 * those fields to update local state. The article field stays null until a detail response is
 * parsed, and several handlers return early while it is null.
 */
package com.rentera.jade.ui.page.circle;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.listener.itemclick.ItemViewOnLongClickListener;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.SystemTool;
import com.rentera.frame.tool.event.DeleteCircle;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateUserAttention;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.recycler.FlyRecyclerView;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.Article;
import com.rentera.jade.bean.ArticleComment;
import com.rentera.jade.bean.ArticleReplyComment;
import com.rentera.jade.ui.adapter.ArticleDetailCommentAdapter;
import com.rentera.jade.ui.adapter.ShowImageAdapter;
import com.rentera.jade.ui.dialog.CirclePermissionsDialog;
import com.rentera.jade.ui.dialog.SelectOperationPop;
import com.rentera.jade.ui.dialog.ShowArticleCommentPop;
import com.rentera.jade.ui.dialog.ShowSharePop;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.utils.UMShareTool;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overrides hooks inherited from BaseControllerFragment. Every override here except InitView and
 * layoutId calls super first.
 */
public class ArticleDetailFgm extends BaseControllerFragment {

    private ImageView image_head, image_delete;
    private TextView text_name, text_time, text_content;
    private TextView text_other_content, text_location;
    private TextView text_total_comment_count;
    @BindView(R.id.text_praise_count)
    TextView text_praise_count;
    @BindView(R.id.text_comment_count)
    TextView text_comment_count;

    private LinearLayout linear_address, linear_data, linear_have_delete, linear_value;
    private FrameLayout frame_address;
    private TextView text_have_delete_detail;

    private TextView text_to_location;
    private TextView text_attention;
    private ShowImageAdapter adapter_image;

    @BindView(R.id.linear_praise)
    LinearLayout linear_praise;
    @BindView(R.id.recycler_view)
    FlyRecyclerView recycler_view;
    private ArticleDetailCommentAdapter adapter;
    /**
     * Passed to ArticleDetailCommentAdapter in initRecycler. It is only changed in place (add,
     * remove, clear) and each change is followed by a notify call, so the adapter and this field
     * refer to the same list.
     */
    private List<ArticleComment> list = new ArrayList<>();
    private RecyclerView recycler_view_image;
    /**
     * Image URLs for the header's three-column grid. showDetail clears and refills this list on
     * every detail response.
     */
    private List<String> list_image = new ArrayList<>();

    /**
     * id is the article id sent with every article request. type is the entry type from the
     * arguments; it is only read in the delete response, where the value 1 also broadcasts
     * DeleteCircle. Locals and parameters named type elsewhere shadow it, which is why that check
     * uses this.type.
     */
    private int id, type;
    /**
     * Comment page number, counted from 1. refresh resets it to 1 and load increments it.
     * showCommentPage clears the list only when it is 1.
     */
    private int pageNumber = 1;

    /**
     * Adapter position of the comment last tapped or chosen for deletion. The comment-delete
     * response removes list[selectCommentPosition].
     */
    private int selectCommentPosition;
    private Article article;
    /**
     * Target of the next reply and of a comment praise. When it is null, the text from the comment
     * popup is saved as a new top-level comment instead of a reply.
     */
    private ArticleComment selectArticleComment;
    /**
     * Reply targeted by the last reply-praise tap. showCommentFavor toggles it when favorType is
     * 1.
     */
    private ArticleReplyComment selectArticleReplyComment;
    /**
     * Value sent in the last permission edit. It is copied into article.commentPower only when the
     * server confirms the edit.
     */
    private int commentPower;
    /**
     * 0 means the pending praise is for a top-level comment and 1 means it is for a reply. It is
     * set just before the request so that showCommentFavor toggles the right object.
     */
    private int favorType = 0;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt returns 0 when the key is missing, so an absent id is sent as articleId 0.
        id = bundle.getInt("id");
        type = bundle.getInt("type");
    }

    @Override
    public void InitView() {
        // Sets the first title with the right-hand icon. showDetail later resets the title and
        // removes the icon for viewers who are not the author of an original article.
        setTitle("文章详情", R.mipmap.other_icon, true);
        // Must run before initRecyclerImage, because recycler_view_image is assigned only inside
        // addHeader from the inflated header.
        addHeader();

        initRecycler();
        initRecyclerImage();

        InitRefreshLayout();
    }

    /**
     * ButterKnife binds these three ids from the fragment's own layout. Ids from the header layout
     * are wired in addHeader instead.
     */
    @OnClick({R.id.linear_praise, R.id.linear_share, R.id.text_show_comment})
    public void ViewClick(View view) {
        switch ((view.getId())) {
            case R.id.text_show_comment:
                // Clears any comment left from an earlier row tap, so that sending from this entry
                // point posts a top-level comment rather than a reply.
                selectArticleComment = null;
                showComment();
                break;
            case R.id.linear_praise:
                socialarticlefavor();
                break;
            case R.id.linear_share:
                showShare();
                break;
        }
    }

    private void showShare() {
        // Sharing needs the article serialized into the bundle, so nothing opens before the detail
        // has loaded.
        if (article == null) return;
        ShowSharePop pop = new ShowSharePop();
        pop.type = 5;
        pop.show(act, view, new ShowSharePop.ViewClick() {
            @Override
            public void onViewClick(View v, int pos) {
                // The bundle carries the article JSON and id. Only the in-app targets read it:
                // position 0 opens friend sharing with type 2, position 5 opens relay, and
                // position 6 opens report with type 7. Positions not listed do nothing.
                Bundle bundle = new Bundle();
                bundle.putString("data", toJson(article));
                bundle.putInt("id", article.id);

                // Positions 1 to 3 pass only the activity and a SHARE_MEDIA target to the share
                // tool.
                UMShareTool shareTool = new UMShareTool();
                switch (pos) {
                    case 0:
                        bundle.putInt("type", 2);
                        StartTool.INSTANCE.start(act, PageEnum.ShareFriend, bundle);
                        break;
                    case 1:
                        shareTool.share(act, SHARE_MEDIA.WEIXIN);
                        break;
                    case 2:
                        shareTool.share(act, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 3:
                        shareTool.share(act, SHARE_MEDIA.QQ);
                        break;
                    case 5:
                        StartTool.INSTANCE.start(act, PageEnum.RelayCircle, bundle);
                        break;
                    case 6:
                        bundle.putInt("type", 7);
                        StartTool.INSTANCE.start(act, PageEnum.Report, bundle);
                        break;
                }
            }
        });
    }

    /**
     * Opens the comment input popup. On send, the popup is dismissed first, and then
     * selectArticleComment decides between saving a new comment and replying to the selected one.
     */
    private void showComment() {
        ShowArticleCommentPop showArticleCommentPop = new ShowArticleCommentPop();
        showArticleCommentPop.show(act, view, new ShowArticleCommentPop.ViewClick() {
            @Override
            public void onViewClick(View v, String text) {
                showArticleCommentPop.dismiss();
                switch (v.getId()) {
                    case R.id.text_send:
                        if (selectArticleComment == null) {
                            socialarticlecommentsave(text);
                        } else {
                            socialarticlecommentreply(text);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Inflates the header layout without a parent, caches its views in fields, attaches it as the
     * recycler's header view, and wires the header's click handlers.
     */
    private void addHeader() {
        View v = LayoutInflater.from(act).inflate(R.layout.include_article_detail_top, null);

        recycler_view_image = v.findViewById(R.id.recycler_view_image);

        image_delete = v.findViewById(R.id.image_delete);

        linear_address = v.findViewById(R.id.linear_address);
        linear_data = v.findViewById(R.id.linear_data);
        frame_address = v.findViewById(R.id.frame_address);

        linear_have_delete = v.findViewById(R.id.linear_have_delete);
        image_head = v.findViewById(R.id.image_head);
        text_name = v.findViewById(R.id.text_name);
        text_time = v.findViewById(R.id.text_time);
        text_content = v.findViewById(R.id.text_content);
        text_other_content = v.findViewById(R.id.text_other_content);
        text_location = v.findViewById(R.id.text_location);


        text_to_location = v.findViewById(R.id.text_to_location);
        text_total_comment_count = v.findViewById(R.id.text_total_comment_count);
        text_attention = v.findViewById(R.id.text_attention);
        text_have_delete_detail = v.findViewById(R.id.text_have_delete_detail);

        linear_value = v.findViewById(R.id.linear_value);


        recycler_view.addHeaderView(v);

        // Asks for confirmation before deleting. Only the btn2 button sends the delete request;
        // any other button just closes the dialog without a request. showDetail makes this icon
        // visible only to the article's author.
        image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipDialog tipDialog = new TipDialog();
                tipDialog.setText("确定删除该翠友圈?");
                tipDialog.setLeftRight("取消", "确定");
                tipDialog.show(act);
                tipDialog.setViewClick(new TipDialog.ViewClick() {
                    @Override
                    public void onViewClick(View view) {
                        switch (view.getId()) {
                            case R.id.btn2:
                                socialarticledelete();
                                break;
                        }
                    }
                });
            }
        });

        v.findViewById(R.id.linear_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Reads the author id from the loaded article to open that user's home page.
                bundle.putInt("accountId", article.accountId);
                StartTool.INSTANCE.start(act, PageEnum.UserHomePage, bundle);
            }
        });

        text_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow toggle needs article.accountId as toAccountId, so it does nothing
                // before the detail loads.
                if (article == null) return;
                socialfriendoperate();
            }
        });

        text_to_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                // Sends the loaded article's own latitude, longitude and address fields to the map
                // page.
                b.putDouble("lat", article.latitude);
                b.putDouble("lng", article.longitude);
                b.putString("address", article.address);
                StartTool.INSTANCE.start(act, PageEnum.MapDetail, b);
            }
        });
    }

    /**
     * Clears the footer container before adding, so repeated calls leave exactly one end-of-list
     * footer.
     */
    private void addFooter() {
        recycler_view.getFooterContainer().removeAllViews();
        View v = LayoutInflater.from(act).inflate(R.layout.include_list_bottom, null);
        recycler_view.addFooterView(v);
    }

    /**
     * Removes the end-of-list footer so that further pages can load.
     */
    private void removeFooter() {
        recycler_view.getFooterContainer().removeAllViews();

    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();

        if (article == null) return;

        CirclePermissionsDialog dialog = new CirclePermissionsDialog();
        dialog.type = 1;
        dialog.visiblePower = article.commentPower;
        dialog.show(act);
        dialog.setViewClick(new CirclePermissionsDialog.ViewClick() {
            @Override
            public void onViewClick(View v, int visiblePower, int commentPower, Integer interval) {
                // The dialog's visiblePower is sent as the article's commentPower value.
                socialarticleeditCommentPower(visiblePower);
            }
        });
    }


    /**
     * Creates the comment adapter only once, over the shared list, and wires three listeners: row
     * clicks, long presses on a comment, and clicks on a nested reply.
     */
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) adapter = new ArticleDetailCommentAdapter(list);
        recycler_view.setAdapter(adapter);


        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<ArticleComment>() {
            @Override
            public void onClick(View view, ArticleComment data, int position) {
                // Records the comment and position before the switch, so every branch updates the
                // selection, including an avatar tap that only opens a profile.
                selectArticleComment = data;
                selectCommentPosition = position;

                switch (view.getId()) {
                    case R.id.layout_item:
                        showComment();
                        break;
                    case R.id.image_head:
                        Bundle bundle = new Bundle();
                        bundle.putInt("accountId", data.accountId);
                        StartTool.INSTANCE.start(act, PageEnum.UserHomePage, bundle);
                        break;
                    case R.id.linear_praise:
                        // favorType must be set before the request, because showCommentFavor reads
                        // it when the response arrives.
                        favorType = 0;
                        socialarticlecommentfavor(data.id);
                        break;
                    case R.id.linear_show_child:
                        // The fetched replies are appended to selectArticleComment, which was set
                        // to this same comment above.
                        socialarticlecommentlistReply(data.id);
                        break;
                }
            }
        });

        adapter.setItemViewOnLongClickListener(new ItemViewOnLongClickListener<ArticleComment>() {
            @Override
            public void onClick(View view, ArticleComment data, int position) {
                switch (view.getId()) {
                    case R.id.layout_item:
                    case R.id.text_content:
                        SelectOperationPop pop = new SelectOperationPop();
                        // isMine is true when the current account wrote the comment or wrote the
                        // article. For example, an article author long-pressing another user's
                        // comment gets true.
                        pop.isMine = data.accountId == Account.getInstance().accountId || (article != null && article.accountId == Account.getInstance().accountId);
                        pop.show(act, ArticleDetailFgm.this.view, new SelectOperationPop.ViewClick() {
                            @Override
                            public void onViewClick(View v) {
                                switch (v.getId()) {
                                    case R.id.text_1:
                                        SystemTool.INSTANCE.copy(act, data.content);
                                        showToast("复制成功");
                                        break;
                                    case R.id.text_2:
                                        // The long-press listener does not set
                                        // selectCommentPosition on entry, so it is stored here
                                        // just before the delete request whose response removes
                                        // that index.
                                        selectCommentPosition = position;
                                        socialdynamiccommentdelete(data.id);
                                        break;
                                }
                            }
                        });
                        break;
                }
            }
        });

        adapter.setChildViewClick(new ArticleDetailCommentAdapter.ChildViewClick() {
            @Override
            public void onChildView(View view, ArticleComment data, ArticleReplyComment data2, int position) {
                // Sets only the reply. selectArticleComment keeps whatever comment was tapped
                // last.
                selectArticleReplyComment = data2;
                switch (view.getId()) {
                    case R.id.linear_praise:
                        favorType = 1;
                        socialarticlecommentfavor(data2.id);
                        break;
                }
            }
        });
    }


    private void initRecyclerImage() {
        // Lays out the header's images in a grid of three columns.
        GridLayoutManager manager = new GridLayoutManager(act, 3);
        recycler_view_image.setLayoutManager(manager);
        recycler_view_image.setHasFixedSize(true);

        if (adapter_image == null)
            adapter_image = new ShowImageAdapter(list_image);
        recycler_view_image.setAdapter(adapter_image);

        adapter_image.setItemViewOnClickListener(new ItemViewOnClickListener<String>() {
            @Override
            public void onClick(View view, String data, int position) {
                switch (view.getId()) {

                }
            }
        });
    }

    /**
     * Runs on the main thread through EventBus. The socialfriendoperate response changes
     * article.follow only by sending this event, not directly. The flag is updated only when the
     * event's account matches the author, while showFollow re-renders in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserAttention attention) {
        if (article == null) return;
        if (attention.getAccountId() == article.accountId) {
            article.follow = attention.getFollowFlag();
        }
        showFollow();
    }


    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Going back to page 1 makes showCommentPage clear the list before adding the new results.
        pageNumber = 1;
        socialarticlecommentpage();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Moves to the next page. If the list is still empty, the page is reset to 1; for example,
        // a load from page 1 on an empty list asks for page 1 again instead of page 2.
        pageNumber++;
        if (list.size() == 0) pageNumber = 1;
        socialarticlecommentpage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Both requests are sent together. Their responses are handled separately, so the detail
        // and the comments can arrive in either order.
        socialarticledetail();
        socialarticlecommentpage();
    }

    /**
     * 获取文章详情
     */
    private void socialarticledetail() {
        Map<String, String> map = new HashMap<>();
        map.put("articleId", id + "");
        getHttpTool().getArticle().socialarticledetail(map);
    }

    /**
     * 获取文章评论列表
     */
    private void socialarticlecommentpage() {
        Map<String, String> map = new HashMap<>();
        map.put("articleId", id + "");
        map.put("pageNumber", pageNumber + "");
        // Result.pageSize is already a String, so it goes into the map as is.
        map.put("pageSize", Result.pageSize);
        getHttpTool().getArticle().socialarticlecommentpage(map);
    }

    /**
     * 保存新增文章评论
     */
    private void socialarticlecommentsave(String text) {
        Map<String, String> map = new HashMap<>();
        map.put("articleId", id + "");
        map.put("content", text);
        getHttpTool().getArticle().socialarticlecommentsave(map);
        System.out.println("hello:::" + text);

    }

    /**
     * 保存文章评论回复
     */
    private void socialarticlecommentreply(String text) {
        Map<String, String> map = new HashMap<>();
        // Replies are posted against the selected top-level comment's id, never against a reply's
        // id.
        map.put("commentId", selectArticleComment.id + "");
        map.put("content", text);
        getHttpTool().getArticle().socialarticlecommentreply(map);
    }

    /**
     * 获取文章评论回复列表
     */
    private void socialarticlecommentlistReply(int commentId) {
        Map<String, String> map = new HashMap<>();
        map.put("commentId", commentId + "");
        getHttpTool().getArticle().socialarticlecommentlistReply(map);
    }

    /**
     * 文章点赞
     */
    private void socialarticlefavor() {
        Map<String, String> map = new HashMap<>();
        map.put("articleId", id + "");
        getHttpTool().getArticle().socialarticlefavor(map);
    }

    /**
     * 文章评论点赞
     */
    private void socialarticlecommentfavor(int commentId) {
        Map<String, String> map = new HashMap<>();
        map.put("commentId", commentId + "");
        getHttpTool().getArticle().socialarticlecommentfavor(map);
    }

    /**
     * 删除自己发布的文章
     */
    private void socialarticledelete() {
        Map<String, String> map = new HashMap<>();
        map.put("articleId", id + "");
        getHttpTool().getArticle().socialarticledelete(map);
    }

    /**
     * 关注或取消关注
     */
    private void socialfriendoperate() {
        Map<String, String> map = new HashMap<>();
        map.put("toAccountId", article.accountId + "");
        getHttpTool().getMine().socialfriendoperate(map);
    }


    /**
     * 翠圈相关权限编辑
     */
    private void socialarticleeditCommentPower(int visiblePower) {
        // Stored before the request so that the success case can copy the confirmed value into the
        // article.
        commentPower = visiblePower;
        Map<String, String> map = new HashMap<>();
        map.put("articleId", id + "");
        map.put("commentPower", visiblePower + "");
        getHttpTool().getArticle().socialarticleeditCommentPower(map);
    }

    /**
     * 删除自己发布的评论
     */
    private void socialdynamiccommentdelete(int commentId) {
        Map<String, String> map = new HashMap<>();
        map.put("commentId", commentId + "");
        // Calls the article comment-delete endpoint, whose response is handled in the
        // UrlId.socialarticlecommentdelete case.
        getHttpTool().getArticle().socialarticlecommentdelete(map);
    }


    @Override
    public void onNetSuccess(int type, JsonElement jsonElement, String json, BaseBean baseBean, boolean success) {
        super.onNetSuccess(type, jsonElement, json, baseBean, success);
        switch (type) {
            case UrlId.socialarticledetail:
                if (success) {
                    // A failed detail request hides the content block and shows the
                    // deleted-article text instead.
                    linear_value.setVisibility(View.VISIBLE);
                    text_have_delete_detail.setVisibility(View.GONE);
                    showDetail(json);
                } else {
                    linear_value.setVisibility(View.GONE);
                    text_have_delete_detail.setVisibility(View.VISIBLE);
                }
                break;
            case UrlId.socialarticlecommentpage:
                showCommentPage(json);
                break;
            case UrlId.socialarticlecommentsave:
                showToast(baseBean.msg);
                if (success) {
                    DataBean dataBean = getBean(json, DataBean.class, ArticleComment.class);
                    if (dataBean != null) {
                        ArticleComment articleComment = (ArticleComment) dataBean.data;
                        if (articleComment != null) {
                            // A new comment is inserted at index 0 so that it shows first in the
                            // list.
                            list.add(0, articleComment);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case UrlId.socialarticlecommentreply:
                showToast(baseBean.msg);
                if (success) {
                    DataBean dataBean = getBean(json, DataBean.class, ArticleReplyComment.class);
                    if (dataBean != null) {
                        ArticleReplyComment data = (ArticleReplyComment) dataBean.data;
                        if (data != null) {
                            // Adds the new reply to the selected comment, creating its childs list
                            // when it is null, and increments replyNum so the counts stay in step.
                            List<ArticleReplyComment> articleReplyComments = selectArticleComment.childs;
                            if (articleReplyComments == null) {
                                articleReplyComments = new ArrayList<>();
                                selectArticleComment.childs = articleReplyComments;
                            }
                            if (articleReplyComments != null) {
                                selectArticleComment.replyNum++;
                                articleReplyComments.add(data);
                                adapter.notifyDataSetChanged();
                            }

                        }

                    }
                }
                break;
            case UrlId.socialarticlecommentlistReply:
                showListReply(json);
                break;
            case UrlId.socialarticlefavor:
                if (success) {
                    // The praise state is flipped locally from the current article fields, not
                    // read from the response.
                    showArticleFavor(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.socialarticlecommentfavor:
                if (success) {
                    showCommentFavor();
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.socialarticledelete:
                if (success) {
                    // Only the entry type 1 broadcasts DeleteCircle. For every entry type, the
                    // page then closes on success.
                    if (this.type == 1) {
                        EventTool.getInstance().send(new DeleteCircle());
                    }
                    finish();
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.socialfriendoperate:
                showToast(baseBean.msg);
                if (success) {
                    // The new flag is the inverse of the current one. For example, if follow is
                    // false, the event carries true; the subscriber then sets article.follow to
                    // true and hides the button.
                    boolean follow = !article.follow;
                    UpdateUserAttention event = new UpdateUserAttention(article.accountId, follow);
                    EventTool.getInstance().send(event);
                }
                break;
            case UrlId.socialarticleeditCommentPower:
                showToast(baseBean.msg);
                if (success) {
                    // The value is applied only on success, so the next dialog opens with the
                    // confirmed setting.
                    article.commentPower = commentPower;
                }
                break;
            case UrlId.socialarticlecommentdelete:
                showToast(baseBean.msg);
                if (success) {
                    // Removes by the index stored when the delete was chosen.
                    list.remove(selectCommentPosition);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Parses the detail response, keeps it in article, and fills the header. It returns without
     * changing any view when the response has no data.
     */
    private void showDetail(String json) {
        DataBean dataBean = getBean(json, DataBean.class, Article.class);
        if (dataBean != null) {
            Article data = (Article) dataBean.data;
            if (data == null) return;
            this.article = data;
            GlideImage.INSTANCE.loadImage(act, Result.getImage(data.authorHeadImage), image_head, R.drawable.place_holder_head);
            text_name.setText(getStr(data.authorNickName));
            text_time.setText(getStr(data.createTime));

            showArticleFavor(data);

            text_comment_count.setText("" + data.commentNum);
            text_total_comment_count.setText("共" + data.commentNum + "条评论");

            // Shows the delete icon only to the author. INVISIBLE keeps its space, so the header
            // layout does not shift.
            if (data.accountId == Account.getInstance().accountId) {
                image_delete.setVisibility(View.VISIBLE);
            } else {
                image_delete.setVisibility(View.INVISIBLE);
            }

            boolean haveDelete = false;

            // A mold of 0 hides the forward text, and a mold of 1 treats the post as a forward.
            // Any other value leaves text_other_content as it was. For example, mold 1 with a null
            // forwardArticle sets haveDelete to true.
            int mold = article.mold;
            Article forward_article = article.forwardArticle;

            list_image.clear();
            String files = data.files;
            String address = data.address;

            switch (mold) {
                case 0:
                    text_other_content.setVisibility(View.GONE);
                    break;
                case 1:
                    text_other_content.setVisibility(View.VISIBLE);
                    if (forward_article == null) {
                        haveDelete = true;
                        text_other_content.setVisibility(View.GONE);
                    } else {
                        haveDelete = forward_article.delFlag;
                        // For a forward, the images and the address come from the forwarded
                        // article, while text_content below still shows the outer article's own
                        // text.
                        files = forward_article.files;

                        linear_data.setBackgroundColor(act.getResources().getColor(R.color.colorF7F7F7));
                        text_other_content.setVisibility(View.VISIBLE);

                        String content = Result.getTopic(forward_article.content);
                        text_other_content.setText(Html.fromHtml(content));

                        address = forward_article.address;
                    }
                    break;
            }


            // This local type is the article's media type and shadows the entry-type field.
            int type = data.type;

            String videoUrl = "";
            // files is comma separated. If type is not 0, any entry ending in .mp4 becomes
            // videoUrl, and the last such entry wins; all other entries become images. If type is
            // 0, every entry is an image. For example, "a.jpg,b.mp4,c.jpg" with type 1 gives the
            // images [a.jpg, c.jpg] and videoUrl b.mp4.
            if (!StringUtils.isEmpty(files)) {
                List<String> strings = Arrays.asList(files.split(","));
                if (strings != null) {
                    if (type != 0) {
                        for (int i = 0; i < strings.size(); i++) {
                            String url = strings.get(i);
                            if (url.endsWith(".mp4")) {
                                videoUrl = url;
                            } else list_image.add(url);
                        }
                    } else {
                        list_image.addAll(strings);
                    }
                }
            }


            // The adapter's type and videoUrl are set before the notify so that the grid redraws
            // with both.
            adapter_image.type = data.type;
            adapter_image.videoUrl = videoUrl;
            adapter_image.notifyDataSetChanged();


            // A deleted or missing forwarded article hides the image grid, the forward text and
            // the address frame, and shows the deleted placeholder on a grey background.
            if (haveDelete) {
                linear_data.setBackgroundColor(act.getResources().getColor(R.color.colorF7F7F7));
                linear_have_delete.setVisibility(View.VISIBLE);

                recycler_view_image.setVisibility(View.GONE);
                text_other_content.setVisibility(View.GONE);
                frame_address.setVisibility(View.GONE);
            }


            if (StringUtils.isEmpty(address)) {
                // INVISIBLE rather than GONE, so the row keeps its height when there is no
                // address.
                linear_address.setVisibility(View.INVISIBLE);
            } else {
                linear_address.setVisibility(View.VISIBLE);
            }
            text_location.setText(getStr(address));


            // Newlines become <br> because Html.fromHtml does not keep plain line breaks, and then
            // Result.getTopic processes the text. A null content throws inside replace, and the
            // catch hides the text view.
            String content = article.content;
            try {
                content = content.replace("\n", "<br>");
                content = Result.getTopic(content);
                text_content.setText(Html.fromHtml(content));
                text_content.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                text_content.setVisibility(View.GONE);
            }

            showFollow();
            // Only the author of an original, non-forwarded article keeps the right-hand icon that
            // opens the permission dialog, and that author does not see the follow button.
            if (article.accountId == Account.getInstance().accountId && article.forwardArticle == null) {
                text_attention.setVisibility(View.GONE);
                setTitle("文章详情", R.mipmap.other_icon, true);
            } else {
                setTitle("文章详情", "", true);
            }


            int hashComment = article.commentPower;
        }
    }

    /**
     * Shows the praise count, and sets the praise button's selected state to whether the article
     * is favored.
     */
    private void showArticleFavor(Article data) {
        text_praise_count.setText("" + data.favorNum);

        boolean favor = data.favor;
        linear_praise.setSelected(favor);
    }

    /**
     * Clears the list on page 1 even if parsing fails, then adds only comments that are non-null
     * and have non-empty content. The end footer is added when totalRow equals the list size. For
     * example, with totalRow 12 and 12 comments loaded, the footer is shown; with only 10 loaded,
     * it is removed.
     */
    private void showCommentPage(String json) {
        DataListBean dataListBean = getBean(json, DataListBean.class, ArticleComment.class);
        if (pageNumber == 1) list.clear();
        if (dataListBean != null) {
            DataListDataBean limit_longDataListBeen = dataListBean.data;
            if (limit_longDataListBeen != null) {
                List<ArticleComment> limit_longAroundList = limit_longDataListBeen.list;
                if (limit_longAroundList != null) {
                    for (int i = 0; i < limit_longAroundList.size(); i++) {
                        ArticleComment iconBean = limit_longAroundList.get(i);
                        if (iconBean != null && !StringUtils.isEmpty(iconBean.content)) {
                            list.add(iconBean);
                        }
                    }
                }

                if (limit_longDataListBeen.totalRow == list.size()) {
                    addFooter();
                } else {
                    removeFooter();
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends the fetched replies to the selected comment's childs, creating that list when it is
     * null. The local list shadows the comment list field.
     */
    private void showListReply(String json) {
        ListBean listBean = getBean(json, ListBean.class, ArticleReplyComment.class);
        if (listBean != null) {
            List<ArticleReplyComment> list = listBean.data;
            if (list != null) {
                if (selectArticleComment != null && selectArticleComment.childs == null) selectArticleComment.childs = new ArrayList<>();
                if (selectArticleComment != null) selectArticleComment.childs.addAll(list);
            }
        }
        adapter.notifyItemChanged(selectCommentPosition);
        adapter.notifyDataSetChanged();
    }


    /**
     * Toggles the praise locally and adjusts the count to match. For example, favorNum 5 with
     * favor false becomes 6 with favor true; a second success brings it back to 5 and false.
     */
    private void showArticleFavor(String json) {
        if (article == null) return;
        if (!article.favor) {
            article.favorNum++;
            article.favor = true;
        } else {
            article.favorNum--;
            article.favor = false;
        }
        showArticleFavor(article);
    }

    /**
     * Comment praise is a boolean, while reply praise is an int flag of 0 or 1. Each branch flips
     * the flag and moves favorNum by one in the matching direction.
     */
    private void showCommentFavor() {
        if (favorType == 0) {
            if (selectArticleComment.favor) {
                selectArticleComment.favorNum--;
                selectArticleComment.favor = false;
            } else {
                selectArticleComment.favorNum++;
                selectArticleComment.favor = true;
            }
        } else {
            if (selectArticleReplyComment.favor == 0) {
                selectArticleReplyComment.favor = 1;
                selectArticleReplyComment.favorNum++;
            } else {
                selectArticleReplyComment.favor = 0;
                selectArticleReplyComment.favorNum--;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * An article the viewer already follows hides the button, though its text is set to the
     * unfollow label. An article not yet followed shows the follow label.
     */
    private void showFollow() {
        if (article == null) return;
        if (article.follow) {
            text_attention.setText("取消关注");
            text_attention.setVisibility(View.GONE);
        } else {
            text_attention.setText("关注");
            text_attention.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_article_detail;
    }
}
