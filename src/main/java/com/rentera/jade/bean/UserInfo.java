package com.rentera.jade.bean;

public class UserInfo {

    /**
     * Public, so code can assign it directly and skip both getInstance and setInstance.
     */
    public static volatile UserInfo instance;

    /**
     * Lazily creates an empty UserInfo, so callers never get null from here even before any login
     * data is set.
     */
    public static UserInfo getInstance() {
        // The outer check avoids taking the lock once an instance exists.
        if (instance == null) {
            synchronized (UserInfo.class) {
                // Re-checked under the lock so a thread that waited does not replace an instance
                // another thread just created.
                if (instance == null) {
                    instance = new UserInfo ();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the shared instance under the class lock; passing null makes the next getInstance create
     * a new empty one.
     */
    public static synchronized void setInstance(UserInfo instance) {
        UserInfo.instance = instance;
    }
    public int accountId; //"用户ID"
    public String no; //"编号"
    public String nickName; //"昵称"
    public String headImage; //"头像"
    /**
     * An unset value is 0, which is neither 1 nor 2.
     */
    public int sex; //"性别(1 = 男,2 = 女)"
    public String regionName; //"区域名字"
    public String address; //"地址"
    public String synopsis; //"简介"
    public int storeId; //"店铺"
    /**
     * followFlag and isFollow are separate fields and are not kept in step.
     */
    public boolean followFlag; //是否已关注
    public boolean isFollow; //是否已关注
    public int followNum;
    public int breachNum; //"违约次数"
    public int favorNum; //"被点赞次数"
    public int friendsNum; //"好友数量"
    public int fansNum; //"粉丝数量"
    public int dynamicNum; //"动态数量"
    public int dynamicReleaseNum; //已发布动态数量
    public int dynamicZanNum; //点赞动态数量
    public int dynamicDraftNum; //草稿动态数量
    public int articleNum; //"资讯数量"
    public int articleReleaseNum; //已发布资讯数量
    public String privacySettings; //"隐私设置"
    public String msgSettings; //"消息设置"
    public double longitude; //经度
    public double latitude; //"纬度"
    /**
     * channelId, memberStoreId and certificateType are Integer and may be null; check before
     * unboxing.
     */
    public Integer channelId; //"频道ID"
    public Integer memberStoreId; //"入驻店铺ID"
    /**
     * vipFlag and isVip are separate fields and are not kept in step.
     */
    public boolean vipFlag;
    public String vipTime;
    public String bgImage; //背景图
    public boolean isVip;
    public Integer certificateType; //认证类型
}
