/*
 * Shows a bottom popup with a title in a text view, a tip rendered in a WebView, and a close icon.
 * show() dismisses any earlier popup from this instance, inflates p_show_tip_webview and fills it
 * from title and tip. Because both are read only at that point, they must be set before show().
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.rentera.frame.utils.WebViewUtils;
import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;

public class ShowTipWebViewPop {
    public String title, tip;
    private Context mContext;
    private ViewClick viewClick;
    private PopupWindowView.Builder builder;
    private View view;

    public View show(Context context, View bindView, ViewClick viewClick) {
        mContext = context;
        this.viewClick = viewClick;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(context, R.layout.p_show_tip_webview);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        builder.show(true, bindView);
        view = builder.getView();
        ClickView();
        return view;
    }

    private void ClickView() {
        TextView text_title = view.findViewById(R.id.text_title);
        WebView web_view = view.findViewById(R.id.web_view);
        text_title.setText(title);
        // Unlike ShowTipPop, the tip goes to a WebView through WebViewUtils.loadHtml rather than
        // into a TextView.
        WebViewUtils.loadHtml(web_view, tip);
        // The close icon is the only control wired; tapping it dismisses the popup through the
        // builder.
        view.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

    public interface ViewClick {
        void onViewClick(View view);
    }
}
