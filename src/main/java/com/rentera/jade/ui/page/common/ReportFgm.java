/*
 * Report form that sends a reason and up to three local images to one of eight report endpoints
 * chosen by type. InitData reads the target ids, taking the channel id for type 1 from the
 * LiveJoin JSON. InitView labels the page and builds a three-column image grid, and onActResult
 * merges photos from the album picker into list_image. list_image keeps real images first and the
 * shared nullSelectImage add cell last while fewer than three are chosen, and submit skips that
 * cell when it builds the multipart map.
 */
package com.rentera.jade.ui.page.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.ql.photo.model.MediaEntity;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.net.HttpBodyUtils;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.LiveJoin;
import com.rentera.jade.bean.SelectImage;
import com.rentera.jade.ui.adapter.SelectImageAdapter;
import com.rentera.jade.ui.page.JumpCode;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 举报。bundle：type（0 动态，1 直播间，2 直播间里的用户，3 商品，4 用户，5 店铺，6 动态评论，7 文章），
 * id（被举报对象的 id；type 2 为用户 id），channelId（type 2 的直播间），data（对象的 JSON，type 1
 * 时为 LiveJoin，从中取直播间 id）。用户填写举报原因，可从相册加最多 3 张图片，一并以 multipart 提交。
 * 这一页没有提交的 ViewBinding，视图在 InitView 里自己查找。
 */
public class ReportFgm extends BaseControllerFragment {

    /**
     * Caps the grid in addNull and sets how many photos the picker may return.
     */
    private static final int MAX_IMAGE = 3;

    /**
     * Indexed by type for the heading. Types 2 and 4 both read as user, and a type outside 0–7
     * shows only 举报.
     */
    private static final String[] TYPE_NAMES = {"动态", "直播间", "用户", "商品", "用户", "店铺", "评论", "文章"};

    private int type;
    private int id;
    private int channelId;

    private EditText edit_text;
    private RecyclerView recycler_view_image;
    private final List<SelectImage> list_image = new ArrayList<>();
    private SelectImageAdapter adapter_image;
    /**
     * “添加图片”格，按引用区分；不足 3 张时放在最后
     */
    private final SelectImage nullSelectImage = new SelectImage();

    @Override
    public int layoutId() {
        return R.layout.fragment_report;
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        type = bundle.getInt("type");
        // Missing keys read as 0 from the bundle, so an absent id is sent as 0.
        id = bundle.getInt("id");
        channelId = bundle.getInt("channelId");
        if (type == 1) {
            // 直播间的 id 以 data 里的 LiveJoin 为准（观看页传来的 id 不是直播间 id）
            String data = bundle.getString("data");
            LiveJoin liveJoin = StringUtils.isEmpty(data) ? null : getBean(data, LiveJoin.class);
            // Example: data with channelId 88 gives 88. No data, a null LiveJoin, or a channelId
            // of 0 falls back to the bundle id.
            channelId = liveJoin != null && liveJoin.channelId != 0 ? liveJoin.channelId : id;
        }
    }

    @Override
    public void InitView() {
        setTitle("举报", "", true);
        TextView text_type = view.findViewById(R.id.text_type);
        edit_text = view.findViewById(R.id.edit_text);
        recycler_view_image = view.findViewById(R.id.recycler_view_image);
        String name = type >= 0 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : "";
        text_type.setText("举报" + name);
        view.findViewById(R.id.button_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        initRecyclerImage();
    }

    private void initRecyclerImage() {
        recycler_view_image.setLayoutManager(new GridLayoutManager(act, 3));
        if (adapter_image == null) {
            adapter_image = new SelectImageAdapter(list_image);
        }
        recycler_view_image.setAdapter(adapter_image);
        adapter_image.setItemViewOnClickListener(new ItemViewOnClickListener<SelectImage>() {
            @Override
            public void onClick(View v, SelectImage info, int position) {
                switch (v.getId()) {
                    case R.id.image_delete:
                        // Deleting removes the tapped row, then addNull puts the add cell back at
                        // the end so there is room to add again.
                        list_image.remove(position);
                        addNull(null);
                        break;
                    case R.id.layout_item:
                        // Only the add cell opens the picker, matched by reference. max subtracts
                        // the add cell from the count: two images plus the add cell make size 3,
                        // so max is 1.
                        if (info == nullSelectImage) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            bundle.putInt("max", MAX_IMAGE - (list_image.size() - 1));
                            StartTool.INSTANCE.start(act, PageEnum.SelectPhotoAlbum, bundle, JumpCode.select_image);
                        }
                        break;
                }
            }
        });
        addNull(null);
    }

