// Stand-in for the Rong IM SDK 2.x/4.x io.rong.imlib.model.MessageContent: the base of every
// message type. A type is sent as the bytes of encode() and rebuilt on the receiving side through
// its public (byte[]) constructor.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();
}
