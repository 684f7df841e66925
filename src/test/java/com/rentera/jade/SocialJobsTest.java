/*
 * Robolectric tests that walk the app's social pages (feeds, the circle, publishing, user homes,
 * search and the live list) as a signed-in user would. Each test first seeds data through
 * SocialBase helpers such as register, article, dynamic and direct post calls. It then opens a
 * page through ContainerActivity with a PageEnum and a Bundle, and waits with awaitCall for the
 * API request the page must send before it reads anything. Checks run against rendered rows and
 * texts, the params of the last recorded call, and fresh server queries. Most tests register their
 * own phone numbers, so their accounts and posts stay separate.
 */
package com.rentera.jade;

import android.content.ContentValues;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;
import com.rentera.jade.ui.page.index.IndexFoundChildFgm;
import com.rentera.jade.ui.page.main.CircleFgm;
import com.rentera.jade.ui.page.main.IndexFgm;
import com.rentera.jade.ui.page.index.IndexLiveFgm;
import com.rentera.jade.ui.page.main.MineFgm;
import com.rentera.jade.ui.page.dynamic.PhotoDynamicDetailFgm;
import com.rentera.jade.ui.page.mine.minechild.MineCircleFgm;
import com.rentera.jade.ui.page.mine.minechild.MineDynamicFgm;
import com.rentera.jade.ui.page.mine.minechild.MinePraiseFgm;
import com.rentera.jade.ui.page.search.index.SearchDynamicFgm;
import com.rentera.jade.ui.page.search.index.SearchUserFgm;
import com.rentera.jade.ui.page.user.UserHomeCircleFgm;
import com.rentera.jade.ui.page.user.UserHomeDymanicFgm;
import com.rentera.jade.ui.page.user.UserHomePraiseFgm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11, 12, 30–36, 50, 80 and 83: the dynamic feeds, the circle, publishing, user homes and search, each from its page. */
public class SocialJobsTest extends SocialBase {

    /** Job 11: the home tab's recommended feed lists what others published, and a tap opens the swipe view on it. */
    @Test
    public void dynamicsFeed() {
        // The publisher and the viewer are different accounts, so the feed entry checked below is
        // someone else's post.
        dynamic(register("13900000011"), "冰种手镯");
        signIn("13900000012");
        ContainerActivity main = open(PageEnum.Main, null);
        // The feed fragment fills its list only after this response, so rows are read after the
        // wait, not before.
        awaitCall("/api/social/dynamic/pageSynthesize");
        // The home page holds several IndexFoundChildFgm instances; the predicate keeps the one
        // whose "type" argument is 0, the recommended feed.
        IndexFoundChildFgm feed = child(page(main), IndexFoundChildFgm.class, f -> f.getArguments().getInt("type") == 0);
        RecyclerView list = feed.getView().findViewById(R.id.recycler_view);
        // Exactly one pageSynthesize call: opening the tab must not request the feed twice.
        assertEquals(1, count("/api/social/dynamic/pageSynthesize"));
        // Counting equal rows rather than using contains also catches the entry being listed
        // twice.
        assertEquals(1, rows(list).stream().filter("冰种手镯"::equals).count());
        click(row(list, "冰种手镯").findViewById(R.id.layout_item));
        // next(main) yields the activity that main started from the tap, which must be the swipe
        // view.
        ContainerActivity detail = next(main);
        assertEquals(PageEnum.DynamicDetail, detail.getPage());
        awaitCall("/api/social/dynamic/ancillary");
        assertTrue(texts(detail.getWindow().getDecorView()).contains("冰种手镯"));
    }

