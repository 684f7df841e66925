/*
 * Shows a centered tip line with no portrait or read state. Its text comes from the "message"
 * field of the JSON content. newView stores a one-view holder in the tag, and bindView reads it
 * back; taps do nothing.
 */
package com.rentera.frame.tool.rong.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentera.frame.tool.rong.message.TipMessage;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提示
 */
@ProviderTag(messageContent = TipMessage.class, centerInHorizontal = true, showPortrait = false, showReadState = false)
public class TipMessageProvider extends IContainerItemProvider.MessageProvider<TipMessage> {

    @Override
    public void bindView(View view, int position, TipMessage content, UIMessage uiMessage) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();


        // Unlike the share items, the "message" value is shown as plain text and is not parsed
        // again. Any early return leaves the tip view's text unchanged.
        final String jsonString = content.getContent();
        if (StringUtils.isEmpty(jsonString)) {
            return;
        }
        String message;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            message = jsonObject.optString("message");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (StringUtils.isEmpty(message)) {
            return;
        }
        viewHolder.text_tip.setText(message);
    }

    @Override
    public Spannable getContentSummary(TipMessage liveMessage) {
        // Fixed summary, independent of the tip text.
        String content = "[提示]";
        return new SpannableString(content);
    }

    /**
     * Left empty, so tapping a tip has no effect.
     */
    @Override
    public void onItemClick(View view, int position, TipMessage content, UIMessage uiMessage) {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated without a parent, and its holder keeps a single TextView.
        View view = View.inflate(context, R.layout.item_rong_message_tip, null);
        ViewHolder holder = new ViewHolder();
        holder.text_tip = view.findViewById(R.id.text_tip);
        view.setTag(holder);
        return view;
    }

    class ViewHolder {
        TextView text_tip;
    }
}
