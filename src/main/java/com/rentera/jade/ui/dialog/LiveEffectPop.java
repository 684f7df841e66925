/*
 * Builds a bottom popup with two tabs for live video effects: a skin-care tab, where one seek bar
 * drives one of three beauty levels, and a filter tab, with a horizontal filter list and an
 * intensity seek bar. show inflates the popup and wires the controls, then selects the skin-care
 * tab and the first beauty option. Beauty levels go to the hosting fragment. Filter levels are
 * stored in the static BeautyParameterModel.sFilterLevel map and applied through the fragment's
 * face beauty module. baseLiveVideoControllerFragment must be set before show, because the
 * listeners and setFilterLevel dereference it.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.faceunity.nama.entity.Filter;
import com.faceunity.nama.entity.FilterEnum;
import com.faceunity.nama.module.IFaceBeautyModule;
import com.faceunity.nama.ui.BeautyParameterModel;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.widget.PopupBottomWindowView;
import com.rentera.jade.R;
import com.rentera.jade.ui.adapter.LiveEffectFilterAdapter;
import com.rentera.jade.ui.page.mine.openlive.base.BaseLiveVideoControllerFragment;
import com.rentera.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 美颜
 */
public class LiveEffectPop {

    private Context mContext;
    private ViewClick viewClick;
    private PopupBottomWindowView.Builder builder;
    private View view;

    private RecyclerView recycler_view;
    private LinearLayout linear_skin_care, linear_a_filter, linear_skin_care_data, linear_a_filter_data;
    private TextView text_meiyan, text_meibai, text_hongrun;
    private AppCompatSeekBar seek_bar, seek_bar_beauty;
    private String filterName;
    /**
     * Picks which fragment setter seek_bar_beauty drives: 0 calls setBoxBlur, 1 calls setBoxColor,
     * 2 calls setBoxRed.
     */
    private int beautyType = 0;
    /**
     * Must be assigned before show, since both seek bar listeners and the lazy lookup in
     * setFilterLevel go through it.
     */
    public BaseLiveVideoControllerFragment baseLiveVideoControllerFragment;
    private List<Filter> mFilters = new ArrayList<>();
    /**
     * Backing list the adapter holds; initRecycler refills it in place so the adapter keeps seeing
     * the same list object.
     */
    private List<Filter> list = new ArrayList<>();
    private LiveEffectFilterAdapter adapter;
    private IFaceBeautyModule mFaceBeautyManager;

    /**
     * Dismisses any popup this instance still shows, then builds a new one anchored to the given
     * view. The returned root is the same view the controls were looked up in.
     */
    public View show(Context mContext, View view, ViewClick viewClick) {
        this.mContext = mContext;
        this.viewClick = viewClick;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupBottomWindowView.Builder(mContext, R.layout.p_live_effect);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        builder.show(true, view);
        this.view = this.builder.getView();
        // Runs only after getView, because every findViewById in the setup reads this.view.
        ClickView();
        return this.view;
    }

