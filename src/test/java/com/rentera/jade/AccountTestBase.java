package com.rentera.jade;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentera.frame.ui.controller.ContainerActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Sets up accounts through the server's account endpoints, as the pages would. */
public abstract class AccountTestBase extends AppTest {

    /** The page the activity started, without opening it. */
    protected static String startedPage(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getStringExtra(ContainerActivity.PAGE);
    }

    /** Clicks the shown row (the nearest layout_item, else the view itself) whose text is exactly this. */
    protected static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            fail("no text " + text + " in " + texts(root));
        }
        View target = v;
        while (target.getId() != R.id.layout_item && target.getParent() instanceof View && target != root) {
            target = (View) target.getParent();
        }
        click(target.getId() == R.id.layout_item ? target : v);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The listener of the type that an AMap SDK object holds as the page registered it with the
     * object: in its own fields or in those of the core it hands the call to (alone or in a list); null if none.
     */
    protected static <T> T registered(Object sdk, Class<T> type) {
        return registered(sdk, type, true);
    }

    private static <T> T registered(Object sdk, Class<T> type, boolean core) {
        for (Field f : sdk.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) {
                continue;
            }
            Object v = field(sdk, f.getName());
            for (Object o : v instanceof Collection ? (Collection<?>) v : Collections.singletonList(v)) {
                if (type.isInstance(o)) {
                    return type.cast(o);
                }
            }
            T inner = core && v != null && v.getClass().getName().matches("com\\.(amap|loc)\\..*") ? registered(v, type, false) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Clicks, then waits until the request the click sent to the path has been answered. */
    protected void clickThenAwait(View v, String path) {
        expect(path, () -> click(v));
    }
}
