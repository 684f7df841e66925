/*
 * Stand-in for io.agora.rtm.RtmImageMessage of the Agora RTM SDK 1.x (a type only: the app sends
 * no images).
 */
package io.agora.rtm;

public class RtmImageMessage extends RtmMessage {
    RtmImageMessage(String text) {
        super(text);
    }
}
