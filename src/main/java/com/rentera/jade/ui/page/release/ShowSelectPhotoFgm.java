/*
 * Shows the photos chosen for a post one per page and lets the user crop each to a shared aspect
 * ratio. Once every photo has a cropped copy, it passes the list on to the tag page. InitData
 * fills list_select from the JSON in the incoming bundle. The pager adapter renders each entry and
 * starts the crop page, and onActResult writes the returned path into the entry recorded at that
 * click. Changing the ratio through the size popup clears every cut path, so all photos must be
 * cropped again before the next step. When isSelect is 1 the ratio is fixed, and this page closes
 * itself after moving on.
 */
package com.rentera.jade.ui.page.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.ql.photo.model.MediaEntity;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.ToastTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.shuffling.AutoScrollViewPager;
import com.rentera.jade.R;
import com.rentera.jade.bean.PhotoSize;
import com.rentera.jade.ui.dialog.ShowPhotoSizePop;
import com.rentera.jade.ui.page.JumpCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片详情
 */
public class ShowSelectPhotoFgm extends BaseControllerFragment {

    @BindView(R.id.constraint_title)
    ConstraintLayout constraint_title;
    @BindView(R.id.image_title_back)
    ImageView image_title_back;
    @BindView(R.id.text_bar_title)
    TextView text_bar_title;
    @BindView(R.id.view_pager)
    AutoScrollViewPager view_pager;
    @BindView(R.id.text_index)
    TextView text_index;//index

    /**
     * Shared by the pager adapter, the completeness check and the outgoing bundle. Entries are
     * changed in place when crops arrive.
     */
    private List<MediaEntity> list_select;//选择图片
    /**
     * A value of 1 locks the ratio and makes this page finish after forwarding. Any other value
     * allows the size popup.
     */
    private int isSelect;
    private int ratioX = 1;
    private int ratioY = 1;
    private PhotoPagerAdapter photoPagerAdapter;
    /**
     * The entry whose crop button was last tapped. onActResult writes the returned path into it,
     * so it must be set before a crop result arrives.
     */
    private MediaEntity cropMediaEntity;

    public ShowSelectPhotoFgm() {
        list_select = new ArrayList<>();
    }

    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);
        String str_data = data.getString("data");
        if (!StringUtils.isEmpty(str_data)) {
            List<MediaEntity> listdata = getList(str_data, MediaEntity.class);
            if (listdata != null) {
                list_select.addAll(listdata);
            }
        }
        // Bundle.getInt returns 0 for an absent key, so a missing x or y reads as 0 and is reset
        // to 1 below, giving a 1:1 default.
        isSelect = data.getInt("isSelect");
        ratioX = data.getInt("x");
        ratioY = data.getInt("y");

        if (ratioX == 0) {
            ratioX = 1;
        }
        if (ratioY == 0) {
            ratioY = 1;
        }
    }

    @Override
    public void InitView() {
        // The title starts as 1:1. Only the locked case replaces it below with the ratio that was
        // passed in.
        setTitle("1:1", "下一步", true);
        image_title_back.setImageResource(R.mipmap.return_icon);
        initViewPager();
        if (isSelect == 1) {
            //选择的
            text_bar_title.setText(ratioX + ":" + ratioY);
        }
    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        // Forwarding stops with a toast while any photo still lacks a cut path.
        if (!getResult()) {
            ToastTool.showCenterToast(act, "请先裁剪好所有图片");
            return;
        }
        Bundle bundle = new Bundle();
        // Uses the same keys that InitData reads, with the list serialized back to JSON so that
        // each cut path travels with it.
        bundle.putString("data", toJson(list_select));
        bundle.putInt("isSelect", isSelect);
        bundle.putInt("x", ratioX);
        bundle.putInt("y", ratioY);
        StartTool.INSTANCE.start(act, PageEnum.ShowTagPhoto, bundle);
        if (isSelect == 1) {
            finish();
        }

    }

    /**
     * Returns false if any entry's cut path is empty. An empty list yields true because the loop
     * never runs.
     */
    private boolean getResult() {
        boolean flag = true;
        for (int i = 0; i < list_select.size(); i++) {
            if (StringUtils.isEmpty(list_select.get(i).getCutPath())) {
                flag = false;
            }
        }
        return flag;
    }

    private void initViewPager() {
        view_pager.setNoneAutoStart();
        if (photoPagerAdapter == null) {
            photoPagerAdapter = new PhotoPagerAdapter();
        }
        view_pager.setAdapter(photoPagerAdapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 0 of 3 reads 1/3.
                text_index.setText((position + 1) + "/" + list_select.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        text_index.setText("1/" + list_select.size());
    }

    @OnClick({R.id.text_bar_title})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.text_bar_title:
                showPhotoSize(v);
                break;
        }
    }


    private void showPhotoSize(View view) {
        // In the locked mode the ratio came from the caller and cannot be changed here.
        if (isSelect == 1) {
            showToast("不能修改尺寸");
            return;
        }
        new ShowPhotoSizePop().show(act, view, new ShowPhotoSizePop.ViewClick() {
            @Override
            public void onSelectFolder(PhotoSize photoSize) {
                ratioX = photoSize.ratioX;
                ratioY = photoSize.ratioY;
                text_bar_title.setText(photoSize.ratioX + ":" + photoSize.ratioY);
                //重新裁剪
                for (int i = 0; i < list_select.size(); i++) {
                    // Old crops no longer match the new ratio. Clearing them makes getResult fail
                    // until every photo has been cropped again.
                    list_select.get(i).setCutPath("");
                }
                // Because getItemPosition returns POSITION_NONE, this rebuilds every page, so each
                // page falls back to its local image.
                photoPagerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // The request code matches the crop page started from text_crop. An empty result leaves the
        // cut path unchanged.
        if (requestCode == JumpCode.crop_image && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String value = bundle.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    cropMediaEntity.setCutPath(value);
                    photoPagerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public class PhotoPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        PhotoPagerAdapter() {
            layoutInflater = LayoutInflater.from(act);
        }

        @Override
        public int getCount() {
            return list_select.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);
        }

        /**
         * Reporting every page as gone forces the pager to recreate all pages on
         * notifyDataSetChanged, which is how new cut paths become visible.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final MediaEntity mediaEntity = list_select.get(position);
            View view = layoutInflater.inflate(R.layout.item_photo_crop, null, false);
            ImageView image_view = view.findViewById(R.id.image_view);
            String localPath = mediaEntity.getLocalPath();
            String cutPath = mediaEntity.getCutPath();
            // A cropped copy takes priority over the original. For example, an entry with only a
            // local path shows that path until a crop is returned.
            String showPath = localPath;
            if (!StringUtils.isEmpty(cutPath)) {
                showPath = cutPath;
            }
            GlideImage.INSTANCE.loadImage(act, showPath, image_view, R.drawable.place_holder);
            TextView text_crop = view.findViewById(R.id.text_crop);
            text_crop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recorded before the crop page starts so that the result can be matched back
                    // to this entry.
                    cropMediaEntity = mediaEntity;
                    //图片裁剪
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", mediaEntity);
                    bundle.putInt("x", ratioX);
                    bundle.putInt("y", ratioY);
                    StartTool.INSTANCE.start(act, PageEnum.CropPhoto, bundle, JumpCode.crop_image);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_show_select_photo;
    }
}
