/*
 * Lets the user forward an article with an optional comment and a choice of who may see it. The
 * article arrives as a JSON string in the arguments. InitView then wires the text counter and the
 * permission radio group before showArticle fills in the article's text, address and images, or
 * closes the screen if no article was parsed. Both listeners call showButton, which marks the
 * release button selected only when text has been entered and a permission chosen. ViewClick sends
 * the forward request only while the button is selected.
 */
package com.rentera.jade.ui.page.release;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Article;
import com.rentera.jade.ui.adapter.ShowImageAdapter;
import com.rentera.widget.rich.RichEditor;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelayCircleFgm extends BaseControllerFragment {
    @BindView(R.id.image_title_back)
    ImageView image_title_back;
    @BindView(R.id.text_size)
    TextView text_size;
    @BindView(R.id.edit_text)
    RichEditor edit_text;
    @BindView(R.id.recycler_view_image)
    RecyclerView recycler_view_image;


    @BindView(R.id.linear_address)
    LinearLayout linear_address;
    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.text_location)
    TextView text_location;
    @BindView(R.id.text_to_location)
    TextView text_to_location;

    @BindView(R.id.radio_select_permission)
    RadioGroup radio_select_permission;
    @BindView(R.id.radio_all)
    RadioButton radio_all;
    @BindView(R.id.radio_mutually_close_friends)
    RadioButton radio_mutually_close_friends;
    @BindView(R.id.radio_fans)
    RadioButton radio_fans;
    @BindView(R.id.radio_only_me)
    RadioButton radio_only_me;


    @BindView(R.id.text_release)
    TextView text_release;

    /**
     * The value -1 means no choice has been made yet, and it keeps the release button unselected.
     */
    private int commentPower = -1; //	评论权限 0为所有人可见，１好友可见，2粉丝可见，３仅自己可见

    private Article article;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        String data = bundle.getString("data");

        // An empty or missing string leaves article null, which showArticle later treats as bad
        // data and closes the screen.
        if (!StringUtils.isEmpty(data)) {
            article = getBean(data, Article.class);
        }

    }

    @Override
    public void InitView() {
        setTitle("发布", "", true);
        image_title_back.setImageResource(R.mipmap.bgfh_icon);

        // This call must follow InitData, since showArticle reads the parsed article.
        showInit();
    }

    private void showInit() {
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The count comes from the editor's current text rather than the Editable passed
                // in, and it is only displayed, for example 12 characters gives 12/140; no limit
                // is applied here.
                int size = getText(edit_text).length();
                text_size.setText(size + "/140");

                showButton();
            }
        });


        radio_select_permission.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other id leaves commentPower as it was, though the button state is still
                // recomputed below.
                switch (i) {
                    case R.id.radio_all:
                        commentPower = 0;
                        break;
                    case R.id.radio_mutually_close_friends:
                        commentPower = 1;
                        break;
                    case R.id.radio_fans:
                        commentPower = 2;
                        break;
                    case R.id.radio_only_me:
                        commentPower = 3;
                        break;
                }

                showButton();
            }
        });
        // This runs after both listeners are attached, and it may finish the fragment when article
        // is null.
        showArticle();
    }

    /**
     * The selected state works as the enable flag, because ViewClick ignores taps while it is
     * false. For example, text "hi" with no radio checked keeps commentPower at -1, so the button
     * stays unselected; checking any radio then selects it, and clearing the text deselects it
     * again.
     */
    private void showButton() {
        String content = getText(edit_text);
        boolean ifVoice = commentPower != -1;

        if (StringUtils.isEmpty(content)) {
            ifVoice = false;
        }

        text_release.setSelected(ifVoice);
    }

    private void showArticle() {
        if (article == null) {
            showToast("数据异常");
            finish();
            return;
        }

        // The content passes through Result.getTopic and the result is parsed as HTML, so any
        // markup in it is rendered rather than shown as text.
        String content = Result.getTopic(article.content);
        text_content.setText(Html.fromHtml(content));


        if (StringUtils.isEmpty(article.address)) {
            linear_address.setVisibility(View.GONE);
        } else {
            linear_address.setVisibility(View.VISIBLE);
        }
        text_location.setText(getStr(article.address));


        List<String> list = new ArrayList<>();
        String files = article.files;
        if (!StringUtils.isEmpty(files)) {
            // files is a comma-separated list, so "a.jpg,b.jpg" becomes two grid items; an empty
            // or missing value leaves the list empty.
            List<String> images = Arrays.asList(files.split(","));

            if (images != null) {
                list.addAll(images);
            }
        }
        initRecycler(recycler_view_image, list);
    }

    private void initRecycler(RecyclerView recyclerView, List<String> list) {
        // The grid shows three images per row, and setHasFixedSize tells RecyclerView that adapter
        // changes do not resize the view itself.
        recyclerView.setLayoutManager(new GridLayoutManager(act, 3));
        recyclerView.setHasFixedSize(true);

        ShowImageAdapter adapter = new ShowImageAdapter(list);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<String>() {
            @Override
            public void onClick(View view, String bean, int position) {
                switch (view.getId()) {

                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    @OnClick({
            R.id.text_release
    })
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_release:
                // Taps are ignored until showButton has selected the button, which requires
                // non-empty text and a chosen permission.
                if (view.isSelected()) {
                    socialarticleforward();
                }
                break;

        }
    }

    //转发文章
    private void socialarticleforward() {
        String content = getText(edit_text);

        Map<String, String> params = new HashMap<>();
        // All values are sent as strings. commentPower can only be 0 to 3 here, because the button
        // is selectable only after a radio has set it.
        params.put("articleId", article.id + "");
        params.put("commentPower", commentPower + "");
        params.put("content", content);
        getHttpTool().getArticle().socialarticleforward(params);
    }


    @Override
    public void onNetSuccess(int id, JsonElement jsonElement, String result, BaseBean bean, boolean ok) {
        super.onNetSuccess(id, jsonElement, result, bean, ok);
        // Only responses with id 317 are handled here. The message is shown in every case, but the
        // screen closes only when ok is true.
        if (id == 317) {
            showToast(bean.msg);
            if (ok) {
                finish();
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_relay_circle;
    }
}
