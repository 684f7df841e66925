/*
 * Two flags, isForbid and isFriend, both false unless assigned.
 */
package com.rentera.jade.bean;

public class ChannelUserInfo {

    public boolean isForbid;
    public boolean isFriend;
}
