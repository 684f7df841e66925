package com.rentera.jade;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the profile, wallet and settings jobs: accounts made through the stand-in's own
 * account endpoints, and the dialogs, pop-ups and page results the pages use.
 */
public abstract class MineAppTest extends AppTest {

    /** A resident ID number with a right check digit, and a card number that passes the Luhn check. */
    protected static final String ID_NO = "11010519491231002X";
    protected static final String CARD_NO = "6217000000000000129";

    /** The signed-in account's profile (#201) as the stand-in answers it now. */
    protected JsonObject myInfo() {
        return ok(post("/api/upms/account/expand/myInfo", Account.getInstance().token))
                .getAsJsonObject("data");
    }

    protected double balance() {
        return ok(post("/api/upms/account/expand/getBalance", Account.getInstance().token)).get("data").getAsDouble();
    }

    /** Hands the result that the finished page set to the page that opened it with a request code. */
    protected static void deliverResult(Activity opener, ContainerActivity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    protected static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }
}
