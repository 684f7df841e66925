/*
 * Offers only the image and file plugins in the chat plus-panel, whatever the conversation type;
 * MyExtensionModule extends this class and narrows the set further.
 */
package com.rentera.rongim.customize;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class CustomExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Builds a fresh list on each call, so the conversationType argument is ignored.
        List<IPluginModule> pluginModuleList = new ArrayList<>();
        pluginModuleList.add(new ImagePlugin());
        pluginModuleList.add(new FilePlugin());
        return pluginModuleList;
    }
}
