// Stand-in for the Rong IM SDK 2.x/4.x io.rong.imkit.userInfoCache.RongUserInfoManager: the
// process's cache of user and group names and portraits, filled only by the app's own calls.
package io.rong.imkit.userInfoCache;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongUserInfoManager {

    private static RongUserInfoManager instance = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();

    public static RongUserInfoManager getInstance() {
        return instance;
    }

    /** Stand-in helper called by RongIM.init for a new application: the cache starts empty. */
    public static void reset() {
        instance = new RongUserInfoManager();
    }

    public synchronized UserInfo getUserInfo(String userId) {
        return userId == null ? null : users.get(userId);
    }

    public synchronized void setUserInfo(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            users.put(userInfo.getUserId(), userInfo);
        }
    }

    public synchronized Group getGroupInfo(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    public synchronized void setGroupInfo(Group group) {
        if (group != null && group.getId() != null) {
            groups.put(group.getId(), group);
        }
    }
}