    /** Job 30: the circle tab lists articles; a like from the list counts, and a tap opens the article. */
    @Test
    public void circleFeed() {
        // The row is later found by "新到的", the text before the #-marked topic, so the match does
        // not depend on how the topic is rendered.
        article(register("13900000031"), "新到的#和田玉#");
        signIn("13900000032");
        ContainerActivity main = open(PageEnum.Main, null);
        click(main.findViewById(R.id.linear_circle));
        awaitCall("/api/social/article/page");
        RecyclerView list = child(page(main), CircleFgm.class, f -> true).getView().findViewById(R.id.recycler_view);
        View item = row(list, "新到的");
        // The expected author name ends in the same four digits as the phone number registered
        // above; other tests follow the same pattern (0001, 0131, 0161).
        assertTrue(texts(item).contains("用户0031"));
        click(item.findViewById(R.id.linear_praise));
        awaitCall("/api/social/article/favor");
        // The row is looked up again after the favor call because the list may rebind it; the
        // texts are passed as the failure message so a miss shows what the row held.
        assertTrue(texts(row(list, "新到的")).toString(), texts(row(list, "新到的")).contains("1"));
        click(row(list, "新到的").findViewById(R.id.layout_item));
        ContainerActivity detail = next(main);
        assertEquals(PageEnum.ArticleDetail, detail.getPage());
        awaitCall("/api/social/article/detail");
        // Nobody has commented on this article, so the detail shows a comment count of 0.
        assertTrue(texts(detail.getWindow().getDecorView()).toString(), texts(detail.getWindow().getDecorView()).contains("共0条评论"));
    }

    /** Job 31: a reader comments on an article, replies to the comment, and the author is told of both. */
    @Test
    public void readAndDiscussAnArticle() {
        Account author = register("13900000001");
        article(author, "一只#翡翠#手镯");
        Account reader = signIn("13900000002");
        // The article id comes from the reader's own page query, as a list would hand it to the
        // detail page.
        int id = firstId(reader, "/api/social/article/page");
        Bundle b = new Bundle();
        b.putInt("id", id);
        b.putInt("type", 1);
        ContainerActivity page = open(PageEnum.ArticleDetail, b);
        awaitCall("/api/social/article/comment/page");
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Before any comment exists, the list already shows the author's name "用户0001".
        assertTrue(rows(list).toString(), rows(list).contains("用户0001"));

        // The edit box and send button are looked up with inWindows, not on page, because they are
        // not in the page's own view tree.
        click(page.findViewById(R.id.text_show_comment));
        ((TextView) inWindows(R.id.edit_text)).setText("种水<很好>");
        click(inWindows(R.id.text_send));
        awaitCall("/api/social/article/comment/save");
        // The content contains angle brackets and must reach the server exactly as typed.
        assertEquals("种水<很好>", last("/api/social/article/comment/save").params.get("content"));

        // Tapping the just-posted comment starts a reply to it, which goes to comment/reply
        // instead of comment/save.
        click(row(list, "种水<很好>").findViewById(R.id.layout_item));
        ((TextView) inWindows(R.id.edit_text)).setText("谢谢");
        click(inWindows(R.id.text_send));
        awaitCall("/api/social/article/comment/reply");
        assertTrue(rows(list).toString(), rows(list).contains("谢谢"));
        // One comment plus one reply gives the author a referNum of 2.
        assertEquals(2, ok(post("/api/social/article/msgNum", author.token)).getAsJsonObject("data").get("referNum").getAsInt());

        // the avatars of a comment and of its reply open the writer's home page
        View comment = row(list, "种水<很好>");
        // The comment's avatar view is read by reflection from the holder's image_head field, not
        // by id.
        click((View) field(list.getChildViewHolder(comment), "image_head"));
        assertEquals(reader.accountId, next(page).getIntent().getBundleExtra(ContainerActivity.ARGS).getInt("accountId"));
        // The reply row sits in the comment's nested recycler_view_child; both avatars belong to
        // the reader, so both pages must get reader.accountId.
        click(row(comment.findViewById(R.id.recycler_view_child), "谢谢").findViewById(R.id.image_head));
        assertEquals(reader.accountId, next(page).getIntent().getBundleExtra(ContainerActivity.ARGS).getInt("accountId"));
    }

