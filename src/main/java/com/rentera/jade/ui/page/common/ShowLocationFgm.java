/*
 * Shows a titled page whose text view displays the address passed in the arguments. The lat and
 * lng arguments are stored in fields, and a bound map view is available.
 */
package com.rentera.jade.ui.page.common;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.MapView;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.jade.R;

public class ShowLocationFgm extends BaseControllerFragment {
    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);
        address = data.getString("address");
        // Bundle.getDouble returns 0.0 when a key is missing, so absent coordinates read as zero.
        lat = data.getDouble("lat");
        lng = data.getDouble("lng");
    }

    @Override
    public void InitView() {
        setTitle("位置", "", true);
        showInit();
        showMapView();
    }

    private void showInit() {
        // getStr is applied to address, which is null when the "address" argument was not
        // supplied.
        text_location.setText(getStr(address));
    }

    private void showMapView() {
    }

    @BindView(R.id.text_location)
    TextView text_location;
    @BindView(R.id.map_view)
    MapView map_view;

    private String address;
    private double lat;
    private double lng;

    @Override
    public int layoutId() {
        return R.layout.fragment_show_locaiton;
    }
}
