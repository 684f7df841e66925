/*
 * Tests the media pages: picking a place, the map, the album and camera, cropping and tagging, and
 * saving big images and videos. Where a library would reach the outside world, the test feeds in
 * the answer itself. A POI result goes straight to the search listener, and an Album
 * ContentProvider registered under MediaStore's authority stands in for the device's media table.
 * Uploads are PUT onto the test server so pages can download real bytes. Results between pages are
 * not delivered automatically: each test takes the result intent from the finished page and passes
 * it back to the caller's shadow under the original request intent.
 */
package com.rentera.jade;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.cn.ql.photo.widget.photoview.PhotoView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.utils.StartToBigImageUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 84–89: places, the map, the album and camera, photo preview, crop and tags, big images and videos. */
public class MediaJobsTest extends LiveMediaBase {

    /**
     * Job 84: the place picker opens the POI search (request 1); the keyword search goes to AMap's
     * cloud, which is out of reach here, so its answer is handed to the page's search listener;
     * the picked place comes back to the picker, which returns it to its caller.
     */
    @Test
    public void pickPlace() throws Exception {
        ContainerActivity location = open(PageEnum.Location, null);
        click(location.findViewById(R.id.text_title_right));
        // peek leaves the started request queued, so the intent can be read again and the search
        // page opened from it.
        assertEquals(1, shadowOf(location).peekNextStartedActivityForResult().requestCode);
        // Kept so the search page's result can be delivered back against this same request.
        Intent toSearch = shadowOf(location).peekNextStartedActivityForResult().intent;
        ContainerActivity search = next(location);
        type(search, R.id.edit_text, "翠湖");
        click(search.findViewById(R.id.image_search));

        PoiItem poi = new PoiItem("B0FFF", new LatLonPoint(25.05, 102.70), "翠湖公园", "翠湖南路");
        poi.setProvinceName("云南省");
        poi.setCityName("昆明市");
        poi.setAdName("五华区");
        // Reads the fragment's private PoiSearch so the test can check the query it built from the
        // typed keyword.
        PoiSearch poiSearch = (PoiSearch) field(search.getFragment(), "poiSearch");
        PoiSearch.Query query = poiSearch.getQuery();
        assertEquals("翠湖", query.getQueryString());
        // The test calls the listener the page registered, as AMap would after a cloud search,
        // passing a one-item paged result for the same query.
        registered(poiSearch, PoiSearch.OnPoiSearchListener.class).onPoiSearched(PoiResult.createPagedResult(query, null,
                new ArrayList<>(), new ArrayList<>(), 20, 1, new ArrayList<>(Collections.singletonList(poi))), 1000);
        // Lets the result reach the list so its row can be clicked.
        settle();
        click(search.findViewById(R.id.layout_item));
        assertTrue(search.isFinishing());
        // The picked place reaches the picker only because the search's result intent is handed
        // back here by hand.
        shadowOf(location).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The address joins province, city, district and name: 云南省 + 昆明市 + 五华区 + 翠湖公园.
        assertEquals("云南省昆明市五华区翠湖公园", ((TextView) location.findViewById(R.id.text_address)).getText().toString());

        // Going back returns the place to the caller as JSON in the "data" extra.
        click(location.findViewById(R.id.image_title_back));
        JsonObject picked = new Gson().fromJson(shadowOf(location).getResultIntent().getStringExtra("data"), JsonObject.class);
        assertEquals("云南省昆明市五华区翠湖公园", picked.get("address").getAsString());
        assertEquals(25.05, picked.get("latitude").getAsDouble(), 1e-9);
    }

    /**
     * Job 85: the map shows the place; "to" opens directions to it once AMap has reported the
     * device's position (here its report without a fix: AMap's cloud is out of reach).
     */
    @Test
    public void mapAndNavigation() throws Exception {
        Bundle args = new Bundle();
        args.putDouble("lat", 25.05);
        args.putDouble("lng", 102.70);
        args.putString("address", "昆明市翠湖公园");
        ContainerActivity map = open(PageEnum.MapDetail, args);
        assertEquals("昆明市翠湖公园", ((TextView) map.findViewById(R.id.text_location)).getText().toString());
        // The click is retried until directions start, because the page opens them only after
        // AMap's position report arrives asynchronously. Earlier clicks start nothing.
        await(() -> {
            click(map.findViewById(R.id.text_to));
            return shadowOf(map).peekNextStartedActivity() != null;
        });
        Intent directions = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The destination is the place's latitude then longitude. 102.70 is printed by Java as
        // 102.7, and the trailing comma shows that more follows.
        assertTrue(directions.getDataString(), directions.getDataString().contains("&daddr=25.05,102.7,"));
    }

