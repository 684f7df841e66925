/*
 * Keeps the relative request paths that CommonInterface posts to, one compile-time string constant
 * per endpoint.
 */
package com.rentera.frame.url.api

interface CommonApi {
    companion object {
        const val yhldata = "/api/yhl/data"    //获取城市分区
        const val yhleditRegion = "/api/yhl/editRegion"    //编辑地理位置
        const val yhlhotCity = "/api/yhl/hotCity"    //热门城市
        const val yhlhotKeyword = "/api/yhl/hotKeyword"    //热门关键词
        const val basisopinioncreate = "/api/basis/opinion/create"    //提交建议
        const val yhlmsgNum = "/api/yhl/msgNum"    //未读消息数
    }
}
