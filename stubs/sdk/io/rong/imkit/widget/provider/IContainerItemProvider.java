// Stand-in for the Rong IM SDK 2.x/4.x io.rong.imkit.widget.provider.IContainerItemProvider: a
// provider makes and fills the view of one item of the conversation page.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {

    View newView(Context context, ViewGroup group);

    /** Draws messages of type T; registered with RongIM.registerMessageTemplate. */
    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {

        public abstract void bindView(View view, int position, T content, UIMessage message);

        /** Text shown for the message in the conversation list. */
        public abstract Spannable getContentSummary(T data);

        public abstract void onItemClick(View view, int position, T content, UIMessage message);
    }
}
