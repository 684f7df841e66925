/*
 * Binds reply comments to rows of the nested list under a top-level comment, showing avatar, nick,
 * mention-highlighted content and praise count. Row, avatar and praise clicks all go to the item
 * listener with the reply and its position.
 */
package com.rentera.jade.ui.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.jade.bean.ArticleReplyComment;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ArticleDetailCommentChildAdapter extends BaseRecyclerAdapter<ArticleReplyComment, ArticleDetailCommentChildAdapter.ViewHolder> {


    public ArticleDetailCommentChildAdapter(List<ArticleReplyComment> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_article_detail_comment_child;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ArticleReplyComment comment = getDatas().get(position);
        // The row, the avatar and the praise view share one listener; the parent adapter tells them
        // apart by view id.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, comment, position));
        holder.image_head.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, comment, position));
        holder.linear_praise.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, comment, position));
        GlideImage.INSTANCE.loadImage(context, Result.getImage(comment.headImage), holder.image_head, R.drawable.place_holder_head);
        holder.text_nick.setText(getStr(comment.nickName));
        String s = getTextResult(comment.content);
        holder.text_content.setText(Html.fromHtml(getStr(s)));
        holder.text_praise_count.setText(comment.favorNum + "");
        // favor is an int here, unlike the boolean on top-level comments; only the value 1 selects
        // the praise view, and any other value, including 0, leaves it unselected.
        int favor = comment.favor;
        holder.linear_praise.setSelected(favor == 1);
    }

    /**
     * Turns [at]{...}[/at] mentions into highlighted "@nick" HTML.
     */
    public String getTextResult(String content) {
        // Same pattern as the parent adapter: a lazy group between [at] and [/at] that does not
        // cross newlines.
        Pattern p = Pattern.compile("\\[at\\](.*?)\\[\\/at\\]");
        System.out.println(p.toString());
        // Null content gives an empty string; text with no tags is returned HTML-escaped.
        if (content == null) {
            return "";
        }
        Matcher m = p.matcher(content);
        StringBuilder sb = new StringBuilder();
        int last = 0;
        // Each match first copies the escaped text since the previous tag, then moves last past
        // this tag, so no text is copied twice whatever the tag parses to.
        while (m.find()) {
            sb.append(Html.escapeHtml(content.substring(last, m.start())));
            last = m.end();
            String result = m.group();
            String name = m.group(1);
            // Example: body {"n":"Ann"} gives the highlighted "@Ann"; a body that is not valid
            // JSON is written back as the escaped raw tag, so the text still shows in place.
            try {
                JSONObject jsonObject = new JSONObject(name);
                String nick = jsonObject.optString("n");
                sb.append("<font color=\"#f77500\">@" + Html.escapeHtml(nick) + "</font>");
            } catch (Exception e) {
                e.printStackTrace();
                sb.append(Html.escapeHtml(result));
            }
        }
        // Appends the tail after the last tag, or the whole escaped content when nothing matched.
        sb.append(Html.escapeHtml(content.substring(last)));
        return sb.toString();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        LinearLayout linear_praise;
        ImageView image_head;
        TextView text_nick;
        TextView text_content;
        TextView text_praise_count;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            linear_praise = itemView.findViewById(R.id.linear_praise);
            image_head = itemView.findViewById(R.id.image_head);
            text_nick = itemView.findViewById(R.id.text_nick);
            text_content = itemView.findViewById(R.id.text_content);
            text_praise_count = itemView.findViewById(R.id.text_praise_count);
        }
    }


}
