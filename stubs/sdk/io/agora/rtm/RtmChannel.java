/*
 * Stand-in for io.agora.rtm.RtmChannel of the Agora RTM SDK 1.x. A joined channel is listed in a
 * registry of this process under its id. A text message sent on it reaches every other joined
 * channel of that id, from a member named by the sender's user id; joining and leaving reach the
 * others as onMemberJoined / onMemberLeft and onMemberCountUpdated. Two channel objects of one
 * client count as two members, so two pages of one process can talk. Joining and sending need a
 * logged-in client. Callbacks are posted on the main looper. The app's backend posts into a
 * channel through the messaging service's server side: here {@link #serverMessage}, which the
 * backend stand-in calls by reflection when this class is on its class path.
 */
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmChannel {
    /** Channel id -> joined channels. Guarded by RtmClient.LOCK. */
    private static final Map<String, List<RtmChannel>> JOINED = new HashMap<>();

    private final RtmClient client;
    private final String id;
    private final RtmChannelListener listener;
    /** This channel as a member, while joined. */
    private RtmChannelMember member;

    RtmChannel(RtmClient client, String id, RtmChannelListener listener) {
        this.client = client;
        this.id = id;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    public void join(ResultCallback<Void> callback) {
        synchronized (RtmClient.LOCK) {
            if (client.userId() == null) {
                RtmClient.fail(callback, RtmStatusCode.JoinChannelError.JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN);
                return;
            }
            if (member != null) {
                RtmClient.fail(callback, RtmStatusCode.JoinChannelError.JOIN_CHANNEL_ERR_ALREADY_JOINED);
                return;
            }
            List<RtmChannel> joined = JOINED.get(id);
            if (joined == null) {
                joined = new ArrayList<>();
                JOINED.put(id, joined);
            }
            member = new RtmChannelMember(client.userId(), id);
            final RtmChannelMember me = member;
            for (RtmChannel other : joined) {
                other.deliver(l -> l.onMemberJoined(me));
            }
            joined.add(this);
            RtmClient.succeed(callback, null);
            countChanged(joined);
        }
    }

    public void leave(ResultCallback<Void> callback) {
        synchronized (RtmClient.LOCK) {
            if (member == null) {
                RtmClient.fail(callback, RtmStatusCode.LeaveChannelError.LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL);
                return;
            }
            leaveSilently();
            RtmClient.succeed(callback, null);
        }
    }

    /** Leaves if still joined; the object is not used afterwards. */
    public void release() {
        synchronized (RtmClient.LOCK) {
            leaveSilently();
            client.forget(this);
        }
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        synchronized (RtmClient.LOCK) {
            if (client.userId() == null) {
                RtmClient.fail(callback, RtmStatusCode.ChannelMessageError.CHANNEL_MESSAGE_ERR_USER_NOT_LOGGED_IN);
                return;
            }
            if (member == null) {
                RtmClient.fail(callback, RtmStatusCode.ChannelMessageError.CHANNEL_MESSAGE_ERR_FAILURE);
                return;
            }
            if (message == null || message.getText() == null || message.getText().isEmpty()) {
                RtmClient.fail(callback, RtmStatusCode.ChannelMessageError.CHANNEL_MESSAGE_ERR_INVALID_MESSAGE);
                return;
            }
            final RtmChannelMember from = member;
            final String text = message.getText();
            for (RtmChannel other : JOINED.get(id)) {
                if (other != this) {
                    other.deliver(l -> l.onMessageReceived(new RtmMessage(text), from));
                }
            }
            RtmClient.succeed(callback, null);
        }
    }

    public void getMembers(ResultCallback<List<RtmChannelMember>> callback) {
        synchronized (RtmClient.LOCK) {
            if (member == null) {
                RtmClient.fail(callback, RtmStatusCode.GetMembersError.GET_MEMBERS_ERR_NOT_IN_CHANNEL);
                return;
            }
            List<RtmChannelMember> members = new ArrayList<>();
            for (RtmChannel channel : JOINED.get(id)) {
                members.add(channel.member);
            }
            RtmClient.succeed(callback, members);
        }
    }

    /** The messaging service's server side: every joined channel of the id gets the text from the member "server". */
    public static void serverMessage(String channelId, String text) {
        synchronized (RtmClient.LOCK) {
            final RtmChannelMember from = new RtmChannelMember("server", channelId);
            for (RtmChannel channel : JOINED.getOrDefault(channelId, new ArrayList<>())) {
                channel.deliver(l -> l.onMessageReceived(new RtmMessage(text), from));
            }
        }
    }

    /** Leaves without a callback (also used when the client logs out). */
    void leaveSilently() {
        if (member == null) {
            return;
        }
        List<RtmChannel> joined = JOINED.get(id);
        joined.remove(this);
        final RtmChannelMember me = member;
        member = null;
        for (RtmChannel other : joined) {
            other.deliver(l -> l.onMemberLeft(me));
        }
        if (joined.isEmpty()) {
            JOINED.remove(id);
        } else {
            countChanged(joined);
        }
    }

    private static void countChanged(List<RtmChannel> joined) {
        final int count = joined.size();
        for (RtmChannel channel : joined) {
            channel.deliver(l -> l.onMemberCountUpdated(count));
        }
    }

    private interface Event {
        void send(RtmChannelListener listener);
    }

    /** Posts an event to this channel's listener unless it has left by then. */
    private void deliver(final Event event) {
        if (listener == null) {
            return;
        }
        RtmClient.post(() -> {
            if (member != null) {
                event.send(listener);
            }
        });
    }
}
