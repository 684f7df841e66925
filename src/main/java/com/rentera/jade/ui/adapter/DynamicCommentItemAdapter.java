/*
 * Binds the reply rows shown inside a parent comment's nested list, each with an avatar, a
 * nickname, a like count and an HTML content line. getTextResult first escapes the content and
 * turns each [at]...[/at] marker holding JSON into an orange @name. A grey relative time is then
 * appended. Taps on the row and the like button go to the inherited itemViewOnClickListener with
 * the reply and its position.
 */
package com.rentera.jade.ui.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.jade.bean.ArticleReplyComment;
import com.rentera.utils.DateUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class DynamicCommentItemAdapter extends BaseRecyclerAdapter<ArticleReplyComment, DynamicCommentItemAdapter.ViewHolder> {

    public DynamicCommentItemAdapter(List datas) {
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
        ArticleReplyComment lists = getDatas().get(position);

        // Only the row and the like button are clickable here; the avatar gets no listener.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, lists, position));
        holder.linear_praise.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, lists, position));

        GlideImage.INSTANCE.loadImage(context, Result.getImage(lists.headImage), holder.image_head, R.drawable.place_holder_head);
        holder.text_nick.setText(getStr(lists.nickName));

        String result = getStr(lists.content);
        // Same layout as the parent adapter's content line, but with size="10px" on the time
        // instead of 15px.
        result = getTextResult(result) + "      <font color=\"#999999\" size=\"10px\">" + DateUtils.getInterval(lists.createTime) + "</font>";
        holder.text_content.setText(Html.fromHtml(result));
        holder.text_praise_count.setText(lists.favorNum + "");
        // favor is an int here, not a boolean. The value 1 selects the like button, and every
        // other value clears it.
        int favor = lists.favor;
        boolean selected = favor == 1;
        holder.linear_praise.setSelected(selected);
    }

    /**
     * Same rewrite as the parent adapter's getTextResult, except there is no trailing space after
     * the name. A segment with invalid JSON stays unchanged (escaped).
     */
    public String getTextResult(String text) {
        // The lazy (.*?) stops at the first closing tag, so two markers in one string match
        // separately. Example: hi [at]{"n":"Ann"}[/at]! yields hi , then <font
        // color="#f77500">@Ann</font>, then !.
        Pattern pattern = Pattern.compile("\\[at\\](.*?)\\[\\/at\\]");//规则
        Matcher matcher = pattern.matcher(text);
        StringBuilder sb = new StringBuilder();
        // Marks the end of the last consumed match. Everything from here to the next match start
        // is copied escaped.
        int last = 0;
        while (matcher.find()) {
            String result = matcher.group(); //得到匹配到的字符串
            String atResultJson = matcher.group(1);//得到从0开始匹配到的第一个括号内的内容
            System.out.println("result:::" + result);
            try {
                JSONObject jsonObject = new JSONObject(atResultJson);
                // optString returns an empty string when the key n is absent, which gives a bare
                // @.
                String nickName = jsonObject.optString("n");
                sb.append(Html.escapeHtml(text.substring(last, matcher.start())));
                sb.append("<font color=\"#f77500\">@" + Html.escapeHtml(nickName) + "</font>");
                // last advances only on success, so a failed segment is carried into the next
                // substring taken from last and escaped together with its surroundings.
                last = matcher.end();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Appends the tail after the last match. Text with no markers comes back fully escaped.
        sb.append(Html.escapeHtml(text.substring(last)));
        return sb.toString();
    }

    @Override
    public int layoutId(int position) {    //获取布局文件
        return R.layout.item_dynamic_comment_item;
    }


    /**
     * Looks each child view up once per inflated row, so every later bind reuses the same
     * references.
     */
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
