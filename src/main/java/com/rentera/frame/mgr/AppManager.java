/*
 * Keeps an ordered registry of activities, each paired with the page class it hosts, and closes
 * activities selectively by that page class. addActivity appends entries and removeActivity
 * deletes them, also pruning entries whose activity was garbage-collected. Weak references keep
 * the registry from holding activities alive, and the last entry counts as the top. The finishing
 * methods loop over a copy of the list, so the loop stays valid even if the list changes while
 * activities finish. Every public instance method synchronizes on the single shared instance.
 */
package com.rentera.frame.mgr;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开中的页面（Activity 及其承载的页面 Fragment 类），按打开顺序排列
 */
public class AppManager {

    /**
     * Created lazily on the first getAppManager call and never replaced afterwards.
     */
    private static AppManager instance;

    private final List<Entry> stack = new ArrayList<>();

    private static class Entry {
        final WeakReference<Activity> activity;
        final Class<?> fragment;
        /**
         * Holds only the latest fragment passed to setShownFragment and stays null until that is
         * first called.
         */
        WeakReference<Fragment> shown;

        Entry(Activity activity, Class<?> fragment) {
            this.activity = new WeakReference<>(activity);
            this.fragment = fragment;
        }
    }

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * @param fragment 该 Activity 承载的页面类，独立 Activity 为 null
     */
    public synchronized void addActivity(Activity activity, Class<?> fragment) {
        // Removing first means that re-adding an activity already present moves it to the top
        // instead of duplicating it.
        removeActivity(activity);
        stack.add(new Entry(activity, fragment));
    }

    public synchronized void removeActivity(Activity activity) {
        // Walks backwards so that removing index i does not skip the next entry. Entries whose
        // activity was collected are dropped along the way.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).activity.get();
            if (a == null || a == activity) {
                stack.remove(i);
            }
        }
    }

    /**
     * 最后打开的 Activity
     */
    public synchronized Activity currentActivity() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).activity.get();
            // Skips activities that are already finishing, so right after finish() the one beneath
            // is returned. Returns null if none remains.
            if (a != null && !a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    /**
     * 记下 Activity 中最近变为可见的页面 Fragment（包括嵌套在页面里的子页面）
     */
    public synchronized void setShownFragment(Activity activity, Fragment fragment) {
        for (Entry e : stack) {
            if (e.activity.get() == activity) {
                e.shown = new WeakReference<>(fragment);
            }
        }
    }

    public synchronized Fragment getShownFragment(Activity activity) {
        for (Entry e : stack) {
            // Entries with no recorded fragment are skipped. The weak reference may still yield
            // null if the fragment was collected.
            if (e.activity.get() == activity && e.shown != null) {
                return e.shown.get();
            }
        }
        return null;
    }

    /**
     * 关闭承载该页面的所有 Activity
     */
    public synchronized void finishActivityFragment(Class<?> fragment) {
        for (Entry e : new ArrayList<>(stack)) {
            Activity a = e.activity.get();
            // Classes are compared by identity, so a subclass of the given page class does not
            // match.
            if (a != null && e.fragment == fragment) {
                a.finish();
            }
        }
    }

    /**
     * 关闭该页面之上打开的所有 Activity，回到最近一个承载该页面的 Activity；没有时不关闭
     */
    public synchronized void finishActivityToFragment(Class<?> fragment) {
        int index = -1;
        for (int i = stack.size() - 1; i >= 0; i--) {
            // Searches from the top so the most recent host wins. For example, with a stack of
            // [A(Login), B(Main), C(X), D(Y)] and Main as the argument, index is 1, so C and D are
            // finished while A and B stay.
            if (stack.get(i).fragment == fragment && stack.get(i).activity.get() != null) {
                index = i;
                break;
            }
        }
        if (index < 0) return;
        for (Entry e : new ArrayList<>(stack.subList(index + 1, stack.size()))) {
            Activity a = e.activity.get();
            if (a != null) {
                a.finish();
            }
        }
    }

    /**
     * 关闭除承载该页面之外的所有 Activity（如退出登录后只留登录页）
     */
    public synchronized void finishActivityToFragmentS(Class<?> fragment) {
        for (Entry e : new ArrayList<>(stack)) {
            Activity a = e.activity.get();
            // Standalone entries, whose page class is null, are finished too, unless null itself
            // is passed, in which case only they remain.
            if (a != null && e.fragment != fragment) {
                a.finish();
            }
        }
    }

    /**
     * 关闭所有 Activity
     */
    public synchronized void finishAllActivity() {
        for (Entry e : new ArrayList<>(stack)) {
            Activity a = e.activity.get();
            if (a != null) {
                a.finish();
            }
        }
    }
}
