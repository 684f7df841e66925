/*
 * Lets the user pick a point on an AMap map and then either saves it to the account or clears the
 * saved address. A point can come from the address passed in, from the device's first location
 * fix, from a search page result, or from reverse geocoding wherever the camera stops. Every
 * source ends in showSelect or showSelectNoMove, which move the marker and replace selectAddress.
 * The confirm button sends either that selection or empty fields, depending on which of the two
 * rows is selected; a successful reply posts an UpdateUser event and closes the page. The back
 * button instead hands selectAddress back as JSON through setActResult.
 */
package com.rentera.jade.ui.page.common;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateUser;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.ui.page.JumpCode;
import com.rentera.jade.ui.page.common.bean.SelectAddress;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class ShowSelectLocationFgm extends BaseControllerFragment {

    @BindView(R.id.image_title_back)
    ImageView image_title_back;
    @BindView(R.id.map_view)
    MapView map_view;
    @BindView(R.id.text_address)
    TextView text_address;
    @BindView(R.id.linear_address)
    LinearLayout linear_address;
    @BindView(R.id.linear_no_address)
    LinearLayout linear_no_address;
    /**
     * Starting point read in InitData; when address is empty, showInit falls back to the device
     * location instead of these coordinates.
     */
    private double lat;
    private double lng;
    private String address;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The MapView needs its lifecycle forwarded by hand; this call pairs with
        // map_view.onDestroy in onDestroy.
        if (map_view != null) {
            map_view.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void InitData(Bundle savedInstanceState) {
        super.InitData(savedInstanceState);
        // A missing key gives 0.0 for the coordinates and null for the address, which sends
        // showInit down the location path.
        lat = savedInstanceState.getDouble("lat");
        lng = savedInstanceState.getDouble("lng");
        address = savedInstanceState.getString("address");
    }

    @Override
    public void InitView() {
        setTitle("定位", "确定", false);
        image_title_back.setVisibility(View.VISIBLE);
        // The address row starts out selected, so confirming without touching either row saves the
        // current selection rather than clearing it.
        linear_address.setSelected(true);
        showInit();
    }

    private void showInit() {
        // initMap must run first because both branches below use aMap, and it installs the camera
        // listener that reverse-geocodes wherever the camera settles.
        initMap();
        if (!StringUtils.isEmpty(address)) {
            text_address.setText(getStr(address));
            // Province and city are not known for a passed-in address, so empty strings are stored
            // alongside the point.
            showSelect(address, lat, lng, "", "");
            return;
        }
        // With no address given, the page asks for location permission and takes the first fix as
        // the selection.
        initLocationPermission();
    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        // If the address row is selected, the current selection is saved, and nothing is sent when
        // there is none; otherwise empty fields are sent to clear the stored address.
        if (linear_address.isSelected()) {
            upmsaccountexpandupdateAddress();
        } else {
            upmsaccountexpandupdateAddressNull();
        }
    }

    @OnClick({R.id.image_location, R.id.image_title_back, R.id.linear_address, R.id.linear_no_address})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_location:
                // Asks for permission again; on grant, location() re-arms first so the next fix
                // recentres the map and replaces the selection.
                initLocationPermission();
                break;
            case R.id.image_title_back:
                // With nothing chosen yet, this closes without setting a result.
                if (selectAddress == null) {
                    finish();
                    return;
                }
                // The selection travels as JSON under the key data, the same key that onActResult
                // reads from the search page.
                Bundle bundle = new Bundle();
                bundle.putString("data", toJson(selectAddress));
                setActResult(bundle);
                break;
            case R.id.linear_address:
                // The two rows behave as a pair of options, and each branch leaves exactly one of
                // them selected.
                linear_address.setSelected(true);
                linear_no_address.setSelected(false);
                // The request code must match the case in onActResult that reads the picked point.
                StartTool.INSTANCE.start(act, PageEnum.LocationSearch, JumpCode.select_location);
                break;
            case R.id.linear_no_address:
                linear_address.setSelected(false);
                linear_no_address.setSelected(true);
                break;
            default:
                break;
        }
    }

    private PermissionTool permissionTool;

    private void initLocationPermission() {
        // A new tool replaces the previous one on each request, so onRequestPermissionsResult
        // always forwards to the latest request.
        permissionTool = new PermissionTool(this);
        permissionTool
                .permissions(ParamsUtils.permission_location)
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The tool learns the outcome only through this forward; before any request the field is
        // null and nothing is passed on.
        if (permissionTool != null)
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Map state built by initMap and location(); geocoderSearch answers arrive in the listener
     * that calls showSelectNoMove.
     */
    private MyLocationStyle myLocationStyle;
    private AMap aMap;
    private int mapZoom;
    private Marker selectMarker;
    private GeocodeSearch geocoderSearch;

    private void initMap() {
        if (aMap == null) {
            // The map is fetched only once, but every call still builds a new geocoder and
            // re-registers both listeners.
            aMap = map_view.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        geocoderSearch = new GeocodeSearch(act);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                System.out.println("hello");
                // The address text and the coordinates both come from this result and the query
                // it answers, so an older answer keeps its own point.
                if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null)
                    return;
                LatLonPoint queryPoint = regeocodeResult.getRegeocodeQuery().getPoint();
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                if (regeocodeAddress != null) {
                    regeocodeAddress.getStreetNumber();
                    String address = regeocodeAddress.getFormatAddress();
                    // The NoMove variant is used here because moving the camera would end another
                    // camera change and start another lookup for the same spot, looping.
                    showSelectNoMove(address, queryPoint.getLatitude(), queryPoint.getLongitude(), regeocodeAddress.getProvince(),
                            regeocodeAddress.getCity());
                }
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // This runs after every pan, zoom or animation, including moveLatLng, so the
                // selection follows the centre of the map.
                LatLng latLng = cameraPosition.target;
                latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                // The query uses a 200 radius and the AMap coordinate type; the answer comes back
                // in onRegeocodeSearched above.
                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200f, "autonavi");
                geocoderSearch.getFromLocationAsyn(regeocodeQuery);
            }
        });
    }

    private void location() {

        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        //定位时间间隔，在时间间隔后返回定位结果，单位毫秒
        myLocationStyle.interval(1000);
        myLocationStyle.myLocationType(5);
        //设置是否显示定位小蓝点,true：显示；false：不显示
        myLocationStyle.showMyLocation(true);
        //设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.strokeColor(Color.parseColor("#80F8B98E"));
        //设置定位蓝点精度圆圈的边框宽度的方法。
        myLocationStyle.strokeWidth(2f);
        //设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.radiusFillColor(Color.parseColor("#33F8B98E"));
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        // Re-arms the one-shot handling in locationChangeListener, so only the first fix after
        // this call moves the selection, while later fixes only update myLocation.
        first = true;
        aMap.setOnMyLocationChangeListener(locationChangeListener);
    }

    private Location myLocation;
    private boolean first = true;

    private void moveLatLng(LatLng latLng) {
        // Each shown selection uses the same zoom of 18 with no tilt or bearing.
        mapZoom = 18;
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                latLng, mapZoom, 0, 0));
        aMap.animateCamera(cameraUpdate);// 移动镜头到当前的视角。
    }

    private void addMarker(Marker markerMy, LatLng curLatlng, int type, float rotateAngle) {
        // The previous marker is removed so that only one marker shows; selectMarker is then
        // replaced by the new one.
        if (null != markerMy) {
            markerMy.remove();
        }
        float rotate = rotateAngle;
        MarkerOptions markerOption = new MarkerOptions()
                .position(curLatlng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_dingwei));
        // The angle is taken modulo 360, so 370 would become 10; callers here pass 0.
        markerOption.rotateAngle(rotate % 360);
        selectMarker = aMap.addMarker(markerOption);
    }

    /**
     * Receives every fix, but only the first one after location() becomes the selection.
     */
    AMap.OnMyLocationChangeListener locationChangeListener = new AMap.OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {
            myLocation = location;
            System.out.println("hello" + location.getProvider());
            if (first) {
                Bundle bundle = location.getExtras();
                // A nonzero error code leaves the selection unchanged but still clears first, so a
                // failed first fix is not retried until location() runs again.
                if (bundle != null && bundle.getInt(MyLocationStyle.ERROR_CODE) == 0) {
                    String province = getStr(bundle.getString("Province"));
                    String city = getStr(bundle.getString("City"));
                    String address = getStr(bundle.getString("Address"));
                    String area = getStr(bundle.getString("District"));
                    // Strips the region names out of the full address: for an address made of a
                    // province, a city, a district and then Road 1, using those three names, only
                    // Road 1 remains.
                    String addressResult = address.replace(province, "").replace(city, "").replace(area, "");
                    showSelect(addressResult, location.getLatitude(), location.getLongitude(), province, city);
                }
                first = false;
            }
        }
    };
    /**
     * Last point that the camera listener sent for reverse geocoding.
     */
    private LatLonPoint latLonPoint;

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        switch (requestCode) {
            case JumpCode.select_location:
                // A cancelled search can return no intent or no extras, and in that case the
                // current selection is kept.
                Bundle bundle = data == null ? null : data.getExtras();
                if (bundle != null) {
                    String data_bean = bundle.getString("data");
                    if (!StringUtils.isEmpty(data_bean)) {
                        PoiItem selectBean = getBean(data_bean, PoiItem.class);
                        if (selectBean != null) {
                            LatLonPoint latLonPoint = selectBean.getLatLonPoint();
                            // Unlike the location path, this text keeps the province, city and
                            // district in front of the place title.
                            String addressResult = getStr(selectBean.getProvinceName()) + getStr(selectBean.getCityName()) + getStr(selectBean.getAdName())
                                    + getStr(selectBean.getTitle());
                            showSelect(addressResult, latLonPoint.getLatitude(), latLonPoint.getLongitude(), selectBean.getProvinceName(), selectBean.getCityName());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Current choice, shared by back, confirm and every selection path; it stays null until some
     * source supplies a point.
     */
    private SelectAddress selectAddress;

    /**
     * Sets the text, the marker and the camera, then builds a fresh SelectAddress; the camera move
     * later triggers a reverse geocode through onCameraChangeFinish.
     */
    private void showSelect(String addressResult, double latitude, double longitude, String province, String city) {
        text_address.setText(addressResult);
        LatLng latLng = new LatLng(latitude, longitude);
        addMarker(selectMarker, latLng, 1, 0);
        moveLatLng(latLng);
        selectAddress = new SelectAddress();
        selectAddress.address = addressResult;
        selectAddress.latitude = latitude;
        selectAddress.longitude = longitude;
        selectAddress.province = province;
        selectAddress.city = city;
    }

    /**
     * Same as showSelect but leaves the camera alone, for results that came from a camera move.
     */
    private void showSelectNoMove(String addressResult, double latitude, double longitude, String province, String city) {
        text_address.setText(addressResult);
        LatLng latLng = new LatLng(latitude, longitude);
        addMarker(selectMarker, latLng, 1, 0);
        selectAddress = new SelectAddress();
        selectAddress.address = addressResult;
        selectAddress.latitude = latitude;
        selectAddress.longitude = longitude;
        selectAddress.province = province;
        selectAddress.city = city;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_show_select_location;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myLocationStyle != null) {
            myLocationStyle = null;
        }
        if (aMap != null) {
            // Clears the overlays before the MapView itself is destroyed.
            aMap.clear();
        }
        if (map_view != null)
            map_view.onDestroy();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }


    private void upmsaccountexpandupdateAddress() {
        // nothing selected yet (e.g. location denied)
        if (selectAddress == null)
            return;
        Map<String, String> map = new HashMap<>();
        // Coordinates are sent as decimal strings by concatenation, so 31.2 becomes "31.2".
        map.put("latitude", selectAddress.latitude + "");
        map.put("longitude", selectAddress.longitude + "");
        map.put("address", selectAddress.address);
        // The reply is handled in onNetSuccess under UrlId.upmsaccountexpandupdateAddress.
        getHttpTool().getMine().upmsaccountexpandupdateAddress(map);
    }

    private void upmsaccountexpandupdateAddressNull() {
        // Sends the same request as a save, with all three fields empty.
        Map<String, String> map = new HashMap<>();
        map.put("latitude", "");
        map.put("longitude", "");
        map.put("address", "");
        getHttpTool().getMine().upmsaccountexpandupdateAddress(map);
    }

    @Override
    public void onNetSuccess(int action, JsonElement element, String jsonString, BaseBean baseBean, boolean isSuccess) {
        super.onNetSuccess(action, element, jsonString, baseBean, isSuccess);
        switch (action) {
            case UrlId.upmsaccountexpandupdateAddress:
                // The server message is shown whether or not the call succeeded; only a success
                // notifies listeners and closes the page.
                showToast(baseBean.msg);
                if (isSuccess) {
                    EventTool.getInstance().send(new UpdateUser());
                    finish();
                }
                break;
        }
    }
}
