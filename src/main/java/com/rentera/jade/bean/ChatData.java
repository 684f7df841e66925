/*
 * Combines an OfficialStore with lists of ChatDataStores and Customers entries.
 */
package com.rentera.jade.bean;

import java.util.List;

public class ChatData {

    public OfficialStore officialStore;
    public List<ChatDataStores> stores;
    public List<Customers> customers;
}
