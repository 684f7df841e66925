package com.rentera.agoralib.stats;

import io.agora.rtc.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one StatsData per user shown (the local user under uid 0), added and removed by
 * VideoGridContainer with its tiles. Whether stats are shown is a separate switch.
 */
public class StatsManager {
    private final Map<Integer, StatsData> mDataMap = new HashMap<>();
    private boolean mEnable = false;

    public synchronized void addUserStats(int uid, boolean ifLocal) {
        if (!mDataMap.containsKey(uid)) {
            mDataMap.put(uid, ifLocal ? new LocalStatsData() : new RemoteStatsData());
        }
    }

    public synchronized void removeUserStats(int uid) {
        mDataMap.remove(uid);
    }

    /** null when the user is not shown. */
    public synchronized StatsData getStatsData(int uid) {
        return mDataMap.get(uid);
    }

    public synchronized void clearAllData() {
        mDataMap.clear();
    }

    public void enableStats(boolean enabled) {
        mEnable = enabled;
    }

    public boolean isEnabled() {
        return mEnable;
    }

    public String qualityToString(int quality) {
        switch (quality) {
            case Constants.QUALITY_EXCELLENT:
                return "Exc";
            case Constants.QUALITY_GOOD:
                return "Good";
            case Constants.QUALITY_POOR:
                return "Poor";
            case Constants.QUALITY_BAD:
                return "Bad";
            case Constants.QUALITY_VBAD:
                return "VBad";
            case Constants.QUALITY_DOWN:
                return "Down";
            default:
                return "Unknown";
        }
    }
}