    private void ClickView() {
        recycler_view = view.findViewById(R.id.recycler_view);
        linear_skin_care = view.findViewById(R.id.linear_skin_care);
        linear_a_filter = view.findViewById(R.id.linear_a_filter);
        linear_skin_care_data = view.findViewById(R.id.linear_skin_care_data);
        linear_a_filter_data = view.findViewById(R.id.linear_a_filter_data);
        seek_bar = view.findViewById(R.id.seek_bar);
        seek_bar_beauty = view.findViewById(R.id.seek_bar_beauty);
        initRecycler();
        view.findViewById(R.id.linear_skin_care).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(0);
            }
        });
        view.findViewById(R.id.linear_a_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(1);
            }
        });
        // Opens on the skin-care tab. showMeiyan runs last because it needs seek_bar_beauty, which
        // was already looked up above.
        show(0);

        showMeiyan();
    }



    private void showMeiyan() {
        text_meiyan = view.findViewById(R.id.text_meiyan);
        text_meibai = view.findViewById(R.id.text_meibai);
        text_hongrun = view.findViewById(R.id.text_hongrun);

        MyClickListener myClickListener = new MyClickListener();
        text_meiyan.setOnClickListener(myClickListener);
        text_meibai.setOnClickListener(myClickListener);
        text_hongrun.setOnClickListener(myClickListener);
        seek_bar_beauty.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress 0..100 to 0..1, so progress 35 gives 0.35. fromUser is not
                // checked, so setProgress calls from setValue also land here whenever the value
                // changes.
                float level = progress / 100f;
                switch (beautyType) {
                    case 2:
                        baseLiveVideoControllerFragment.setBoxRed(level);
                        break;
                    case 1:
                        baseLiveVideoControllerFragment.setBoxColor(level);
                        break;
                    case 0:
                        baseLiveVideoControllerFragment.setBoxBlur(level);
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                System.out.println("hello seek_bar....." + filterName + "," + progress);
                // Uses the name last recorded by getFilterLevel, so the slider always adjusts the
                // filter that was clicked most recently.
                setFilterLevel(filterName, progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Called after the listener is attached, so the stored beauty level for the first option
        // reaches the fragment through onProgressChanged.
        toSelect(text_meiyan);
    }

    private void toSelect(View v) {
        text_meiyan.setSelected(false);
        text_meibai.setSelected(false);
        text_hongrun.setSelected(false);
        // beautyType is set before setValue so that the onProgressChanged fired by setProgress
        // routes to the matching setter. For example, a stored Constants.meibai of 0.55 becomes
        // progress 55.
        switch (v.getId()) {
            case R.id.text_meiyan:
                beautyType = 0;
                text_meiyan.setSelected(true);
                setValue(Constants.meiyan * 100, 0, 100);
                break;
            case R.id.text_meibai:
                beautyType = 1;
                text_meibai.setSelected(true);
                setValue(Constants.meibai * 100, 0, 100);
                break;
            case R.id.text_hongrun:
                beautyType = 2;
                text_hongrun.setSelected(true);
                setValue(Constants.hongrun * 100, 0, 100);
                break;
        }
    }

    /**
     * Max is set before progress so the new progress is not clamped by an older max. setMin exists
     * only from API 26; below that the minimum stays 0, which matches the 0 passed here. The float
     * is truncated, so 55.9 gives 55.
     */
    private void setValue(float value, int min, int max) {
        seek_bar_beauty.setMax(max);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seek_bar_beauty.setMin(min);
        }
        seek_bar_beauty.setProgress((int) value);
    }

    /**
     * One instance serves all three beauty labels; toSelect tells them apart by view id.
     */
    class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            toSelect(v);
        }
    }

    /**
     * Type 0 shows the skin-care panel and type 1 the filter panel; any other value leaves both
     * tabs unselected and both panels hidden. INVISIBLE keeps each panel's layout space.
     */
    private void show(int type) {
        linear_skin_care.setSelected(false);
        linear_a_filter.setSelected(false);
        linear_skin_care_data.setVisibility(View.INVISIBLE);
        linear_a_filter_data.setVisibility(View.INVISIBLE);
        switch (type) {
            case 0:
                linear_skin_care.setSelected(true);
                linear_skin_care_data.setVisibility(View.VISIBLE);
                break;
            case 1:
                linear_a_filter.setSelected(true);
                linear_a_filter_data.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        // The adapter is created once and reused if show is called again on this instance, with
        // the same backing list.
        if (adapter == null) {
            adapter = new LiveEffectFilterAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Filter>() {
            @Override
            public void onClick(View view, Filter filter, int round) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        // round is the clicked position. Position 0 hides the intensity slider;
                        // any other position shows it.
                        if (round == 0) {
                            seek_bar.setVisibility(View.INVISIBLE);
                        } else {
                            seek_bar.setVisibility(View.VISIBLE);
                        }
                        // The selection is stored in the shared Constants field, and the full
                        // refresh lets the adapter redraw its highlight.
                        Constants.mFilterPositionSelect = round;
                        adapter.notifyDataSetChanged();
                        // getFilterLevel also applies the level and records filterName.
                        // setProgress then writes the same value back through the seek_bar
                        // listener; a level of 0.4 becomes progress 40.
                        float level = getFilterLevel(filter.getName());
                        seek_bar.setMax(100);
                        seek_bar.setProgress((int) (level * 100));
                        break;
                }
            }
        });
        mFilters = FilterEnum.getFilters();
        // If FilterEnum returns null, the list keeps whatever it held before.
        if (mFilters != null) {
            list.clear();
            list.addAll(mFilters);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Looks up the stored level under "FilterLevel_" plus the name. The first lookup for a name
     * stores and applies 0.4. Because the map is static, levels outlive this popup.
     */
    public float getFilterLevel(String filterName) {
        this.filterName = filterName;
        String key = "FilterLevel_" + filterName;
        Float f = BeautyParameterModel.sFilterLevel.get(key);
        if (f == null) {
            f = 0.4f;
            BeautyParameterModel.sFilterLevel.put(key, f);
        }
        setFilterLevel(filterName, f);
        return f;
    }

    /**
     * The module is fetched from the fragment's renderer on first use and cached. The level is
     * stored in the map even while no module is available, but name and level reach the module
     * only when it is non-null.
     */
    public void setFilterLevel(String filterName, float f) {
        if (mFaceBeautyManager == null) {
            mFaceBeautyManager = baseLiveVideoControllerFragment.mFURenderer.getFaceBeautyModule();
        }
        System.out.println("hello setFilterLevel....." + mFaceBeautyManager + "," + filterName + "," + f);
        BeautyParameterModel.sFilterLevel.put("FilterLevel_" + filterName, f);
        if (mFaceBeautyManager != null) {
            mFaceBeautyManager.setFilterName(filterName);
            mFaceBeautyManager.setFilterLevel(f);
        }
    }

    public interface ViewClick {
        void onViewClick(View v);
    }
}
