/*
 * Map page for picking an address. It shows the user's position, reverse-geocodes whatever point
 * the map camera settles on, and accepts a place picked on a search page. Each path ends in
 * showSelect or showSelectNoMove, which place the one marker, show the address text and store the
 * choice in selectAddress. The back button returns that choice as JSON in the page result.
 * Location tracking starts only after the location permission is granted, and the map view must
 * receive onCreate and onDestroy from the fragment lifecycle.
 */
package com.rentera.jade.ui.page.common;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.ui.page.JumpCode;
import com.rentera.jade.ui.page.common.bean.SelectAddress;

public class LocationFgm extends BaseControllerFragment {

    @BindView(R.id.image_title_back)
    ImageView image_title_back;
    @BindView(R.id.map_view)
    MapView map_view;
    @BindView(R.id.text_address)
    TextView text_address;
    private Location myLocation;
    private MyLocationStyle myLocationStyle;
    private AMap aMap;
    /**
     * True until the first location callback, so only the first fix sets a selection and moves the
     * camera; later fixes just update myLocation.
     */
    private boolean first = true;
    private PermissionTool permissionTool;
    /**
     * Zoom used by moveLatLng; it is always set to 18 there.
     */
    private int mapZoom;
    private GeocodeSearch geocoderSearch;
    /**
     * Point of the latest camera-based query, overwritten each time the camera stops.
     */
    private LatLonPoint latLonPoint;
    /**
     * The single selection marker: addMarker removes the old one before adding its replacement, so
     * at most one is on the map.
     */
    private Marker selectMarker;
    /**
     * Null until some selection is made; in that case back closes the page with no result.
     */
    private SelectAddress selectAddress;

