// Stand-in for the Rong IM SDK 2.x/4.x io.rong.imkit.widget.provider.TextMessageItemProvider: draws
// a text message in an AutoLinkTextView with the id android.R.id.text1.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    /**
     * Builds the item in code with 8 dp padding, unlike IMKit, which inflates a layout resource
     * and keeps a view holder as the view's tag.
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        AutoLinkTextView text = new AutoLinkTextView(context);
        text.setId(android.R.id.text1);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        text.setPadding(pad, pad, pad, pad);
        return text;
    }

    @Override
    public void bindView(View view, int position, TextMessage content, UIMessage message) {
        AutoLinkTextView text = view.findViewById(android.R.id.text1);
        if (text != null) {
            text.setText(content.getContent());
        }
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return new SpannableString(data.getContent() == null ? "" : data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }
}
