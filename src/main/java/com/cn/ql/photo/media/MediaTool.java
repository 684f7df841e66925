/*
 * Loads the device's images and/or videos from MediaStore on a shared single background thread,
 * merges them newest first and groups them by parent directory. getMediaParentPaths queries one or
 * both tables through query, which turns each row into an Item holding a filled MediaEntity and
 * its added date. The combined list is sorted by date, reduced to its entities and handed to
 * group, which builds the leading all-media folder and then one folder per directory. The listener
 * only ever runs on the main thread through the handler. Rows whose file is gone, or a query that
 * throws, simply yield fewer entries or none.
 */
package com.cn.ql.photo.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.cn.ql.photo.listener.ImageLoadListener;
import com.cn.ql.photo.media.type.MediaType;
import com.cn.ql.photo.model.MediaEntity;
import com.cn.ql.photo.model.MediaFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 读取手机相册（MediaStore）里的图片和视频，并按目录分组。
 * 查询在后台线程执行，回调都发到主线程；多次加载按调用顺序依次执行，结果不会交错。
 */
public class MediaTool {

    /**
     * Static and single-threaded, so loads from every MediaTool instance run one at a time in
     * submission order, and their callbacks are posted in that same order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    //列名用字符串，低版本的 MediaStore 常量不全
    private static final String COLUMN_DATA = "_data";
    private static final String COLUMN_MIME = "mime_type";
    private static final String COLUMN_BUCKET = "bucket_display_name";
    private static final String COLUMN_DATE = "date_added";
    private static final String COLUMN_SIZE = "_size";
    private static final String COLUMN_DURATION = "duration";

    private final Activity activity;
    /**
     * Bound to the main looper, so listener callbacks posted from the executor run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MediaTool(Activity activity) {
        this.activity = activity;
    }

    /**
     * 加载相册
     *
     * @param type     IMAGE 只要图片，VIDEO 只要视频，VIDEO_IMAGE 两者都要
     * @param listener 主线程回调
     */
    public void getMediaParentPaths(final MediaType type, final ImageLoadListener listener) {
        final ContentResolver resolver = activity.getApplicationContext().getContentResolver();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // loadStart is posted rather than called, so it reaches the main thread ahead of
                // the later completion post from the same task.
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.loadStart();
                    }
                });
                List<Item> items = new ArrayList<>();
                // IMAGE and VIDEO_IMAGE both pass this check, so only VIDEO skips the image table.
                // Likewise, only IMAGE skips the video table below.
                if (type != MediaType.VIDEO) {
                    query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, items);
                }
                if (type != MediaType.IMAGE) {
                    query(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, items);
                }
                //图片和视频合并后按添加时间倒序
                Collections.sort(items, new Comparator<Item>() {
                    @Override
                    public int compare(Item a, Item b) {
                        // The arguments are reversed to sort descending, so an item added at 1700
                        // s comes before one added at 1600 s. Collections.sort is stable, so items
                        // with equal times keep their query order, with images before videos.
                        return Long.compare(b.dateAdded, a.dateAdded);
                    }
                });
                final List<MediaEntity> all = new ArrayList<>();
                for (Item item : items) {
                    all.add(item.entity);
                }
                // The same entity objects are shared by the all list, the all-media folder and
                // their directory folder.
                final List<MediaFolder> folders = group(all);
                // Both completion callbacks run inside one main-thread task, so no other
                // main-thread message can run between loadComplete and loadEnd.
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.loadComplete(all, folders);
                        listener.loadEnd();
                    }
                });
            }
        });
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    //查询一张表，附带添加时间用于合并排序
    private void query(ContentResolver resolver, Uri uri, boolean video, List<Item> out) {
        // The projection is built separately for each table because only the video table is asked
        // for the duration column.
        List<String> projection = new ArrayList<>();
        projection.add(COLUMN_DATA);
        projection.add(COLUMN_MIME);
        projection.add(COLUMN_DATE);
        projection.add(COLUMN_SIZE);
        if (video) {
            projection.add(COLUMN_DURATION);
        }
        Cursor cursor = null;
        try {
            // Only rows with a positive size are returned. The newest-first order is requested
            // here, but the caller re-sorts the merged list anyway.
            cursor = resolver.query(uri, projection.toArray(new String[0]),
                    COLUMN_SIZE + ">0", null, COLUMN_DATE + " DESC");
            // A null cursor adds nothing, and the finally block then skips the close.
            if (cursor == null) {
                return;
            }
            int iData = cursor.getColumnIndex(COLUMN_DATA);
            int iMime = cursor.getColumnIndex(COLUMN_MIME);
            int iDate = cursor.getColumnIndex(COLUMN_DATE);
            // For images the index is -1, so no duration is read and MediaEntity keeps its default
            // of 0.
            int iDuration = video ? cursor.getColumnIndex(COLUMN_DURATION) : -1;
            while (cursor.moveToNext()) {
                // A missing column (index -1) is treated like an empty path, so that row is
                // skipped. Rows whose file no longer exists on disk are skipped too.
                String path = iData < 0 ? null : cursor.getString(iData);
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    continue;
                }
                MediaEntity entity = new MediaEntity();
                entity.setLocalPath(path);
                entity.setMimeType(iMime < 0 ? null : cursor.getString(iMime));
                // fileType comes from which table was queried, not from the mime type, so here it
                // is always 1 or 2.
                entity.setFileType(video ? MediaType.VIDEO.get() : MediaType.IMAGE.get());
                if (iDuration >= 0) {
                    entity.setDuration(cursor.getLong(iDuration));
                }
                // dateAdded falls back to 0 when the column is absent, which sorts such items
                // last.
                out.add(new Item(entity, iDate < 0 ? 0 : cursor.getLong(iDate)));
            }
        } catch (RuntimeException e) {
            //没有读取权限等
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    //按目录分组，第一个是名字为空的"所有"
    private List<MediaFolder> group(List<MediaEntity> all) {
        List<MediaFolder> folders = new ArrayList<>();
        // The leading folder gets no name or path, which is how the all-media album is marked. It
        // holds its own copy of the list.
        MediaFolder allFolder = new MediaFolder();
        allFolder.setImages(new ArrayList<>(all));
        folders.add(allFolder);
        // LinkedHashMap keeps folders in first-seen order. Because all is newest first, the folder
        // holding the newest file comes first, and each folder's first image is its newest.
        Map<String, MediaFolder> map = new LinkedHashMap<>();
        for (MediaEntity entity : all) {
            File dir = new File(entity.getLocalPath()).getParentFile();
            // A path with no parent directory is grouped under the empty key and given an empty
            // name.
            String dirPath = dir == null ? "" : dir.getAbsolutePath();
            MediaFolder folder = map.get(dirPath);
            if (folder == null) {
                folder = new MediaFolder();
                folder.setPath(dirPath);
                folder.setName(dir == null ? "" : dir.getName());
                folder.setImages(new ArrayList<MediaEntity>());
                map.put(dirPath, folder);
            }
            folder.getImages().add(entity);
        }
        folders.addAll(map.values());
        return folders;
    }

    //文件和它的添加时间（秒）
    private static class Item {
        /**
         * The added time is kept beside the entity only for the merge sort, since MediaEntity has
         * no date field.
         */
        final MediaEntity entity;
        final long dateAdded;

        Item(MediaEntity entity, long dateAdded) {
            this.entity = entity;
            this.dateAdded = dateAdded;
        }
    }
}
