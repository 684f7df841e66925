// Stand-in for the Rong IM SDK 2.x/4.x io.rong.imkit.plugin.IPluginModule: one entry of the "+"
// panel of the conversation page. Here a plugin only has a title; picking files or images is a
// device feature the stand-in does not offer.
package io.rong.imkit.plugin;

import android.content.Context;

public interface IPluginModule {
    String obtainTitle(Context context);
}
