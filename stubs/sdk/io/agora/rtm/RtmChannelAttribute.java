/*
 * Stand-in for io.agora.rtm.RtmChannelAttribute of the Agora RTM SDK 1.x: one key/value channel
 * attribute.
 */
package io.agora.rtm;

public class RtmChannelAttribute {
    private final String key;
    private final String value;

    public RtmChannelAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
