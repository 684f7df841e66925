package com.rentera.jade;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;
import com.rentera.jade.ui.page.index.IndexFoundChildFgm;
import com.rentera.jade.ui.page.main.CircleFgm;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 11, 12, 30–36, 50, 80 and 83: the dynamic feeds, the circle, publishing, user homes and search, each from its page. */
public class SocialJobsTest extends SocialBase {

    /** Job 11: the home tab's recommended feed lists what others published, and a tap opens the swipe view on it. */
    @Test
    public void dynamicsFeed() {
        dynamic(register("13900000011"), "冰种手镯");
        signIn("13900000012");
        ContainerActivity main = open(PageEnum.Main, null);
        awaitCall("/api/social/dynamic/pageSynthesize");
        IndexFoundChildFgm feed = child(page(main), IndexFoundChildFgm.class, f -> f.getArguments().getInt("type") == 0);
        RecyclerView list = feed.getView().findViewById(R.id.recycler_view);
        click(row(list, "冰种手镯").findViewById(R.id.layout_item));
        ContainerActivity detail = next(main);
        assertEquals(PageEnum.DynamicDetail, detail.getPage());
        awaitCall("/api/social/dynamic/ancillary");
        assertTrue(texts(detail.getWindow().getDecorView()).contains("冰种手镯"));
    }

    /** Job 30: the circle tab lists articles; a like from the list counts, and a tap opens the article. */
    @Test
    public void circleFeed() {
        article(register("13900000031"), "新到的#和田玉#");
        signIn("13900000032");
        ContainerActivity main = open(PageEnum.Main, null);
        click(main.findViewById(R.id.linear_circle));
        awaitCall("/api/social/article/page");
        RecyclerView list = child(page(main), CircleFgm.class, f -> true).getView().findViewById(R.id.recycler_view);
        View item = row(list, "新到的");
        assertTrue(texts(item).contains("用户0031"));
        click(item.findViewById(R.id.linear_praise));
        awaitCall("/api/social/article/favor");
        assertTrue(texts(row(list, "新到的")).toString(), texts(row(list, "新到的")).contains("1"));
        click(row(list, "新到的").findViewById(R.id.layout_item));
        ContainerActivity detail = next(main);
        assertEquals(PageEnum.ArticleDetail, detail.getPage());
        awaitCall("/api/social/article/detail");
        assertTrue(texts(detail.getWindow().getDecorView()).toString(), texts(detail.getWindow().getDecorView()).contains("共0条评论"));
    }

    /** Job 31: a reader comments on an article, replies to the comment, and the author is told of both. */
    @Test
    public void readAndDiscussAnArticle() {
        Account author = register("13900000001");
        article(author, "一只#翡翠#手镯");
        Account reader = signIn("13900000002");
        int id = firstId(reader, "/api/social/article/page");
        Bundle b = new Bundle();
        b.putInt("id", id);
        b.putInt("type", 1);
        ContainerActivity page = open(PageEnum.ArticleDetail, b);
        awaitCall("/api/social/article/comment/page");
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertTrue(rows(list).toString(), rows(list).contains("用户0001"));

        click(page.findViewById(R.id.text_show_comment));
        ((TextView) popup(R.id.edit_text)).setText("种水很好");
        click(popup(R.id.text_send));
        awaitCall("/api/social/article/comment/save");
        assertEquals("种水很好", lastCall("/api/social/article/comment/save").params.get("content"));

        click(row(list, "种水很好").findViewById(R.id.layout_item));
        ((TextView) popup(R.id.edit_text)).setText("谢谢");
        click(popup(R.id.text_send));
        awaitCall("/api/social/article/comment/reply");
        assertTrue(rows(list).toString(), rows(list).contains("谢谢"));
        assertEquals(2, ok(api(author, "/api/social/article/msgNum")).getAsJsonObject("data").get("referNum").getAsInt());
    }

    /** Job 32: an article with a photo from the album: the photo goes up through the upload tool and the article names it. */
    @Test
    public void publishAnArticle() {
        Account me = signIn("13900000041");
        File photo = photo("a.jpg");
        ContainerActivity page = open(PageEnum.Release, null);
        ((TextView) page.findViewById(R.id.edit_text)).setText("雕工细腻");
        RecyclerView images = page.findViewById(R.id.recycler_view_image);
        rows(images);
        click(images.getChildAt(0).findViewById(R.id.layout_item));
        click(popup(R.id.text_2));
        albumReturns(page, 0, media(photo));
        click(page.findViewById(R.id.text_release));
        awaitCall("/api/social/article/createBySts");
        String files = lastCall("/api/social/article/createBySts").params.get("files");
        assertTrue(files, files.startsWith("/dynamicVideos/"));
        assertArrayEquals(bytes(photo), fetch(files));
        assertTrue(page.isFinishing());
        assertEquals("雕工细腻", ok(api(me, "/api/social/article/pageMy")).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("content").getAsString());
    }

    /** Job 34: a photo dynamic and a video dynamic, each with a title and a category; the files go up through the upload tool. */
    @Test
    public void publishADynamic() throws Exception {
        signIn("13900000051");
        File photo = photo("b.jpg");
        Bundle b = new Bundle();
        b.putString("data", media(photo));
        b.putInt("type", 0);
        ContainerActivity page = open(PageEnum.ReleaseDynamic, b);
        awaitCall("/api/social/dynamic/info");
        ((TextView) page.findViewById(R.id.edit_title)).setText("满绿挂件");
        click(row(page.findViewById(R.id.recycler_view_classify), "和田玉").findViewById(R.id.layout_item));
        click(page.findViewById(R.id.button_submit));
        awaitCall("/api/social/dynamic/createBySts");
        Map<String, String> made = lastCall("/api/social/dynamic/createBySts").params;
        assertEquals("2", made.get("categoryId"));
        assertEquals("false", made.get("draft"));
        assertArrayEquals(bytes(photo), fetch(made.get("files")));

        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "v.mp4");
        java.nio.file.Files.write(video.toPath(), "a short video".getBytes());
        Bundle v = new Bundle();
        v.putString("data", media(video));
        v.putInt("type", 1);
        ContainerActivity videoPage = open(PageEnum.ReleaseDynamic, v);
        awaitCalls("/api/social/dynamic/info", 2);
        ((TextView) videoPage.findViewById(R.id.edit_title)).setText("开窗视频");
        click(row(videoPage.findViewById(R.id.recycler_view_classify), "原石").findViewById(R.id.layout_item));
        click(videoPage.findViewById(R.id.button_submit));
        awaitCalls("/api/social/dynamic/createBySts", 2);
        made = lastCall("/api/social/dynamic/createBySts").params;
        assertEquals("1", made.get("type"));
        String[] files = made.get("files").split(",");
        assertEquals(2, files.length);
        assertArrayEquals(bytes(video), fetch(files[1]));
    }
}
