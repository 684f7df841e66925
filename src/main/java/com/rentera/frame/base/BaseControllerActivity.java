/*
 * Base class for standalone activities. onCreate registers the activity with AppManager, calls
 * InitSetting, sets layoutId() as the content view, binds ButterKnife and then calls InitView;
 * onDestroy unregisters the activity and unbinds. It also offers a short toast and Gson parsing
 * through GsonTool.
 */
package com.rentera.frame.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.rentera.frame.mgr.AppManager;
import com.rentera.frame.tool.gson.GsonTool;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 独立 Activity 的基类（启动页、会话页）。
 * 顺序：InitSetting → setContentView(layoutId()) → 绑定 ButterKnife → InitView。
 */
public abstract class BaseControllerActivity extends RxAppCompatActivity {

    private Unbinder unbinder;

    public abstract int layoutId();

    public abstract void InitView();

    /**
     * 在 setContentView 之前调用
     */
    protected void InitSetting() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is registered before its layout exists, with null as the second argument.
        AppManager.getAppManager().addActivity(this, null);
        InitSetting();
        setContentView(layoutId());
        // Binding must follow setContentView so the views exist, and InitView comes after it so
        // bound fields are already filled.
        unbinder = ButterKnife.bind(this);
        InitView();
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        // The null check and reset make a second unbind impossible.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    public void showToast(String msg) {
        // Null or empty messages show nothing.
        if (msg == null || msg.length() == 0) return;
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public <T> T getBean(String json, Class<T> c) {
        return GsonTool.INSTANCE.getBean(json, c);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(String json, Class<T> raw, Class<?> arg) {
        return (T) GsonTool.INSTANCE.getBean(json, raw, arg);
    }
}
