/*
 * Shows a bottom popup with three linked wheels for province, city and area, and reports the
 * confirmed picks through ViewClick. show() builds the popup, ClickView() binds wheels and
 * buttons, and initWheelView() fills the province wheel from list, which cascades through
 * showCity() into showCityArea(). Settling on a province or city replaces the shared lists
 * switchCityList and switchCityAreaList and the matching wheel rows, so the confirm handler reads
 * whatever those lists hold at that moment. list must be filled before show().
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
 * 选择三级地址
 */
public class SelectAddressAreaPop {
    /**
     * Wheel rows map to the non-null entries of list, and to switchCityList and switchCityAreaList,
     * by index. The confirm handler reads those lists with the wheels' selected indices.
     */
    private WheelView wheel_view_province;
    private WheelView wheel_view_city;
    private WheelView wheel_view_area;
    private SwitchCity provinceSelect;
    private SwitchCity citySelect;
    private SwitchCity areaSelect;

    private Context mContext;
    private PopupWindowView.Builder builder;
    private View view;
    private ViewClick viewClick;

    /**
     * Must be filled before show(), which reads it once. Null entries are skipped in provinceList,
     * so wheel rows map to the non-null entries in order.
     */
    public List<SwitchCity> list = new ArrayList<>();

    /**
     * Dismisses any popup this object showed before, so repeated calls keep one window, then
     * inflates the layout, shows it at bottomParent, binds its views and returns the root view.
     */
    public View show(Context context, View bottomParent, ViewClick viewClick) {
        mContext = context;
        this.viewClick = viewClick;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(context, R.layout.p_select_address_1);
        builder.setStyle(R.style.Pop_Bottom_Anim);

        builder.show(true, bottomParent);
        view = builder.getView();
        ClickView();
        return view;
    }

    private void ClickView() {
        wheel_view_province = view.findViewById(R.id.wheel_view_province);
        wheel_view_city = view.findViewById(R.id.wheel_view_city);
        wheel_view_area = view.findViewById(R.id.wheel_view_area);
        // Each wheel shows five rows and stops at its ends instead of wrapping.
        wheel_view_province.setItemNumber(5);
        wheel_view_city.setItemNumber(5);
        wheel_view_area.setItemNumber(5);
        wheel_view_province.setCyclic(false);
        wheel_view_city.setCyclic(false);
        wheel_view_area.setCyclic(false);
        view.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    int index1 = wheel_view_province.getSelected();
                    int index2 = wheel_view_city.getSelected();
                    int index3 = wheel_view_area.getSelected();
                    // An exception from any lookup, such as an index past a list's end, skips the
                    // callback; the popup is still dismissed below whether or not a listener is
                    // set.
                    try {
                        provinceSelect = provinceAt(index1);
                        citySelect = switchCityList.get(index2);
                        // switchCityAreaList is empty when the city has no areas. areaSelect is
                        // then null.
                        if (switchCityAreaList.size() != 0 && index3 != -1) {
                            areaSelect = switchCityAreaList.get(index3);
                        } else {
                            areaSelect = null;
                        }
                        viewClick.onViewClick(v, provinceSelect, citySelect, areaSelect);
                    } catch (Exception e) {
                    }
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

    /**
     * Display texts for the wheels, kept in step with the SwitchCity lists below; the wheels
     * receive these lists cast to ArrayList.
     */
    private List<String> provinceList = new ArrayList<>();
    private List<String> cityList = new ArrayList<>();
    private List<String> areaList = new ArrayList<>();

    private List<SwitchCity> switchCityList = new ArrayList<>();
    private List<SwitchCity> switchCityAreaList = new ArrayList<>();

    /**
     * The first non-null province loads its cities, and through them the areas, as soon as it is
     * added, so the lower wheels hold data before the province wheel does. Example: list = [null,
     * A, B] gives rows [A, B] and loads A's cities.
     */
    private void initWheelView() {
        provinceList.clear();
        for (int i = 0; i < list.size(); i++) {
            SwitchCity switchCity = list.get(i);
            if (switchCity != null) {
                provinceList.add(switchCity.text);
            }
            // provinceList.size() == 1 holds just after the first non-null entry is added, so
            // showCity() runs once here.
            if (switchCity != null && provinceList.size() == 1) {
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
                // Rows count only non-null provinces, so the row is mapped through provinceAt()
                // rather than list.get().
                SwitchCity switchCityTemp = provinceAt(index);
                showCity(switchCityTemp);
            }
        });
    }

    /**
     * Returns the row-th non-null entry of list, counting from 0, and throws
     * IndexOutOfBoundsException when there are too few, including for row -1. Example: list =
     * [null, A, null, B] with row 1 returns B.
     */
    private SwitchCity provinceAt(int row) {
        int n = -1;
        for (SwitchCity switchCity : list) {
            if (switchCity != null && ++n == row) {
                return switchCity;
            }
        }
        throw new IndexOutOfBoundsException("row " + row);
    }

    private void showCity(SwitchCity switchCityTemp) {
        // Read before the city data is replaced, so the areas follow the position the city wheel
        // had for the previous province.
        int index = wheel_view_city.getSelected();
        System.out.println("hello ...." + index);
        // once the wheel has data it is refreshed instead of set again
        boolean tag = cityList.size() != 0;
        switchCityList.clear();
        switchCityList.addAll(switchCityTemp.children);
        cityList.clear();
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
        wheel_view_area.setDefault(0);
        // Each call installs a new listener; it reads switchCityList, which this method has just
        // refilled.
        wheel_view_city.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int i, String s) {

            }

            @Override
            public void endSelect(int i, String s) {
                SwitchCity switchCityTemp = switchCityList.get(i);
                showCityArea(switchCityTemp);
            }
        });
        // -1 means no selection yet. The fallback is the first city; a province without cities
        // reloads no areas.
        if (index == -1) {
            index = 0;
        }
        // Example: the fourth city (index 3) was selected and the new province has two cities, so
        // the first city's areas load instead.
        if (switchCityList.size() > index) {
            showCityArea(switchCityList.get(index));
        } else if (!switchCityList.isEmpty()) {
            showCityArea(switchCityList.get(0));
        }

    }

    /**
     * A city with no children gets one empty row so the wheel is never empty, while
     * switchCityAreaList stays empty and the confirm handler sets areaSelect to null.
     */
    private void showCityArea(SwitchCity switchCityTemp) {
        boolean tag = areaList.size() != 0;
        switchCityAreaList.clear();
        switchCityAreaList.addAll(switchCityTemp.children);
        areaList.clear();
        if (switchCityTemp != null) {
            for (int i = 0; i < switchCityAreaList.size(); i++) {
                areaList.add(switchCityAreaList.get(i).text);
            }
        }
        if (areaList.size() == 0) {
            areaList.add("");
        }
        if (tag) {
            wheel_view_area.refreshData((ArrayList<String>) areaList);
        } else {
            wheel_view_area.setData((ArrayList<String>) areaList);
        }
        wheel_view_area.setDefault(0);
        wheel_view_area.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int i, String s) {

            }

            @Override
            public void endSelect(int i, String s) {

            }
        });
    }

    /**
     * Receives the confirmed province and city, and the area, which is null when the city has
     * none.
     */
    public interface ViewClick {
        void onViewClick(View v, SwitchCity provinceSelect, SwitchCity citySelect, SwitchCity areaSelect);
    }
}
