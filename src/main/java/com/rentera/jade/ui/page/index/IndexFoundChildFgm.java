/*
 * Shows one tab of a feed of Dynamic posts: a four-column grid of category labels above a
 * two-column staggered list that is paged from the server by cursor. The tab's type, read from the
 * arguments, picks which of four page requests page() sends, and type 2 also needs a device
 * location from the permission tool and the AMap client before any request goes out. Labels come
 * from IndexData, which arrives through setIndexData, an IndexDataEvent or a yhldata response.
 * Refresh, label clicks, city changes and new posts reset the cursor fields so the next page()
 * starts over; load() keeps them to fetch the following page, and showPage stores the cursor the
 * server returns.
 */
package com.rentera.jade.ui.page.index;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.tool.event.AddDynamic;
import com.rentera.frame.tool.event.IndexDataEvent;
import com.rentera.frame.tool.event.SelectCity;
import com.rentera.frame.tool.event.ToTop;
import com.rentera.frame.tool.event.UpdateDynamicData;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Ancillary;
import com.rentera.jade.bean.Dynamic;
import com.rentera.jade.bean.DynamicCategories;
import com.rentera.jade.bean.DynamicParent;
import com.rentera.jade.bean.IndexData;
import com.rentera.jade.bean.thisbean.SwitchCity;
import com.rentera.jade.ui.adapter.IndexFoundAdapter;
import com.rentera.jade.ui.adapter.IndexLabelAdapter;
import com.rentera.utils.Constants;
import com.rentera.utils.Utils;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFoundChildFgm extends BaseControllerFragment {
    @BindView(R.id.recycler_view_label)
    RecyclerView recycler_view_label;
    /**
     * Its selectPosition indexes into list_label; page() and the item click handler both read the
     * selected label's id through it.
     */
    private IndexLabelAdapter adapter_label;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private StaggeredGridLayoutManager mgr;
    private IndexFoundAdapter adapter;

    @BindView(R.id.linear_no_location)
    LinearLayout linear_no_location;
    @BindView(R.id.text_open_location)
    TextView text_open_location;

    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    @BindView(R.id.linear_data_null)
    LinearLayout linear_data_null;

    private PermissionTool permissionTool;

    /**
     * Read from the "type" argument; it picks the request in page(), the empty-state view in
     * showPage and the adapter's display mode, and only the value 2 starts the location flow on
     * init.
     */
    private int type;

    /**
     * Once showIndexData has run, index 0 holds the synthetic entry with id -1 and the server's
     * categories follow it.
     */
    private List<DynamicCategories> list_label = new ArrayList<>();
    /**
     * Handed to IndexFoundAdapter when it is created; showPage clears it on a first page and
     * appends later pages before notifying the adapter.
     */
    private List<Dynamic> list = new ArrayList<>();

    @Override
    protected void InitData(Bundle arguments) {
        super.InitData(arguments);
        // Bundle.getInt returns 0 for a missing key, which page() treats as the synthesize
        // request.
        type = arguments.getInt("type");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_index_found_child;
    }

    @Override
    public void InitView() {
        // Both adapters are created before showInit, because a location fix leads to page(), which
        // reads adapter_label and list_label.
        initRecyclerLabel();
        initRecycler();
        InitRefreshLayout();
        showInit();
    }

    @OnClick({R.id.text_open_location})
    public void ViewClick(final View view) {
        switch (view.getId()) {
            case R.id.text_open_location://开启定位
            {
                // When the check on act fails, the dialog offers the system location settings;
                // otherwise the permission and location flow runs again.
                if (!Utils.isOPen(act)) {
                    showGps();
                } else {
                    initPermissionLocation();
                }
            }
            break;
        }
    }

    //------------------------------------------------------------------------------------------------------------------

    private void showInit() {
        // Only the nearby tab needs coordinates, so the other tabs never request location here.
        if (type == 2) {
            initPermissionLocation();
        }
    }

    private void initRecyclerLabel() {
        GridLayoutManager mgr = new GridLayoutManager(act, 4);
        recycler_view_label.setLayoutManager(mgr);
        recycler_view_label.setHasFixedSize(true);
        if (adapter_label == null) {
            adapter_label = new IndexLabelAdapter(list_label);
        }
        recycler_view_label.setAdapter(adapter_label);
        adapter_label.setItemViewOnClickListener(new ItemViewOnClickListener<DynamicCategories>() {
            @Override
            public void onClick(View view, DynamicCategories dynamicCategories, int position) {
                if (view.getId() == R.id.layout_item) {
                    // Selecting a label resets the cursor and restores the default topFlag and
                    // otherCity so page() asks for the first page of the new category, then a
                    // ToTop event is posted on the default bus.
                    adapter_label.selectPosition = position;
                    adapter_label.notifyDataSetChanged();
                    lastId = -1;
                    lastSort = -1;
                    lastDistance = "";
                    topFlag = true;
                    otherCity = false;
                    page();
                    EventBus.getDefault().post(new ToTop());
                }
            }
        });
    }

    private void addFooter() {
        View.inflate(requireActivity(), R.layout.include_dynamic_bottom_tip, null);
    }

    private void initRecycler() {
        mgr = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(mgr);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new IndexFoundAdapter(list);
        }
        // Set on every InitView so the adapter always matches this tab's type.
        adapter.type = type;
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Dynamic>() {
            @Override
            public void onClick(View view, Dynamic vaue, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", vaue.type);
                bundle.putString("data", toJson(vaue));
                // The selected label's id goes to the detail page with the item's JSON and this
                // tab's type; the bundle is built for any clicked view but used only for
                // layout_item.
                bundle.putInt("categoriesId", list_label.get(adapter_label.selectPosition).id);
                bundle.putInt("dynamicType", type);
                if (view.getId() == R.id.layout_item) {
                    StartTool.INSTANCE.start(act, PageEnum.DynamicDetail, bundle);
                }
            }
        });
    }

    private void initPermissionLocation() {
        // A new tool is made on each call, and onRequestPermissionsResult forwards results to
        // whichever one was made last.
        permissionTool = new PermissionTool(this);
        permissionTool.permissions(ParamsUtils.permission_location).result(new PermissionTool.Result() {
            @Override
            public void onGranted() {
                linear_no_location.setVisibility(View.GONE);
                // When a fix is already stored in the shared Constants.location, no new fix is
                // requested and page() uses the stored one.
                if (Constants.location == null) {
                    if (!Utils.isOPen(act)) {
                        linear_no_location.setVisibility(View.VISIBLE);
                        text_open_location.setText("请先开启GPS定位");
                    } else {
                        startLocation();
                    }
                }
            }

            @Override
            public void onDenied() {
                linear_no_location.setVisibility(View.VISIBLE);
                text_open_location.setText("请先开启定位权限");
            }
        }).request();
    }

    private void showGps() {
        // The negative button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(act)
                .setTitle("请先开启GPS定位")
                .setMessage("开启GPS定位")
                .setNegativeButton("取消", null)
                .setPositiveButton("立即去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent mIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(mIntent, 887);
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results reach the fragment, so they must be passed on for PermissionTool to
        // call onGranted or onDenied.
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Cleared by the first successful fix, after which the listener ignores every later callback
     * in this fragment's life.
     */
    private boolean isFirst = true;

    AMapLocationListener aMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (isFirst) {
                    // A fix with a non-zero error code is ignored and leaves isFirst true.
                    if (aMapLocation.getErrorCode() == 0) {
                        isFirst = false;
                        String province = aMapLocation.getProvince();//省信息
                        String city = aMapLocation.getCity();//城市信息
                        String district = aMapLocation.getDistrict();//城区信息
                        // Stored in a shared static, so page() for type 2 and any other reader of
                        // Constants.location see this fix.
                        Constants.location = aMapLocation;

                        // The cursor is reset so the nearby request that follows starts from its
                        // first page.
                        lastId = -1;
                        lastSort = -1;
                        lastDistance = "";
                        page();
                    }
                }
            }
        }
    };

    private void startLocation() {
        // An earlier client is destroyed before it is replaced, so only one client delivers fixes.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(act);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(aMapLocationListener);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setInterval(2 * 1000);
        // With once-location set, the client delivers a single fix per startLocation call.
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        // The client is released before the fragment is destroyed and the field nulled so it is
        // not destroyed twice.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    //-------------------------------------------------------------------------------------------------------------

    private int lastId = -1;
    /**
     * A value of -1, or an empty lastDistance, means no cursor: page() then omits that parameter
     * to get a first page, and showPage treats lastId == -1 as a first page and clears the list.
     */
    private int lastSort = -1;  //排序用
    private String lastDistance = "";    //距离

    //type(0:综合，1：最新，2：附近，3：关注)
    //latitude 纬度,longitude 经度
    //categoryId 分类id
    //topFlag 是否置顶
    //otherCity 是否为外地信息
    private Boolean topFlag = true;               //外部传参
    /**
     * Both are Boolean objects; page() sends them only for type 0 and only when non-null, and
     * showPage replaces them with the values from each response.
     */
    private Boolean otherCity = false;            //外部传参

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCity eventBus) {
        SwitchCity switchCity = Constants.switchCity;

        // page() reads the chosen city from Constants.switchCity, so resetting the cursor here
        // reloads the feed for the new city from its first page.
        lastId = -1;
        lastDistance = "";
        lastSort = -1;
        topFlag = true;
        otherCity = false;
        page();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddDynamic eventBus) {
        // Reloading from the first page lets a newly added post appear.
        lastId = -1;
        lastDistance = "";
        lastSort = -1;
        topFlag = true;
        otherCity = false;
        page();
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Pull-to-refresh resets every cursor field and flag so the feed is rebuilt from the first
        // page.
        lastId = -1;
        lastDistance = "";
        lastSort = -1;
        topFlag = true;
        otherCity = false;
        page();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // The cursor is left as showPage stored it, so this request continues after the last
        // loaded item.
        page();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IndexDataEvent eventBus) {
        String value = eventBus.getValue();
        // The event carries raw JSON that is parsed the same way as a yhldata response; an empty
        // value is ignored.
        if (!StringUtils.isEmpty(value)) {
            showYhlData(value);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateDynamicData eventBus) {
        // The update is copied onto the loaded object with the same id; because dynamicMap holds
        // the objects that are in list, the shown item changes, and ids that were never loaded are
        // ignored.
        Dynamic dynamic = eventBus.getDynamic();
        if (dynamic == null) {
            return;
        }
        int id = dynamic.id;
        if (dynamicMap.containsKey(id)) {
            Dynamic dynamic1 = dynamicMap.get(id);
            if (dynamic1 != null) {
                dynamic1.favorNum = dynamic.favorNum;
                Ancillary ancillary = dynamic1.ancillary;
                dynamic1.isFavor = dynamic.isFavor;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void visibleToUser() {
        super.visibleToUser();
        InitLoad();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Stored IndexData is shown only once the fragment is visible and InitView has created the
        // label adapter.
        if (indexData != null && isFragmentShow && adapter_label != null) {
            showIndexData(indexData);
        }
    }

    private IndexData indexData;

    //获取配置表
    private void yhldata() {
        // Nothing is requested once labels are loaded.
        if (list_label.size() != 0) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        getHttpTool().getCommon().yhldata(params);
    }

    /**
     * Filled by showPage from each page's items; a repeated id keeps only the most recent object.
     */
    private Map<Integer, Dynamic> dynamicMap = new HashMap<>();
    /**
     * Set by showPage when a page returns fewer than 15 items.
     */
    private boolean bottomFlag = false;

    private void page() {
        Map<String, String> params = new HashMap<>();
        int categoryId = -1;
        // The synthetic entry has id -1, so with it selected no categoryId is sent; for example
        // selectPosition 0 gives id -1 and the parameter is omitted.
        if (list_label.size() != 0) {
            categoryId = list_label.get(adapter_label.selectPosition).id;
        }
        if (categoryId != -1) {
            params.put("categoryId", categoryId + "");
        }
        if (lastId != -1) {
            params.put("lastId", lastId + "");
        }
        if (lastSort != -1) {
            params.put("lastSort", lastSort + "");
        }
        // The city comes from the shared Constants.switchCity, not from any field of this
        // fragment.
        SwitchCity switchCity = Constants.switchCity;
        if (switchCity != null) {
            params.put("cityId", switchCity.id);
        }
        // Without the HTTP tool no request can be made, so page() does nothing.
        if (getHttpTool() == null) {
            return;
        }
        switch (type) {
            case 0: {
                // The top and other-city flags are sent only with the synthesize request.
                if (topFlag != null) {
                    params.put("topFlag", topFlag + "");
                }
                if (otherCity != null) {
                    params.put("otherCity", otherCity + "");
                }
                getHttpTool().getDynamic().socialdynamicpageSynthesize(params);
            }
            break;
            case 1: {
                getHttpTool().getDynamic().socialdynamicpageNew(params);
            }
            break;
            case 2: {
                // Without a fix no nearby request is sent; the location listener calls page() once
                // a fix arrives.
                if (Constants.location == null) {
                    return;
                }
                params.put("latitude", Constants.location.getLatitude() + "");
                params.put("longitude", Constants.location.getLongitude() + "");

                if (!StringUtils.isEmpty(lastDistance)) {
                    params.put("lastDistance", lastDistance);
                }
                getHttpTool().getDynamic().socialdynamicpageNearby(params);
            }
            break;
            case 3: {
                getHttpTool().getDynamic().socialdynamicpageFollow(params);
            }
            break;
        }
        System.out.println("hello.....111:" + type + ",,," + params.toString());
    }

    @Override
    public void onNetSuccess(int action, JsonElement tData, String json, BaseBean model, boolean bData) {
        super.onNetSuccess(action, tData, json, model, bData);
        // All four page requests share showPage, which parses each response as a DynamicParent;
        // yhldata responses go to showYhlData.
        switch (action) {
            case UrlId.socialdynamicpageSynthesize:
            case UrlId.socialdynamicpageNew:
            case UrlId.socialdynamicpageNearby:
            case UrlId.socialdynamicpageFollow:
            {
                showPage(json);
            }
            break;
            case UrlId.yhldata: {
                showYhlData(json);
            }
            break;
        }
    }

    private void showYhlData(String json) {
        DataBean dataBean = getBean(json, DataBean.class, IndexData.class);
        // A null bean or null data leaves the labels unchanged.
        if (dataBean != null) {
            IndexData data = (IndexData) dataBean.data;
            if (data != null) {
                showIndexData(data);
            }
        }
    }

    private void showIndexData(IndexData data) {
        List<DynamicCategories> dynamicCategories = data.dynamicCategories;
        // The labels are rebuilt from scratch with the synthetic entry first; selectPosition is
        // left unchanged and indexes into the new list.
        list_label.clear();
        DynamicCategories dynamicCategories1 = new DynamicCategories();
        dynamicCategories1.name = "全部";
        dynamicCategories1.id = -1;
        list_label.add(dynamicCategories1);
        if (dynamicCategories != null) {
            list_label.addAll(dynamicCategories);
        }
        adapter_label.notifyDataSetChanged();
        // Returns without a request when items are shown or a page has already loaded.
        // Otherwise page() runs from the first page.
        if (list.size() != 0 || lastId != -1) {
            return;
        }
        page();
    }

    private void showPage(String json) {
        DataBean dataBean = getBean(json, DataBean.class, DynamicParent.class);
        // Set only on a first page of type 0. Example: a refresh on type 0 sets lastId to -1, so
        // the list is cleared, the returned items are shuffled and the feed scrolls to the top.
        boolean shuffle = false;
        if (dataBean != null) {
            DynamicParent data = (DynamicParent) dataBean.data;
            bottomFlag = false;
            if (data != null) {
                if (lastId == -1) {
                    list.clear();
                    if (type == 0) {
                        shuffle = true;
                    }
                }
                // The response's cursor is kept for the next load().
                lastId = data.getLastId();
                lastSort = data.getLastSort();
                lastDistance = data.lastDistance;

                topFlag = data.topFlag;
                otherCity = data.otherCity;

                // This local shadows the field, so this.list is the feed and list is the page just
                // received.
                List<Dynamic> list = data.list;
                if (list != null) {
                    if (shuffle) {
                        Collections.shuffle(list);
                    }
                    this.list.addAll(list);
                    // For example a page of 9 items sets bottomFlag, while a page of 15 leaves it
                    // false.
                    if (list.size() < 15) {
                        bottomFlag = true;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        Dynamic dynamic = list.get(i);
                        if (dynamic != null) {
                            dynamicMap.put(dynamic.id, dynamic);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
            if (bottomFlag) {
                addFooter();
            }
            // The scroll is done only after a shuffled first page and only when the feed is not
            // empty.
            if (shuffle) {
                if (this.list.size() != 0) {
                    mgr.scrollToPosition(0);
                    recycler_view.scrollToPosition(0);
                }
            }
        }
        // Both empty views are hidden first so at most one is shown; this runs even when parsing
        // failed, so an empty feed still shows its empty view.
        linear_null.setVisibility(View.GONE);
        linear_data_null.setVisibility(View.GONE);

        // Here list is the field again, because the local list is scoped to the block above.
        if (type == 3) {
            //关注
            if (list.size() == 0) {
                linear_null.setVisibility(View.VISIBLE);
            }
        } else {
            if (list.size() == 0) {
                linear_data_null.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The data is kept for InitLoad and shown at once only when the feed is empty and the fragment
     * is visible.
     */
    public void setIndexData(IndexData indexData) {
        this.indexData = indexData;

        if (list.size() == 0 && isFragmentShow) {
            showIndexData(indexData);
        }
    }
}
