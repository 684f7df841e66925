/*
 * Checks that every generated *_ViewBinding class can be built over the layout its page names. It
 * scans the app's class directories for binding classes, derives each target class by stripping
 * the "_ViewBinding" suffix, and creates the target through its no-argument constructor. The
 * layout comes from OWN_LAYOUTS when the class is listed there, otherwise from its public
 * layoutId(). That layout is inflated in a Robolectric activity and handed with the page to the
 * binding's (target, View) constructor. Failures are collected rather than thrown, so one run
 * reports every broken binding at once.
 */
package com.rentera.jade;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.rentera.jade.ui.dialog.InitiateActivityDialogFragment;
import com.rentera.jade.ui.dialog.ShoppingWindowDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Stream;

import static org.junit.Assert.assertTrue;

/**
 * Every committed ButterKnife binding finds its views: the layout each page names (layoutId(), or the
 * layout a dialog fragment inflates itself) is inflated and the binding is built over it.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /** Dialog fragments that inflate their own layout instead of naming it through layoutId(). */
    private static final Map<Class<?>, Integer> OWN_LAYOUTS = new HashMap<>();

    static {
        // Keys must be the exact target class: the lookup uses get(target), so a subclass of a
        // listed fragment falls back to layoutId().
        OWN_LAYOUTS.put(ShoppingWindowDialogFragment.class, R.layout.p_shopping_window);
        OWN_LAYOUTS.put(InitiateActivityDialogFragment.class, R.layout.p_initiate_activity);
    }

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        // One activity is built and shared as the inflation context for every layout.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> bindings = bindingClasses();
        // The floor of 150 stops the test passing vacuously when the scan finds few or no classes,
        // for example when the classes sit only in jars, which the scan skips.
        assertTrue("no bindings found", bindings.size() > 150);
        List<String> faults = new ArrayList<>();
        for (String name : bindings) {
            Class<?> binding = Class.forName(name);
            // For example, a.b.X_ViewBinding gives the target a.b.X. The forName calls sit outside
            // the try, so a binding without a matching target fails the whole test.
            Class<?> target = Class.forName(name.substring(0, name.length() - "_ViewBinding".length()));
            try {
                // A target without a declared no-argument constructor ends in the general catch
                // with NoSuchMethodException. setAccessible also lets non-public constructors be
                // used.
                Constructor<?> make = target.getDeclaredConstructor();
                make.setAccessible(true);
                Object page = make.newInstance();
                Integer layout = OWN_LAYOUTS.get(target);
                if (layout == null) {
                    // getMethod finds only public methods, inherited ones included. The cast works
                    // because invoke boxes an int return into an Integer.
                    Method layoutId = target.getMethod("layoutId");
                    layout = (Integer) layoutId.invoke(page);
                }
                // Passing a parent with attachToRoot false gives the root FrameLayout layout
                // params without attaching it. The binding's view lookups search this root.
                View root = LayoutInflater.from(activity).inflate(layout, new FrameLayout(activity), false);
                // The binding constructor looks views up by id and casts them. A view it cannot
                // find or cast throws inside the constructor, and reflection wraps that in
                // InvocationTargetException.
                binding.getConstructor(target, View.class).newInstance(page, root);
            } catch (InvocationTargetException e) {
                // The wrapper is unwrapped so the report names the binding's own error.
                faults.add(target.getSimpleName() + ": " + e.getCause());
            } catch (Exception | LinkageError e) {
                // LinkageError also covers class-loading failures, such as a static initializer
                // that breaks under the test, raised while constructing the page or binding.
                faults.add(target.getSimpleName() + ": " + e);
            }
        }
        assertTrue(faults.size() + " bindings fail:\n" + String.join("\n", faults), faults.isEmpty());
    }

    /** The names of all *_ViewBinding classes in the app's class directories. */
    private static List<String> bindingClasses() throws Exception {
        // A TreeSet drops names found under more than one root and sorts them, so failures are
        // reported in a stable order.
        TreeSet<String> names = new TreeSet<>();
        // This returns every classpath entry that has a com/rentera directory. Only file: URLs are
        // walked, so jar entries contribute nothing.
        Enumeration<URL> roots = LayoutBindingTest.class.getClassLoader().getResources("com/rentera");
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if (!"file".equals(url.getProtocol())) {
                continue;
            }
            // The URL points at <root>/com/rentera, and two getParent() calls climb back to
            // <root>. For example, /out/classes/com/rentera becomes /out/classes, the base that
            // package paths are made relative to.
            Path base = Paths.get(url.toURI()).getParent().getParent();
            // Files.walk recurses into every subpackage, and try-with-resources closes the
            // directory stream.
            try (Stream<Path> files = Files.walk(base.resolve("com/rentera"))) {
                // For example, com/rentera/jade/X_ViewBinding.class loses ".class" and gets dots
                // for separators, giving com.rentera.jade.X_ViewBinding. A nested class keeps its
                // '$', which Class.forName accepts.
                files.map(p -> base.relativize(p).toString())
                        .filter(p -> p.endsWith("_ViewBinding.class"))
                        .forEach(p -> names.add(p.substring(0, p.length() - ".class".length()).replace(File.separatorChar, '.')));
            }
        }
        return new ArrayList<>(names);
    }
}
