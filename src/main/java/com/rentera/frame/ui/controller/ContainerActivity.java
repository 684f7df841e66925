/*
 * Hosts one page fragment, chosen by the PageEnum name in the launching intent, and fills the
 * whole content area with it. onCreate registers the activity with AppManager. It then either
 * finds the fragment that the FragmentManager restored under TAG or creates a new one with the
 * intent's Bundle as its arguments. The back key goes to the fragment first. Successful results of
 * requests started by this activity go to the page fragment and to the fragment that AppManager
 * reports as shown.
 */
package com.rentera.frame.ui.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.mgr.AppManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 页面容器：创建 PageEnum 对应的 Fragment，把打开页面的 Bundle 作为其参数，
 * 并把返回键与 Activity 结果转给页面
 */
public class ContainerActivity extends RxAppCompatActivity {

    /**
     * PageEnum 名称
     */
    public static final String PAGE = "page";
    /**
     * 交给页面的 Bundle
     */
    public static final String ARGS = "args";

    /**
     * Fragment tag used to find the restored page after the activity is recreated.
     */
    private static final String TAG = "page";

    private Fragment fragment;
    private PageEnum page;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enum.valueOf throws when the extra is missing or names no constant, so every launch must
        // set PAGE.
        page = PageEnum.valueOf(getIntent().getStringExtra(PAGE));
        AppManager.getAppManager().addActivity(this, page.getFragment());
        // After recreation the FragmentManager has already re-added the old fragment; reusing it
        // avoids stacking a second copy on top.
        if (savedInstanceState != null) {
            fragment = getSupportFragmentManager().findFragmentByTag(TAG);
        }
        if (fragment == null) {
            fragment = page.newFragment();
            Bundle args = getIntent().getBundleExtra(ARGS);
            // The page always sees non-null arguments, even if the launcher sent none.
            fragment.setArguments(args == null ? new Bundle() : args);
            // commitNow attaches the fragment before onCreate returns, so getFragment is usable
            // right away. No layout is set; the fragment goes straight into android.R.id.content.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment, TAG)
                    .commitNow();
        }
    }

    public PageEnum getPage() {
        return page;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // A true return from the fragment means it consumed the key, and the activity stays open.
        if (fragment instanceof BaseControllerFragment && ((BaseControllerFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 本 Activity 发起的请求（StartTool 的请求码、相机、相册）成功返回时交给页面；
     * 页面内嵌的子页面最近显示过时也交给它。Fragment 自己发起的请求由 super 分发。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: a RESULT_OK result for code 5 reaches the page, while code 0x00010005 or a
        // cancelled result stops here.
        if ((requestCode & 0xffff0000) != 0 || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (fragment != null && fragment.isAdded()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        Fragment shown = AppManager.getAppManager().getShownFragment(this);
        // The identity check keeps the page fragment from getting the same result twice.
        if (shown != null && shown != fragment && shown.isAdded()) {
            shown.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Paired with addActivity in onCreate, so AppManager stops listing this activity once it
        // is destroyed.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
