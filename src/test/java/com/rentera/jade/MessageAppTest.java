package com.rentera.jade;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rentera.jade.bean.Account;
import com.rentera.jade.ui.page.message.ConversationActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * For the message, chat and report tests: accounts, follows and a shop with goods made through the
 * stand-in server's HTTP API (as other devices would), and the chat pages the Rong kit opens.
 */
public abstract class MessageAppTest extends AppTest {

    protected void follow(Account by, Account to) {
        ok("/api/social/friend/operate", by.token, "toAccountId", "" + to.accountId);
    }

    /** Opens a shop for the account (approved, deposit paid) with one fixed-price goods on sale: its id. */
    protected int goods(Account owner, String name) {
        ok("/api/manager/store/apply", owner.token, "storeType", "1", "name", "店铺" + owner.accountId, "synopsis", "翡翠",
                "logo", "logo.jpg", "intelligence1", "1.jpg", "intelligence2", "2.jpg", "intelligence3", "3.jpg",
                "intelligence4", "4.jpg");
        String storeId = ok("/api/manager/store/applyResult", owner.token).getAsJsonObject().get("id").getAsString();
        server.setBalance(owner.mobile, 1000);
        ok("/api/manager/bond/payment", owner.token, "money", "1000");
        ok("/api/manager/store/label/add", owner.token, "storeId", storeId, "name", "手镯");
        String labelId = ok("/api/manager/store/label/list", owner.token, "storeId", storeId)
                .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        ok("/api/manager/goods/add", owner.token, "storeId", storeId, "type", "0", "name", name, "price", "88",
                "stock", "5", "labelId", labelId, "majorImgs", "a.jpg", "detailsImgs", "b.jpg", "freight", "0",
                "deliverProvinceId", "1", "deliverCityId", "1");
        return ok("/api/manager/goods/page", owner.token, "storeId", storeId).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** The conversation page that the activity started through the Rong kit's rong:// intent. */
    protected ConversationActivity conversation(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no conversation was started", intent);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Types the text in the conversation's input and presses send. */
    protected static void send(ConversationActivity chat, String text) {
        View root = chat.findViewById(R.id.frame_root);
        find(root, EditText.class).setText(text);
        click(find(root, Button.class));
    }

    /** Taps the item with the label in the share pop that the page showed last. */
    protected static void share(String label) {
        View content = popup();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        click(withText(content, label));
    }

    /** The first clickable view (or its ancestor) that shows the text. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
