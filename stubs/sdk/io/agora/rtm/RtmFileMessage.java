/*
 * Stand-in for io.agora.rtm.RtmFileMessage of the Agora RTM SDK 1.x (a type only: the app sends
 * no files).
 */
package io.agora.rtm;

public class RtmFileMessage extends RtmMessage {
    RtmFileMessage(String text) {
        super(text);
    }
}
