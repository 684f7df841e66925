/*
 * Loads city lists from JSON files in the app's assets on a new thread each time. Each file is
 * parsed with GsonTool into SwitchCity objects and handed to an AddressListener. One shared
 * instance keeps the most recent Activity, which provides the assets. loadCity and loadAll call
 * the listener on the worker thread, while loadHotCity posts the result to the UI thread.
 * InputStreamToString does the reading for all three.
 */
package com.rentera.utils.address;

import android.app.Activity;

import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.jade.bean.thisbean.SwitchCity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class AddressUtils {
    /**
     * Every getIntance call replaces the kept Activity with its argument. All calls return the
     * same instance.
     */
    public static AddressUtils intance;
    private Activity activity;

    /**
     * The constructor is private so that instances are only made through getIntance.
     */
    private AddressUtils(Activity activity) {
        this.activity = activity;
    }

    public static AddressUtils getIntance(Activity activity) {
        if (intance == null) {
            intance = new AddressUtils(activity);
        } else {
            intance.activity = activity;
        }
        return intance;
    }

    /**
     * The listener runs on the background thread, so any view updates it makes must be posted to
     * the UI thread.
     */
    public void loadCity(AddressListener listener) {
        new Thread() {
            @Override
            public void run() {
                try {
                    // If the asset is missing, the IOException is printed and the listener is
                    // never called.
                    InputStream is = activity.getAssets().open("city_all.json");
                    String stateCity = InputStreamToString(is, "utf-8");
                    List<SwitchCity> switchCities;
                    switchCities = GsonTool.INSTANCE.getList(stateCity, SwitchCity.class);
                    // With a null listener the file is still read and parsed, and the result is
                    // dropped.
                    if (null != listener) {
                        listener.getAll(switchCities);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Same as loadCity but reads provide.json.
     */
    public void loadAll(AddressListener listener) {
        new Thread() {
            @Override
            public void run() {
                try {
                    InputStream is = activity.getAssets().open("provide.json");
                    String stateCity = InputStreamToString(is, "utf-8");
                    List<SwitchCity> switchCities;
                    switchCities = GsonTool.INSTANCE.getList(stateCity, SwitchCity.class);
                    if (null != listener) {
                        listener.getAll(switchCities);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    public void loadHotCity(AddressListener listener) {
        new Thread() {
            @Override
            public void run() {
                try {
                    InputStream is = activity.getAssets().open("city_hot.json");
                    String stateCity = InputStreamToString(is, "utf-8");
                    List<SwitchCity> switchCities;
                    switchCities = GsonTool.INSTANCE.getList(stateCity, SwitchCity.class);
                    if (null != listener) {
                        // Only this loader switches to the UI thread before delivering the list.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.getAll(switchCities);
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Reads the stream line by line and appends "\n" after each line, so "a\r\nb" becomes
     * "a\nb\n"; any IOException, including an unsupported charset name, is swallowed, and the text
     * read so far is returned, which may be empty.
     */
    public String InputStreamToString(InputStream is, String charsetName) {// 用于将输入流转成字符串
        StringBuilder sb = new StringBuilder();
        String readLine = null;
        try {
            BufferedReader br = new BufferedReader(
                    new InputStreamReader(is, charsetName));
            while ((readLine = br.readLine()) != null) {
                sb.append(readLine).append("\n");
            }
            br.close();
            is.close();
        } catch (IOException e) {

        }
        return sb.toString();
    }
}
