// Stand-in for the Rong IM SDK 2.x/4.x io.rong.imkit.RongExtensionManager: the registered
// extension modules, in order.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {

    private static RongExtensionManager instance = new RongExtensionManager();

    private final List<IExtensionModule> modules = new ArrayList<>();

    public static RongExtensionManager getInstance() {
        return instance;
    }

    /** Called by RongIM.init for a new application: only the default module is registered. */
    static void reset() {
        instance = new RongExtensionManager();
        instance.modules.add(new DefaultExtensionModule());
    }

    public List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }

    public void registerExtensionModule(IExtensionModule module) {
        if (module != null && !modules.contains(module)) {
            modules.add(module);
        }
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }
}
