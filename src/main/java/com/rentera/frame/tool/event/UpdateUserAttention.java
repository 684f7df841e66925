/*
 * Immutable event carrying an account id and whether that account is now followed. Subscribers can
 * use it to update just the matching entry.
 */
package com.rentera.frame.tool.event;

/**
 * 事件：关注/取消关注了某用户
 */
public class UpdateUserAttention {

    private final int accountId;
    private final boolean followFlag;

    public UpdateUserAttention(int accountId, boolean followFlag) {
        this.accountId = accountId;
        this.followFlag = followFlag;
    }

    public int getAccountId() {
        return accountId;
    }

    /** true = 已关注 */
    public boolean getFollowFlag() {
        return followFlag;
    }
}
