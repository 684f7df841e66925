/*
 * Shows one place on an AMap map. It reads "address", "lat" and "lng" from the arguments, puts the
 * camera on the point at zoom 18 with a red marker, and reverse-geocodes the point to fill
 * text_address with its township. It also turns on the device-location layer; each new fix is
 * stored in myLocation. Tapping text_to uses that fix as the start and the given point as the end
 * of a directions request opened with an ACTION_VIEW intent. InitData must run before InitView,
 * because initMap reads lat and lng, and the MapView's lifecycle calls are forwarded from the
 * fragment's own.
 */
package com.rentera.jade.ui.page.common;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.jade.R;

public class MapDetailFgm extends BaseControllerFragment {

    @BindView(R.id.text_location)
    TextView text_location;
    @BindView(R.id.text_address)
    TextView text_address;
    @BindView(R.id.map_view)
    MapView map_view;

    private String address;
    private double lat;
    private double lng;

    private GeocodeSearch geocoderSearch;
    private LatLonPoint latLonPoint;
    private int mapZoom;

    private Marker selectMarker;

    private MyLocationStyle myLocationStyle;
    private boolean first = true;

    private AMap aMap;

    private Location myLocation;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (map_view != null) {
            // The MapView needs onCreate with the saved state before it can draw; the null check
            // covers the case where views are not bound.
            map_view.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        // Location updates and their listener are turned off before the MapView is destroyed, so
        // no location callback reaches a torn-down map.
        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
            aMap.setOnMyLocationChangeListener(null);
            aMap = null;
        }
        if (map_view != null) {
            map_view.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        address = bundle.getString("address");
        // A missing "lat" or "lng" key gives 0.0, so the map then centres on 0,0.
        lat = bundle.getDouble("lat");
        lng = bundle.getDouble("lng");
    }

    @Override
    public void InitView() {
        setTitle("地图详情", "", true);
        showInit();
        initMap();
    }

    private void showInit() {
        text_location.setText(getStr(address));
    }

    private void initMap() {
        // The AMap is fetched once and reused on later calls; onDestroyView resets it to null.
        if (aMap == null) {
            aMap = map_view.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        LatLng latlng = new LatLng(lat, lng);
        moveLatLng(latlng);
        addMarker(latlng, 0);
        geocoderSearch = new GeocodeSearch(act);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                System.out.println("hello");
                // On a failure code or a null result, text_address keeps whatever it had.
                if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null) {
                    return;
                }
                RegeocodeAddress geocodeAddress = result.getRegeocodeAddress();
                if (geocodeAddress != null) {
                    geocodeAddress.getStreetNumber();
                    // The township is the only part of the reverse-geocoded address that is shown.
                    String name = geocodeAddress.getTownship();
                    text_address.setText(name);
                    System.out.println("");
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {

            }
        });

        latLonPoint = new LatLonPoint(lat, lng);
        // Reverse-geocodes the passed point with a search radius of 200, treating it as AMap
        // coordinates; the answer arrives in onRegeocodeSearched above.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);

        location();
    }


    private void moveLatLng(LatLng latLng) {
        mapZoom = 18;
        // The camera position uses tilt 0 and bearing 0, so the map is shown flat and north-up at
        // zoom 18.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, mapZoom, 0, 0));
        aMap.animateCamera(cameraUpdate);
    }

    private void addMarker(LatLng latLng, float f) {
        // Any earlier marker is removed first, so at most one marker is on the map.
        if (selectMarker != null) {
            selectMarker.remove();
        }
        MarkerOptions markerOption = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.coordinate_red_icon));
        // The angle is taken modulo 360, so 370 becomes 10; initMap passes 0.
        markerOption.rotateAngle(f % 360);
        selectMarker = aMap.addMarker(markerOption);
    }

    AMap.OnMyLocationChangeListener locationChangeListener = new AMap.OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {
            // Each fix replaces the last, so ViewClick always uses the newest position; first only
            // changes from true to false on the first fix.
            myLocation = location;
            System.out.println("hello" + location.getProvider());
            if (first) {
                first = false;
            }
        }
    };

    private void location() {
        myLocationStyle = new MyLocationStyle();
        // Location updates are requested every 1000 ms; the style is set before the layer is
        // enabled so that it applies from the first fix.
        myLocationStyle.interval(1000);
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.strokeColor(Color.parseColor("#80F8B98E"));
        myLocationStyle.strokeWidth(2);
        myLocationStyle.radiusFillColor(Color.parseColor("#33F8B98E"));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(locationChangeListener);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_map_detail;
    }

    @OnClick(R.id.text_to)
    public void ViewClick(View view) {
        if (view.getId() == R.id.text_to) {
            // With no fix received yet, the tap is ignored.
            if (myLocation == null) {
                return;
            }
            toStartEnd(myLocation.getLatitude() + "", myLocation.getLongitude() + "", "", lat + "", lng + "", "");
        }
    }

    /**
     * Coordinates are joined as decimal strings; the empty address arguments passed by ViewClick
     * leave a trailing comma after each coordinate pair.
     */
    private void toStartEnd(String starLat, String startLng, String startAdd, String endLat, String endLng, String endAdd) {
        startActivity(new Intent(
                "android.intent.action.VIEW",
                android.net.Uri
                        .parse("http://ditu.google.cn/maps?f=d&source=s_d"
                                + "&saddr=" + starLat + "," + startLng + "," + startAdd
                                + "&daddr=" + endLat + "," + endLng + "," + endAdd + "&hl=zh")));
    }

}
