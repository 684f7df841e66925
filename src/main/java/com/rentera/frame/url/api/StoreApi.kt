package com.rentera.frame.url.api

interface StoreApi {

    companion object {
        /*店铺信息*/
        //店铺: 店铺信息
        const val managerstoreinfo = "/api/manager/store/info"

        //店铺: 地址
        const val managerstoregetAddress = "/api/manager/store/getAddress"

        //店铺: 更新地址
        const val managerstoreupdateAddress = "/api/manager/store/updateAddress"

        //店铺管理: 已签订的保证金信息
        const val managerbondinfo = "/api/manager/bond/info"

        /*店铺入驻申请*/
        //店铺入驻申请
        const val managerstoreapply = "/api/manager/store/apply"

        //店铺: 入驻申请结果
        const val managerstoreapplyResult = "/api/manager/store/applyResult"

        //保证金: 签订保证金
        const val managerbondpayment = "/api/manager/bond/payment"

        //保证金: 升级保证金
        const val managerbondupgrade = "/api/manager/bond/upgrade"

        /*商品管理*/
        //管理员: 商品详情
        const val managergoodsdetail = "/api/manager/goods/detail"

        //管理员: 商品分组查询
        const val managergoodslistClassify = "/api/manager/goods/listClassify"

        //管理员: 评价回复
        const val managergoodsevaluatereply = "/api/manager/goods/evaluate/reply"

        //管理员: 商品删除
        const val managergoodsdelete = "/api/manager/goods/delete"

        //管理员: 修改商品
        const val managergoodsedit = "/api/manager/goods/edit"

        //管理员: 添加商品
        const val managergoodsadd = "/api/manager/goods/add"

        //管理员: 商品分页
        const val managergoodspage = "/api/manager/goods/page"

        //管理员: 商品上架 下架
        const val managergoodsupdateStatus = "/api/manager/goods/updateStatus"

        //管理员: 商品拍卖分页
        const val managergoodspageAction = "/api/manager/goods/pageAction"

        //管理员: 当前条件下报价商品数量
        const val managergoodsauctionNum = "/api/manager/goods/auctionNum"

        //管理员: 报价商品分页
        const val managergoodspageOffer = "/api/manager/goods/pageOffer"

        //管理员: 店铺下商品分页
        const val managergoodspageByStore = "/api/manager/goods/pageByStore"

        //管理员: 商品评论分页
        const val managergoodsevaluatepage = "/api/manager/goods/evaluate/page"

        //管理员: 更新商品置顶标志
        const val managergoodsupdateTopFlag = "/api/manager/goods/updateTopFlag"

        //管理员: 商品标签
        const val managergoodspageLabel = "/api/manager/goods/pageLabel"

        //管理员: 上传
        const val managergoodsupload = "/api/manager/goods/upload"


        /*订单管理/退款*/
        //管理员: 退款申请删除
        const val managerrefunddelete = "/api/manager/refund/delete"

        //管理员: 退款申请详情
        const val managerrefunddetail = "/api/manager/refund/detail"

        //管理员: 审核退款申请
        const val managerrefundexamine = "/api/manager/refund/examine"

        //管理员: 退款申请分页
        const val managerrefundpage = "/api/manager/refund/page"

        /*订单管理/订单*/
        //管理员: 订单删除
        const val managerorderdelete = "/api/manager/order/delete"

        //管理员: 订单详情
        const val managerorderdetail = "/api/manager/order/detail"

        //管理员: 订单分页
        const val managerorderpage = "/api/manager/order/page"

        //管理员: 订单发货
        const val managerorderdeliver = "/api/manager/order/deliver"

        //管理员: 修改订单价格
        const val managerorderupdatePrice = "/api/manager/order/updatePrice"

        //管理员: 查询物流详情
        const val managerorderlogistics = "/api/manager/order/logistics"

        /*统计数据*/
        //统计: 店铺(首页数据)
        const val managerstorestatisticsstatisticsStore = "/api/manager/store/statistics/statisticsStore"

        //统计: 数据(首页上s部分)
        const val managerstorestatisticsstatisticsDate = "/api/manager/store/statistics/statisticsDate"

        //统计: 热卖商品
        const val managerstorestatisticspageHotGoods = "/api/manager/store/statistics/pageHotGoods"

        //统计: 人气商品
        const val managerstorestatisticsvisitData = "/api/manager/store/statistics/visitData"

        //统计: 收藏商品
        const val managerstorestatisticspageCollectGoods = "/api/manager/store/statistics/pageCollectGoods"

        //统计: 加购商品
        const val managerstorestatisticspageCartGoods = "/api/manager/store/statistics/pageCartGoods"

        //统计: 店铺访问量
        const val managerstorestatisticslistVisit = "/api/manager/store/statistics/listVisit"

        /*店铺标签*/
        //店铺分类标签: 标签添加
        const val managerstorelabeladd = "/api/manager/store/label/add"

        //店铺分类标签: 标签删除
        const val managerstorelabeldelete = "/api/manager/store/label/delete"

        //店铺分类标签: 标签列表
        const val managerstorelabellist = "/api/manager/store/label/list"

        //店铺分类标签: 更新置顶状态
        const val managerstorestorelabelupdateTop = "/api/manager/store/label/updateTop"

        //店铺: 店铺成员添加
        const val managerstorememberadd = "/api/manager/store/member/add"

        //店铺: 店铺成员删除
        const val managerstorememberdelete = "/api/manager/store/member/delete"

        //店铺: 店铺成员列表
        const val managerstorememberlist = "/api/manager/store/member/list"

        //店铺: 店铺成员分页
        const val managerstorememberpageSearch = "/api/manager/store/member/pageSearch"

        //优惠券: 优惠券添加
        const val managercouponcreate = "/api/manager/coupon/create"

        //优惠券: 优惠券删除
        const val managercoupondelete = "/api/manager/coupon/delete"

        //优惠券: 优惠券分页
        const val managercouponpage = "/api/manager/coupon/page"

        //管理员: chat 校验对方是否为用户
        const val managerchatcheckCustomer = "/api/manager/chat/checkCustomer"
    }
}
