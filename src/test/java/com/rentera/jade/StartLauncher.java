/*
 * Launches StartActivity twice under Robolectric and prints the texts of each screen reached,
 * asserting nothing. The first launch shows the consent box. Tapping text_2 and letting three
 * seconds of main-looper time pass leads to the next ContainerActivity. The second launch runs in
 * the same test, so it finds the consent from the first launch already stored, shows no box, and
 * is routed the same way after three seconds.
 */
package com.rentera.jade;

import android.os.Looper;
import android.view.View;

import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.ui.page.start.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): launches StartActivity with the manifest's application as Android
 * would, against the backend stand-in, and prints each page that opens with its texts.
 */
public class StartLauncher extends AppTest {

    private static void print(String title, View root) {
        System.out.println("== " + title);
        for (String text : texts(root)) {
            // Newlines become spaces so that each view's text stays on one printed line under its
            // page title.
            System.out.println("   " + text.replace('\n', ' '));
        }
    }

    @Test
    public void launch() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        print("StartActivity (first run: consent box)", start.getWindow().getDecorView());
        System.out.println("-- tapping " + ((android.widget.TextView) start.findViewById(R.id.text_2)).getText());
        click(start.findViewById(R.id.text_2));
        // Three seconds of looper time let the start countdown run out; only then has
        // StartActivity started the page that next() reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ContainerActivity page = next(start);
        print("ContainerActivity: " + page.getPage() + " (" + page.getFragment().getClass().getSimpleName() + ")",
                page.getWindow().getDecorView());

        // Nothing is reset between the two launches, so this one sees what the first stored.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        print("StartActivity (later run: no box)", again.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ContainerActivity second = next(again);
        print("ContainerActivity: " + second.getPage(), second.getWindow().getDecorView());
    }
}
