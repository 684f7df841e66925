/*
 * Drives the report page: once from another user's home page through the share sheet, and once
 * opened directly for each report kind. After typing a reason and submitting, it reads the last
 * call the server recorded. A submit without a reason must show a toast and make no call.
 */
package com.rentera.jade;

import android.os.Bundle;
import android.widget.TextView;

import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;
import com.rentera.server.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 90: report a user, a dynamic, a live room or user, goods, a store, a comment or an article. */
public class ReportTest extends MessageAppTest {

    /**
     * The newest call of any path; it is read only after awaitCall has seen the expected request,
     * since any later call would become the last one.
     */
    private BackendServer.Call lastCall() {
        List<BackendServer.Call> calls = server.calls();
        return calls.get(calls.size() - 1);
    }

    @Test
    public void reportUserFromHomePage() {
        Account other = register("13700000002");
        signIn("13700000001");
        Bundle args = new Bundle();
        args.putInt("accountId", other.accountId);
        ContainerActivity home = open(PageEnum.UserHomePage, args);
        awaitCall("/api/upms/account/expand/userInfo");
        click(home.findViewById(R.id.img_share));
        share("举报");
        ContainerActivity report = next(home);
        assertEquals("举报用户", ((TextView) report.findViewById(R.id.text_type)).getText().toString());

        // The call count is taken before the empty submit; an unchanged count afterwards shows
        // that the refused submit sent nothing.
        int before = server.calls().size();
        click(report.findViewById(R.id.button_submit));
        assertTrue(ShadowToast.showedToast("请输入举报原因"));
        assertEquals(before, server.calls().size());

        type(report, R.id.edit_text, "冒充他人");
        click(report.findViewById(R.id.button_submit));
        awaitCall("/api/upms/account/expand/reportAudience");
        assertEquals("" + other.accountId, lastCall().params.get("accountId"));
        assertEquals("冒充他人", lastCall().params.get("content"));
        assertTrue(report.isFinishing());
    }

    @Test
    public void eachKindReachesItsReportCall() {
        signIn("13700000001");
        // Each row gives a report type, the path that type must reach and the parameter that must
        // carry the reported id.
        Object[][] kinds = {{0, "/api/social/dynamic/report", "dynamicId"}, {1, "/api/rtp/channel/report", "channelId"},
                {2, "/api/rtp/channel/reportAudience", "accountId"}, {3, "/api/shop/goods/report", "goodsId"},
                {5, "/api/shop/store/report", "storeId"}, {6, "/api/social/dynamic/comment/report", "commentId"},
                {7, "/api/social/article/report", "articleId"}};
        for (Object[] kind : kinds) {
            Bundle args = new Bundle();
            args.putInt("type", (Integer) kind[0]);
            // The id is 40 plus the type, for example 43 for type 3, so every kind sends a
            // different id that its own parameter must echo; channelId 9 is passed to every kind
            // alike.
            args.putInt("id", 40 + (Integer) kind[0]);
            args.putInt("channelId", 9);
            ContainerActivity report = open(PageEnum.Report, args);
            type(report, R.id.edit_text, "违规");
            click(report.findViewById(R.id.button_submit));
            awaitCall((String) kind[1]);
            assertEquals("" + (40 + (Integer) kind[0]), lastCall().params.get((String) kind[2]));
            assertTrue(report.isFinishing());
        }
    }
}
