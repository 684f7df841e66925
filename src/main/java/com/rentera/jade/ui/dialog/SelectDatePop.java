/*
 * Shows a bottom popup with year, month and day wheels opened at today's date, and passes the
 * chosen date as text to ViewClick. The fields year, month and day hold the current choice:
 * ClickView() seeds them from the calendar, each wheel's endSelect updates one of them, and the
 * confirm handler formats them. Changing the month, or the year while February is chosen, rebuilds
 * the day wheel from the days table, whose February entry twoMonthDay() sets for the current year.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;

import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;
import com.pl.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 选择日期
 */
public class SelectDatePop {
    private WheelView wheel_view_year;
    private WheelView wheel_view_month;
    private WheelView wheel_view_day;

    private Context mContext;
    private PopupWindowView.Builder builder;
    private View view;
    private ViewClick viewClick;

    public View show(Context context, View bottomParent, ViewClick viewClick) {
        mContext = context;
        this.viewClick = viewClick;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(context, R.layout.p_select_date);
        builder.setStyle(R.style.Pop_Bottom_Anim);

        builder.show(true, bottomParent);
        view = builder.getView();
        ClickView();
        return view;
    }

    private void ClickView() {
        wheel_view_year = view.findViewById(R.id.wheel_view_year);
        wheel_view_month = view.findViewById(R.id.wheel_view_month);
        wheel_view_day = view.findViewById(R.id.wheel_view_day);
        wheel_view_year.setItemNumber(5);
        wheel_view_month.setItemNumber(5);
        wheel_view_day.setItemNumber(5);
        // Today's date seeds the fields before initWheelView() uses them for rows and default
        // positions; Calendar months start at 0, hence the +1.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        view.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first; the date comes from the fields, not from the wheels.
                // Both strings are year-MM-dd with month and day padded to two digits, so month 2
                // and day 5 give "-02-05".
                builder.dismiss();
                if (viewClick != null) {
                    String date1 = year + "-" + (month > 9 ? month : ("0" + month)) + "-" + (day > 9 ? day : ("0" + day)) + "";
                    String date2 = year + "-" + (month > 9 ? month : ("0" + month)) + "-" + (day > 9 ? day : ("0" + day));
                    viewClick.onViewClick(v, date1, date2);
                }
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

    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();

    private void initWheelView() {

        yearList.clear();
        monthList.clear();
        // 99 years, the current one ten entries from the end
        for (int i = 0; i < 99; i++) {
            // Row i holds year - 89 + i, so row 89 is the current year and the last row, 98, is
            // nine years ahead.
            int year2 = (year - 90) + i + 1;
            yearList.add(year2 + "年");
        }

        for (int i = 0; i < 12; i++) {
            monthList.add((i + 1) + "月");
        }
        wheel_view_year.setData((ArrayList<String>) yearList);
        // Index 99 - 10 = 89, the current year.
        wheel_view_year.setDefault(yearList.size() - 10);
        wheel_view_year.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int index, String text) {

            }

            @Override
            public void endSelect(int index, String text) {
                String item = text.replace("年", "");
                year = Integer.parseInt(item);
                // A new year can change only February's length, so the day wheel is rebuilt just
                // when month is 2.
                if (month == 2) {
                    twoMonthDay();
                    showWheelViewDay();
                }
            }
        });
        wheel_view_month.setData((ArrayList<String>) monthList);
        wheel_view_month.setDefault(month - 1);
        wheel_view_month.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int i, String s) {

            }

            @Override
            public void endSelect(int i, String s) {
                String item = s.replace("月", "");
                month = Integer.parseInt(item) % 13;
                showWheelViewDay();
            }
        });
        showWheelViewDay();
    }

    private int year;
    private int month;
    private int day;

    /**
     * Days per month from January; the February entry is overwritten by twoMonthDay() before each
     * use.
     */
    private int days[] = new int[]{31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31

    };

    /**
     * Rebuilds the day rows for the current year and month, clamps day to the month's length and
     * selects it. Example: day 31 in March, then February of a non-leap year gives 28 rows and
     * moves day to 28.
     */
    private void showWheelViewDay() {
        twoMonthDay();
        // Index month - 1 picks the month's entry; twoMonthDay() has just set February for year.
        int dayTemp = days[(month - 1) % 13];
        dayList.clear();
        for (int i = 0; i < dayTemp; i++) {
            dayList.add((i + 1) + "日");
        }
        wheel_view_day.setData((ArrayList<String>) dayList);
        // Keeps the stored day inside the month when the month gets shorter, since the confirm
        // handler formats this field.
        if (day > dayList.size()) {
            day = dayList.size();
        }
        System.out.println("hello.day.." + day);
        wheel_view_day.setDefault(day - 1);
        wheel_view_day.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int i, String s) {

            }

            @Override
            public void endSelect(int i, String s) {
                // Day rows read "1日" upward, so stripping the suffix yields the day number.
                String item = s.replace("日", "");
                day = Integer.parseInt(item);
            }
        });
    }

    // sets the day count of February for the selected year
    private int twoMonthDay() {
        int i;
        // A year divisible by 4 but not by 100 is a leap year, as is one divisible by 400; one
        // divisible by 100 but not 400 gets 28.
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            i = 29;
        } else {
            i = 28;
        }
        days[1] = i;
        return i;
    }

    /**
     * Receives the two formatted date strings built on confirm.
     */
    public interface ViewClick {
        void onViewClick(View v, String date, String date2);
    }
}
