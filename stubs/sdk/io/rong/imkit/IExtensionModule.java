// Stand-in for the Rong IM SDK 2.x/4.x io.rong.imkit.IExtensionModule: a module that adds plugins
// to the conversation page's "+" panel.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
