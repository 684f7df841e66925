/*
 * Holds relative endpoint paths as compile-time string constants in the interface's companion
 * object. They cover live channels and activities, live management, a social check and the shop.
 * Because they are const val, callers can use them where a constant is required, such as in
 * annotation arguments, and the values are inlined wherever they are used. The paths are grouped
 * by their /api/<area>/ prefix: rtp, yhl, social, manager and shop.
 */
package com.rentera.frame.url.api

interface LiveApi {

    /**
     * Placing the constants in the companion lets callers reach them as LiveApi.name without an
     * instance. The interface declares no other members.
     */
    companion object{
        //达播APIs
        const val rtpactivitydetail = "/api/rtp/activity/detail"
        const val rtpactivityjoin = "/api/rtp/activity/join"

        const val rtpchannellistRecommend = "/api/rtp/channel/listRecommend"    //直播频道接口
        const val rtpchanneljoin = "/api/rtp/channel/join"  //加入直播
        const val rtpchannelleave = "/api/rtp/channel/leave"    //直播离开
        const val rtpchannelpage = "/api/rtp/channel/page"  //直播频道接口
        const val rtpchannelanchorInfo = "/api/rtp/channel/anchorInfo"  //主播信息
        const val rtpchannelzan = "/api/rtp/channel/zan"    //点赞
        const val rtpchannelreportAudience = "/api/rtp/channel/reportAudience"  //上报观众数
        /**
         * Sits directly under /api/rtp, not under /api/rtp/channel like the channel endpoints
         * around it.
         */
        const val rtpgetRtmToken = "/api/rtp/getRtmToken"
        const val rtpchannelforward = "/api/rtp/channel/forward"
        const val rtpchannelreport = "/api/rtp/channel/report"

        const val yhlchannelData = "/api/yhl/channelData"//云化流实时数据

        //社交APIs

        //当前用户在频道下是否有强制解除关系
        const val socialfriendcheck = "/api/social/friend/check"

        //直播管理APIs
        const val managerchanneluserInfo = "/api/manager/channel/userInfo"  //直播查询信息
        /**
         * Shares its comment with managerchanneluserInfo, but the path ends in pageAudience
         * instead of userInfo.
         */
        const val managerchannelpageAudience = "/api/manager/channel/pageAudience"    //直播查询信息
        const val managerchannelforbid = "/api/manager/channel/forbid"    //直播禁言
        const val managerchannelcancelForbid = "/api/manager/channel/cancelForbid"    //直播取消禁言
        const val managerchannelcondition = "/api/manager/channel/condition"    //直播列表查询
        const val managerchannelcheck = "/api/manager/channel/check"    //直播检查
        const val managerchannelcreate = "/api/manager/channel/create"    //创建直播
        const val managerchannelclose = "/api/manager/channel/close"    //关闭直播
        const val managerchannelgoodsadd = "/api/manager/channel/goods/add"    //新增商品到频道下
        const val managerchannelgoodsrevoke = "/api/manager/channel/goods/revoke"    //撤回商品
        const val managerchannelsuperviseadd = "/api/manager/channel/supervise/add"    //新增管理员
        const val managerchannelsupervisedelete = "/api/manager/channel/supervise/delete"    //刪除管理员
        const val managerchannelsuperviselist = "/api/manager/channel/supervise/list"    //已有管理员
        const val managerchannelsupervisepageSearch = "/api/manager/channel/supervise/pageSearch"    //查找管理员搜索数据
        /**
         * Differs from managerchannelsupervisepageSearch only in its last segment, pageAdd,
         * although both carry the same comment.
         */
        const val managerchannelsupervisepageAdd = "/api/manager/channel/supervise/pageAdd"    //查找管理员搜索数据

        const val manageractivitycreate = "/api/manager/activity/create"    //创建活动
        const val manageractivitydetail = "/api/manager/activity/detail"    //活动信息

        //商城APIs
        const val shopgoodslistByChannel = "/api/shop/goods/listByChannel"
    }
}
