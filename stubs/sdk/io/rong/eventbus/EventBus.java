// Stand-in for the Rong IM SDK 2.x/4.x io.rong.eventbus.EventBus: the SDK's own event bus, apart
// from the app's org.greenrobot.eventbus bus. Nothing registers on it, so an event posted here
// reaches no page; post only logs what it was given.
package io.rong.eventbus;

import android.util.Log;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        Log.d("RongEventBus", "posted with no subscriber: " + event);
    }
}
