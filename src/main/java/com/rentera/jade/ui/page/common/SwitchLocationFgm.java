/*
 * Lets the user pick a city from a letter-grouped list with an index bar, a header holding a
 * hot-city grid, a current-location label and a whole-country entry, and a search panel. InitView
 * builds the header and the three lists, then showInit creates the letter buckets and starts two
 * AddressUtils loads: loadCity fills the grouped list and allList, and loadAll fills the province
 * tree used for location matching and then asks for location permission. A granted permission
 * starts a one-shot location request whose result is matched against the province tree on a
 * background thread to set citySelect. Hot cities are requested in InitLoad and arrive through
 * onNetSuccess. Each pick, whether from a list, the header or search, ends in selectCity.
 */
package com.rentera.jade.ui.page.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.SelectCity;
import com.rentera.frame.tool.log.FlyLog;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.utils.py.PinyinUtils;
import com.rentera.frame.widget.recycler.FlyRecyclerView;
import com.rentera.jade.R;
import com.rentera.jade.bean.LetterCity;
import com.rentera.jade.bean.thisbean.SwitchCity;
import com.rentera.jade.ui.adapter.SwitchLocationAdapter;
import com.rentera.jade.ui.adapter.SwitchLocationHotAdapter;
import com.rentera.utils.Constants;
import com.rentera.utils.address.AddressListener;
import com.rentera.utils.address.AddressUtils;
import com.rentera.widget.index.IndexBar;
import com.rentera.widget.index.IndexLayout;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SwitchLocationFgm extends BaseControllerFragment {

    @BindView(R.id.index_layout)
    IndexLayout index_layout;
    @BindView(R.id.recycler_view)
    FlyRecyclerView recycler_view;
    /**
     * Layout manager of the main list, kept so the index bar callback can scroll to the first row
     * of a letter group.
     */
    private LinearLayoutManager mgr;
    @BindView(R.id.recycler_view_search)
    RecyclerView recycler_view_search;

    @BindView(R.id.edit_text_search)
    EditText edit_text_search;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    @BindView(R.id.frame_normal)
    FrameLayout frame_normal;
    @BindView(R.id.frame_search)
    FrameLayout frame_search;

    /**
     * Main list adapter over list; adapter_search wraps list_search, and adapter_hot wraps
     * list_hot for the header grid.
     */
    private SwitchLocationAdapter adapter;
    private SwitchLocationAdapter adapter_search;
    private RecyclerView recycler_view_hot;
    private SwitchLocationHotAdapter adapter_hot;

    private TextView text_china;

    @Override
    public void InitView() {
        edit_text_search.setHint("搜索城市");
        addHeader();
        initRecycler();
        initRecyclerSearch();
        // showInit runs last because its callbacks refresh adapter and scroll mgr, and both are
        // created in initRecycler.
        showInit();
    }

    /**
     * Province entries from loadAll, each with a children list of cities; only the location match
     * reads it.
     */
    private List<SwitchCity> allCityList = new ArrayList<>();
    private List<SwitchCity> list_hot = new ArrayList<>();
    /**
     * Flattened, letter-ordered city rows shown by the main adapter; showAllCity rebuilds it in
     * place so the adapter keeps the same list object.
     */
    private List<SwitchCity> list = new ArrayList<>();
    private List<SwitchCity> list_search = new ArrayList<>();

    private TextView text_this_location;
    /**
     * Inflates the header view, attaches it to the main list and wires its two labels and the
     * hot-city grid.
     */
    private void addHeader(){
        View view = View.inflate(act, R.layout.include_switch_location_top, null);
        recycler_view_hot = view.findViewById(R.id.recycler_view_hot);
        text_this_location = view.findViewById(R.id.text_this_location);
        text_china = view.findViewById(R.id.text_china);
        recycler_view.addHeaderView(view);
        // If the label shows the failure text, a tap asks for location permission again. Otherwise
        // the tap selects the city matched from the last location fix, if there is one.
        text_this_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String locateCity = getText(text_this_location);
                if (locateCity.equals(locationError)) {
                    initLocationPermission();
                }else if (citySelect != null) {
                    selectCity(citySelect);
                }
            }
        });
        // Builds a SwitchCity with this label and an empty id and selects it the same way as any
        // listed city.
        text_china.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchCity switchCity = new SwitchCity();
                switchCity.text = "全国";
                switchCity.id = "";
                selectCity(switchCity);
            }
        });

        // Must run after the header is inflated, since recycler_view_hot is looked up from it
        // above.
        initRecyclerHot();
    }

    /**
     * One LetterCity per bucket, used only for the JSON log in showAllCity.
     */
    private List<LetterCity> letterCitieList = new ArrayList<>();
    /**
     * One row position per bucket, in cityMap order, so an index bar position maps straight to a
     * scroll target.
     */
    private List<Integer> letterIndexList = new ArrayList<>();
    /**
     * LinkedHashMap keeps buckets in the order of Constants.letters, which fixes both the display
     * order and the letterIndexList positions.
     */
    private Map<String, SwitchCity> cityMap = new LinkedHashMap<>();
    /**
     * Flat copy of the loadCity result, searched by search().
     */
    private List<SwitchCity> allList = new ArrayList<>();
    private void showInit(){
        List<String> letterList = Arrays.asList(Constants.letters);
        for (int i = 0; i < letterList.size(); i++) {
            // Each letter gets an empty SwitchCity that only serves as a bucket through its list
            // field.
            cityMap.put(letterList.get(i) , new SwitchCity());
        }
        index_layout.getIndexBar().setIndexsList(letterList);
        index_layout.getIndexBar().setIndexChangeListener(new IndexBar.IndexChangeListener() {
            @Override
            public void indexChanged(int index, String text) {
                // letterIndexList holds one entry per letter group, -1 for an empty group. An
                // index from the bar with no entry throws and is ignored, so the list stays where
                // it is; an empty group also leaves it there.
                try {
                    int cur = letterIndexList.get(index);
                    if (cur >= 0) {
                        mgr.scrollToPositionWithOffset(cur , 0);
                    }
                } catch (Exception e) {
                }
            }
        });

        // Fills the grouped list; its result is independent of the loadAll result below.
        AddressUtils.getIntance(act).loadCity(new AddressListener() {
            @Override
            public void getAll(List<SwitchCity> list) {
                showAllCity(list);
            }
        });
        AddressUtils.getIntance(act).loadAll(new AddressListener() {
            @Override
            public void getAll(List<SwitchCity> list) {
                allCityList.clear();
                allCityList.addAll(list);
                // Permission is requested only after the province tree is loaded, so a location
                // fix has data to be matched against.
                initLocationPermission();
            }
        });

        edit_text_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text brings back the normal list; the search panel is shown only by
                // search().
                if (StringUtils.isEmpty(getText(edit_text_search))) {
                    frame_normal.setVisibility(View.VISIBLE);
                    frame_search.setVisibility(View.GONE);
                }
            }
        });

        edit_text_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the default editor handling of the action in place.
                return false;
            }
        });
    }


    @OnClick({R.id.back_layout, R.id.image_search})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.image_search:
                search();
                break;
            default:
                break;
        }
    }

    /**
     * Collects every city from allList whose text contains the keyword as a case-sensitive
     * substring, so typing 州 finds any city name containing that character. An empty keyword
     * returns at once and leaves the panels as they are; an empty result shows linear_null.
     */
    private void search(){
        String keyword = getText(edit_text_search);
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        list_search.clear();
        for (int i = 0; i < allList.size(); i++) {
            SwitchCity city = allList.get(i);
            if (city != null) {
                if (city.text.contains(keyword)) {
                    list_search.add(city);
                }
            }
        }
        adapter_search.notifyDataSetChanged();
        frame_search.setVisibility(View.VISIBLE);
        if (list_search.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        }else{
            linear_null.setVisibility(View.GONE);
        }
    }


    /**
     * Filled by the location match thread; citySelect is what a tap on the location label selects.
     */
    private SwitchCity provinceSelect;
    private SwitchCity citySelect;


    /**
     * Common end of every pick: stores the city in the shared Constants.switchCity, posts a
     * SelectCity event for listeners to read it, then finishes the page.
     */
    private void selectCity(SwitchCity city){
        Constants.switchCity = city;
        EventTool.getInstance().send(new SelectCity());
        finish();
    }

    private void initRecyclerHot(){
        // Three hot cities per row.
        GridLayoutManager mgr = new GridLayoutManager(act, 3);
        recycler_view_hot.setLayoutManager(mgr);
        recycler_view_hot.setHasFixedSize(true);

        // The adapter is created once and reused if this setup runs again, keeping it bound to
        // list_hot.
        if (adapter_hot == null) {
            adapter_hot = new SwitchLocationHotAdapter(list_hot);
        }
        recycler_view_hot.setAdapter(adapter_hot);
        adapter_hot.setItemViewOnClickListener(new ItemViewOnClickListener<SwitchCity>() {
            @Override
            public void onClick(View view, SwitchCity data, int position) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        //点击事件
                        selectCity(data);
                    default:
                        break;
                }
            }
        });
    }

    private void initRecycler(){
        mgr = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(mgr);
        recycler_view.setHasFixedSize(true);

        if (adapter == null) {
            adapter = new SwitchLocationAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<SwitchCity>() {
            @Override
            public void onClick(View view, SwitchCity data, int position) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        //点击事件
                        selectCity(data);
                    default:
                        break;
                }
            }
        });
    }

    private void initRecyclerSearch(){
        LinearLayoutManager mgr = new LinearLayoutManager(act);
        recycler_view_search.setLayoutManager(mgr);
        recycler_view_search.setHasFixedSize(true);

        if (adapter_search == null) {
            adapter_search = new SwitchLocationAdapter(list_search);
        }
        adapter_search.type = 1;
        recycler_view_search.setAdapter(adapter_search);
        adapter_search.setItemViewOnClickListener(new ItemViewOnClickListener<SwitchCity>() {
            @Override
            public void onClick(View view, SwitchCity data, int position) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        //点击事件
                        selectCity(data);
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sorts the loaded cities into the letter buckets and flattens them for the main list. The
     * bucket key is the first character of the upper-cased pinyin first spell, so a city whose
     * first spell is "bj" goes into "B". A first character that is not a bucket key, or an empty
     * spell, sends the city to "#". Null entries are skipped here but are kept in allList.
     */
    private void showAllCity(List<SwitchCity> list){
        allList.clear();
        allList.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            SwitchCity city = list.get(i);
            if (city != null) {
                String py = PinyinUtils.getFirstSpell(city.text).toUpperCase();
                if (!StringUtils.isEmpty(py)) {
                    String letter = py.substring(0 , 1);
                    if (cityMap.containsKey(letter)) {
                        cityMap.get(letter).list.add(city);
                    }else{
                        cityMap.get("#").list.add(city);
                    }
                }else{
                    cityMap.get("#").list.add(city);
                }
            }
        }

        letterCitieList.clear();
        this.list.clear();
        letterIndexList.clear();
        // This flattens the groups into this.list and keeps one scroll target for each group,
        // -1 when the group is empty.
        for (Map.Entry<String, SwitchCity> entry : cityMap.entrySet()) {
            String key = entry.getKey();
            SwitchCity val = entry.getValue();
            LetterCity letterCity = new LetterCity();
            letterCity.key = key;
            List<SwitchCity> temp = val.list;
            letterCity.list.addAll(temp);

            if (temp.size() != 0) {
                for (int i = 0; i < temp.size(); i++) {
                    SwitchCity city = temp.get(i);
                    this.list.add(city);
                    // The first city of a non-empty group carries the letter as its heading. The
                    // recorded value is this.list.size() after the add, i.e. the city's index plus
                    // one: if "A" has three cities and "B" two, A gets 1 and B gets 4.
                    if (i == 0) {
                        city.letter = key;
                        letterIndexList.add(this.list.size());
                    }
                }
            } else {
                letterIndexList.add(-1);
            }
            letterCitieList.add(letterCity);
        }


        System.out.println("hello");
        toJson(letterCitieList);

        // Logs the grouping as JSON.
        FlyLog.json(toJson(letterCitieList));


        // Posting the refresh with runOnUiThread keeps it on the UI thread whatever thread the
        // load callback ran on.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionTool exists only once initLocationPermission has run, so results that arrive
        // before that are ignored here.
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Shown text and sentinel at once: the header click compares the label against it to decide
     * whether to retry permission.
     */
    private String locationError = "定位失败";
    private PermissionTool permissionTool;
    private void initLocationPermission(){
        // A new tool per request replaces the previous one, so only the latest request receives
        // forwarded results.
        permissionTool = new PermissionTool(this);
        permissionTool.permissions(ParamsUtils.permission_location)
                .result(new PermissionTool.Result() {
                    @Override
                    public void onGranted() {
                        startLocation();
                    }

                    @Override
                    public void onDenied() {
                        // Showing the failure text makes the next tap on the label ask again.
                        text_this_location.setText(locationError);
                    }
                })
                .request();
    }

    /**
     * Reset by each startLocation so that only the first callback of each run is processed.
     */
    private boolean isFirst = true;
    public AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Starts a single high-accuracy location request whose callbacks go to aMapLocationListener.
     */
    private void startLocation(){
        // A previous client is released before a new one is made.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Reset before the new client starts so its first callback is not skipped.
        isFirst = true;
        //初始化定位
        mlocationClient = new AMapLocationClient(act);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(aMapLocationListener);
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //单次定位
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    //声明定位回调监听器
    AMapLocationListener aMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Only the first non-null callback after each start is handled. Later callbacks are ignored, and so
                // is an error result, which leaves the label unchanged.
                if (isFirst) {
                    isFirst = false;
                    boolean success = aMapLocation.getErrorCode() == 0;
                    if (success) {
                        String pro = aMapLocation.getProvince();
                        String city = aMapLocation.getCity();
                        aMapLocation.getDistrict();

                        // The match walks the province tree off the UI thread and posts the label
                        // update back to it. A province matches when its text equals the reported
                        // province, then a child when its text equals the reported city. The break
                        // leaves only the child loop, so later provinces with the same text are
                        // still scanned.
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                for (int i = 0; i < allCityList.size(); i++) {
                                    SwitchCity province = allCityList.get(i);
                                    if (province != null) {
                                        if (province.text.equals(pro)) {
                                            List<SwitchCity> cities = province.children;
                                            for (int j = 0; j < cities.size(); j++) {
                                                SwitchCity cityEntry = cities.get(j);
                                                if (cityEntry.text.equals(city)) {
                                                    provinceSelect = province;
                                                    citySelect = cityEntry;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                act.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The label shows the reported city only if a match was
                                        // found; otherwise it shows the failure text, which makes
                                        // a tap retry.
                                        if (citySelect != null) {
                                            text_this_location.setText(getStr(city));
                                        }else{
                                            text_this_location.setText(locationError);
                                        }
                                    }
                                });
                            }
                        }.start();
                    }
                }
            }
        }
    };

    /**
     * Stops and frees the location client before the fragment is destroyed; nulling it keeps
     * startLocation from releasing it again.
     */
    @Override
    public void onDestroy() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Starts the hot-city request; the response comes back through onNetSuccess.
     */
    @Override
    public void InitLoad() {
        super.InitLoad();
        yhlhotCity();
    }


    /**
     * 热门城市
     */
    private void yhlhotCity(){
        HashMap<String, String> params = new HashMap<>();

        // No result is returned here; the response is delivered to onNetSuccess with the
        // UrlId.yhlhotCity request code.
        getHttpTool()
                .getCommon()
                .yhlhotCity(params)
        ;
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement result, String rawResult, BaseBean bean, boolean ok)
    {
        super.onNetSuccess(requestCode, result, rawResult, bean, ok);
        switch (requestCode) {
            case UrlId.yhlhotCity:
                showHotCity(rawResult);
                break;
            default:
                break;
        }
    }

    /**
     * Parses the hot-city response into list_hot. Each entry gets id from regionId and text from
     * name, so the adapter and selectCity treat it like any other city. A failed parse or missing
     * data leaves the grid empty, and the grid is refreshed either way.
     */
    private void showHotCity(String rawResult){
        ListBean<SwitchCity> listBean = getBean(rawResult, ListBean.class, SwitchCity.class);
        list_hot.clear();
        if (listBean != null) {
            List<SwitchCity> list = listBean.data;
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    SwitchCity city = list.get(i);
                    city.id = city.regionId;
                    city.text = city.name;
                }
                list_hot.addAll(list);
            }
        }
        adapter_hot.notifyDataSetChanged();
    }

    /**
     * Layout inflated for this fragment; its views are bound by SwitchLocationFgm_ViewBinding.
     */
    @Override
    public int layoutId() {
        return R.layout.fragment_switch_location;
    }
}
