// Stand-in for the Rong IM SDK 2.x/4.x io.rong.imkit.plugin.ImagePlugin (the "image" entry).
package io.rong.imkit.plugin;

import android.content.Context;

public class ImagePlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }
}
