package com.rentera.jade;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rentera.gamefun.url.http.HttpTool;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;
import com.rentera.widget.rich.InsertModel;
import com.rentera.widget.rich.RichEditor;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The page and network frame: a page opened by StartTool with a request code, its replies routed
 * by their codes, its result handed back to the opener; a refused reply; no server.
 */
public class FrameworkTest extends AccountTestBase {

    /** The topic picker, opened from the publish page, answers the topic picked from its search. */
    @Test
    public void aPickedTopicGoesBackToTheOpener() throws Exception {
        Account author = register("13700000001", "pw123456");
        post("/api/social/article/create", author.token, "content", "#和田籽料# 油润细腻");

        ContainerActivity release = open(PageEnum.Release, null);
        click(release.findViewById(R.id.text_topic));
        ShadowActivity.IntentForResult started = shadowOf(release).peekNextStartedActivityForResult();
        assertEquals(4, started.requestCode);
        ContainerActivity picker = next(release);
        awaitCall("/api/social/article/hotSubject");
        // #308 fills the hot panel only; #307 opens the result panel
        assertEquals(List.of("#和田籽料#"), rows(picker.findViewById(R.id.recycler_view_hot)));
        assertEquals(View.GONE, picker.findViewById(R.id.linear_search_result).getVisibility());
        type(picker, R.id.edit_text_search, "和田");
        click(picker.findViewById(R.id.image_search));
        awaitCall("/api/social/article/pageSubject");
        assertEquals(View.GONE, picker.findViewById(R.id.linear_hot).getVisibility());
        RecyclerView results = picker.findViewById(R.id.recycler_view);
        assertTrue(rows(results).contains("#和田籽料#"));
        // row 0 is the "add this topic" header
        click(results.getChildAt(1).findViewById(R.id.layout_item));
        assertTrue(picker.isFinishing());

        shadowOf(release).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        RichEditor editor = release.findViewById(R.id.edit_text);
        assertEquals("#和田籽料# ", editor.getText().toString());
        List<InsertModel> topics = editor.getRichInsertList();
        assertEquals(1, topics.size());
        assertEquals("和田籽料", topics.get(0).getInsertContent());
    }

    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return texts(list);
    }

    /** A reply with ok false reaches the page, which shows its message and stays open. */
    @Test
    public void aRefusedReplyShowsItsMessage() {
        ContainerActivity page = open(PageEnum.ModifyNick, null);
        type(page, R.id.edit_nick, "青玉");
        click(page.findViewById(R.id.text_title_right));
        awaitCall("/api/upms/account/expand/updateName");
        assertEquals("请先登录", toast());
        assertFalse(page.isFinishing());
    }

    /** With no server the page, opened for the kind its Bundle names, reports the network error and ends its loading. */
    @Test
    public void noServerEndsTheLoadingWithAnError() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        HttpTool.Companion.setBaseUrl("http://127.0.0.1:" + port + "/");
        Bundle args = new Bundle();
        args.putInt("type", 3);
        ContainerActivity page = open(PageEnum.Agreement, args);
        assertTrue(texts(page.getWindow().getDecorView()).contains("店铺保证金说明"));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        await(() -> toast() != null);
        assertTrue(toast(), toast().contains("ConnectException"));
        assertFalse(loading.isShowing());
        // the placeholder title stays
        String html = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("店铺保证金说明"));
    }
}
