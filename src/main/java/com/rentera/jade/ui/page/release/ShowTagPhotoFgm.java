/*
 * Shows the cropped photos one per page, sized to the chosen aspect ratio, and lets the user pin
 * up to ten text tags on each before moving on to publishing. Tags live in each entry's otherList,
 * which the page both draws from and updates on add or delete, so the list serialized in
 * onRightClick carries them forward. When isSelect is 1, the earlier picking, cropping and ratio
 * pages are closed and the list is handed back through an event. Otherwise a new publish page is
 * started with the ratio.
 */
package com.rentera.jade.ui.page.release;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.rentera.frame.mgr.AppManager;
import com.rentera.frame.tool.DisplayTool;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.ReleaseDynamic;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.shuffling.AutoScrollViewPager;
import com.rentera.jade.R;
import com.rentera.jade.ui.dialog.ShowAddTagPop;
import com.rentera.widget.tag.TagImageView;
import com.rentera.widget.tag.TagInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片详情
 */
public class ShowTagPhotoFgm extends BaseControllerFragment {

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

    private List<MediaEntity> list_select;//选择图片
    /**
     * A value of 1 means the publish flow already exists and receives the list by event. Any other
     * value starts a new publish page.
     */
    private int isSelect;
    private PhotoPagerAdapter photoPagerAdapter;
    private int ratioX = 1;
    private int ratioY = 1;

    public ShowTagPhotoFgm() {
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
        isSelect = data.getInt("isSelect");
        ratioX = data.getInt("x");
        ratioY = data.getInt("y");
    }

    @Override
    public void InitView() {
        setTitle("添加标签", "下一步", true);

        // A missing x or y arrives as 0. Resetting it to 1 here, before initViewPager, keeps the
        // page height division from using zero.
        if (ratioX == 0) {
            ratioX = 1;
        }
        if (ratioY == 0) {
            ratioY = 1;
        }
        initViewPager();
    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();

        //跳转发布
        Bundle extar = new Bundle();
        // Serialized after tagging, so each entry's otherList goes along with it.
        extar.putString("data", toJson(list_select));
        if (isSelect == 1) {
            // Closes the pages that led here before the event and finish, so the user returns past
            // the whole picking flow.
            AppManager.getAppManager().finishActivityFragment(SelectPhotoAlbumFgm.class);
            AppManager.getAppManager().finishActivityFragment(ShowSelectPhotoFgm.class);
            AppManager.getAppManager().finishActivityFragment(CropPhotoFgm.class);
            //activity 间的传输
            EventTool.getInstance().send(new ReleaseDynamic(extar));
            finish();
        } else {
            // The type and the ratio are sent only when starting a new publish page.
            extar.putInt("type", 0);
            extar.putInt("x", ratioX);
            extar.putInt("y", ratioY);
            StartTool.INSTANCE.start(act, PageEnum.ReleaseDynamic, extar);
        }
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
        // The title click is wired up but does nothing on this page.
        switch (v.getId()) {
            case R.id.text_bar_title:
                break;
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

        @Override
        public int getItemPosition(Object object) {
            // Makes every page be rebuilt whenever the data set changes.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MediaEntity mediaEntity = list_select.get(position);
            View view = layoutInflater.inflate(R.layout.item_photo_tag, null, false);
            final TagImageView tag_image = view.findViewById(R.id.tag_image);
            ImageView image = view.findViewById(R.id.image);
            String cutPath = mediaEntity.getCutPath();
            // Only the cut path is loaded, so entries are expected to have been cropped on the
            // previous page.
            GlideImage.INSTANCE.loadImage(act, cutPath, image, R.drawable.place_holder);
            final int width = DisplayTool.INSTANCE.getScreenWidth(act);
            // The height keeps the ratio against the full screen width. For example, a width of
            // 1080 with a 3:4 ratio gives 1080 / 3 * 4 = 1440.
            final int height = (int) (width / (ratioX * 1.0f) * ratioY);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tag_image.getLayoutParams();
            layoutParams.height = height;
            tag_image.setLayoutParams(layoutParams);

            // The same list object is captured by the delete and add handlers, so their changes
            // land directly in the entry.
            final List<TagInfoBean> otherList = mediaEntity.otherList;
            // Tags already on the entity are drawn again whenever the page is rebuilt.
            for (TagInfoBean info : otherList) {
                tag_image.addTag(info);
            }
            tag_image.setDeleteTagListener(new TagImageView.DeleteTagListener() {
                @Override
                public void remove(String name, TagInfoBean info) {
                    // Removes the deleted tag from the entry so that it is neither redrawn nor
                    // sent on.
                    if (otherList.contains(info)) {
                        otherList.remove(info);
                    }
                }
            });
            view.findViewById(R.id.linear_add_tag).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The limit of ten tags per photo is checked before the dialog opens.
                    if (otherList.size() >= 10) {
                        showToast("每张图片最多只可添加10个标签");
                        return;
                    }
                    // The dialog is anchored to the fragment's root view rather than to this page
                    // view.
                    new ShowAddTagPop().show(act, ShowTagPhotoFgm.this.view, new ShowAddTagPop.ViewClick() {
                        @Override
                        public void onViewClick(View v, String tag) {
                            TagInfoBean infoBean = new TagInfoBean();
                            infoBean.setCanMove(true);
                            infoBean.setLeft(true);
                            infoBean.setName(tag);
                            infoBean.setNotesTagId(652);
                            infoBean.setNotesTagType(2);
                            // The picture width and the tag width are both the page size computed
                            // above.
                            infoBean.setPicWidth(width);
                            infoBean.setPicHeight(height);
                            infoBean.setUrl("tag点的链接url");
                            infoBean.setWidth(width);
//                            目前只能x - 要 0.5  y - 要 0.5
                            int tagHeight = (int) ((infoBean.getPicWidth() / infoBean.getPicHeight()) > 0.85f ? infoBean.getWidth() : infoBean.getWidth() * 4.0f / 3.0f);
                            infoBean.setX(0.5);
                            infoBean.setY(0.5);
                            infoBean.setHeight(tagHeight);
                            // Stored in otherList as well as drawn, so the tag survives page
                            // rebuilds and is serialized in onRightClick.
                            otherList.add(infoBean);
                            tag_image.addTag(infoBean);
                        }
                    });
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
        // Reuses the layout of ShowSelectPhotoFgm, and the fields bound above use the same ids.
        return R.layout.fragment_show_select_photo;
    }
}
