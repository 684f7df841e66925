/*
 * Shows a message dialog with up to two buttons that cannot be dismissed by back press or outside
 * touch. newInstance puts the three texts into the fragment arguments. onCreateView inflates the
 * layout and makes both buttons dismiss and then pass the tapped view to the registered ViewClick.
 * onActivityCreated fills in the texts and switches to a single-button layout when the left label
 * is empty. setViewClick can be called at any point before a tap, because the listener is
 * null-checked when it fires.
 */
package com.rentera.jade.ui.page.tip;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.rentera.jade.R;

public class TipDialog extends DialogFragment {

    private TextView tip;
    private TextView left;
    private TextView right;
    private LinearLayout layout;
    private View divider;
    /**
     * Optional callback; while it is null, the buttons only dismiss the dialog.
     */
    private ViewClick viewClick;




    /**
     * The texts travel in the arguments bundle rather than in fields, so the framework restores
     * them when it recreates the fragment; onActivityCreated reads them back under the same keys.
     */
    public static TipDialog newInstance(String tips, String left, String right) {
        TipDialog tipDialog = new TipDialog();
        Bundle bundle = new Bundle();
        bundle.putString("tips", tips);
        bundle.putString("left", left);
        bundle.putString("right", right);
        tipDialog.setArguments(bundle);
        return tipDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_tips, container, false);
        tip = view.findViewById(R.id.tip);
        left = view.findViewById(R.id.left);
        right = view.findViewById(R.id.right);
        layout = view.findViewById(R.id.tip_layout);
        divider = view.findViewById(R.id.divider);
        // The callback receives the tapped view, so the caller tells the buttons apart by view id.
        left.setOnClickListener(v->{
            dismiss();
            if(viewClick != null)viewClick.onViewClick(v);
        });
        right.setOnClickListener(v->{
            dismiss();
            if(viewClick != null)viewClick.onViewClick(v);
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tip.setText(bundle.getString("tips"));
            left.setText(bundle.getString("left"));
            right.setText(bundle.getString("right"));
        }

        // Single-button mode hides the left button, shows the divider, bolds the right label and
        // clears the layout background. It also replaces the right listener, so the right button
        // then only dismisses and no longer notifies viewClick.
        if(left.getText().equals("")){
            left.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
            right.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            layout.setBackground(null);
            right.setOnClickListener(v->{
                dismiss();
            });
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog() is null when the fragment is not shown as a dialog. Both cancel paths are
        // turned off, so only the buttons can close it.
        if(getDialog() != null){
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    public void setViewClick(ViewClick viewClick){
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        void onViewClick(View view);
    }
}