    AMap.OnMyLocationChangeListener locationChangeListener = new AMap.OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {
            myLocation = location;
            System.out.println("hello" + location.getProvider());
            // A fix whose extras are missing or carry a non-zero error code still clears first, so
            // nothing retries with a later fix.
            if (first) {
                Bundle extras = location.getExtras();
                if (null != extras && extras.getInt(MyLocationStyle.ERROR_CODE) == 0) {
                    String procince = getStr(extras.getString("Province"));
                    String city = getStr(extras.getString("City"));
                    String area = getStr(extras.getString("District"));
                    String address = getStr(extras.getString("Address"));
                    // The street part is the full address with the province, city and district
                    // text removed. For example, Province "P", City "C", District "D" and Address
                    // "PCD5 Main St" give "5 Main St".
                    String street = address.replace(procince, "");
                    street = street.replace(city, "");
                    street = street.replace(area, "");
                    // showSelect moves the camera here, and the camera-finish listener then
                    // reverse-geocodes the same spot.
                    showSelect(street, location.getLatitude(), location.getLongitude(), procince, city);
                }
                first = false;
            }

        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The map view needs its onCreate with the saved state before it can draw.
        super.onActivityCreated(savedInstanceState);
        if (map_view != null) {
            map_view.onCreate(savedInstanceState);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_location;
    }

    @Override
    public void InitView() {
        setTitle("定位", "搜索", false);
        image_title_back.setVisibility(View.VISIBLE);
        initMap();
        // initMap runs first because the location tracking started after the grant uses aMap.
        initLocationPermission();
    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        // This request code matches the onActResult case that reads the chosen PoiItem.
        StartTool.INSTANCE.start(act, PageEnum.LocationSearch, JumpCode.select_location);
    }

    @OnClick({R.id.image_title_back, R.id.linear_no_address, R.id.linear_address})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                // With nothing selected yet, back closes the page without setting a result.
                if (null == selectAddress) {
                    finish();
                    return;
                }
                // The choice is returned as JSON under the "data" key.
                Bundle bundle = new Bundle();
                bundle.putString("data", toJson(selectAddress));
                setActResult(bundle);
                break;
            case R.id.linear_no_address:
                // The no-address choice returns an empty bundle with no "data" key.
                Bundle bundle2 = new Bundle();
                setActResult(bundle2);
                break;
        }
    }


    private void initLocationPermission() {
        // Granting starts tracking; a denial only shows a toast, and the map keeps its default
        // view.
        permissionTool = new PermissionTool(this);
        permissionTool.permissions(ParamsUtils.permission_location)
                .result(new PermissionTool.Result() {
                    @Override
                    public void onGranted() {
                        location();
                    }

                    @Override
                    public void onDenied() {
                        showToast("请先打开手机定位权限");
                    }
                }).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (null != permissionTool) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void initMap() {
        // Reuses the map object if it was already obtained.
        if (null == aMap) {
            aMap = map_view.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        geocoderSearch = new GeocodeSearch(act);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int i) {
                System.out.println("hello");
                // Failed or empty results are dropped, and the previous selection stays.
                if (i != AMapException.CODE_AMAP_SUCCESS || null == result) {
                    return;
                }
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                if (null != regeocodeAddress) {
                    regeocodeAddress.getStreetNumber();
                    // The point is the one of the query this reply answers, so a late reply to an
                    // older query keeps its own point.
                    LatLonPoint queryPoint = result.getRegeocodeQuery().getPoint();
                    // No camera move here: the camera already rests on this point, and moving it
                    // would fire another camera-finish and another query.
                    showSelectNoMove(regeocodeAddress.getFormatAddress(), queryPoint.getLatitude(), queryPoint.getLongitude(), regeocodeAddress.getProvince(), regeocodeAddress.getCity());
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Each camera stop, whether from a drag or from moveLatLng, queries the address of
                // the centre within 200 metres.
                LatLng target = cameraPosition.target;
                latLonPoint = new LatLonPoint(target.latitude, target.longitude);
                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                // 设置异步逆地理编码请求
                geocoderSearch.getFromLocationAsyn(regeocodeQuery);
            }
        });
    }

    private void location() {
        myLocationStyle = new MyLocationStyle();
        // Requests a new fix every 1000 ms.
        myLocationStyle.interval(1000);
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);
        // Outline and fill use the same RGB colour, with alpha 0x80 for the outline and the more
        // transparent 0x33 for the fill.
        myLocationStyle.strokeColor(Color.parseColor("#80F8B98E"));
        myLocationStyle.strokeWidth(2);
        myLocationStyle.radiusFillColor(Color.parseColor("#33F8B98E"));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        // Fixes reach locationChangeListener, which only acts on the first one.
        aMap.setOnMyLocationChangeListener(locationChangeListener);

    }

    private void moveLatLng(LatLng latLng) {
        mapZoom = 18;
        // Target point at zoom 18, with tilt 0 and bearing 0.
        CameraPosition cameraPosition = new CameraPosition(latLng, mapZoom, 0, 0);
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.animateCamera(update);
    }

    /**
     * The marker argument is the one to remove, and the new marker is stored in selectMarker. The
     * bearing is reduced modulo 360, so for example 370 becomes 10; every call here passes 0.
     */
    private void addMarker(Marker marker, LatLng latLng, int type, float bearing) {
        if (marker != null) {
            marker.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_dingwei));
        markerOptions.rotateAngle(bearing % 360);
        selectMarker = aMap.addMarker(markerOptions);
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        switch (requestCode) {
            case JumpCode.select_location:
                // This request returns from the search page with a PoiItem as JSON in the "data"
                // extra.
                Bundle extras = data == null ? null : data.getExtras();
                if (null != extras) {
                    String string = extras.getString("data");
                    if (!StringUtils.isEmpty(string)) {
                        PoiItem poiItem = getBean(string, PoiItem.class);
                        if (null != poiItem) {
                            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                            // The display address joins province, city, district and POI title
                            // with no separators.
                            String address = getStr(poiItem.getProvinceName()) + getStr(poiItem.getCityName()) + getStr(poiItem.getAdName()) + getStr(poiItem.getTitle());
                            // After the camera settles, a successful reverse-geocode replaces this
                            // text with the formatted address for the same point.
                            showSelect(address, latLonPoint.getLatitude(), latLonPoint.getLongitude(), poiItem.getProvinceName(), poiItem.getCityName());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Differs from showSelectNoMove only by moving the camera to the point.
     */
    private void showSelect(String address, double latitude, double longitude, String procinceName, String cityName) {
        text_address.setText(address);
        LatLng latLng = new LatLng(latitude, longitude);
        addMarker(selectMarker, latLng, 1, 0);
        moveLatLng(latLng);
        selectAddress = new SelectAddress();
        selectAddress.address = address;
        selectAddress.latitude = latitude;
        selectAddress.longitude = longitude;
        selectAddress.province = procinceName;
        selectAddress.city = cityName;
    }

    private void showSelectNoMove(String address, double latitude, double longitude, String procinceName, String cityName) {
        text_address.setText(address);
        LatLng latLng = new LatLng(latitude, longitude);
        addMarker(selectMarker, latLng, 1, 0);
        selectAddress = new SelectAddress();
        selectAddress.address = address;
        selectAddress.latitude = latitude;
        selectAddress.longitude = longitude;
        selectAddress.province = procinceName;
        selectAddress.city = cityName;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myLocationStyle != null) {
            myLocationStyle = null;
        }
        if (null != aMap) {
            // Removes overlays from the map before the map view itself is destroyed.
            aMap.clear();
        }
        if (map_view != null) {
            map_view.onDestroy();
        }
    }

}
