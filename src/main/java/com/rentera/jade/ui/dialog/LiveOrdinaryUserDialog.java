/*
 * Shows a small profile dialog for a viewer taken from a live message: the head image and the
 * viewer's number, plus a report entry. liveMessage must be set before show, since InitView reads
 * its headImage and no fields. A tap on report is forwarded to the ViewClick callback and leaves
 * the dialog open; closing it is left to the caller.
 */
package com.rentera.jade.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.ViewTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.widget.DialogView;
import com.rentera.jade.R;
import com.rentera.jade.bean.live.LiveMessage;

/**
 * 普通用户点击弹框
 */
public class LiveOrdinaryUserDialog {

    private Context mContext;
    private ViewClick viewClick;
    private DialogView.Builder builder;
    private View view;

    /**
     * Must be non-null when show runs; InitView reads it directly.
     */
    public LiveMessage liveMessage;

    private ImageView image_head;
    private TextView text_app_no;

    public View show(Context mContext) {
        this.mContext = mContext;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new DialogView.Builder(mContext, R.layout.d_live_ordinary_user);
        builder.show(true);
        this.view = this.builder.getView();
        InitView();
        return this.view;
    }

    /**
     * Does nothing while the owning Activity is finishing. Otherwise it closes the dialog and
     * clears the context.
     */
    public void dismiss() {
        if (mContext != null && mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (builder != null) {
            builder.dismiss();
            mContext = null;
        }
    }

    private void InitView() {
        ViewTool.InitView(mContext, view, R.id.llParent, 70);
        image_head = view.findViewById(R.id.image_head);
        text_app_no = view.findViewById(R.id.text_app_no);

        // The stored headImage is turned into a loadable address by Result.getImage; the head
        // placeholder shows until the image loads or if it fails.
        GlideImage.INSTANCE.loadImage(mContext, Result.getImage(liveMessage.headImage), image_head, R.drawable.place_holder_head);
        text_app_no.setText("玉和里号："+liveMessage.no);

        view.findViewById(R.id.text_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards only when a callback was set, and does not dismiss.
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                }
            }
        });
    }

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        void onViewClick(View v);
    }
}