    /**
     * The add cell is removed first so that new images go in before it. Images beyond three are
     * dropped without notice, and the add cell is appended only while there is room. Example: one
     * image plus three picked gives three images and no add cell.
     */
    private void addNull(List<SelectImage> add) {
        list_image.remove(nullSelectImage);
        if (add != null) {
            for (SelectImage image : add) {
                if (list_image.size() < MAX_IMAGE) list_image.add(image);
            }
        }
        if (list_image.size() < MAX_IMAGE) {
            list_image.add(nullSelectImage);
        }
        adapter_image.notifyDataSetChanged();
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Only results for the select_image request that carry extras are used.
        if (requestCode != JumpCode.select_image || data == null || data.getExtras() == null) return;
        String json = data.getExtras().getString("data");
        if (StringUtils.isEmpty(json)) return;
        List<MediaEntity> media = getList(json, MediaEntity.class);
        if (media == null) return;
        List<SelectImage> add = new ArrayList<>();
        // Entries without a local path are skipped, so fewer images may be added than were picked.
        for (MediaEntity entity : media) {
            if (entity != null && !StringUtils.isEmpty(entity.getLocalPath())) {
                SelectImage image = new SelectImage();
                image.path = entity.getLocalPath();
                add.add(image);
            }
        }
        addNull(add);
    }

    private void submit() {
        // The reason is trimmed, so a reason made only of spaces is refused.
        String content = getText(edit_text).trim();
        if (StringUtils.isEmpty(content)) {
            showToast("请输入举报原因");
            return;
        }
        Map<String, RequestBody> map = new IdentityHashMap<>();
        map.put("content", HttpBodyUtils.getTextBody(content));
        for (SelectImage image : list_image) {
            if (image == nullSelectImage || StringUtils.isEmpty(image.path)) continue;
            File file = new File(image.path);
            // A path that no longer points to a plain file is left out of the upload without a
            // message.
            if (file.isFile()) {
                // 每个文件一个 imgs 部分（键按引用比较，同名文件也不会互相覆盖）
                map.put("imgs\"; filename=\"" + file.getName(), HttpBodyUtils.getFileBody(file));
            }
        }
        // Each type adds its own id field and calls its own endpoint. Types 1 and 2 use the
        // channelId from InitData, and an unknown type only shows a toast and sends nothing.
        switch (type) {
            case 0://动态
                map.put("dynamicId", HttpBodyUtils.getTextBody("" + id));
                getHttpTool().getDynamic().socialdynamicreport(map);
                break;
            case 1://直播间
                map.put("channelId", HttpBodyUtils.getTextBody("" + channelId));
                getHttpTool().getLive().rtpchannelreport(map);
                break;
            case 2://直播间里的用户
                map.put("channelId", HttpBodyUtils.getTextBody("" + channelId));
                map.put("accountId", HttpBodyUtils.getTextBody("" + id));
                getHttpTool().getLive().rtpchannelreportAudience(map);
                break;
            case 3://商品
                map.put("goodsId", HttpBodyUtils.getTextBody("" + id));
                getHttpTool().getShop().shopgoodsreport(map);
                break;
            case 5://店铺
                map.put("storeId", HttpBodyUtils.getTextBody("" + id));
                getHttpTool().getShop().shopstorereport(map);
                break;
            case 4://用户
                map.put("accountId", HttpBodyUtils.getTextBody("" + id));
                getHttpTool().getMine().upmsaccountexpandreportAudience(map);
                break;
            case 6://动态评论
                map.put("commentId", HttpBodyUtils.getTextBody("" + id));
                getHttpTool().getDynamic().socialdynamiccommentreport(map);
                break;
            case 7://文章
                map.put("articleId", HttpBodyUtils.getTextBody("" + id));
                getHttpTool().getArticle().socialarticlereport(map);
                break;
            default:
                showToast("暂不支持举报该内容");
                break;
        }
    }

    @Override
    public void onNetSuccess(int code, JsonElement json, String data, BaseBean bean, boolean ok) {
        super.onNetSuccess(code, json, data, bean, ok);
        // All eight report replies are handled the same way. Success shows the server message, or
        // a default, and closes the page; failure shows the message and keeps the form.
        switch (code) {
            case UrlId.socialdynamicreport:
            case UrlId.socialdynamiccommentreport:
            case UrlId.socialarticlereport:
            case UrlId.rtpchannelreport:
            case UrlId.rtpchannelreportAudience:
            case UrlId.shopgoodsreport:
            case UrlId.shopstorereport:
            case UrlId.upmsaccountexpandreportAudience:
                if (ok) {
                    showToast(StringUtils.isEmpty(bean.msg) ? "举报成功" : bean.msg);
                    finish();
                } else {
                    showToast(bean.msg);
                }
                break;
        }
    }
}
