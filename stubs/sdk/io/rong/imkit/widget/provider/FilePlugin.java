// Stand-in for the Rong IM SDK 2.x/4.x io.rong.imkit.widget.provider.FilePlugin (the "file" entry).
package io.rong.imkit.widget.provider;

import android.content.Context;

import io.rong.imkit.plugin.IPluginModule;

public class FilePlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) {
        return "文件";
    }
}
