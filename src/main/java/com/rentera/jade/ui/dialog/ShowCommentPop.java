/*
 * Shows a bottom popup that lists the comments on one dynamic post and lets the user page through
 * them, post or reply, like, copy, delete or report a comment, and @-mention friends. show()
 * inflates the popup, and ClickView() binds the views, creates the HttpTool and fires the first
 * comment-page and friend-list requests. Every server response comes back through the one
 * httpRequestListener, which switches on the UrlId code and updates the shared comment list,
 * commentNum and the two adapters. Click handlers store the target comment in fields before
 * sending a request, and the response handler reads those fields back. So a second click made
 * before the first response arrives changes which comment gets updated. dynamicId and commentNum
 * are read during show(), so callers set them before calling it.
 */
package com.rentera.jade.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.rentera.gamefun.url.http.HttpTool;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.listener.itemclick.ItemViewOnLongClickListener;
import com.rentera.frame.net.HttpResultListener;
import com.rentera.frame.tool.SystemTool;
import com.rentera.frame.tool.ToastTool;
import com.rentera.frame.tool.event.AddComment;
import com.rentera.frame.tool.event.AddPhotoDynamicComment;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.frame.tool.log.FlyLog;
import com.rentera.frame.tool.refresh.RefreshLoadListener;
import com.rentera.frame.tool.refresh.RefreshLoadTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.PopupSoftWindowView;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.ArticleComment;
import com.rentera.jade.bean.ArticleReplyComment;
import com.rentera.jade.bean.Friend;
import com.rentera.jade.ui.adapter.DynamicCommentAdapter;
import com.rentera.jade.ui.adapter.ToUserAdapter;
import com.rentera.utils.KeyboardUtil;
import com.rentera.widget.rich.InsertModel;
import com.rentera.widget.rich.RichEditor;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowCommentPop {
    private Context mContext;

    /**
     * Rebuilt on every show() call; any popup from an earlier call is dismissed first.
     */
    private PopupSoftWindowView.Builder builder;
    private View view;
    private ViewClick viewClick;
    private RecyclerView recycler_view,recycler_view_user;
    private SmartRefreshLayout refresh_layout;
    private TextView text_total,text_send;
    private RichEditor edit_text;
    /**
     * Stays null when the context is not an RxAppCompatActivity; it is still handed to HttpTool,
     * the keyboard helpers and KeyboardUtil.
     */
    private RxAppCompatActivity activity;
    private LinearLayout linear_user;
    /**
     * Anchor view given to show(), reused as the anchor for the long-press operation menu.
     */
    private View downView;

    /**
     * dynamicId is sent with the page and save requests; type 1 makes successful posts send
     * AddComment, and any other value sends AddPhotoDynamicComment.
     */
    public int dynamicId,type;
    /**
     * Shown in the header; incremented by one after each successful save or reply, and overwritten
     * by totalRow from each page response.
     */
    public int commentNum;
    /**
     * When true, the long-press menu marks every comment as the user's own.
     */
    public boolean isMine;//是否我的动态

    /**
     * Returns the inflated content view of the new popup, already wired up and loading.
     */
    public View show(Context context, View view, ViewClick viewClick) {
        this.downView=view;
        this.mContext=context;
        if (context instanceof RxAppCompatActivity){
            activity=(RxAppCompatActivity)context;
        }
        this.viewClick=viewClick;
        if (builder!=null){
            builder.dismiss();
        }
        builder=new PopupSoftWindowView.Builder(context,R.layout.p_show_comment);
        builder.setStyle(R.style.Pop_Bottom_Anim);// 设置界面弹出动画
        builder.show(true,view);
        this.view=builder.getView();
        // Must run after this.view is assigned, because every findViewById below goes through it.
        ClickView();
        return this.view;
    }

    /**
     * Order matters here: edit_text is looked up before initRecycler() uses it, recycler_view_user
     * before initRecyclerUser(), and InitHttp() before InitLoad() because the load requests go
     * through httpTool.
     */
    private void ClickView() {
        // A tap on the root frame closes the popup.
        view.findViewById(R.id.frame_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        refresh_layout=view.findViewById(R.id.refresh_layout);
        text_total=view.findViewById(R.id.text_total);
        linear_user=view.findViewById(R.id.linear_user);
        recycler_view=view.findViewById(R.id.recycler_view);
        edit_text=view.findViewById(R.id.edit_text);
        text_send=view.findViewById(R.id.text_send);
        initRecycler();
        recycler_view_user=view.findViewById(R.id.recycler_view_user);
        initRecyclerUser();
        // Reveals the friend picker with the in_bottom animation and requests the friend list
        // again, since picking a friend clears it.
        view.findViewById(R.id.image_to_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linear_user.setVisibility(View.VISIBLE);
                linear_user.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.in_bottom));
                socialfriendpageMyFriend();
            }
        });
        text_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor shows mentions as "@nickname". Before sending, each inserted mention
                // is rewritten into a tag with the user id and name. For example, id 42 and name
                // Ann turn "hi @Ann" into "hi [at]{"u":42,"n":"Ann"}[/at]". String.replace
                // rewrites every occurrence of that "@Ann".
                String s=edit_text.getText().toString();
                if (StringUtils.isEmpty(s))return;
                List<InsertModel> insertList=edit_text.getRichInsertList();
                if (insertList.size()!=0){
                    for (int i=0;i<insertList.size();i++){
                        InsertModel model=insertList.get(i);
                        String user="[at]{\"u\":"+model.getUserId()+",\"n\":\""+model.getInsertContent()+"\"}[/at]";
                        s=s.replace("@"+model.getInsertContent(),user);
                    }
                }
                // A null selection posts a top-level comment. A selection set by tapping or
                // long-pressing a comment sends a reply to it instead.
                if (selectArticleComment==null){
                    socialdynamiccommentsave(s);//评论动态
                }else{
                    socialdynamiccommentreply(s);//回复
                }
                SystemTool.INSTANCE.hideKeyboard(activity,edit_text);
            }
        });
        InitHttp();
        InitLoad();
        // Pull-to-refresh resets to page 1, which makes showCommentPage clear the list. Load-more
        // requests the next page, and onError may step the counter back again.
        RefreshLoadTool.InitRefreshLoad(refresh_layout, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber=1;
                socialdynamiccommentpage();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNumber=pageNumber+1;
                socialdynamiccommentpage();
            }
        });
        // Until the first page arrives, the header shows the count the caller set before show().
        showTotal();
        edit_text.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Focuses the editor, asks the input method to show, then moves the cursor to the end of any
     * existing text so typing appends to it.
     */
    private void showKeyboard(){
        edit_text.setFocusableInTouchMode(true);
        edit_text.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit_text, 0);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        String s=edit_text.getText().toString();
        if (!StringUtils.isEmpty(s)){
            int pos=s.length();
            edit_text.setSelection(pos);
        }

    }

    /**
     * Header text reads "共N条评论" ("N comments in total"); for example, commentNum 5 gives "共5条评论".
     */
    private void showTotal() {
        text_total.setText("共"+commentNum+"条评论");
    }

    public interface ViewClick{
        void onViewClick(View view);
    }


    private HttpTool httpTool;

    /**
     * One HttpTool bound to the activity and the shared listener; every request method below goes
     * through it.
     */
    private void InitHttp() {
        httpTool=new HttpTool(activity,httpRequestListener);
    }

    /**
     * Requests the first comment page and the friend list; both responses arrive in
     * httpRequestListener.
     */
    private void InitLoad(){
        socialdynamiccommentpage();
        socialfriendpageMyFriend();
    }

    /**
     * One handler for all requests of this popup; the integer code tells which request a response
     * belongs to.
     */
    HttpResultListener httpRequestListener=new HttpResultListener() {
        @Override
        public void onStart(int i) {

        }

        @Override
        public void onSuccess(int code, JsonElement jsonElement) {
            FlyLog.d(code+":"+jsonElement);
            // This first parse reads only ok and msg. The success branches parse again with their
            // own data class.
            DataBean bean=GsonTool.INSTANCE.getBean(jsonElement.toString(),DataBean.class);
            switch (code){
                case UrlId.socialdynamiccommentsave://评论动态
                    if (bean.ok){
                        DataBean dataBean=(DataBean)GsonTool.INSTANCE.getBean(jsonElement.toString(),DataBean.class,ArticleComment.class);
                        if (dataBean!=null){
                            ArticleComment articleComment=(ArticleComment)dataBean.data;
                            if (articleComment!=null) {
                                // The new comment goes in at index 0, so it appears at the top.
                                // The counter still goes up when the response carries no comment
                                // object.
                                list.add(0, articleComment);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        commentNum=commentNum+1;
                        showTotal();
                        // Broadcasts the new comment so that other screens listening on EventTool
                        // can react; the event class depends on type.
                        if (type==1) {
                            EventTool.getInstance().send(new AddComment());
                        }else{
                            EventTool.getInstance().send(new AddPhotoDynamicComment());
                        }
                    }else{
                        ToastTool.showToast(mContext,bean.msg);
                    }
                    break;
                case UrlId.socialdynamiccommentpage://评论列表
                    if (bean.ok){
                        showCommentPage(jsonElement);
                    }else{
                        ToastTool.showToast(mContext,bean.msg);
                    }
                    break;

                case UrlId.socialdynamiccommentlistReply://子评论列表
                    if (bean.ok){
                        showListReply(jsonElement.toString());
                    }else{
                        ToastTool.showToast(mContext,bean.msg);
                    }
                    break;
                case UrlId.socialdynamiccommentfavor://赞、取消赞
                    if (bean.ok){
                        showCommentFavor();
                    }else{
                        ToastTool.showToast(mContext,bean.msg);
                    }
                    break;
                case UrlId.socialdynamiccommentreply://回复
                    if (bean.ok){
                        // The reply is appended to replyArticleComment, captured when the reply
                        // was sent, not to the current selection. Its childs list is created if it
                        // is null.
                        DataBean dataBean=(DataBean)GsonTool.INSTANCE.getBean(jsonElement.toString(),DataBean.class,ArticleReplyComment.class);
                        if (bean!=null){
                            ArticleReplyComment articleReplyComment=(ArticleReplyComment)dataBean.data;
                            if (articleReplyComment!=null) {
                                List<ArticleReplyComment> replys = replyArticleComment.childs;
                                if(replys==null){
                                    replys=new ArrayList<>();
                                    replyArticleComment.childs=replys;
                                }
                                if (replys!=null){
                                    replys.add(articleReplyComment);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        commentNum=commentNum+1;
                        showTotal();
                        if (type==1) {
                            EventTool.getInstance().send(new AddComment());
                        }else{
                            EventTool.getInstance().send(new AddPhotoDynamicComment());
                        }
                    }else{
                        ToastTool.showToast(mContext,bean.msg);
                    }
                    break;
                // No ok check here; showFriendPage treats any missing level of data as an empty
                // list.
                case UrlId.socialfriendpageMyFriend://好友列表
                    showFriendPage(jsonElement.toString());
                    break;
                // The server message is shown either way. On success the list is reloaded from
                // page 1, which replaces the list and updates commentNum from totalRow.
                case UrlId.socialdynamiccommentdelete://删除评论
                    ToastTool.showToast(mContext,bean.msg);
                    if (bean.ok){
                        pageNumber=1;
                        socialdynamiccommentpage();
                    }
                    break;
            }
        }

        @Override
        public void onError(int code, Throwable throwable) {
            // When the error code is 810 and a page after the first was requested, the counter is
            // stepped back, so the next load-more asks for the same page again.
            if (code==810&&pageNumber>1){
                pageNumber=pageNumber-1;
            }
        }

        @Override
        public void onEnd(int i) {
            // Runs after every request, stopping both the refresh and the load-more indicators.
            RefreshLoadTool.finishRefreshAndLoad(refresh_layout);
        }

        @Override
        public void onNetWorkError(int i) {

        }
    };

    //好友列表
    private void socialfriendpageMyFriend() {
        // Fetches the friend list as a single page of up to 1000 entries.
        Map<String,String> map=new HashMap<>();
        map.put("shopFlag","false");
        map.put("pageNumber","1");
        map.put("pageSize","1000");
        httpTool.getMine().socialfriendpageMyFriend(map);
    }

    /**
     * One-based. A response for page 1 replaces the list, and later pages append to it.
     */
    private int pageNumber=1;//页码
    //评论列表
    private void socialdynamiccommentpage() {
        // Requests one page of comments for dynamicId, with the page size taken from
        // Result.pageSize.
        Map<String,String> map=new HashMap<>();
        map.put("dynamicId",""+dynamicId);
        map.put("pageNumber",""+pageNumber);
        map.put("pageSize",Result.pageSize);
        httpTool.getDynamic().socialdynamiccommentpage(map);
    }

    //评论动态
    private void socialdynamiccommentsave(String content) {
        Map<String,String> map=new HashMap<>();
        map.put("dynamicId",""+dynamicId);
        map.put("content",content);
        httpTool.getDynamic().socialdynamiccommentsave(map);
    }
    //评论回复
    private void socialdynamiccommentreply(String content) {
        Map<String,String> map=new HashMap<>();
        // Captures the target now, so the reply response updates this comment even if the
        // selection changes before it arrives.
        replyArticleComment=selectArticleComment;
        map.put("commentId",""+selectArticleComment.id);
        map.put("content",content);
        httpTool.getDynamic().socialdynamiccommentreply(map);
    }

    //子评论列表
    private void socialdynamiccommentlistReply(int id) {
        Map<String,String> map=new HashMap<>();
        map.put("commentId",""+id);
        httpTool.getDynamic().socialdynamiccommentlistReply(map);
    }

    //评论赞、取消赞
    private void socialdynamiccommentfavor(int id) {
        Map<String,String> map=new HashMap<>();
        map.put("commentId",""+id);
        httpTool.getDynamic().socialdynamiccommentfavor(map);
    }

    //删除评论
    private void socialdynamiccommentdelete(int id) {
        Map<String,String> map=new HashMap<>();
        map.put("commentId",""+id);
        // Deletion goes through the article API group of httpTool; the others in this class use
        // the dynamic or mine groups.
        httpTool.getArticle().socialdynamiccommentdelete(map);
    }

    /**
     * Backs ToUserAdapter. It is refilled by each friend-list response and cleared when a friend
     * is picked.
     */
    private List<Friend> list_user=new ArrayList<>();

    private ToUserAdapter adapter_user;

    private void initRecyclerUser() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler_view_user.setLayoutManager(linearLayoutManager);
        recycler_view_user.setHasFixedSize(true);
        if (adapter_user==null){
            adapter_user=new ToUserAdapter(list_user);
        }
        recycler_view_user.setAdapter(adapter_user);
        // Tapping a friend row empties the picker, plays the out_bottom animation and inserts a
        // mention into the editor. Tapping the avatar opens that user's home page.
        adapter_user.setItemViewOnClickListener(new ItemViewOnClickListener<Friend>(){
            @Override
            public void onClick(View view, Friend data, int position) {
                Bundle bundle;
                switch (view.getId()){
                    case R.id.layout_item:
                        list_user.clear();
                        adapter_user.notifyDataSetChanged();
                        linear_user.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.out_bottom));
                        // Inserts an orange "@nickname" span that carries toAccountId. The send
                        // handler later turns it into the [at] tag.
                        edit_text.insertSpecialStr(new InsertModel(""+data.toAccountId, "@", data.nickName, "#f77500"));
                        break;
                    case R.id.image_head://进入用户主页
                        bundle=new Bundle();
                        bundle.putInt("accountId",data.toAccountId);
                        StartTool.INSTANCE.start((Activity)mContext, PageEnum.UserHomePage,bundle);
                        break;
                }
            }
        });
    }

    private DynamicCommentAdapter adapter;
    /**
     * Comments shown by DynamicCommentAdapter. Page 1 clears it, later pages append, and a newly
     * saved comment goes in at index 0.
     */
    private List<ArticleComment> list=new ArrayList<>();

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setHasFixedSize(true);
        if (adapter==null){
            adapter=new DynamicCommentAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<ArticleComment>(){
            @Override
            public void onClick(View view, ArticleComment data, int position) {
                Bundle bundle;
                // Clearing first means that only a tap on the row body arms a reply. Taps on the
                // avatar, like or expand area put the editor back into top-level comment mode.
                selectArticleComment=null;
                switch (view.getId()){
                    case R.id.layout_item://评论
                        selectArticleComment=data;
                        SystemTool.INSTANCE.showKeyboard(activity,edit_text);
                        edit_text.setHint("回复@"+data.nickName);
                        break;
                    case R.id.image_head://进入用户主页
                        bundle=new Bundle();
                        bundle.putInt("accountId",data.accountId);
                        StartTool.INSTANCE.start((Activity)mContext, PageEnum.UserHomePage,bundle);
                        break;
                    case R.id.linear_show_child://查看更多回复
                        // Remembers the row and its comment so that showListReply appends the
                        // fetched replies to the right parent.
                        selectPosition=position;
                        parentArticleComment=data;
                        socialdynamiccommentlistReply(data.id);//子评论列表
                        break;
                    case R.id.linear_praise://评论点赞
                        // favorType 0 makes showCommentFavor toggle parentArticleComment rather
                        // than a reply.
                        favorType=0;
                        selectPosition=position;
                        parentArticleComment=data;
                        socialdynamiccommentfavor(data.id);
                        break;
                }
            }
        });
        adapter.setItemViewOnLongClickListener(new ItemViewOnLongClickListener<ArticleComment>() {
            @Override
            public void onClick(View view, ArticleComment data, int position) {
                // A long press also selects the comment, so text sent afterwards goes out as a
                // reply to it.
                selectArticleComment=data;
                switch (view.getId()){
                    case R.id.layout_item://评论
                        SelectOperationPop selectOperationPop=new SelectOperationPop();
                        // Delete is offered when the post is the user's own or the comment's
                        // author is the current account. Report is offered only for other people's
                        // comments.
                        selectOperationPop.isMine=(isMine||data.accountId== Account.getInstance().accountId);
                        selectOperationPop.showReport=(data.accountId!= Account.getInstance().accountId);
                        selectOperationPop.show(mContext, downView, new SelectOperationPop.ViewClick() {
                            @Override
                            public void onViewClick(View view) {
                                switch (view.getId()){
                                    case R.id.text_1://复制
                                        SystemTool.INSTANCE.copy(mContext,data.content);
                                        ToastTool.showToast(mContext,"复制成功");
                                        break;
                                    case R.id.text_2://删除
                                        socialdynamiccommentdelete(data.id);
                                        break;
                                    case R.id.text_3://举报
                                        Bundle bundle=new Bundle();
                                        bundle.putInt("id",data.id);
                                        // Opens the report page with the comment id and type 6.
                                        bundle.putInt("type",6);
                                        StartTool.INSTANCE.start(activity,PageEnum.Report,bundle);
                                        break;
                                }
                            }
                        });
                        break;
                }
            }
        });
        adapter.setChildViewClick(new DynamicCommentAdapter.ChildViewClick() {
            @Override
            public void onChildView(View view, ArticleComment articleComment, ArticleReplyComment articleReplyComment, int position) {
                switch (view.getId()){
                    case R.id.linear_praise://子评论点赞
                        // favorType 1 makes showCommentFavor toggle the stored reply instead of a
                        // top-level comment.
                        favorType=1;
                        selectPosition=position;
                        selectArticleReplyComment=articleReplyComment;
                        socialdynamiccommentfavor(articleReplyComment.id);//评论赞、取消赞
                        break;
                }
            }
        });
        edit_text.requestFocus();
        // When the keyboard hides, the hint goes back to the default and the editor is emptied, so
        // an unsent draft and its mention spans are dropped.
        new KeyboardUtil(activity).setOnKeyboardChangeListener(new KeyboardUtil.KeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {

            }

            @Override
            public void onKeyboardHide() {
                edit_text.setHint("留下你的评论");
                edit_text.setText("");
            }
        });
    }

    /**
     * Comment targeted by a like or by an expand-replies tap.
     */
    private ArticleComment parentArticleComment;
    /**
     * Reply target for the next send; null means a top-level comment.
     */
    private ArticleComment selectArticleComment;
    private ArticleComment replyArticleComment;
    /**
     * Reply targeted by a child like; used when favorType is 1.
     */
    private ArticleReplyComment selectArticleReplyComment;
    private int selectPosition;
    private int favorType=0;//0评论点赞 1子评论

    /**
     * Replaces the picker list with the response's friends; a null at any level leaves the list
     * empty.
     */
    private void showFriendPage(String data) {
        DataListBean dataBean=GsonTool.INSTANCE.getGson(data,DataListBean.class,Friend.class,0);
        list_user.clear();
        if (dataBean!=null){
            DataListDataBean dataListDataBean=dataBean.data;
            if (dataListDataBean!=null){
                List<Friend> l=dataListDataBean.list;
                if (l!=null){
                    list_user.addAll(l);
                }
            }
        }
        adapter_user.notifyDataSetChanged();
    }

    /**
     * Appends the fetched replies to the parent's childs list, which must already be non-null
     * here, then redraws the adapter.
     */
    private void showListReply(String data) {
        ListBean listBean=(ListBean)GsonTool.INSTANCE.getBean(data, ListBean.class,ArticleReplyComment.class);
        if (listBean!=null){
            List<ArticleReplyComment> list= listBean.data;
            if (list!=null){
                if (parentArticleComment!=null) {
                    parentArticleComment.childs.addAll(list);
                }
            }
        }
        adapter.notifyItemChanged(selectPosition);
        adapter.notifyDataSetChanged();
    }

    /**
     * Example: a page-1 response with three comments, one of them with empty content, and totalRow
     * 12 leaves two rows in the list and a header of "共12条评论".
     */
    private void showCommentPage(JsonElement jsonElement) {
        DataListBean dataBean=GsonTool.INSTANCE.getGson(jsonElement.toString(),DataListBean.class,ArticleComment.class,0);
        if (pageNumber==1){
            list.clear();
        }
        if (dataBean!=null){
            DataListDataBean dataListDataBean=dataBean.data;
            if (dataListDataBean!=null){
                List<ArticleComment> l=dataListDataBean.list;
                if (l!=null){
                    for (int i=0;i<l.size();i++){
                        ArticleComment articleComment=l.get(i);
                        // Entries that are null or have empty content are skipped, so the list can
                        // hold fewer rows than the server returned.
                        if (articleComment!=null&&(!StringUtils.isEmpty(articleComment.content))) {
                            list.add(articleComment);
                        }
                    }
                }
                commentNum=dataListDataBean.totalRow;
                showTotal();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Toggles the like locally, without reading anything from the response. Top-level comments use
     * a boolean favor flag and replies use 0/1. For example, favorNum 4 with favor false becomes 5
     * with favor true.
     */
    private void showCommentFavor() {
        if (favorType==0) {
            if (parentArticleComment.favor) {
                parentArticleComment.favorNum = parentArticleComment.favorNum - 1;
                parentArticleComment.favor = false;
            } else {
                parentArticleComment.favorNum = parentArticleComment.favorNum + 1;
                parentArticleComment.favor = true;
            }
        }else{
            if (selectArticleReplyComment.favor==0) {
                selectArticleReplyComment.favor = 1;
                selectArticleReplyComment.favorNum=selectArticleReplyComment.favorNum+1;
            }else{
                selectArticleReplyComment.favor = 0;
                selectArticleReplyComment.favorNum=selectArticleReplyComment.favorNum-1;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
