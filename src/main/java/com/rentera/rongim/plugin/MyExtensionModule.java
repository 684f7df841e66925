/*
 * Limits the plus-panel to the image plugin alone for every conversation type, replacing the
 * parent's image-and-file list instead of calling it.
 */
package com.rentera.rongim.plugin;

import com.rentera.rongim.customize.CustomExtensionModule;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 融云扩展模块，输入框后面的+号布局
 */
public class MyExtensionModule extends CustomExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Builds a new list on each call, ignoring conversationType.
        List<IPluginModule> pluginModuleList = new ArrayList<>();
        //只保留图片插件
        pluginModuleList.add(new ImagePlugin());

        return pluginModuleList;
    }
}