    /** Job 32: an article with a photo from the album: the photo goes up through the upload tool and the article names it. */
    @Test
    public void publishAnArticle() {
        Account me = signIn("13900000041");
        File photo = photo("a.jpg");
        ContainerActivity page = open(PageEnum.Release, null);
        ((TextView) page.findViewById(R.id.edit_text)).setText("雕工细腻");
        RecyclerView images = page.findViewById(R.id.recycler_view_image);
        // rows is called only for its side effect of laying out the grid, so getChildAt(0) has a
        // child to return.
        rows(images);
        click(images.getChildAt(0).findViewById(R.id.layout_item));
        click(inWindows(R.id.text_2));
        // The dialog's text_2 choice leads to the album, and albumReturns feeds the photo back as
        // the result of request 0.
        albumReturns(page, 0, media(photo));
        click(page.findViewById(R.id.text_release));
        awaitCall("/api/social/article/createBySts");
        String files = last("/api/social/article/createBySts").params.get("files");
        // Even a photo is stored under the "/dynamicVideos/" prefix, and fetching that path must
        // give back the original bytes.
        assertTrue(files, files.startsWith("/dynamicVideos/"));
        assertArrayEquals(bytes(photo), fetch(files));
        // A successful release closes the page.
        assertTrue(page.isFinishing());
        // The newest of my articles comes first in pageMy, so index 0 is the one just released.
        assertEquals("雕工细腻", ok(post("/api/social/article/pageMy", me.token)).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("content").getAsString());
    }

