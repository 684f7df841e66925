/*
 * Drives the real-name and certificate pages for a signed-in account. Earlier state is set up by
 * posting applications over the HTTP API, then the pages are opened, filled, submitted and checked
 * against the calls they make. Counts passed to awaitCalls are totals so far in the test, so they
 * rise as pages reload the same result. Photo fields are filled by catching the capture intent and
 * writing a JPEG into the URI it names. That needs the camera permission granted before each test.
 */
package com.rentera.jade;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;

import org.junit.Test;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 53 and 54: real-name verification, then the certificates that need it. */
public class IdentityJobsTest extends MineAppTest {

    /**
     * The one mobile both tests sign in with, also sent as mobileNo in every identity application.
     */
    private static final String MOBILE = "13900000001";

    @Before
    public void allowCamera() throws Exception {
        // Runs before each test so the pages' photo pickers find the camera permission granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ParamsUtils.permission_camera);
    }

    /** Picks "take a photo" in the page's image pop-up and answers as the camera app: a JPEG at the asked place. */
    private static void takePhoto(ContainerActivity page, View picker) throws Exception {
        click(picker);
        click(popup().findViewById(R.id.text_1));
        // getNext consumes the started capture, so a second takePhoto on the same page finds its
        // own intent.
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream os = page.getContentResolver().openOutputStream(out)) {
            // A 64×48 bitmap is compressed as JPEG at quality 90 into the EXTRA_OUTPUT URI.
            // RESULT_OK then follows with a null intent, since the image sits at the asked place
            // and not in the result.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
    }

    /** Job 53: the real-name form with both ID photos passes, and the identity page then shows it. */
    @Test
    public void realNameIsVerified() throws Exception {
        Account me = signIn(MOBILE);
        // an earlier application with a wrong ID number was refused
        ok(post("/api/yhl/identity/apply", me.token, "name", "王青玉", "mobileNo", MOBILE, "idNo", "110105194912310021",
                "infoImg", "front.jpg", "emblemImg", "back.jpg"));
        ContainerActivity identity = open(PageEnum.IdentityAuthentication, null);
        click(identity.findViewById(R.id.linear_more));
        ContainerActivity more = next(identity);
        // First getResult of the test; the real-name page makes the second, the reopened identity
        // page the third.
        awaitCall("/api/yhl/identity/getResult");
        // With only a refused application on record, the panel for no real name is the one shown.
        assertTrue(shown(more.findViewById(R.id.linear_real_name_null)));

        click(more.findViewById(R.id.text_to_real_name));
        ContainerActivity realName = next(more);
        awaitCalls("/api/yhl/identity/getResult", 2);
        // The refused application shows its tip; resubmit hides that panel so the form can be
        // filled.
        assertEquals("审核不通过，请重新提交", text(realName, R.id.text_tip));
        click(realName.findViewById(R.id.button_resubmit));
        assertEquals(View.GONE, realName.findViewById(R.id.linear_no_passed).getVisibility());
        type(realName, R.id.edit_name, "王青玉");
        type(realName, R.id.edit_mobile, MOBILE);
        type(realName, R.id.edit_idcard, ID_NO);
        takePhoto(realName, realName.findViewById(R.id.image_info));
        // The photo is handled after the result, so the test waits until the front image view is
        // shown before taking the next.
        await(() -> shown(realName.findViewById(R.id.image_zheng)));
        takePhoto(realName, realName.findViewById(R.id.image_emblem));
        await(() -> shown(realName.findViewById(R.id.image_fang)));
        // The agreement box is ticked before submit, as the form is sent only with it.
        click(realName.findViewById(R.id.check_agreement));
        click(realName.findViewById(R.id.button_submit));
        awaitCall("/api/yhl/identity/apply");
        assertEquals("实名认证已通过", toast());
        assertTrue(realName.isFinishing());
        // The sent infoImg holds "/files/", so the photo was uploaded and its URL sent, not a
        // local path.
        assertTrue(last("/api/yhl/identity/apply").params.get("infoImg").contains("/files/"));

        ContainerActivity again = open(PageEnum.MoreIdentityAuthentication, null);
        awaitCalls("/api/yhl/identity/getResult", 3);
        assertTrue(shown(again.findViewById(R.id.linear_real_name_data)));
        // The page masks what it shows, keeping the last character of the name and the first and
        // last of the ID number.
        assertEquals("真实姓名：**玉", text(again, R.id.text_real_name));
        assertEquals("身份证号码：1***************X", text(again, R.id.text_idcard));
    }

    /** Job 54: without real-name the certificate rows stay shut; after it one is granted. */
    @Test
    public void certificateNeedsRealNameFirst() throws Exception {
        Account me = signIn(MOBILE);
        ContainerActivity more = open(PageEnum.MoreIdentityAuthentication, null);
        awaitCall("/api/yhl/identity/getResult");
        click(more.findViewById(R.id.linear_career_expert));
        assertEquals("请先实名认证", toast());
        // Without real-name the row only toasts and starts no page.
        assertNull(shadowOf(more).getNextStartedActivity());

        // A passing application posted directly marks real-name as done before the page is opened
        // again.
        ok(post("/api/yhl/identity/apply", me.token, "name", "王青玉", "mobileNo", MOBILE, "idNo", ID_NO,
                "infoImg", "front.jpg", "emblemImg", "back.jpg"));
        more = open(PageEnum.MoreIdentityAuthentication, null);
        awaitCalls("/api/yhl/identity/getResult", 2);
        click(more.findViewById(R.id.linear_career_expert));
        ContainerActivity professional = next(more);
        awaitCall("/api/yhl/certificate/getResult");
        takePhoto(professional, row(professional.findViewById(R.id.recycler_view_image_prove), 0).findViewById(R.id.layout_item));
        // The submit button turns selected once a proof image is in, so the test waits for that
        // before tapping.
        await(() -> professional.findViewById(R.id.button_submit).isSelected());
        click(professional.findViewById(R.id.button_submit));
        awaitCall("/api/yhl/certificate/applyProfession");
        assertTrue(professional.isFinishing());
        assertEquals(4, myInfo().get("certificateType").getAsInt());

        ContainerActivity again = open(PageEnum.MoreIdentityAuthentication, null);
        // The reopened page's listMy is the third such call of the test, after the two earlier
        // page loads.
        awaitCalls("/api/yhl/certificate/listMy", 3);
        assertTrue(shown(again.findViewById(R.id.text_career_expert)));
    }
}