    /** Puts an image file into the MediaStore, as the camera or a download would. */
    static void addToAlbum(File image) {
        // Keys are MediaStore's column names. date_added is in seconds, hence the division by
        // 1000.
        ContentValues row = new ContentValues();
        row.put("_data", image.getAbsolutePath());
        row.put("mime_type", "image/png");
        row.put("date_added", System.currentTimeMillis() / 1000);
        row.put("_size", image.length());
        // The insert reaches whichever provider holds MediaStore.AUTHORITY, which is Album once a
        // test registers it.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** The MediaStore of this device: rows inserted into its tables, answered to queries. */
    public static class Album extends ContentProvider {
        /**
         * Tables are keyed by URI path, so every URI with the same path shares one row list, held
         * only for this provider instance.
         */
        private final Map<String, List<ContentValues>> tables = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns come only from the projection, so callers must pass one. A requested column
            // that a row lacks reads as null. Selection, arguments and sort order are ignored, so
            // every row is returned in insertion order.
            MatrixCursor c = new MatrixCursor(projection);
            for (ContentValues row : tables.getOrDefault(uri.getPath(), Collections.emptyList())) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                c.addRow(values);
            }
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            List<ContentValues> rows = tables.computeIfAbsent(uri.getPath(), k -> new ArrayList<>());
            rows.add(values);
            // The returned URI ends in the 1-based row count: the first insert gives …/1 and the
            // second …/2.
            return Uri.withAppendedPath(uri, "" + rows.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Job 86: the album (from Main's "+", type 0) lists the MediaStore's images once "images" is
     * chosen; the camera adds its photo at the top; the selection goes on to the preview page.
     */
    @Test
    public void albumAndCamera() throws Exception {
        // Registers Album so that both addToAlbum and the album page's queries use it.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        addToAlbum(bigImage(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera")));
        Bundle args = new Bundle();
        args.putInt("type", 0);
        ContainerActivity album = open(PageEnum.SelectPhotoAlbum, args);
        settle();
        // The first button of the dialog that opens chooses "images", after which the grid is
        // filled from the MediaStore.
        click(inWindows(R.id.btn1));
        settle();
        RecyclerView grid = album.findViewById(R.id.recycler_view);
        assertEquals(1, grid.getAdapter().getItemCount());

        click(album.findViewById(R.id.text_take));
        Intent capture = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera intent names where the photo must go. The test writes a small JPEG there, as
        // a camera app would.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = album.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data because the photo is already at the output URI.
        shadowOf(album).receiveResult(capture, Activity.RESULT_OK, new Intent());
        settle();
        // One image came from the MediaStore and one from the camera.
        assertEquals(2, grid.getAdapter().getItemCount());

        click(grid.getChildAt(0).findViewById(R.id.image_select));
        click(grid.getChildAt(1).findViewById(R.id.image_select));
        click(album.findViewById(R.id.text_title_right));
        ContainerActivity preview = next(album);
        // The preview starts at the first of the two selected photos.
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.text_index)).getText().toString());
        String picked = preview.getIntent().getBundleExtra(ContainerActivity.ARGS).getString("data");
        // The camera photo was saved under DCIM/yuheli and the MediaStore image under DCIM/Camera,
        // so both are among the selection.
        assertTrue(picked, picked.contains("/DCIM/yuheli/") && picked.contains("/DCIM/Camera/noise_"));
    }

