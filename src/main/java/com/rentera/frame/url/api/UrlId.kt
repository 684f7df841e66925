/*
 * Defines a flat table of integer codes, each a compile-time constant in the companion object of
 * UrlId, so callers read them as UrlId.name without creating an instance. The values fall into
 * numeric ranges that roughly follow the name prefixes: 1 to 11, 100 to 151, 200 to 256, 300 to
 * 325, 401 to 405, 501 to 539, 601 to 606, 701 to 725, 800 to 831, 901 to 910 and 1001 to 1032,
 * plus the five-digit values 10501, 22701 and 30001. No two entries share a value, so a new entry
 * must take a number that no other entry uses. Entries of one range are not always kept together
 * or in order in the source, so the numbers, not the layout, show which slots are free.
 */
package com.rentera.frame.url.api

/**
 * UrlId has no state of its own; every value lives in the companion, so an instance of the class
 * carries nothing.
 */
class UrlId {
    /**
     * Each entry is a const val in the companion, so Kotlin inlines the number wherever it is used
     * and Java sees it as a static field of UrlId; changing a value means recompiling the code
     * that reads it.
     */
    companion object{
        /**
         * Value 9 is declared first but belongs between 8 and 10, so the block from 1 to 11 still
         * has no gaps.
         */
        const val appVersioninfo:Int =  9

        //根据手机号获取短信验证码
        const val accountmobileCode:Int=  1

        //用户注册
        const val accountregister:Int =  2

        //账户密码登录
        const val accountloginByPwd:Int =  3

        //账户验证码登录
        const val accountloginByCode:Int =  4

        //忘记密码
        const val accountforgetPwd:Int =  5

        //第三方登录授权
        const val accountauthorize:Int =  6
        //第三方登录绑定手机号
        const val accountbindMobile:Int =  7

        //发现类型详情（用户协议、隐私政策等）
        const val agreementdetail:Int =  8


        //用户注销
        const val accountlogoff:Int =  10

        /**
         * 11 closes the 1 to 11 block, and nothing in the object uses 12.
         */
        const val accountauthorizeApp:Int =  11


        /**
         * The block from 200 to 256 runs in source order with no gaps, one value per line, down to
         * yhlaboutUs at 256.
         */
        const val yhlrechargecreateOrder:Int =  200//对账号充值
        const val upmsaccountexpandmyInfo:Int =  201//个人信息
        const val upmsaccountexpandupdateHeadImg:Int =  202//修改用户头像
        const val upmsaccountexpandupdateName:Int =  203//用户昵称修改（班主昵称）
        const val upmsaccountexpandupdateSex:Int =  204//男女性别修改
        const val upmsaccountexpandupdateSynopsis:Int =  205//用户简介修改
        const val upmsaccountexpandupdateRegion:Int =  206//用户地区修改
        const val upmsaccountexpandupdateYhlNo:Int =  207//用户一花流号修改
        const val upmsaccountexpandgetBalance:Int =  208//用户余额（收入、可提现金额）
        const val upmsbudgetpage:Int =  209//用户资金明细分页列表
        const val yhlviplist:Int =  210//会员（VIP）套餐列表
        const val yhlvippay:Int =  211//VIP会员开通
        const val yhlcertificatelistMy:Int =  212// 我的证书列表
        const val yhlcertificategetResult:Int =  213//证书审批结果
        const val yhlcertificateapplySculptor:Int =  214//证书申请-雕塑家
        const val yhlcertificateapplyProfession:Int =  215//证书申请-教授
        const val yhlcertificateapplyMaster:Int =  216//证书申请-艺术大师
        const val yhlcertificateapplyAppraiser:Int =  217//证书申请-艺术品鉴定师
        const val yhlcertificateapplyAmateur:Int =  218//证书申请-艺术业余爱好者
        const val yhlidentityapply:Int =  219//身份申请
        const val yhlidentitygetResult:Int =  220//身份申请结果
        const val upmsaccountexpandupdatePwd:Int =  221//登录密码修改
        const val upmsaccountexpandcheckOldMobile:Int =  222//校验原手机号
        const val upmsaccountexpandupdateMobile:Int =  223//新手机号修改
        const val upmsaccountexpandupdatePayPwd:Int =  224//交易密码修改
        const val upmsaccountexpandupdateMsgSettings:Int =  225//我的-设置-消息设置修改
        const val upmsaccountexpandupdatePrivacySettings:Int =  226//我的-我的隐私修改
        /**
         * 227 is also the first three digits of 22701, which basiscollectdelete uses further down;
         * the two values are still distinct.
         */
        const val basiscollectpageGoods:Int =  227//商品收藏分页列表
        const val upmscardbind:Int =  228//银行卡绑定
        const val upmscardgetDefault:Int =  229//查询银行卡详情（默认）
        const val upmscardgdelete:Int =  230//删除银行卡
        const val upmswithdrawalapply:Int =  231//提现申请
        const val upmswithdrawalpage:Int =  232//提现记录分页列表
        const val upmswithdrawalhadExecuting:Int =  233//是否存在执行中的提现
        const val socialfriendoperate:Int =  234//关注、关注取关、移出粉丝
        const val socialfriendlistNewFan:Int =  235//最新粉丝头像列表
        const val socialfriendpageFan:Int =  236//粉丝分页列表
        const val socialfriendpageFanMessage:Int =  237//粉丝消息分页列表
        const val socialfriendpageFollow:Int =  238//关注分页列表（全部）
        const val socialfriendpageMyFan:Int =  239//我的粉丝分页列表
        const val socialfriendpageMyFollow:Int =  240//我的关注分页列表
        const val socialfriendpageMyFriend:Int =  241//我的好友分页列表
        const val upmsaccountexpanddata90:Int =  242//用户身份统计（充值、vip、证书）
        const val upmsaccountexpanduserInfo:Int =  243//用户详情
        const val upmsaccountbonddata:Int =  244//用户提保数据
        const val upmsaccountbondpageJoin:Int =  245//拍卖记录分页列表
        const val upmsaccountbondpageRelease:Int =  246//用户卖品记录
        const val upmsaccountexpandpageSearch:Int =  247//搜索（发货人、综合、交易）
        const val upmsbudgetcalculate:Int =  248//收入统计
        const val shopcouponlistMy:Int =  249//商家优惠券列表（我的）
        const val upmsaccountexpandupdateBgImg:Int =  250// 个人中心-个人资料-修改背景图
        const val upmsaccountexpandupdateAddress:Int =  251// 个人中心-个人资料-修改常驻地
        const val upmsaccountblackadd:Int =  252//拉黑
        const val upmsaccountblackdelete:Int =  253//解除黑名单
        const val upmsaccountblackpage:Int =  254//黑名单分页列表
        const val upmsaccountexpandreportAudience:Int =  255//相遇
        const val yhlaboutUs:Int =  256//一花流关于我们

        /**
         * The values from 100 to 151 are split into blank-separated groups, yet they run from 100
         * to 151 with every number used.
         */
        const val managerstoreapply:Int =  100
        const val managerstoreinfo:Int =  101
        const val managerstoreapplyResult:Int =  102
        const val managerbondpayment:Int =  103
        const val managerbondinfo:Int =  104
        /**
         * 105 also forms the first three digits of 10501, which managerstoregetAddress uses below;
         * the two do not collide.
         */
        const val managerstoreupdateAddress:Int =  105
        const val managerbondupgrade:Int =  106
        const val managercouponcreate:Int =  107
        const val managercoupondelete:Int =  108
        const val managercouponpage:Int =  109

        const val managergoodsadd:Int =  110
        const val managergoodsdelete:Int =  111
        const val managergoodsdetail:Int =  112
        const val managergoodsedit:Int =  113
        const val managergoodspage:Int =  114
        const val managergoodspageAction:Int =  115
        const val managergoodspageLabel:Int =  116
        const val managergoodspageOffer:Int =  117
        const val managergoodsupdateStatus:Int =  118
        const val managergoodsupload:Int =  119
        const val managergoodslistClassify:Int =  120

        const val managerstorelabellist:Int =  121
        const val managerstorelabeladd:Int =  122
        const val managerstorelabeldelete:Int =  123
        const val managerstorestorelabelupdateTop:Int =  124
        const val managerstorememberpageSearch:Int =  125
        const val managerstorememberadd:Int =  126
        const val managerstorememberdelete:Int =  127
        const val managerstorememberlist:Int =  128
        const val managerorderpage:Int =  129
        const val managerorderupdatePrice:Int =  130

        const val managerorderdetail:Int =  131
        const val managerorderlogistics:Int =  132
        const val managerorderdelete:Int =  133
        const val managerorderdeliver:Int =  134
        const val managerrefundpage:Int =  135
        const val managerrefunddetail:Int =  136
        const val managerrefundexamine:Int =  137
        const val managerrefunddelete:Int =  138
        const val managergoodsevaluatereply:Int =  139
        const val managergoodsevaluatepage:Int =  140

        /**
         * 141 follows straight on from 140, so the blank line above separates groups without
         * leaving a number out.
         */
        const val managergoodsauctionNum:Int =  141
        const val managerstorestatisticslistVisit:Int =  142
        const val managerstorestatisticspageCartGoods:Int =  143
        const val managerstorestatisticspageCollectGoods:Int =  144
        const val managerstorestatisticspageHotGoods:Int =  145
        const val managerstorestatisticsstatisticsDate:Int =  146
        const val managerstorestatisticsstatisticsStore:Int =  147
        const val managerstorestatisticsvisitData:Int =  148
        const val managerchatcheckCustomer:Int =  149
        const val managergoodspageByStore:Int =  150
        const val managergoodsupdateTopFlag:Int =  151

        /**
         * The channel and activity entries start at 1001 and run to 1032; the range is set by
         * number, not by name prefix, so rtp and shop entries share it.
         */
        const val managerchannelcondition:Int =  1001
        const val managerchannelcreate:Int =  1002
        const val managerchannelforbid:Int =  1003
        const val managerchannelpageAudience:Int =  1004
        const val managerchannelgoodsadd:Int =  1005
        const val managerchannelsuperviseadd:Int =  1006
        const val managerchannelsupervisedelete:Int =  1007
        const val managerchannelsuperviselist:Int =  1008
        const val managerchannelsupervisepageAdd:Int =  1009
        const val managerchannelsupervisepageSearch:Int =  1010
        const val managerchannelcheck:Int =  1011
        /**
         * The entries from 1012 to 1020 use rtp and shop prefixes but sit in the same 1001 to 1032
         * range as the manager channel codes.
         */
        const val rtpgetRtmToken:Int =  1012
        const val rtpchanneljoin:Int =  1013
        const val rtpchannelpage:Int =  1014
        const val rtpchannelreport:Int =  1015
        const val rtpchannelzan:Int =  1016
        const val rtpchannelforward:Int =  1017
        const val shopgoodslistByChannel:Int =  1018
        const val rtpchannelleave:Int =  1019
        const val rtpchannelreportAudience:Int =  1020

        /**
         * 1021 continues the range right after rtpchannelreportAudience at 1020.
         */
        const val manageractivitycreate:Int =  1021


        const val rtpactivitydetail:Int =  1022
        const val rtpactivityjoin:Int =  1023

        const val managerchannelclose:Int =  1024
        const val rtpchannelanchorInfo:Int =  1025
        const val socialfriendcheck:Int =  1026
        const val managerchanneluserInfo:Int =  1027



        /**
         * 1029 follows 1027 because manageractivitydetail, declared lower in the file, takes 1028.
         */
        const val managerchannelcancelForbid:Int =  1029
        const val rtpchannellistRecommend:Int =  1030
        const val managerchannelgoodsrevoke:Int =  1031
        const val yhlchannelData:Int =  1032

        /**
         * 10501 lies outside every three-digit and 1001 to 1032 range, so it cannot clash with
         * managerstoreupdateAddress at 105 even though both start with 105.
         */
        const val managerstoregetAddress:Int =  10501


        /**
         * The shop goods block starts at 501. Together with the cart, coupon, store and chat
         * entries below, it fills 501 to 539 with no gaps.
         */
        const val shopgoodsbanner:Int =  501
        const val shopgoodsdetail:Int =  502
        const val shopgoodslistAuctionSoon:Int =  503
        const val shopgoodslistClassify:Int =  504
        const val shopgoodspageAuctionHot:Int =  505
        const val shopgoodspageAuctionSearch:Int =  506
        const val shopgoodspageAuctionSoon:Int =  507
        const val shopgoodspageByStore:Int =  508
        const val shopgoodspageChannel:Int =  509
        const val shopgoodspageChannelSearch:Int =  510
        const val shopgoodspageMyAuction:Int =  511
        const val shopgoodspageOrdinary:Int =  512
        const val shopgoodspageRemind:Int =  513
        const val shopgoodspageSearch:Int =  514
        const val shopgoodspageSeckill:Int =  515
        const val shopgoodspageSeckillSearch:Int =  516

        const val shopgoodsremind:Int =  517
        const val shopgoodsjoinofferSurface:Int =  518
        const val shopgoodsjoinofferSecretly:Int =  519
        const val shopgoodsjoinpayment:Int =  520

        const val shopcartadd:Int =  521
        const val shopcartdata:Int =  522
        const val shopcartreduce:Int =  523
        const val shopcartdelete:Int =  524
        const val shopcouponlist:Int =  525
        const val shopcouponmy:Int =  526
        const val shopcouponreceive:Int =  527
        /**
         * 529 is declared before 528, which shopgoodscollect takes on the next group, so source
         * order does not follow the numbers here.
         */
        const val shopcouponlistHave:Int =  529

        const val shopgoodscollect:Int =  528
        const val shopstoredetail:Int =  531
        const val shopstoredata90:Int =  532
        const val rtpchatcheckStore:Int =  533
        const val managercheckCustomer:Int =  534
        const val shopgoodsmsgNum:Int =  535
        const val shopgoodsreport:Int =  537
        const val shopgoodsjoingetCurrentPrice:Int =  538
        const val shopstorereport:Int =  539
        /**
         * The order block spans 701 to 725. This group declares 701 and 703 to 715, and the lines
         * below declare 702 and 716 to 725, mostly in descending order, so all 25 values are used.
         */
        const val shopordercreateOrdinary:Int =  701
        const val shopordercreateSeckillOrder:Int =  703
        const val shopordercreateCart:Int =  704
        const val shoporderpage:Int =  705
        const val shoporderdetail:Int =  706
        const val shopordercancel:Int =  707
        const val shoporderdelete:Int =  708
        const val shopordereditAddress:Int =  709
        const val shoporderfindEvaluate:Int =  710
        const val shoporderlogistics:Int =  711
        const val shopordersaveEvaluate:Int =  712
        const val shopordersendTip:Int =  713
        const val shopordersure:Int =  714

        const val shoporderappeal:Int =  715
        /**
         * 702 fills the slot between shopordercreateOrdinary at 701 and
         * shopordercreateSeckillOrder at 703.
         */
        const val shoporderpay:Int =  702
        /**
         * The refund entries take 716 to 721 in no fixed order, for example 721 for apply and 716
         * for page.
         */
        const val shoprefundapply:Int =  721
        const val shoprefundcancel:Int =  720
        const val shoprefunddelete:Int =  719
        const val shoprefunddetail:Int =  717
        const val shoprefundgetAddress:Int =  718
        const val shoprefundpage:Int =  716
        /**
         * The evaluate entries take 725 down to 722, so the order block still ends at 725.
         */
        const val shopgoodsevaluateupload:Int =  725
        const val shopgoodsevaluatedelete:Int =  724
        const val shopgoodsevaluatepageStore:Int =  723
        const val shopgoodsevaluatepageMy:Int =  722
        /**
         * 530 belongs to the 501 to 539 shop block even though it is declared here, after the
         * order codes.
         */
        const val shopstorepageSearch:Int =  530


        /**
         * 536 falls inside the 501 to 539 shop block, between 535 and 537.
         */
        const val shopordergetDrawPrize:Int =  536



        /**
         * The range from 901 to 910 is split: 901 to 908 are declared here and below, while
         * rtpchatdata takes 909 and rtpchatsendCheck takes 910 further down.
         */
        const val basisinformationdetail:Int =  905
        const val basisinformationpage:Int =  904
        const val basisnoticeclear:Int =  902
        const val basisnoticedelete:Int =  903
        const val basisnoticepage:Int =  901
        /**
         * 605 sits in the 601 to 606 range that the yhl entries below use for 601 to 604 and 606.
         */
        const val basisopinioncreate:Int =  605

        /**
         * 22701 lies outside every three-digit range. Its first three digits match
         * basiscollectpageGoods at 227, and no other entry uses it.
         */
        const val basiscollectdelete:Int =  22701

        const val shopordernoticeclearZan:Int =  906
        const val shopordernoticedeleteZan:Int =  907
        const val shopordernoticepage:Int =  908

        /**
         * 401 to 405 form a complete group, and no other entry uses a number in the 400s.
         */
        const val upmsaddresscreate:Int =  401
        const val upmsaddresslist:Int =  402
        const val upmsaddressedit:Int =  403
        const val upmsaddressdelete:Int =  404
        const val upmsaddressgetDefault:Int =  405


        /**
         * 1028 fills the one gap left in the 1001 to 1032 range declared above.
         */
        const val manageractivitydetail:Int =  1028


        /**
         * The article range covers 300 to 325 with every number used, but its entries are spread
         * over the rest of the object. Here 321 is followed by 319 and later 322, 313 and 310, and
         * 323 goes to socialdynamiccommentdelete at the very end.
         */
        const val socialarticleinfo:Int =  321

        const val socialarticleeditCommentPower:Int =  319
        /**
         * 30001 starts with 300, the value of socialarticlecreate, but it lies outside the 300 to
         * 325 range and clashes with no entry.
         */
        const val socialarticlecreateBySts:Int =  30001

        /**
         * The yhl entries take 601 to 604 and 606; 605 is held by basisopinioncreate above.
         */
        const val yhlhotCity:Int =  603
        const val yhlhotKeyword:Int =  604
        const val yhldata:Int =  601

        const val yhleditRegion:Int =  602


        const val yhlmsgNum:Int =  606


        const val socialarticlegetSts:Int =  322


        const val socialarticlecommentreply:Int =  313

        const val socialarticledetail:Int =  310

        const val socialarticleforward:Int =  317

        const val socialarticlecommentpage:Int =  311

        const val socialarticlecommentlistReply:Int =  314

        const val socialarticlepageCommentMe:Int =  302


        const val socialarticlecommentdelete:Int =  324


        const val rtpchatsendCheck:Int =  910


        /**
         * 801 is declared apart from the rest of the 800 to 831 dynamic group; with it and 818
         * below, no number in that range is left unused.
         */
        const val socialdynamiccreateBySts:Int =  801

        const val socialarticlepageUserRelease:Int =  318

        /**
         * 818 fills the slot between socialdynamicreport at 817 and socialdynamicpageUserRelease
         * at 819 in the list further down.
         */
        const val socialdynamicpageSearch:Int =  818


        const val rtpchatdata:Int =  909

        const val socialarticlepageFavorMe:Int =  303

        /**
         * This run supplies the article values not declared above it: 300, 301, 304 to 309, 312,
         * 315, 316, 320 and 325.
         */
        const val socialarticlecreate:Int =  300
        const val socialarticlepage:Int =  301
        const val socialarticlepageMy:Int =  304
        const val socialarticlepageMyComment:Int =  305
        const val socialarticlepageMyFavor:Int =  306
        const val socialarticlepageSubject:Int =  307
        const val socialarticlehotSubject:Int =  308
        const val socialarticlefavor:Int =  309
        const val socialarticlecommentsave:Int =  312
        const val socialarticlecommentfavor:Int =  315
        const val socialarticledelete:Int =  316
        const val socialarticlemsgNum:Int =  320
        const val socialarticlereport:Int =  325

        /**
         * 800 is followed by 802 to 817 and 819 to 831 in order, because 801 and 818 are declared
         * earlier.
         */
        const val socialdynamiccreate:Int =  800
        const val socialdynamicinfo:Int =  802
        const val socialdynamicpageSynthesize:Int =  803
        const val socialdynamicpageNew:Int =  804
        const val socialdynamicpageNearby:Int =  805
        const val socialdynamicpageFollow:Int =  806
        const val socialdynamicfavor:Int =  807
        const val socialdynamiccommentsave:Int =  808
        const val socialdynamicdetail:Int =  809
        const val socialdynamiccommentpage:Int =  810
        const val socialdynamiccommentreply:Int =  811
        const val socialdynamiccommentlistReply:Int =  812
        const val socialdynamiccommentfavor:Int =  813
        const val socialdynamicancillary:Int =  814
        const val socialdynamicpageMyCenter:Int =  815
        const val socialdynamicpageMyFavor:Int =  816
        const val socialdynamicreport:Int =  817
        const val socialdynamicpageUserRelease:Int =  819
        const val socialdynamicpageUserZan:Int =  820
        const val socialdynamicfindPower:Int =  821
        const val socialdynamicupdatePower:Int =  822
        /**
         * The refer entries, 823 to 828, pair page, delete and clear for Zan and Comment, with
         * each value one above the last.
         */
        const val socialdynamicreferpageZan:Int =  823
        const val socialdynamicreferpageComment:Int =  824
        const val socialdynamicreferdeleteZan:Int =  825
        const val socialdynamicreferdeleteComment:Int =  826
        const val socialdynamicreferclearZan:Int =  827
        const val socialdynamicreferclearComment:Int =  828
        const val socialdynamicdelete:Int =  829
        const val socialdynamicgetSts:Int =  830
        const val socialdynamiccommentreport:Int =  831
        /**
         * Despite its dynamic prefix, its value 323 falls in the 300 to 325 article range rather
         * than the 800 to 831 range of the other dynamic entries, and it fills the one article
         * slot no article entry uses.
         */
        const val socialdynamiccommentdelete:Int =  323


    }


}
