/*
 * Shows a popup for choosing one of three PhotoSize entries. show() closes any earlier popup from
 * this instance, inflates p_show_photo_size, then ClickView() wires tap-to-close on linear_root
 * and fills the recycler. Picking a row passes its PhotoSize to onSelectFolder and closes the
 * popup. Tapping linear_root closes it without a pick. The public list is cleared and refilled on
 * each show(), so anything a caller puts in it beforehand is replaced.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.DensityTool;
import com.rentera.frame.tool.DisplayTool;
import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;
import com.rentera.jade.bean.PhotoSize;
import com.rentera.jade.ui.adapter.ShowPhotoSizeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowPhotoSizePop {
    /**
     * Backs the adapter. It is rebuilt as PhotoSize(1,1), (3,4) and (4,3), in that order, on every
     * show().
     */
    public List<PhotoSize> list = new ArrayList<>();
    private Context mContext;
    private ViewClick viewClick;
    private PopupWindowView.Builder builder;
    private View view;
    private LinearLayout linear_root;
    private RecyclerView recycler_view;
    private ShowPhotoSizeAdapter adapter;
    private LinearLayout linear_parent;

    public View show(Context context, View bindView, ViewClick viewClick) {
        mContext = context;
        this.viewClick = viewClick;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(context, R.layout.p_show_photo_size);
        builder.setAttrs(false, true);
        builder.viewBottom = true;
        builder.show(true, bindView);
        view = builder.getView();
        ClickView();
        return view;
    }

    private void ClickView() {
        recycler_view = view.findViewById(R.id.recycler_view);
        click();
        initRecycler();
    }

    /**
     * The adapter holds this same list and is attached only after the refill, so the three rows
     * appear without a separate notify.
     */
    private void initRecycler() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new ShowPhotoSizeAdapter(list);
        }
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<PhotoSize>() {
            @Override
            public void onClick(View v, PhotoSize obj, int position) {
                // Reacts only to taps on the row's layout_item. The callback runs before the popup
                // is closed.
                if (v.getId() == R.id.layout_item) {
                    if (viewClick != null)
                        viewClick.onSelectFolder(obj);
                    builder.dismiss();
                }
            }
        });
        list.clear();
        list.add(new PhotoSize(1, 1));
        list.add(new PhotoSize(3, 4));
        list.add(new PhotoSize(4, 3));
        recycler_view.setAdapter(adapter);
    }

    private void click() {
        linear_root = view.findViewById(R.id.linear_root);
        linear_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });


    }

    /**
     * Sets linear_parent's height to the screen height minus 238 dp in pixels. For example, a 2000
     * px screen at 3x density gives 2000 - 714 = 1286 px.
     */
    private void showParent() {
        linear_parent = view.findViewById(R.id.linear_parent);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) linear_parent.getLayoutParams(); //取控件当前的布局参数

        linearParams.height = DisplayTool.INSTANCE.getScreenHeight(mContext) - DensityTool.Companion.dp2px(mContext,238);//设置当前控件布局的高度
        linear_parent.setLayoutParams(linearParams);//将设置好的布局参数应用到控件中
    }

    /**
     * Called with the tapped row's PhotoSize, just before the popup closes.
     */
    public interface ViewClick {
        void onSelectFolder(PhotoSize photoSize);
    }

}
