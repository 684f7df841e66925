/*
 * Drives the app's pages against the test backend to check two library behaviours:
 * SmartRefreshLayout paging on the blacklist, and a share refused when the target client is
 * absent. Each test first prepares server data through post(), then opens a page and waits for its
 * first request. It then works the views and checks both the recorded requests (count, last) and
 * what the views show. Waiting for a request and then settling the main looper must happen in that
 * order, so the page's response handling has run before anything is asserted.
 */
package com.rentera.jade;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The libraries as the pages use them: SmartRefreshLayout's refresh and load-more, and a share
 * through UMeng.
 */
public class LibrariesTest extends AccountTestBase {

    /**
     * Used both to wait for the list requests and to read the page number each one sent.
     */
    private static final String BLACK_PAGE = "/api/upms/account/black/page";

    /** The blacklist pages through the refresh layout: page 1, more with page 2, and a refresh back to page 1. */
    @Test
    public void aListRefreshesAndLoadsMore() throws Exception {
        Account me = signIn("13600000000");
        // Blocking 21 accounts (13600000101 to 13600000121) is one more than the 20 rows the first
        // page shows, so load-more has exactly one row to add.
        for (int i = 1; i <= 21; i++) {
            block(me, register(String.format("136000001%02d", i), "pw123456"));
        }
        ContainerActivity page = open(PageEnum.BlackList, null);
        awaitCall(BLACK_PAGE);
        RecyclerView.Adapter<?> rows = ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter();
        assertEquals(20, rows.getItemCount());
        SmartRefreshLayout layout = page.findViewById(R.id.refresh_layout);

        // Triggers the load-more listener as a pull-up would.
        layout.autoLoadMore();
        // Page requests are counted cumulatively: the first load is request 1 and load-more is
        // request 2.
        awaitPages(2);
        assertEquals("2", last(BLACK_PAGE).params.get("pageNumber"));
        // 20 + 1: the second page appends rather than replaces.
        assertEquals(21, rows.getItemCount());

        // A 22nd block is added after load-more, so the refresh has fresh data to fetch.
        block(me, register("13600000199", "pw123456"));
        settle();
        layout.autoRefresh();
        awaitPages(3);
        assertEquals("1", last(BLACK_PAGE).params.get("pageNumber"));
        // The refresh replaces the 21 rows with a fresh first page of 20, even though 22 accounts
        // are now blocked.
        assertEquals(20, rows.getItemCount());
        // The account blocked after load-more shows in the refreshed list, proving it was reloaded
        // from the server.
        assertTrue(texts(page.findViewById(R.id.recycler_view)).contains("用户0199"));
    }

    /** Sharing an article to WeChat ends with the not-installed message, and nothing is sent. */
    @Test
    public void aShareWithoutTheClientIsRefused() throws Exception {
        Account me = signIn("13600000201");
        post("/api/social/article/create", me.token, "content", "翡翠手镯");
        // The account has only the article just created, so the first list entry is that article.
        JsonObject article = post("/api/social/article/pageMy", me.token).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        Bundle args = new Bundle();
        args.putInt("id", article.get("id").getAsInt());
        ContainerActivity page = open(PageEnum.ArticleDetail, args);
        awaitCall("/api/social/article/detail");
        click(page.findViewById(R.id.linear_share));
        // The most recent popup is the share panel the click opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View grid = pop.getContentView();
        // The popup's content has not been laid out yet, so it is given a 1080×1920 size. This
        // lets its items be measured and found by text.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        clickText(grid, "微信");
        // The device has no WeChat client installed, so the share is refused with this toast.
        assertEquals("请先安装客户端", toast());
        // The panel closes but the article page stays open.
        assertTrue(!pop.isShowing() && !page.isFinishing());
    }

    private void block(Account me, Account other) throws Exception {
        // The account id is sent as a string, and the reply's "ok" flag must be true.
        assertTrue(post("/api/upms/account/black/add", me.token, "targetAccountId", "" + other.accountId).get("ok").getAsBoolean());
    }

    /** Waits for the n-th list request, then lets the refresh layout's animations end. */
    private void awaitPages(int n) {
        // ">=" fits the cumulative count: n is 2 after load-more and 3 after the refresh.
        await(() -> count(BLACK_PAGE) >= n);
        settle();
    }

    private static void settle() {
        // 30 rounds of 100 ms advance 3 s of main-looper time. The 10 ms real sleeps let
        // background threads post their callbacks between rounds.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
