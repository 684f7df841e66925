package com.rentera.jade;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the circle and dynamic pages rest on: likes taken back, the comment power, the daily article limit. */
public class SocialRulesTest extends SocialBase {

    /** The newest dynamic the account can see, as the feeds hand it to the detail pages. */
    private JsonObject newest(Account who) {
        return ok(post("/api/social/dynamic/pageNew", who.token)).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    /** A dynamic's swipe view, opened as a list of one's own or a user's dynamics opens it. */
    private ContainerActivity photoDetail(JsonObject dynamic) {
        Bundle b = new Bundle();
        b.putInt("type", 0);
        b.putString("data", dynamic.toString());
        b.putInt("dynamicType", 10);
        ContainerActivity page = open(PageEnum.PhotoDynamicDetail, b);
        awaitCall("/api/social/dynamic/detail");
        return page;
    }

    /** Liking and taking the like back: the page's state and count follow the server's, on an article and on a dynamic. */
    @Test
    public void likeThenTakeItBack() {
        Account author = register("13900000101");
        article(author, "新品");
        dynamic(author, "老坑玻璃种");
        Account me = signIn("13900000102");
        Bundle b = new Bundle();
        b.putInt("id", firstId(me, "/api/social/article/page"));
        ContainerActivity article = open(PageEnum.ArticleDetail, b);
        awaitCall("/api/social/article/detail");
        View praise = article.findViewById(R.id.linear_praise);
        TextView count = article.findViewById(R.id.text_praise_count);
        click(praise);
        awaitCalls("/api/social/article/favor", 1);
        assertTrue(praise.isSelected());
        assertEquals("1", count.getText().toString());
        click(praise);
        awaitCalls("/api/social/article/favor", 2);
        assertFalse(praise.isSelected());
        assertEquals("0", count.getText().toString());
        assertEquals(0, ok(post("/api/social/article/detail", me.token, "articleId", b.getInt("id") + ""))
                .getAsJsonObject("data").get("favorNum").getAsInt());

        ContainerActivity dynamic = photoDetail(newest(me));
        RecyclerView list = dynamic.findViewById(R.id.recycler_view);
        click(row(list, "老坑玻璃种").findViewById(R.id.linear_praise));
        awaitCalls("/api/social/dynamic/favor", 1);
        assertEquals("1", text(row(list, "老坑玻璃种"), R.id.text_praise_count));
        assertTrue(newest(me).get("isFavor").getAsBoolean());
        click(row(list, "老坑玻璃种").findViewById(R.id.linear_praise));
        awaitCalls("/api/social/dynamic/favor", 2);
        assertEquals("0", text(row(list, "老坑玻璃种"), R.id.text_praise_count));
        assertEquals(0, newest(me).get("favorNum").getAsInt());
    }

    /** A dynamic whose comments are for the author's fans: a stranger's comment is refused. */
    @Test
    public void commentRefusedWhereTheCommentPowerForbids() {
        Account author = register("13900000111");
        dynamic(author, "只给粉丝评论", "commentPower", "2");
        Account me = signIn("13900000112");
        ContainerActivity page = photoDetail(newest(me));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        click(row(list, "只给粉丝评论").findViewById(R.id.text_show_comment));
        ((TextView) inWindows(R.id.edit_text)).setText("好看");
        click(inWindows(R.id.text_send));
        awaitCalls("/api/social/dynamic/comment/save", 1);
        assertEquals("作者已设置评论权限，您暂时无法评论", toast());
        assertEquals(0, newest(me).get("commentNum").getAsInt());
    }

    /** Without VIP an account publishes three articles a day, 99 s apart: the page says so and sends nothing more. */
    @Test
    public void articleDailyLimit() {
        Account me = signIn("13900000121");
        for (int i = 0; i < 3; i++) {
            article(me, "第" + i + "篇");
            server.passTime(100);
        }
        ContainerActivity page = open(PageEnum.Release, null);
        ((TextView) page.findViewById(R.id.edit_text)).setText("第四篇");
        click(page.findViewById(R.id.text_release));
        awaitCall("/api/social/article/info");
        assertEquals("非会员用户一天只能发布三条翠友圈动态", toast());
        assertTrue(count("/api/social/article/getSts") == 0);
        assertFalse(page.isFinishing());
    }
}
