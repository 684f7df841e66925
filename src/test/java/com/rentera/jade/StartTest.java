/*
 * Tests StartActivity's consent box and its routing. launch() builds the activity and drains
 * pending work. startedPage() then runs three seconds of looper time, takes the next started
 * intent, requires the activity to be finishing and returns the page name carried in
 * ContainerActivity.PAGE. State saved during a test, such as the consent or a user stored through
 * SaveTool, carries over to later launches within that same test, and the routing depends on it.
 */
package com.rentera.jade;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.SaveTool;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.ui.page.start.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the consent box on the first start, then the 3-second countdown and the routing. */
public class StartTest extends AppTest {

    private static StartActivity launch() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Expects a page to have been started: if none was, the intent is null and getStringExtra
     * throws a NullPointerException, not an assertion failure.
     */
    private static String startedPage(StartActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Routing also closes the start page, so returning to it is not possible.
        assertTrue(activity.isFinishing());
        return intent.getStringExtra(ContainerActivity.PAGE);
    }

    @Test
    public void firstStartAsksConsentThenOpensLogin() {
        StartActivity activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_agreement).getVisibility());
        // text_2 is the accept button: the box hides at once, and the routing still waits for the
        // countdown.
        click(activity.findViewById(R.id.text_2));
        assertEquals(View.GONE, activity.findViewById(R.id.linear_agreement).getVisibility());
        assertEquals(PageEnum.Login.name(), startedPage(activity));

        // later starts skip the box
        StartActivity again = launch();
        assertEquals(View.GONE, again.findViewById(R.id.linear_agreement).getVisibility());
    }

    @Test
    public void agreementLinksOpenTheAgreements() {
        StartActivity activity = launch();
        TextView desc = activity.findViewById(R.id.text_desc);
        // The loop below relies on getSpans giving the two links in an order where index 0 opens
        // agreement type 0 and index 1 opens type 1.
        ClickableSpan[] links = ((Spanned) desc.getText()).getSpans(0, desc.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int type = 0; type < 2; type++) {
            // The span is clicked directly because Robolectric does not turn a tap on a TextView
            // into a ClickableSpan click.
            links[type].onClick(desc);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(PageEnum.Agreement.name(), intent.getStringExtra(ContainerActivity.PAGE));
            Bundle args = intent.getBundleExtra(ContainerActivity.ARGS);
            assertEquals(type, args.getInt("type"));
        }
    }

    @Test
    public void decliningClosesAndAsksAgainNextTime() {
        StartActivity activity = launch();
        // text_1 declines: the activity finishes at once.
        click(activity.findViewById(R.id.text_1));
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Even after the countdown's three seconds, no page is started once the user has declined.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Declining stores nothing, so a fresh launch shows the box again.
        assertEquals(View.VISIBLE, launch().findViewById(R.id.linear_agreement).getVisibility());
    }

    @Test
    public void savedAccountOpensMain() {
        SaveTool saveTool = new SaveTool(RuntimeEnvironment.getApplication());
        // A stored version together with a saved user means the box is skipped and routing picks
        // Main in place of Login.
        saveTool.putVersion(1);
        saveTool.putUser("{\"accountId\":7,\"token\":\"t7\",\"mobile\":\"13800000007\"}");
        StartActivity activity = launch();
        // Written as not VISIBLE, so both GONE and INVISIBLE pass.
        assertFalse(activity.findViewById(R.id.linear_agreement).getVisibility() == View.VISIBLE);
        assertEquals(PageEnum.Main.name(), startedPage(activity));
    }
}
