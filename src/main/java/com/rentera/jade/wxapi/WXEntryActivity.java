/*
 * Supplies the WeChat callback activity entirely through Umeng's WXCallbackActivity, adding
 * nothing.
 */
package com.rentera.jade.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
