/*
 * Drives the message pages end to end under Robolectric. Each test seeds data through the HTTP
 * helpers of MessageAppTest, opens a ContainerActivity page, waits with awaitCall for the named
 * API call to finish, and then reads views. A page opened by a click is fetched with next(), and
 * its identity is checked through the PAGE extra of its intent. Constants.isNoReadRed is a static
 * flag that outlives a single test, so the first test sets it to false before checking that the
 * centre sets it.
 */
package com.rentera.jade;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;
import com.rentera.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 39–42: the message centre, the notice pages, industry news, the notification switches. */
public class MessageJobsTest extends MessageAppTest {

    /**
     * Reads the page key stored under ContainerActivity.PAGE, which the tests compare with a
     * PageEnum name such as "MessageSetting".
     */
    private static String pageName(ContainerActivity activity) {
        return activity.getIntent().getStringExtra(ContainerActivity.PAGE);
    }

    /**
     * Gives null when the view is not VISIBLE, so a hidden unread badge compares equal to null
     * rather than to whatever text it last held.
     */
    private static String text(ContainerActivity activity, int id) {
        TextView v = activity.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
    }

    @Test
    public void messageCentreShowsWhatIsUnread() {
        Account me = signIn("13800000001");
        // The second account follows the signed-in one, so the fans badge must read 1.
        follow(register("13800000002"), me);
        // Cleared first, so the last assertion proves the centre raised the red-dot flag during
        // this run.
        Constants.isNoReadRed = false;
        Bundle args = new Bundle();
        args.putInt("accountId", me.accountId);
        ContainerActivity home = open(PageEnum.UserHomePage, args);
        click(home.findViewById(R.id.img_msg));
        ContainerActivity centre = next(home);
        // The badges are filled from the msgNum answer, so counts are read only after that call
        // completes; the system badge is hidden because this account has no system notice.
        awaitCall("/api/yhl/msgNum");
        assertEquals("1", text(centre, R.id.text_fans_num));
        assertEquals(null, text(centre, R.id.text_system_num));
        assertEquals("2", text(centre, R.id.text_information_num));
        assertTrue(texts(centre.findViewById(R.id.recycler_view)).containsAll(Arrays.asList("平台上线公告", "如何辨别翡翠的种水")));
        assertTrue(Constants.isNoReadRed);

        // rows[i] must open the page named opens[i], so both arrays keep the same length and
        // order.
        int[] rows = {R.id.text_title_right, R.id.linear_private, R.id.linear_commodity};
        String[] opens = {"MessageSetting", "PrivateMessage", "CommodityConsultingMessage"};
        for (int i = 0; i < rows.length; i++) {
            click(centre.findViewById(rows[i]));
            assertEquals(opens[i], pageName(next(centre)));
        }
    }

