package com.rentera.server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Who follows whom and who blocked whom, filled by FriendHandler (follow, blacklist) and read by
 * every module that shows a follow state, a following feed, friends or a block.
 */
class Social {

    static class Follow {
        int by;
        int to;
        String createTime;
        /** The followed account has seen this new fan. */
        boolean read;
    }

    static class Block {
        int by;
        int target;
        String createTime;
    }

    final List<Follow> follows = new ArrayList<>();
    final List<Block> blocks = new ArrayList<>();
    /** Keywords searched (articles, dynamics, goods) and how often; the hot keywords come from these. */
    final java.util.Map<String, Integer> searches = new java.util.LinkedHashMap<>();

    Social(Store store) {
        store.onUserRemoved.add(id -> {
            follows.removeIf(f -> f.by == id || f.to == id);
            blocks.removeIf(b -> b.by == id || b.target == id);
        });
    }

    boolean follows(int by, int to) {
        return follow(by, to) != null;
    }

    Follow follow(int by, int to) {
        for (Follow f : follows) {
            if (f.by == by && f.to == to) {
                return f;
            }
        }
        return null;
    }

    /** Friends follow each other. */
    boolean friends(int a, int b) {
        return follows(a, b) && follows(b, a);
    }

    /** The accounts the account follows. */
    Set<Integer> following(int id) {
        Set<Integer> set = new LinkedHashSet<>();
        for (Follow f : follows) {
            if (f.by == id) {
                set.add(f.to);
            }
        }
        return set;
    }

    int fans(int id) {
        int n = 0;
        for (Follow f : follows) {
            if (f.to == id) {
                n++;
            }
        }
        return n;
    }

    int friendCount(int id) {
        int n = 0;
        for (Integer to : following(id)) {
            if (follows(to, id)) {
                n++;
            }
        }
        return n;
    }

    /** The account blocked the target. */
    boolean blocked(int by, int target) {
        for (Block b : blocks) {
            if (b.by == by && b.target == target) {
                return true;
            }
        }
        return false;
    }

    /** Either of the two blocked the other. */
    boolean apart(int a, int b) {
        return blocked(a, b) || blocked(b, a);
    }

    void searched(String keyword) {
        searches.merge(keyword, 1, Integer::sum);
    }
}