    /** Job 34: a photo dynamic and a video dynamic (picked in the album), each with a title and a category; the files go up through the upload tool. */
    @Test
    public void publishADynamic() throws Exception {
        signIn("13900000051");
        File photo = photo("b.jpg");
        Bundle b = new Bundle();
        b.putString("data", media(photo));
        b.putInt("type", 0);
        // The photo is passed in as "data" with type 0, so the page opens already holding a picked
        // image.
        ContainerActivity page = open(PageEnum.ReleaseDynamic, b);
        // The page loads its categories through dynamic/info; the "和田玉" row exists only after
        // this.
        awaitCall("/api/social/dynamic/info");
        ((TextView) page.findViewById(R.id.edit_title)).setText("满绿挂件");
        click(row(page.findViewById(R.id.recycler_view_classify), "和田玉").findViewById(R.id.layout_item));
        click(page.findViewById(R.id.button_submit));
        awaitCall("/api/social/dynamic/createBySts");
        Map<String, String> made = last("/api/social/dynamic/createBySts").params;
        // The chosen "和田玉" category is sent as categoryId 2, and a submitted dynamic is not a
        // draft.
        assertEquals("2", made.get("categoryId"));
        assertEquals("false", made.get("draft"));
        assertArrayEquals(bytes(photo), fetch(made.get("files")));

        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "v.mp4");
        // The "video" is a small text file; only its bytes are compared later, so the content need
        // not be a real video.
        java.nio.file.Files.write(video.toPath(), "a short video".getBytes());
        // the video is picked in the album (Main's "+"): transcoded, edited and composed, then released
        Robolectric.setupContentProvider(MediaJobsTest.Album.class, MediaStore.AUTHORITY);
        ContentValues clip = new ContentValues();
        clip.put("_data", video.getAbsolutePath());
        clip.put("_size", video.length());
        // A duration of 5000 ms is recorded for the clip, matching the length given to the media
        // player shadow below.
        clip.put("duration", 5000L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip);
        ContainerActivity album = open(PageEnum.SelectPhotoAlbum, args("type", 0));
        // btn2 in the dialog that opens selects the video source before the grid is filled.
        click(inWindows(R.id.btn2));
        RecyclerView grid = album.findViewById(R.id.recycler_view);
        // The grid is filled asynchronously; exactly one item is expected, the clip inserted
        // above.
        await(() -> grid.getAdapter().getItemCount() == 1);
        click(row(grid, 0).findViewById(R.id.image_select));
        click(album.findViewById(R.id.text_title_right));
        ContainerActivity videoPage = next(album);
        assertEquals(PageEnum.ReleaseDynamic, videoPage.getPage());
        // The next page's "data" argument is a JSON array; the first item's localPath is the
        // composed file, which the shadows below must know.
        String composed = new Gson().fromJson(videoPage.getIntent().getBundleExtra(ContainerActivity.ARGS)
                .getString("data"), JsonArray.class).get(0).getAsJsonObject().get("localPath").getAsString();
        // the device reads the video's length and its first frame for the cover
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(composed), new ShadowMediaPlayer.MediaInfo(5000, 0));
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(32, 48, android.graphics.Bitmap.Config.ARGB_8888);
        // The frame registered at time 1 is what the page reads as the cover image.
        ShadowMediaMetadataRetriever.addFrame(composed, 1, frame);
        // Two info calls in total: the first came from the photo page, the second from this video
        // page.
        awaitCalls("/api/social/dynamic/info", 2);
        ((TextView) videoPage.findViewById(R.id.edit_title)).setText("开窗视频");
        click(row(videoPage.findViewById(R.id.recycler_view_classify), "原石").findViewById(R.id.layout_item));
        click(videoPage.findViewById(R.id.button_submit));
        awaitCalls("/api/social/dynamic/createBySts", 2);
        // The second createBySts call is the video dynamic, so its params replace the photo's.
        made = last("/api/social/dynamic/createBySts").params;
        assertEquals("1", made.get("type"));
        String[] files = made.get("files").split(",");
        // The video dynamic sends two comma-separated files; the second must be the video, and the
        // first is not compared.
        assertEquals(2, files.length);
        assertArrayEquals(bytes(video), fetch(files[1]));
    }

    /** Job 33: the circle menu's five lists: comments and likes on my articles, my comments, my articles, what I liked. */
    @Test
    public void myCircleActivity() {
        Account other = register("13900000131");
        article(other, "他的吊坠");
        Account me = signIn("13900000132");
        article(me, "我的玉镯");
        int mine = firstId(me, "/api/social/article/pageMy");
        int his = firstId(other, "/api/social/article/pageMy");
        ok(post("/api/social/article/comment/save", other.token, "articleId", mine + "", "content", "真漂亮"));
        ok(post("/api/social/article/favor", other.token, "articleId", mine + ""));
        ok(post("/api/social/article/comment/save", me.token, "articleId", his + "", "content", "不错"));
        ok(post("/api/social/article/favor", me.token, "articleId", his + ""));

        ContainerActivity main = open(PageEnum.Main, null);
        click(main.findViewById(R.id.linear_circle));
        awaitCall("/api/social/article/msgNum");
        int[] entries = {R.id.frame_comment_me, R.id.frame_thumb_up_to_me, R.id.text_my_comment, R.id.text_i_release, R.id.text_my_give_like};
        String[] shows = {"真漂亮", "用户0131", "不错", "我的玉镯", "他的吊坠"};
        for (int i = 0; i < entries.length; i++) {
            // The menu is opened again on each pass because choosing an entry leaves it.
            click(main.findViewById(R.id.linear_operation));
            click(inWindows(entries[i]));
            ContainerActivity list = next(main);
            // Each list loads asynchronously, so the test waits for a first row before matching.
            await(() -> !rows(list.findViewById(R.id.recycler_view)).isEmpty());
            String shown = rows(list.findViewById(R.id.recycler_view)).toString();
            assertTrue(shows[i] + " in " + shown, shown.contains(shows[i]));
        }
        // opening them read the notices
        JsonObject unread = ok(post("/api/social/article/msgNum", me.token)).getAsJsonObject("data");
        // After the five lists have been opened, both unread counters must be back to zero.
        assertEquals(0, unread.get("referNum").getAsInt() + unread.get("favorNum").getAsInt());
    }

    /** Job 35: the swipe view opened from the newest feed: a like and a comment, which the author is told of. */
    @Test
    public void watchDynamics() {
        Account author = register("13900000141");
        dynamic(author, "糯冰飘花");
        Account me = signIn("13900000142");
        // The first item of my newest feed is passed whole as "data", as the feed itself hands it
        // over.
        JsonObject d = ok(post("/api/social/dynamic/pageNew", me.token)).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        Bundle b = new Bundle();
        b.putInt("type", 0);
        b.putString("data", d.toString());
        // categoriesId -1 and dynamicType 1 open the view as the newest feed opens it.
        b.putInt("categoriesId", -1);
        b.putInt("dynamicType", 1);
        ContainerActivity page = open(PageEnum.DynamicDetail, b);
        awaitCall("/api/social/dynamic/ancillary");
        RecyclerView list = child(page(page), PhotoDynamicDetailFgm.class, f -> true).getView().findViewById(R.id.recycler_view);
        click(row(list, "糯冰飘花").findViewById(R.id.linear_praise));
        awaitCall("/api/social/dynamic/favor");
        assertEquals("1", text(row(list, "糯冰飘花"), R.id.text_praise_count));
        click(row(list, "糯冰飘花").findViewById(R.id.text_show_comment));
        // The comment box appears only after the comment page has loaded.
        awaitCall("/api/social/dynamic/comment/page");
        ((TextView) inWindows(R.id.edit_text)).setText("颜色正");
        click(inWindows(R.id.text_send));
        awaitCall("/api/social/dynamic/comment/save");
        // The new comment shows up in a list outside the page's view tree, so the wait searches
        // the windows.
        await(() -> rows(inWindows(R.id.recycler_view)).toString().contains("颜色正"));
        JsonObject told = ok(post("/api/social/dynamic/refer/pageComment", author.token)).getAsJsonObject("data");
        // The author's comment notices hold exactly this one comment.
        assertEquals(1, told.get("totalRow").getAsInt());
    }

    /** Job 36: the profile's tabs: my dynamics, the dynamics I liked, my articles. */
    @Test
    public void myDynamicsAndLikes() {
        Account other = register("13900000151");
        dynamic(other, "别人的摆件");
        Account me = signIn("13900000152");
        dynamic(me, "我的山子");
        article(me, "我的文章");
        // Liking the other account's dynamic gives the likes tab something to list.
        ok(post("/api/social/dynamic/favor", me.token, "dynamicId",
                firstId(other, "/api/social/dynamic/pageMyCenter") + ""));
        ContainerActivity main = open(PageEnum.Main, null);
        click(main.findViewById(R.id.linear_mine));
        awaitCall("/api/social/dynamic/pageMyCenter");
        // The first tab loads with the profile; the others load only when chosen, hence the waits
        // after each setCurrentItem.
        assertTrue(rows(child(main, MineDynamicFgm.class).getView().findViewById(R.id.recycler_view)).contains("我的山子"));
        androidx.viewpager2.widget.ViewPager2 tabs = child(page(main), MineFgm.class, f -> true).getView().findViewById(R.id.view_pager);
        tabs.setCurrentItem(1, false);
        awaitCall("/api/social/article/pageMy");
        assertTrue(rows(child(main, MineCircleFgm.class).getView().findViewById(R.id.recycler_view)).toString().contains("我的文章"));
        tabs.setCurrentItem(2, false);
        awaitCall("/api/social/dynamic/pageMyFavor");
        assertTrue(rows(child(main, MinePraiseFgm.class).getView().findViewById(R.id.recycler_view)).contains("别人的摆件"));
    }

    /** Job 50: another user's home: the counts, following, and the dynamics, articles and likes tabs. */
    @Test
    public void anotherUsersHome() {
        Account other = register("13900000161");
        dynamic(other, "他发的动态");
        article(other, "他写的文章");
        Account me = signIn("13900000162");
        dynamic(me, "我发的动态");
        // The other account likes my dynamic, so his likes tab lists "我发的动态".
        ok(post("/api/social/dynamic/favor", other.token, "dynamicId", firstId(me, "/api/social/dynamic/pageMyCenter") + ""));
        Bundle b = new Bundle();
        b.putInt("accountId", other.accountId);
        ContainerActivity page = open(PageEnum.UserHomePage, b);
        awaitCall("/api/upms/account/expand/userInfo");
        assertTrue(texts(page.getWindow().getDecorView()).contains("用户0161"));
        click(page.findViewById(R.id.text_attention));
        awaitCall("/api/social/friend/operate");
        // The follow is checked on the server from my side, not from the page's button state.
        assertTrue(ok(post("/api/social/friend/check", me.token, "targetAccountId", other.accountId + "")).get("data").getAsBoolean());
        awaitCall("/api/social/dynamic/pageUserRelease");
        assertTrue(rows(child(page(page), UserHomeDymanicFgm.class, f -> true).getView().findViewById(R.id.recycler_view)).contains("他发的动态"));
        androidx.viewpager.widget.ViewPager tabs = page.findViewById(R.id.view_pager);
        // On this page the tabs are 0 dynamics, 1 articles, 2 likes.
        tabs.setCurrentItem(1, false);
        awaitCall("/api/social/article/pageUserRelease");
        assertTrue(rows(child(page(page), UserHomeCircleFgm.class, f -> true).getView().findViewById(R.id.recycler_view)).toString().contains("他写的文章"));
        tabs.setCurrentItem(2, false);
        awaitCall("/api/social/dynamic/pageUserZan");
        assertTrue(rows(child(page(page), UserHomePraiseFgm.class, f -> true).getView().findViewById(R.id.recycler_view)).contains("我发的动态"));
    }

    /** Job 80: the home search box: a keyword finds dynamics on the first tab and users on the last. */
    @Test
    public void globalSearch() {
        Account other = register("13900000171");
        // The dynamic's text contains the other user's name, so one keyword finds both the dynamic
        // and the user.
        dynamic(other, "用户0171的手镯");
        signIn("13900000172");
        ContainerActivity main = open(PageEnum.Main, null);
        click(main.findViewById(R.id.linear_search));
        ContainerActivity search = next(main);
        assertEquals(PageEnum.Search, search.getPage());
        ((TextView) search.findViewById(R.id.edit_text)).setText("用户0171");
        click(search.findViewById(R.id.image_search));
        awaitCall("/api/social/dynamic/pageSearch");
        RecyclerView found = child(page(search), SearchDynamicFgm.class, f -> true).getView().findViewById(R.id.recycler_view);
        assertTrue(rows(found).contains("用户0171的手镯"));
        // the dynamic opens with its own author, not the one searching
        click(row(found, 0).findViewById(R.id.layout_item));
        // The started intent is read directly to inspect its "data" argument before any activity
        // is created.
        String opened = shadowOf(search).getNextStartedActivity().getBundleExtra(ContainerActivity.ARGS).getString("data");
        // The trailing quote matches "用户0171" only as a whole JSON string value, so the dynamic's
        // text "用户0171的手镯" alone does not satisfy it; the searcher's name must not appear.
        assertTrue(opened, opened.contains("用户0171\"") && !opened.contains("用户0172"));
        androidx.viewpager.widget.ViewPager tabs = search.findViewById(R.id.view_pager);
        // Tab 4 is the last tab, the user results.
        tabs.setCurrentItem(4, false);
        awaitCall("/api/upms/account/expand/pageSearch");
        assertTrue(rows(child(page(search), SearchUserFgm.class, f -> true).getView().findViewById(R.id.recycler_view)).contains("用户0171"));
    }

    /** Job 83: the circle's search finds articles by a word of their text. */
    @Test
    public void searchArticles() {
        Account other = register("13900000181");
        article(other, "一块#和田玉#籽料");
        // The clock moves 100 between the two articles, more than the gap SocialRulesTest leaves
        // between one account's articles.
        server.passTime(100);
        article(other, "翡翠原石");
        signIn("13900000182");
        ContainerActivity page = open(PageEnum.SearchCircle, null);
        ((TextView) page.findViewById(R.id.edit_text_search)).setText("籽料");
        click(page.findViewById(R.id.image_search));
        awaitCall("/api/social/article/page");
        assertEquals("籽料", last("/api/social/article/page").params.get("keyword"));
        String shown = rows(page.findViewById(R.id.recycler_view)).toString();
        // Only the article containing the keyword may be listed.
        assertTrue(shown, shown.contains("籽料") && !shown.contains("翡翠原石"));
    }

    /** Job 12: the home tab's live list shows an open channel, and a tap opens that room. */
    @Test
    public void liveRoomsOnHome() {
        Account anchor = register("13900000191");
        // what an ordinary channel asks (platform liveConditions type 0): real name, a certificate,
        // 3 dynamics, 10 fans and 20 likes
        ok(post("/api/yhl/identity/apply", anchor.token, "name", "张三", "mobileNo", "13900000191",
                "idNo", "11010519491231002X", "infoImg", "/a.jpg", "emblemImg", "/b.jpg"));
        ok(post("/api/yhl/certificate/applyProfession", anchor.token, "certificateImgs", "/c.jpg"));
        for (int i = 0; i < 3; i++) {
            dynamic(anchor, "作品" + i);
        }
        // The three dynamics are read back to get their ids for the likes below.
        JsonArray works = ok(post("/api/social/dynamic/pageMyCenter", anchor.token)).getAsJsonObject("data").getAsJsonArray("list");
        for (int i = 0; i < 10; i++) {
            // Ten fans numbered 13900000200 to 13900000209 each follow the anchor.
            Account fan = register("1390000020" + i);
            ok(post("/api/social/friend/operate", fan.token, "toAccountId", anchor.accountId + ""));
            // Each fan likes the first two works: 10 fans × 2 = 20 likes.
            for (int w = 0; w < 2; w++) {
                ok(post("/api/social/dynamic/favor", fan.token, "dynamicId", works.get(w).getAsJsonObject().get("id").getAsString()));
            }
        }
        // Type 0 is the ordinary channel the conditions above qualify for; its id is kept to match
        // the opened room.
        int channel = ok(post("/api/manager/channel/create", anchor.token, "type", "0", "title", "今晚开料", "image", "/cover.jpg"))
                .getAsJsonObject("data").get("channelId").getAsInt();

        signIn("13900000192");
        ContainerActivity main = open(PageEnum.Main, null);
        androidx.viewpager.widget.ViewPager home = child(page(main), IndexFgm.class, f -> true).getView().findViewById(R.id.view_pager);
        // Item 1 of the home pager is the live list, loaded through rtp/channel/page.
        home.setCurrentItem(1, false);
        awaitCall("/api/rtp/channel/page");
        RecyclerView list = child(page(main), IndexLiveFgm.class, f -> true).getView().findViewById(R.id.recycler_view);
        click(row(list, "今晚开料").findViewById(R.id.layout_item));
        android.content.Intent room = shadowOf(main).getNextStartedActivity();
        // The room is named by PageEnum.LookLive.name() in the PAGE extra and by the channel id in
        // ARGS.
        assertEquals(PageEnum.LookLive.name(), room.getStringExtra(ContainerActivity.PAGE));
        assertEquals(channel, room.getBundleExtra(ContainerActivity.ARGS).getInt("channelId"));
    }
}