    @Test
    public void noticesAreListedReadAndCleared() {
        Account me = signIn("13800000001");
        Account fan = register("13800000002");
        // The shop set-up, the fan's order, the dynamic with its favor and comment, and the follow
        // below each create the unread items counted in the centre.
        int goodsId = goods(me, "糯种吊坠");
        ok("/api/upms/address/create", fan.token, "fullName", "张三", "mobile", fan.mobile, "provinceId", "1",
                "cityId", "1", "detailed", "一号路");
        // The address id is read back from the list endpoint because the answer to the create call
        // is not used.
        String addressId = ok("/api/upms/address/list", fan.token).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        ok("/api/shop/order/createOrdinary", fan.token, "goodsId", "" + goodsId, "addressId", addressId);
        ok("/api/social/dynamic/create", me.token, "type", "0", "title", "新手镯", "files", "a.jpg", "categoryId", "1");
        String dynamicId = ok("/api/social/dynamic/pageMyCenter", me.token).getAsJsonObject().getAsJsonArray("list")
                .get(0).getAsJsonObject().get("id").getAsString();
        ok("/api/social/dynamic/favor", fan.token, "dynamicId", dynamicId);
        ok("/api/social/dynamic/comment/save", fan.token, "dynamicId", dynamicId, "content", "真漂亮");
        follow(fan, me);

        ContainerActivity centre = open(PageEnum.MessageCenter, null);
        awaitCall("/api/yhl/msgNum");
        // Each pair is the row to click and its badge, and index i also selects counts[i],
        // lists[i], shows[i] and clears[i]. For example, at i = 0 the system row must show 2, its
        // page loads /api/basis/notice/page, and its texts must contain the deposit notice.
        int[][] rows = {{R.id.linear_system, R.id.text_system_num}, {R.id.linear_order, R.id.text_order_num},
                {R.id.linear_comment, R.id.text_comment_num}, {R.id.linear_praise, R.id.text_praise_num},
                {R.id.linear_fans, R.id.text_fans_num}};
        String[] counts = {"2", "1", "1", "1", "1"};
        String[] lists = {"/api/basis/notice/page", "/api/shop/order/notice/page", "/api/social/dynamic/refer/pageComment",
                "/api/social/dynamic/refer/pageZan", "/api/social/friend/pageFanMessage"};
        String[] shows = {"店铺“店铺1”保证金缴纳成功，店铺已开通", "您有新的订单", "真漂亮", "赞了你的作品", "用户0002"};
        String[] clears = {"/api/basis/notice/clear", "/api/shop/order/notice/clearZan",
                "/api/social/dynamic/refer/clearComment", "/api/social/dynamic/refer/clearZan", null};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(counts[i], text(centre, rows[i][1]));
            click(centre.findViewById(rows[i][0]));
            ContainerActivity page = next(centre);
            awaitCall(lists[i]);
            // Joins every text in the page's window with | so a failed assertion prints what was
            // on screen.
            String shown = String.join("|", texts(page.findViewById(R.id.refresh_layout).getRootView()));
            assertTrue(shown, shown.contains(shows[i]));
            // reading them clears the count in the centre
            assertEquals(null, text(centre, rows[i][1]));
            // Only the order notice page, at index 1, has a detail link, and that link must open
            // ShopOrderDetail.
            if (i == 1) {
                click(page.findViewById(R.id.text_detail));
                assertEquals("ShopOrderDetail", pageName(next(page)));
            }
            // The fans list has no clear endpoint. For the other rows, title-right opens a confirm
            // dialog whose btn2 confirms, and after the clear call the empty view linear_null is
            // shown.
            if (clears[i] != null) {
                click(page.findViewById(R.id.text_title_right));
                click(ShadowDialog.getLatestDialog().findViewById(R.id.btn2));
                awaitCall(clears[i]);
                assertEquals(View.VISIBLE, page.findViewById(R.id.linear_null).getVisibility());
            }
        }
    }

    @Test
    public void readIndustryNews() {
        // No data is seeded, so the news items come from the server's own information list.
        signIn("13800000001");
        ContainerActivity centre = open(PageEnum.MessageCenter, null);
        awaitCall("/api/basis/information/page");
        // withText climbs from the matching title to its first clickable ancestor, so the click
        // lands on the list item.
        click(withText(centre.findViewById(R.id.recycler_view), "平台上线公告"));
        ContainerActivity detail = next(centre);
        awaitCall("/api/basis/information/detail");
        assertEquals("平台上线公告", text(detail, R.id.text_title));
        assertEquals("1", text(detail, R.id.text_view));
    }

    @Test
    public void notificationSwitchesAreKept() {
        signIn("13800000001");
        // The switches are loaded from myInfo, and the praise switch starts selected.
        ContainerActivity settings = open(PageEnum.MessageSetting, null);
        awaitCall("/api/upms/account/expand/myInfo");
        assertTrue(settings.findViewById(R.id.image_praise).isSelected());
        // Tapping posts updateMsgSettings, and the switch state is checked only after that call.
        click(settings.findViewById(R.id.image_praise));
        awaitCall("/api/upms/account/expand/updateMsgSettings");
        assertFalse(settings.findViewById(R.id.image_praise).isSelected());

        // A fresh page shows the saved state. The await waits on the comment switch, which stays
        // on, so the praise check runs only after the settings have loaded.
        ContainerActivity again = open(PageEnum.MessageSetting, null);
        await(() -> again.findViewById(R.id.image_comment).isSelected());
        assertFalse(again.findViewById(R.id.image_praise).isSelected());
        assertTrue(again.findViewById(R.id.image_comment).isSelected());
    }
}
