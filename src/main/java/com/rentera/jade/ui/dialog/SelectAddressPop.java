/*
 * Shows a bottom popup with two linked wheels, province and city, and passes the confirmed pair to
 * ViewClick. show() builds the popup, ClickView() binds the wheels and buttons, and
 * initWheelView() fills the province wheel from list. Settling on a province calls showCity(),
 * which replaces switchCityList and the city rows. The confirm handler reads list and
 * switchCityList at the wheels' selected positions, so list must be filled before show().
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;

import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;
import com.rentera.jade.bean.thisbean.SwitchCity;
import com.pl.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择两级地址
 */
public class SelectAddressPop {
    private WheelView wheel_view_province;
    private WheelView wheel_view_city;
    private SwitchCity provinceSelect;
    private SwitchCity citySelect;

    private Context mContext;
    private PopupWindowView.Builder builder;
    private View view;
    private ViewClick viewClick;

    public List<SwitchCity> list = new ArrayList<>();

    /**
     * Dismisses any popup this object showed before, then inflates the layout, shows it at
     * bottomParent, binds its views and returns the root view.
     */
    public View show(Context context, View bottomParent, ViewClick viewClick) {
        mContext = context;
        this.viewClick = viewClick;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(context, R.layout.p_select_address);
        builder.setStyle(R.style.Pop_Bottom_Anim);

        builder.show(true, bottomParent);
        view = builder.getView();
        ClickView();
        return view;
    }

    private void ClickView() {
        wheel_view_province = view.findViewById(R.id.wheel_view_province);
        wheel_view_city = view.findViewById(R.id.wheel_view_city);
        wheel_view_province.setItemNumber(5);
        wheel_view_city.setItemNumber(5);
        view.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    // The province position indexes list directly and the city position indexes
                    // switchCityList as last filled by showCity().
                    int index1 = wheel_view_province.getSelected();
                    int index2 = wheel_view_city.getSelected();
                    provinceSelect = list.get(index1);
                    citySelect = switchCityList.get(index2);
                    viewClick.onViewClick(v, provinceSelect, citySelect);
                }
                // Dismissed whether or not a listener was set.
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

    private List<String> provinceList = new ArrayList<>();
    private List<String> cityList = new ArrayList<>();

    private List<SwitchCity> switchCityList = new ArrayList<>();

    /**
     * Province rows come from the non-null entries of list; the city wheel is loaded from the
     * entry at position 0 while the loop runs, before the province wheel receives its own data.
     */
    private void initWheelView() {
        provinceList.clear();
        for (int i = 0; i < list.size(); i++) {
            SwitchCity switchCity = list.get(i);
            if (switchCity != null) {
                provinceList.add(switchCity.text);
            }
            if (i == 0) {
                showCity(switchCity);
            }
        }
        wheel_view_province.setData((ArrayList<String>) provinceList);
        wheel_view_province.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int index, String text) {
            }

            @Override
            public void endSelect(int index, String text) {
                SwitchCity switchCity = list.get(index);
                showCity(switchCity);
            }
        });
    }

    /**
     * Replaces switchCityList with the children of the given province and rebuilds the city rows
     * from their text; the first call sets the wheel's data and later calls refresh it.
     */
    private void showCity(SwitchCity switchCityTemp) {
        // once the wheel has data it is refreshed instead of set again
        boolean tag = cityList.size() != 0;
        cityList.clear();
        switchCityList.clear();
        switchCityList.addAll(switchCityTemp.children);
        if (switchCityTemp != null) {
            for (int i = 0; i < switchCityList.size(); i++) {
                cityList.add(switchCityList.get(i).text);
            }
        }
        if (tag) {
            wheel_view_city.refreshData((ArrayList<String>) cityList);
        } else {
            wheel_view_city.setData((ArrayList<String>) cityList);
        }
        wheel_view_city.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int i, String s) {

            }

            @Override
            public void endSelect(int i, String s) {

            }
        });
    }

    /**
     * Receives the province and city selected when the confirm button is pressed.
     */
    public interface ViewClick {
        void onViewClick(View v, SwitchCity provinceSelect, SwitchCity citySelect);
    }
}
