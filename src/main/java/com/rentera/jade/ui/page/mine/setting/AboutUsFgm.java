/*
 * Shows an about screen. The title and the local app version name are set when the view is built.
 * A request then fetches content whose HTML body fills the web view and whose logo fills the image
 * view. The request is sent from InitLoad, its answer arrives in onNetSuccess, and the raw JSON is
 * parsed only for response code 256.
 */
package com.rentera.jade.ui.page.mine.setting;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.SystemTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.WebViewUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.AboutUs;
import com.google.gson.JsonElement;

import java.util.HashMap;

/**
 *  关于我们
 */
public class AboutUsFgm extends BaseControllerFragment {

    @BindView(R.id.web_view)
    WebView web_view;

    @BindView(R.id.image_logo)
    ImageView image_logo;

    @BindView(R.id.text_version)
    TextView text_version;

    @Override
    public int layoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void InitView() {
        setTitle("关于我们", "", true);
        // The label is the fixed prefix "版本" directly followed by the version name that SystemTool
        // reads for the hosting activity, with no separator.
        text_version.setText("版本" + SystemTool.INSTANCE.getLocalVersionName(requireActivity()));
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        yhlaboutUs();
    }

    private void yhlaboutUs(){
        HashMap<String,String> map = new HashMap<>();
        // Sends an empty parameter map; the answer comes back asynchronously through onNetSuccess,
        // not as a return value.
        getHttpTool().getMine().yhlaboutUs(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement datas, String json, BaseBean baseBean, boolean isSuccess) {
        super.onNetSuccess(code, datas, json, baseBean, isSuccess);
        if(code == 256){
            showAbountUs(json);
        }
    }

    /**
     * Stops without touching any view if either the parsed wrapper or its data is null; content
     * passes through getStr before loading, and Glide shows place_holder for the logo.
     */
    private void showAbountUs(String json){
        DataBean<AboutUs> abouts = getBean(json, DataBean.class, AboutUs.class);
        if(abouts == null){
            return;
        }
        AboutUs aboutUs = abouts.data;
        if(aboutUs == null){
            return;
        }
        WebViewUtils.loadHtml(web_view,getStr(aboutUs.content));
        GlideImage.INSTANCE.loadImage(requireActivity(), Result.getImage(aboutUs.logo),image_logo,R.drawable.place_holder);
    }
}
