/*
 * Base class for pages built from a layout. onAttach keeps the RxAppCompatActivity host and
 * creates one HttpTool that reports back to this fragment. onCreateView and onViewCreated run the
 * setup hooks in order. Resume, pause and show/hide events are turned into paired visibleToUser
 * and goneToUser calls. Network callbacks from HttpTool pass through onStart, onSuccess and onEnd
 * into onNetStart, onNetSuccess and onNetEnd, which drive a shared loading dialog and an optional
 * SmartRefreshLayout. Title-bar helpers, result passing to the host and Gson shortcuts complete
 * the class.
 */
package com.rentera.frame.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cn.rentera.gamefun.url.http.HttpTool;
import com.google.gson.JsonElement;
import com.rentera.frame.R;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.mgr.AppManager;
import com.rentera.frame.net.HttpResultListener;
import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.frame.url.Result;
import com.rentera.jade.bean.Account;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类。
 * 创建顺序：InitSettring → 加载 layoutId() → 绑定 ButterKnife → InitData(参数) → InitView → InitLoad，
 * 有 @Subscribe 方法时注册 EventBus。
 * 同时是自身 HttpTool 的结果监听：回包解析成 BaseBean 后交给 onNetSuccess。
 */
public abstract class BaseControllerFragment extends Fragment implements HttpResultListener {

    /**
     * 宿主 Activity
     */
    protected RxAppCompatActivity act;
    /**
     * 根视图
     */
    protected View view;
    /**
     * 当前是否对用户可见（已 resume 且未隐藏）
     */
    protected boolean isFragmentShow;

    /**
     * Created once, in the first onAttach whose host is an RxAppCompatActivity; with any other
     * host it stays null, and so does getHttpTool.
     */
    private HttpTool httpTool;
    private Unbinder unbinder;
    /**
     * Set only by InitRefreshLayout. While null, onNetStart and finishRefresh skip the refresh
     * checks.
     */
    private SmartRefreshLayout refresh_layout;
    /**
     * Created lazily by showLoading and dropped again by hideLoading.
     */
    private Dialog loadingDialog;

    public abstract int layoutId();

    public abstract void InitView();

    /**
     * 参数为打开页面时传入的 Bundle（没有时为空 Bundle）
     */
    protected void InitData(Bundle args) {
    }

    public void InitLoad() {
    }

