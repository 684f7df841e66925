/*
 * Renders a post's top-level comments as RecyclerView rows. Each row has an avatar, a nickname, a
 * like count and an HTML content line that ends in a grey relative time. When a comment already
 * carries loaded replies in childs, initRecycler shows them in a nested list through
 * DynamicCommentItemAdapter and the expand toggle is hidden. Otherwise the toggle shows only for a
 * nonzero replyNum. Taps on the row, the toggle, the like button and the avatar all go to the
 * inherited itemViewOnClickListener with the same comment and position, so the receiver tells them
 * apart by view id.
 */
package com.rentera.jade.ui.adapter;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.listener.itemclick.BaseItemViewOnLongClick;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.jade.bean.ArticleComment;
import com.rentera.jade.bean.ArticleReplyComment;
import com.rentera.utils.DateUtils;

import java.util.List;

public class DynamicCommentAdapter extends BaseRecyclerAdapter<ArticleComment, DynamicCommentAdapter.ViewHolder> {

    /**
     * The list is untyped, but onBindViewHolder reads each element back as an ArticleComment, so
     * any other element type fails with a ClassCastException when its row binds.
     */
    public DynamicCommentAdapter(List datas) {
        super(datas);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getView(parent, viewType);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ArticleComment lists = getDatas().get(position);

        // New listeners are built on every bind, so a recycled holder always reports the comment
        // and position it currently shows, not the ones it was first bound to.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, lists, position));
        holder.layout_item.setOnLongClickListener(new BaseItemViewOnLongClick(itemViewOnLongClickListener, lists, position));
        holder.linear_show_child.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, lists, position));
        holder.linear_praise.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, lists, position));
        holder.image_head.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, lists, position));

        GlideImage.INSTANCE.loadImage(context, Result.getImage(lists.headImage), holder.image_head, R.drawable.place_holder_head);
        holder.text_nick.setText(getStr(lists.nickName));
        // Concatenating with an empty string produces a CharSequence. Passing the bare int would
        // pick the setText overload that treats it as a string resource id.
        holder.text_praise_count.setText(lists.favorNum + "");

        // Builds an HTML string: the content with mentions rewritten, six spaces, then the
        // relative time in grey. The content is HTML-escaped first, so any markup already in it
        // shows as plain text.
        String contentStr = getTextResult(getStr(lists.content)) + "      <font color=\"#999999\" size=\"15px\">" + DateUtils.getInterval(lists.createTime) + "</font>";

        // Parsing turns the font tag into colour spans, while the escaped comment text stays
        // literal.
        Spanned htmlText = Html.fromHtml(contentStr);
        holder.text_content.setText(htmlText);
        // The toggle is reset to GONE first because holders are recycled: a row that once showed
        // it would otherwise keep it for a comment with no replies. For replyNum 3 the toggle
        // shows and reads 展开3条回复.
        holder.linear_show_child.setVisibility(View.GONE);
        if (lists.replyNum != 0) {
            holder.linear_show_child.setVisibility(View.VISIBLE);
        }
        holder.text_child_count.setText("展开" + lists.replyNum + "条回复");
        holder.linear_praise.setSelected(lists.favor);

        List<ArticleReplyComment> childs = lists.childs;
        // Loaded replies take priority over the count. With a non-empty childs list the nested
        // list shows and the toggle is hidden again, even when replyNum is nonzero. A null list
        // and an empty list are treated the same.
        if (childs == null || childs.size() == 0) {
            holder.recycler_view.setVisibility(View.GONE);
        } else {
            holder.recycler_view.setVisibility(View.VISIBLE);
            // Builds a fresh layout manager and adapter on every bind of this row.
            initRecycler(holder.recycler_view, childs, lists);
            holder.linear_show_child.setVisibility(View.GONE);
        }
    }

    /**
     * onBindViewHolder calls this on the content before the time markup is appended.
     */
    public String getTextResult(String text) {
        // The same rewrite as Result.getTextResult: escaped text, highlighted nick and a space.
        return Result.getTextResult(text);
    }

    @Override
    public int layoutId(int position) {    //获取布局文件
        return R.layout.item_dynamic_comment;
    }


    private void initRecycler(RecyclerView recyclerView, List<ArticleReplyComment> datas, ArticleComment articleComment) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        DynamicCommentItemAdapter recycleAdapter = new DynamicCommentItemAdapter(datas);

        // Only taps whose view id is linear_praise are forwarded. The nested adapter also reports
        // row taps here, and the switch drops them.
        recycleAdapter.setItemViewOnClickListener(new ItemViewOnClickListener<ArticleReplyComment>() {
            @Override
            public void onClick(View view, ArticleReplyComment obj, int position) {
                switch (view.getId()) {
                    case R.id.linear_praise:
                        // With no ChildViewClick set, like taps on replies do nothing.
                        if (childViewClick != null) {
                            // The last argument is the reply's index within the nested list, not
                            // this comment's row position.
                            childViewClick.onChildView(view, articleComment, obj, position);
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(recycleAdapter);

    }

    /**
     * Read at tap time rather than at bind time, so setting it after rows are bound still takes
     * effect.
     */
    private ChildViewClick childViewClick;

    public void setChildViewClick(ChildViewClick childViewClick) {
        this.childViewClick = childViewClick;
    }

    public interface ChildViewClick {
        void onChildView(View view, ArticleComment parentObj, ArticleReplyComment obj, int parentPosition);
    }

    /**
     * Looks each child view up once per inflated row, so every later bind reuses the same
     * references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        LinearLayout linear_show_child;
        RecyclerView recycler_view;
        LinearLayout linear_praise;
        ImageView image_head;
        TextView text_nick;
        TextView text_praise_count;
        TextView text_content;
        TextView text_child_count;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            linear_show_child = itemView.findViewById(R.id.linear_show_child);
            recycler_view = itemView.findViewById(R.id.recycler_view);
            linear_praise = itemView.findViewById(R.id.linear_praise);
            image_head = itemView.findViewById(R.id.image_head);
            text_nick = itemView.findViewById(R.id.text_nick);
            text_praise_count = itemView.findViewById(R.id.text_praise_count);
            text_content = itemView.findViewById(R.id.text_content);
            text_child_count = itemView.findViewById(R.id.text_child_count);
        }
    }
}