    /** Job 87: each photo must be cropped before going on; then tags, then the release page. */
    @Test
    public void cropAndTagPhotos() throws Exception {
        File photo = bigImage(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"));
        Bundle args = new Bundle();
        // One selected photo in the JSON shape the preview page reads.
        args.putString("data", "[{\"localPath\":\"" + photo.getAbsolutePath() + "\",\"mimeType\":\"image/png\",\"fileType\":1}]");
        ContainerActivity preview = open(PageEnum.ShowSelectPhoto, args);
        click(preview.findViewById(R.id.text_title_right));
        assertEquals("请先裁剪好所有图片", toast());
        // The refusal starts no page.
        assertEquals(null, shadowOf(preview).getNextStartedActivity());

        click(preview.findViewById(R.id.text_crop));
        // Peeked and kept so the crop result can be delivered against it.
        Intent toCrop = shadowOf(preview).peekNextStartedActivityForResult().intent;
        ContainerActivity crop = next(preview);
        settle();
        // Confirming the crop finishes the crop page with its result.
        click(crop.findViewById(R.id.text_title_right));
        settle();
        assertTrue(crop.isFinishing());
        shadowOf(preview).receiveResult(toCrop, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        click(preview.findViewById(R.id.text_title_right));
        ContainerActivity tags = next(preview);
        settle();

        // The tag is added through a popup's text field and its add button.
        click(tags.findViewById(R.id.linear_add_tag));
        ((TextView) inWindows(R.id.edit_text)).setText("冰种");
        click(inWindows(R.id.text_add));
        click(tags.findViewById(R.id.text_title_right));
        Intent release = shadowOf(tags).getNextStartedActivity();
        // The next page is named by the PAGE extra.
        assertEquals("ReleaseDynamic", release.getStringExtra(ContainerActivity.PAGE));
        JsonObject sent = new Gson().fromJson(release.getBundleExtra(ContainerActivity.ARGS).getString("data"),
                JsonArray.class).get(0).getAsJsonObject();
        File cut = new File(sent.get("cutPath").getAsString());
        assertTrue(cut.isFile());
        Bitmap square = BitmapFactory.decodeFile(cut.getPath());
        // The 600×400 source comes out of the crop square.
        assertEquals(square.getWidth(), square.getHeight());
        assertEquals("冰种", sent.getAsJsonArray("otherList").get(0).getAsJsonObject().get("name").getAsString());
    }

    /** Stores the bytes on the server as an upload would, and answers the URL it serves them at. */
    private String upload(String name, byte[] bytes) throws Exception {
        // The URL is the server's base plus media/ and the name, for example …media/jade.png.
        String url = server.baseUrl() + "media/" + name;
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(bytes);
        }
        // Only a 200 reply counts as stored, so later downloads of the URL get these bytes.
        assertEquals(200, c.getResponseCode());
        return url;
    }

    /** Job 88: a long press on a big image saves it, after a confirmation, into the album folder. */
    @Test
    public void saveBigImage() throws Exception {
        byte[] png = Files.readAllBytes(bigImage(RuntimeEnvironment.getApplication().getCacheDir()).toPath());
        List<String> urls = Collections.singletonList(upload("jade.png", png));
        // Only constructed, never started: it serves as the caller of startListAll.
        ContainerActivity start = Robolectric.buildActivity(ContainerActivity.class).get();
        StartToBigImageUtils.startListAll(start, urls, 0);
        ContainerActivity big = next(start);
        PhotoView image = find(big.getWindow().getDecorView(), PhotoView.class);
        // Waits until the downloaded image is on screen before pressing it.
        await(() -> image.getDrawable() != null);
        long down = SystemClock.uptimeMillis();
        // A DOWN with no UP, held by advancing the looper past the long-press timeout plus 100 ms,
        // fires the long press.
        image.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // The second button confirms the save.
        click(inWindows(R.id.btn2));
        await(() -> "下载完成".equals(toast()));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/yuheli").listFiles();
        assertEquals(1, saved.length);
        // Exactly one file, byte-for-byte equal, shows the upload was saved unchanged.
        assertTrue(Arrays.equals(png, Files.readAllBytes(saved[0].toPath())));
    }

    /** Job 89: the video plays; a long press saves it, after a confirmation, into the album folder. */
    @Test
    public void saveVideo() throws Exception {
        // These bytes need not be a real video: only the saved copy is compared with them.
        byte[] mp4 = "not really a video, but bytes to save".getBytes(StandardCharsets.UTF_8);
        Bundle args = new Bundle();
        args.putString("url", upload("clip.mp4", mp4));
        ContainerActivity play = open(PageEnum.PlayVideo, args);
        VideoView video = play.findViewById(R.id.video_view);
        video.performLongClick();
        idle();
        click(inWindows(R.id.btn2));
        await(() -> "保存视频成功".equals(toast()));
        // The file is saved under DCIM/yuheli with the URL's file name, clip.mp4.
        assertTrue(Arrays.equals(mp4, Files.readAllBytes(
                new File(Environment.getExternalStorageDirectory(), "DCIM/yuheli/clip.mp4").toPath())));

        click(play.findViewById(R.id.back));
        assertTrue(play.isFinishing());
    }
}