    /**
     * 在加载布局之前调用
     */
    protected void InitSettring() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // act is set only for RxAppCompatActivity hosts, which is why every helper that uses act
        // checks it for null first.
        if (context instanceof RxAppCompatActivity) {
            act = (RxAppCompatActivity) context;
            if (httpTool == null) {
                httpTool = new HttpTool(act, this);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        InitSettring();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(layoutId(), container, false);
        initTitleBar();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Subclasses never receive null: missing arguments become an empty Bundle.
        InitData(args == null ? new Bundle() : args);
        InitView();
        InitLoad();
        // A recreated view runs onViewCreated again while the fragment may still be registered;
        // the isRegistered check avoids the exception EventBus throws on a second register.
        if (hasSubscribe() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page counts as visible when it is resumed and not hidden. The flag stops a second
        // visibleToUser without a goneToUser in between.
        if (!isHidden() && !isFragmentShow) {
            setShown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // goneToUser fires only after a matching visibleToUser, so the two calls always alternate.
        if (isFragmentShow) {
            isFragmentShow = false;
            goneToUser();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding ends visibility only if the page was shown. Unhiding counts only while resumed; a
        // page unhidden while paused becomes visible in its next onResume instead.
        if (hidden && isFragmentShow) {
            isFragmentShow = false;
            goneToUser();
        } else if (!hidden && isResumed() && !isFragmentShow) {
            setShown();
        }
    }

    private void setShown() {
        // The flag is set before the hook runs, so visibleToUser already sees isFragmentShow as
        // true.
        isFragmentShow = true;
        if (act != null) {
            // 宿主把 onActivityResult 转给最近显示的页面（含嵌套的子页面）
            AppManager.getAppManager().setShownFragment(act, this);
        }
        visibleToUser();
    }

    /**
     * 页面变为可见
     */
    protected void visibleToUser() {
    }

    /**
     * 页面变为不可见
     */
    protected void goneToUser() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loading dialog is closed together with the view, and refresh_layout is cleared
        // because it belonged to the destroyed view.
        hideLoading();
        refresh_layout = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 绑定留到这里才解除：从 ViewPager 上摘下的页面还会收到回复，写到它原来的视图上
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 本类或子类（到基类为止）声明了 @Subscribe 方法时才注册 EventBus，否则 EventBus 会抛异常
     */
    private boolean hasSubscribe() {
        // Walks from the runtime class up to, but not including, this base class.
        // getDeclaredMethods also covers private methods of each level.
        Class<?> c = getClass();
        while (c != null && c != BaseControllerFragment.class) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
            c = c.getSuperclass();
        }
        return false;
    }

    // ---------------------------------------------------------------- 标题栏

    /**
     * 返回与右侧按钮的默认点击；页面用 @OnClick 绑定同一视图时，绑定在此之后进行，会替换这里的默认处理
     */
    private void initTitleBar() {
        View back = view.findViewById(R.id.image_title_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (act != null) {
                        // Back goes through the host's own back handling rather than finishing it
                        // directly.
                        act.onBackPressed();
                    }
                }
            });
        }
        View.OnClickListener right = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        };
        View textRight = view.findViewById(R.id.text_title_right);
        // A text button inside frame_title_right gets no default click; the page manages it.
        if (textRight != null && !inRightFrame(textRight)) {
            textRight.setOnClickListener(right);
        }
        View imageRight = view.findViewById(R.id.image_title_right);
        if (imageRight != null) {
            imageRight.setOnClickListener(right);
        }
    }

    /**
     * @param title 标题
     * @param right 右侧文字，为空时隐藏
     * @param back  是否显示返回
     */
    public void setTitle(String title, String right, boolean back) {
        // Before onCreateView there is no view, so the call does nothing.
        if (view == null) return;
        setBarTitle(title, back);
        TextView textRight = view.findViewById(R.id.text_title_right);
        if (textRight != null) {
            // A null right text shows as "". Visibility is changed only for a text button outside
            // frame_title_right.
            textRight.setText(getStr(right));
            if (!inRightFrame(textRight)) {
                textRight.setVisibility(isEmpty(right) ? View.GONE : View.VISIBLE);
            }
        }
        View imageRight = view.findViewById(R.id.image_title_right);
        if (imageRight != null) {
            // The text variant always hides the right icon.
            imageRight.setVisibility(View.GONE);
        }
    }

    /**
     * @param title     标题
     * @param rightIcon 右侧图标
     * @param back      是否显示返回
     */
    public void setTitle(String title, int rightIcon, boolean back) {
        if (view == null) return;
        setBarTitle(title, back);
        ImageView imageRight = view.findViewById(R.id.image_title_right);
        TextView textRight = view.findViewById(R.id.text_title_right);
        // The ImageView is preferred. Without one, the icon is drawn to the right of the text
        // button and its text is cleared.
        if (imageRight != null) {
            imageRight.setImageResource(rightIcon);
            imageRight.setVisibility(View.VISIBLE);
            if (textRight != null) {
                textRight.setVisibility(View.GONE);
            }
        } else if (textRight != null) {
            textRight.setText("");
            textRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0);
            textRight.setVisibility(View.VISIBLE);
        }
    }

    /** 右侧文字放在 frame_title_right 中时，由页面控制该按钮的显示与点击 */
    private boolean inRightFrame(View textRight) {
        return textRight.getParent() == view.findViewById(R.id.frame_title_right);
    }

    private void setBarTitle(String title, boolean back) {
        TextView text = view.findViewById(R.id.text_bar_title);
        if (text != null) {
            text.setText(getStr(title));
        }
        View imageBack = view.findViewById(R.id.image_title_back);
        if (imageBack != null) {
            imageBack.setVisibility(back ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 标题栏右侧按钮点击
     */
    public void onRightClick() {
    }

    // ---------------------------------------------------------------- 刷新

    public void InitRefreshLayout() {
        InitRefreshLayout(true);
    }

    /**
     * 找到 refresh_layout，下拉调用 refresh，上拉调用 load
     *
     * @param loadMore 是否允许上拉加载
     */
    public void InitRefreshLayout(boolean loadMore) {
        if (view == null) return;
        View v = view.findViewById(R.id.refresh_layout);
        // Returns without changes if the layout has no refresh_layout or it is not a
        // SmartRefreshLayout.
        if (!(v instanceof SmartRefreshLayout)) return;
        refresh_layout = (SmartRefreshLayout) v;
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // The field is passed on, not the listener's layout argument.
                refresh(refresh_layout);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                load(refresh_layout);
            }
        });
        refresh_layout.setEnableRefresh(true);
        // Pull-down refresh is always enabled; load-more follows the argument.
        refresh_layout.setEnableLoadMore(loadMore);
    }

    public void refresh(SmartRefreshLayout layout) {
    }

    public void load(SmartRefreshLayout layout) {
    }

    public SmartRefreshLayout getRefresh_layout() {
        return refresh_layout;
    }

    /**
     * 结束下拉刷新与上拉加载
     */
    public void finishRefresh() {
        if (refresh_layout != null) {
            // Both are ended, whichever of the two was running.
            refresh_layout.finishRefresh();
            refresh_layout.finishLoadMore();
        }
    }

    // ---------------------------------------------------------------- 网络

    public HttpTool getHttpTool() {
        return httpTool;
    }

    @Override
    public void onStart(int tag) {
        onNetStart(tag);
    }

    @Override
    public void onSuccess(int tag, JsonElement json) {
        // 已离开 Activity 的页面不再处理；从 ViewPager 上摘下（detach）的页面照常处理
        if (getActivity() == null) return;
        // A null body is treated as "". If getBean yields null, a new BaseBean is used, so
        // onNetSuccess always receives a bean.
        String jsonString = json == null ? "" : json.toString();
        BaseBean bean = getBean(jsonString, BaseBean.class);
        if (bean == null) {
            bean = new BaseBean();
        }
        // ok is passed separately as a shortcut for bean.ok.
        onNetSuccess(tag, json, jsonString, bean, bean.ok);
    }

    @Override
    public void onError(int tag, Throwable error) {
    }

    @Override
    public void onNetWorkError(int tag) {
    }

    @Override
    public void onEnd(int tag) {
        onNetEnd(tag);
    }

    /**
     * 请求开始：显示加载框（Result.no_loading_urlid 中的编号与正在下拉/上拉时除外）
     */
    public void onNetStart(int code) {
        // Request tags listed in no_loading_urlid never open the dialog.
        for (int id : Result.no_loading_urlid) {
            if (id == code) return;
        }
        // During a pull-down or load-more the refresh layout already shows progress, so no dialog
        // is opened.
        if (refresh_layout != null && (refresh_layout.isRefreshing() || refresh_layout.isLoading())) {
            return;
        }
        showLoading();
    }

    /**
     * @param code       接口编号
     * @param json       回包
     * @param jsonString 回包文本
     * @param bean       外层 {code, msg, ok}
     * @param ok         请求是否成功
     */
    public void onNetSuccess(int code, JsonElement json, String jsonString, BaseBean bean, boolean ok) {
    }

    /**
     * 请求结束（成功或失败）：关闭加载框，结束刷新
     */
    public void onNetEnd(int code) {
        // Both steps do nothing when no dialog is shown and no refresh is running.
        hideLoading();
        finishRefresh();
    }

    // ---------------------------------------------------------------- 页面

    /**
     * 关闭所在页面
     */
    public void finish() {
        if (act != null) {
            act.finish();
        }
    }

    /**
     * 返回结果（RESULT_OK，extras 为 bundle）并关闭所在页面
     */
    public void setActResult(Bundle bundle) {
        if (act == null) return;
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result is always RESULT_OK; without a bundle an empty Intent is returned.
        act.setResult(Activity.RESULT_OK, intent);
        act.finish();
    }

    /**
     * 由宿主转来的结果（StartTool 带请求码打开的页面、相机、相册等）
     */
    protected void onActResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaching this fragment is passed to the onActResult hook.
        onActResult(requestCode, resultCode, data);
    }

    /**
     * 返回键：返回 true 表示页面已处理
     */
    public boolean onBackPressed() {
        // The default of false lets the host handle back itself.
        return false;
    }

    public boolean isLogin() {
        return Account.getInstance().isLogin();
    }

    /**
     * 当前登录账号的 id
     */
    public int getAccountId() {
        return Account.getInstance().accountId;
    }

    public void hideKeyboard() {
        if (act == null) return;
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = act.getCurrentFocus();
        if (imm != null) {
            // Uses the focused view's window token, otherwise the root view's; with neither, null
            // is passed.
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : (view != null ? view.getWindowToken() : null), 0);
        }
    }

    public void showToast(String msg) {
        if (act == null || isEmpty(msg)) return;
        // The application context is used, so the toast holds no reference to the activity.
        Toast.makeText(act.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        // No dialog is opened for a host that is finishing, since a window cannot be shown for it.
        if (act == null || act.isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new Dialog(act);
            loadingDialog.setContentView(new ProgressBar(act));
            loadingDialog.setCanceledOnTouchOutside(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Overlapping requests reuse the one open dialog, and the first onNetEnd closes it even
        // while others are still running.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // 每次重新创建，避免关闭后立即再次显示同一个窗口
        loadingDialog = null;
    }

    // ---------------------------------------------------------------- 数据

    public <T> T getBean(String json, Class<T> c) {
        return GsonTool.INSTANCE.getBean(json, c);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(String json, Class<T> raw, Class<?> arg) {
        return (T) GsonTool.INSTANCE.getBean(json, raw, arg);
    }

    public <T> List<T> getList(String json, Class<T> c) {
        return GsonTool.INSTANCE.getList(json, c);
    }

    public String toJson(Object o) {
        return GsonTool.INSTANCE.toJSONString(o);
    }

    /**
     * 输入框的文字（去掉首尾空白）
     */
    public String getText(TextView textView) {
        // Returns "" for a null view or null text.
        if (textView == null || textView.getText() == null) return "";
        return textView.getText().toString().trim();
    }

    public String getStr(String str) {
        return str == null ? "" : str;
    }

    public String getStr(String str, String def) {
        // For example, getStr("", "N/A") gives "N/A", and getStr(null, null) gives "".
        return isEmpty(str) ? getStr(def) : str;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
