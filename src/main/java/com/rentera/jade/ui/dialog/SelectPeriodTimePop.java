/*
 * Shows a bottom popup for picking a date range, prefilled with the first of the current month
 * through today. Taps on the start and end labels are only forwarded to the caller, who can update
 * the labels through the returned view while the popup stays open. Submit parses both labels as
 * yyyy-MM-dd and rejects an end before the start with a toast. Otherwise it passes both strings to
 * onSelect and closes.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rentera.frame.tool.ToastTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;
import com.rentera.utils.DateUtils;

import java.util.Calendar;

public class SelectPeriodTimePop {
    private PopupWindowView.Builder builder;
    private View view;
    private Context mContext;
    private ViewClick viewClick;

    public View show(Context context, View v, ViewClick viewListener) {
        mContext = context;
        viewClick = viewListener;

        if (builder != null) {
            builder.dismiss();
        }

        builder = new PopupWindowView.Builder(context, R.layout.p_select_period_time);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        builder.show(true, v);
        view = builder.getView();
        ClickView();
        return view;
    }

    private void ClickView() {
        TextView text_start = view.findViewById(R.id.text_start);
        TextView text_end = view.findViewById(R.id.text_end);
        // 当前年月日
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;// 0代表一月
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Start is pinned to day 01 of the current month and end to today; e.g. on 17 March, month
        // 3 and day 17 each pass through Result.getTwoNumber to fill the pattern.
        text_start.setText(year + "-" + Result.getTwoNumber(month) + "-01");
        text_end.setText(year + "-" + Result.getTwoNumber(month) + "-" + Result.getTwoNumber(day));

        text_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss here: the popup stays open so the submit button can later read
                // whatever the caller writes into these labels.
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                }
            }
        });

        text_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                }
            }
        });

        view.findViewById(R.id.text_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the labels at submit time, so text set on them after show() is what gets
                // validated and returned.
                String start = text_start.getText().toString();
                String end = text_end.getText().toString();
                long startMillis = DateUtils.dateToMillis(start, "yyyy-MM-dd");
                long endMillis = DateUtils.dateToMillis(end, "yyyy-MM-dd");
                // Equal dates pass, so a single-day range is accepted; only a strictly earlier end
                // is refused, and the popup stays open for a correction.
                if (endMillis < startMillis) {
                    ToastTool.showToast(mContext, "结束时间不能小于开始时间");
                    return;
                }
                if (viewClick != null) {
                    viewClick.onSelect(start, end);
                }
                builder.dismiss();
            }
        });
    }

    public interface ViewClick {
        void onSelect(String start, String end);

        void onViewClick(View v);
    }
}
