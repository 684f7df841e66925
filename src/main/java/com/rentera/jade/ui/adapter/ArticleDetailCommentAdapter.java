/*
 * Binds top-level article comments to rows, each with avatar, nick, praise count and state,
 * mention-highlighted content and an optional nested list of replies. Comments that already carry
 * replies get a nested ArticleDetailCommentChildAdapter built on each bind, and the expand toggle
 * is hidden for them. Reply clicks are handled here: the avatar opens the author's home page, and
 * praise is passed up through the ChildViewClick callback with both the parent comment and the
 * reply.
 */
package com.rentera.jade.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.listener.itemclick.BaseItemViewOnLongClick;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.ArticleComment;
import com.rentera.jade.bean.ArticleReplyComment;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ArticleDetailCommentAdapter extends BaseRecyclerAdapter<ArticleComment, ArticleDetailCommentAdapter.ViewHolder> {

    /**
     * Optional receiver for praise clicks on replies; while it is null those clicks do nothing.
     */
    private ChildViewClick childViewClick;

    public ArticleDetailCommentAdapter(List<ArticleComment> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_article_detail_comment;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ArticleComment articleComment = getDatas().get(position);
        // The row, the avatar, the reply toggle and the praise view share one click listener;
        // long-presses on the row, content or avatar go to the long-click listener.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, articleComment, position));
        holder.image_head.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, articleComment, position));
        holder.linear_show_child.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, articleComment, position));
        holder.linear_praise.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, articleComment, position));

        holder.layout_item.setOnLongClickListener(new BaseItemViewOnLongClick<>(itemViewOnLongClickListener, articleComment, position));
        holder.text_content.setOnLongClickListener(new BaseItemViewOnLongClick<>(itemViewOnLongClickListener, articleComment, position));
        holder.image_head.setOnLongClickListener(new BaseItemViewOnLongClick<>(itemViewOnLongClickListener, articleComment, position));

        GlideImage.INSTANCE.loadImage(context, Result.getImage(articleComment.headImage), holder.image_head, R.drawable.place_holder_head);

        holder.text_nick.setText(getStr(articleComment.nickName));
        holder.text_praise_count.setText(articleComment.favorNum + "");

        // Content goes through getTextResult first, so Html.fromHtml sees escaped user text plus
        // only the inserted mention markup.
        String s = getTextResult(articleComment.content);
        holder.text_content.setText(Html.fromHtml(getStr(s)));
        // Visibility is reset on every bind because rows are recycled; without this a row could
        // keep a previous comment's toggle.
        holder.linear_show_child.setVisibility(View.GONE);
        if (articleComment.replyNum != 0) {
            holder.linear_show_child.setVisibility(View.VISIBLE);
        }
        // The count text is set even when the toggle is hidden, e.g. replyNum 3 gives "展开3条回复".
        holder.text_child_count.setText("展开" + articleComment.replyNum + "条回复");
        holder.linear_praise.setSelected(articleComment.favor);
        List<ArticleReplyComment> childs = articleComment.childs;
        // When replies are already present they are listed directly, and the toggle is hidden even
        // if replyNum is non-zero.
        if ((childs == null || childs.size() == 0)) {
            holder.recycler_view_child.setVisibility(View.GONE);
        } else {
            holder.recycler_view_child.setVisibility(View.VISIBLE);
            initRecycler(holder.recycler_view_child, childs, articleComment);
            holder.linear_show_child.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for praise clicks on a reply: the clicked view, the parent comment, the reply and
     * the reply's position in the nested list.
     */
    public interface ChildViewClick {
        void onChildView(View view, ArticleComment articleComment, ArticleReplyComment articleReplyComment, int i);
    }

    /**
     * Turns [at]{...}[/at] mentions into highlighted "@nick" HTML.
     */
    public String getTextResult(String content) {
        // Empty or null content short-circuits to an empty string. Example: "hi
        // [at]{"n":"Ann"}[/at]!" becomes "hi " escaped, then the highlighted "@Ann" font tag, then
        // "!".
        if (StringUtils.isEmpty(content)) {
            return "";
        }
        // The lazy group stops each tag at the nearest [/at], so two mentions in one string become
        // two matches; '.' does not cross newlines, so a tag spanning lines stays plain text.
        Pattern p = Pattern.compile("\\[at\\](.*?)\\[\\/at\\]");
        Matcher m = p.matcher(content);
        // The matcher scans the original text; the text between tags is escaped and appended as
        // it goes, and each tag is replaced by its highlighted nick.
        StringBuilder sb = new StringBuilder();
        // Start of the text not yet copied; it advances only after a tag is converted.
        int last = 0;
        while (m.find()) {
            String result = m.group();
            String name = m.group(1);
            System.out.println("result:::" + result);
            // If the tag body is not valid JSON, last is not advanced, so the raw tag stays in the
            // pending text and is copied escaped with the next segment or the tail.
            try {
                JSONObject jsonObject = new JSONObject(name);
                String nick = jsonObject.optString("n");
                sb.append(Html.escapeHtml(content.substring(last, m.start())));
                sb.append("<font color=\"#f77500\">@").append(Html.escapeHtml(nick)).append("</font>");
                last = m.end();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Copies everything after the last converted tag, or the whole escaped content when
        // nothing was converted.
        sb.append(Html.escapeHtml(content.substring(last)));
        return sb.toString();
    }


    /**
     * Builds a fresh layout manager and child adapter for one comment's replies; the listener
     * captures articleComment so reply clicks can report their parent.
     */
    private void initRecycler(RecyclerView recyclerView, List<ArticleReplyComment> list, final ArticleComment articleComment) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        ArticleDetailCommentChildAdapter childAdapter = new ArticleDetailCommentChildAdapter(list);
        childAdapter.setItemViewOnClickListener(new ItemViewOnClickListener<ArticleReplyComment>() {
            @Override
            public void onClick(View view, ArticleReplyComment articleReplyComment, int position) {
                // Clicks are routed by view id; row clicks and any other ids do nothing.
                int id = view.getId();
                if (id == R.id.image_head) {
                    // The cast requires context to be an Activity; the reply's accountId reaches
                    // the user home page through the bundle.
                    Bundle bundle = new Bundle();
                    bundle.putInt("accountId", articleReplyComment.accountId);
                    StartTool.INSTANCE.start((Activity) context, PageEnum.UserHomePage, bundle);
                } else if (id == R.id.linear_praise) {
                    if (childViewClick != null) {
                        childViewClick.onChildView(view, articleComment, articleReplyComment, position);
                    }
                }
            }
        });
        recyclerView.setAdapter(childAdapter);
    }

    public void setChildViewClick(ChildViewClick childViewClick) {
        this.childViewClick = childViewClick;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        /**
         * 查看回复
         */
        LinearLayout linear_show_child;
        RecyclerView recycler_view_child;
        LinearLayout linear_praise;
        ImageView image_head;
        TextView text_nick;
        TextView text_praise_count;
        TextView text_content;
        /**
         * 展开多少回复
         */
        TextView text_child_count;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            linear_show_child = itemView.findViewById(R.id.linear_show_child);
            recycler_view_child = itemView.findViewById(R.id.recycler_view_child);
            linear_praise = itemView.findViewById(R.id.linear_praise);
            image_head = itemView.findViewById(R.id.image_head);
            text_nick = itemView.findViewById(R.id.text_nick);
            text_praise_count = itemView.findViewById(R.id.text_praise_count);
            text_content = itemView.findViewById(R.id.text_content);
            text_child_count = itemView.findViewById(R.id.text_child_count);
        }
    }
}
