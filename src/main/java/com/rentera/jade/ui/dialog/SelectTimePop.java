/*
 * Shows a bottom popup with hour and minute wheels for choosing a time of day, starting at the
 * current time. ClickView() reads the clock and wires the two buttons. initWheelView() then fills
 * 24 hour and 60 minute labels and selects the current values. btn2 formats the wheels' selected
 * positions as a time string for ViewClick and closes; btn1 only closes.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;

import com.rentera.frame.url.Result;
import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;
import com.pl.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectTimePop {
    private PopupWindowView.Builder builder;
    private Context mContext;
    private ViewClick viewClick;
    private View view;
    private WheelView wheel_view_hour, wheel_view_minth;
    private List<String> hourList = new ArrayList<>();
    private List<String> minthList = new ArrayList<>();
    /**
     * Seeded from the clock on every show() and used as the wheels' default positions; the select
     * listeners also update them, but the submitted time is read from the wheels themselves.
     */
    private int hour, minute;

    public View show(Context context, View v, ViewClick viewListener) {
        mContext = context;
        viewClick = viewListener;

        if (builder != null) {
            builder.dismiss();
        }

        builder = new PopupWindowView.Builder(context, R.layout.p_select_time);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        builder.show(true, v);
        view = builder.getView();
        ClickView();
        return view;
    }

    private void ClickView() {
        wheel_view_hour = view.findViewById(R.id.wheel_view_hour);
        wheel_view_minth = view.findViewById(R.id.wheel_view_minth);
        wheel_view_hour.setItemNumber(5);
        wheel_view_minth.setItemNumber(5);
        // The clock must be read before initWheelView() runs at the end, since setDefault() uses
        // hour and minute; e.g. at 14:37 the wheels start on positions 14 and 37.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        hour = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);
        view.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    // Item i of each list is labelled with the number i, so a wheel position
                    // doubles as the hour or minute value. For example, positions 9 and 5 go
                    // through getTwoNumber and are joined with seconds fixed at 00.
                    int pickHour = wheel_view_hour.getSelected();
                    int pickMinth = wheel_view_minth.getSelected();
                    String hour = Result.getTwoNumber(pickHour);
                    String minth = Result.getTwoNumber(pickMinth);
                    String time = hour + ":" + minth + ":00";
                    // The dateTime argument is always an empty string here.
                    viewClick.onViewClick(v, time, "");
                }
                builder.dismiss();
            }
        });
        view.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        initWheelView();
    }

    private void initWheelView() {
        hourList.clear();
        minthList.clear();
        for (int i = 0; i < 24; i++) {
            hourList.add(i + "时");
        }
        for (int i = 0; i < 60; i++) {
            minthList.add(i + "分");
        }

        // The raw cast succeeds because both lists are created as ArrayList even though the fields
        // are declared as List.
        wheel_view_hour.setData((ArrayList) hourList);
        wheel_view_hour.setDefault(hour);
        wheel_view_hour.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Strips the suffix added in the loop above before parsing, e.g. 14时 becomes 14.
                text = text.replace("时", "");
                hour = Integer.parseInt(text);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        wheel_view_minth.setData((ArrayList) minthList);
        wheel_view_minth.setDefault(minute);
        wheel_view_minth.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                text = text.replace("分", "");
                int minute = Integer.parseInt(text);
                SelectTimePop.this.minute = minute % 61;
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
    }

    public interface ViewClick {
        void onViewClick(View v, String time, String dateTime);
    }
}
