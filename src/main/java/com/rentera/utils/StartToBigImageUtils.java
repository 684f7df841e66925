/*
 * Opens the BigImage page for one or more images. Each entry point wraps its paths in MediaEntity
 * objects inside a MediaFolder, puts that folder under "data" and the position under "position" in
 * a Bundle, and passes it to StartTool. The three methods differ only in where the paths come
 * from: one path, a list run through Result.getImage, or a list used as given.
 */
package com.rentera.utils;

import android.app.Activity;
import android.os.Bundle;

import com.cn.ql.photo.model.MediaEntity;
import com.cn.ql.photo.model.MediaFolder;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;

import java.util.ArrayList;
import java.util.List;

public class StartToBigImageUtils {
    /**
     * Builds a one-item folder from url; position is passed through unchanged even though the list
     * holds only index 0.
     */
    public static void start(Activity context, String url, int position) {
        MediaFolder mediaFolder = new MediaFolder();
        List<MediaEntity> list = new ArrayList<>();
        MediaEntity mediaEntity = new MediaEntity();
        mediaEntity.setLocalPath(url);
        list.add(mediaEntity);
        mediaFolder.setImages(list);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // putSerializable accepts only Serializable values, so MediaFolder and its contents must
        // stay serializable for the bundle to work.
        bundle.putSerializable("data", mediaFolder);
        StartTool.INSTANCE.start(context, PageEnum.BigImage, bundle);
    }

    /**
     * Each string is passed through Result.getImage before it is stored as the local path, and the
     * list order is kept.
     */
    public static void startList(Activity context, List<String> url, int position) {
        MediaFolder mediaFolder = new MediaFolder();
        List<MediaEntity> list = new ArrayList<>();
        for (int i = 0; i < url.size(); i++) {
            String ss = url.get(i);
            MediaEntity mediaEntity = new MediaEntity();
            mediaEntity.setLocalPath(Result.getImage(ss));
            list.add(mediaEntity);
        }
        mediaFolder.setImages(list);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("data", mediaFolder);
        StartTool.INSTANCE.start(context, PageEnum.BigImage, bundle);
    }

    /**
     * Same as startList, except each string is stored as the local path exactly as given.
     */
    public static void startListAll(Activity context, List<String> url, int position) {
        MediaFolder mediaFolder = new MediaFolder();
        List<MediaEntity> list = new ArrayList<>();
        for (int i = 0; i < url.size(); i++) {
            String ss = url.get(i);
            MediaEntity mediaEntity = new MediaEntity();
            mediaEntity.setLocalPath(ss);
            list.add(mediaEntity);
        }
        mediaFolder.setImages(list);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("data", mediaFolder);
        StartTool.INSTANCE.start(context, PageEnum.BigImage, bundle);
    }
}
