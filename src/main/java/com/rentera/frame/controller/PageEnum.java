/*
 * Maps each openable page name to its Fragment class and can build that class on demand. Each
 * constant passes its class literal to the constructor, which stores it in the single final field.
 * getFragment hands back the class, while newFragment builds a fresh instance by reflection on
 * every call. Constants are sorted by name in character-code order, so uppercase letters sort
 * before lowercase ones. Each constant is named after its fragment class without the Fgm suffix.
 */
package com.rentera.frame.controller;

import androidx.fragment.app.Fragment;

import com.rentera.jade.ui.page.account.BindPhoneFgm;
import com.rentera.jade.ui.page.account.CodeLoginFgm;
import com.rentera.jade.ui.page.account.ForgetPwdFgm;
import com.rentera.jade.ui.page.account.LoginFgm;
import com.rentera.jade.ui.page.account.RegisterFgm;
import com.rentera.jade.ui.page.circle.ArticleDetailFgm;
import com.rentera.jade.ui.page.circle.CommentsMeFgm;
import com.rentera.jade.ui.page.circle.IReleasedFgm;
import com.rentera.jade.ui.page.circle.MyCommentsFgm;
import com.rentera.jade.ui.page.circle.MyGiveLikeFgm;
import com.rentera.jade.ui.page.circle.ThumbUpToMeFgm;
import com.rentera.jade.ui.page.circle.TopicSearchFgm;
import com.rentera.jade.ui.page.common.AgreementFgm;
import com.rentera.jade.ui.page.common.BigImageFgm;
import com.rentera.jade.ui.page.common.LocationFgm;
import com.rentera.jade.ui.page.common.LocationSearchFgm;
import com.rentera.jade.ui.page.common.MapDetailFgm;
import com.rentera.jade.ui.page.common.PlayVideoFgm;
import com.rentera.jade.ui.page.common.ReportFgm;
import com.rentera.jade.ui.page.common.ShareFriendFgm;
import com.rentera.jade.ui.page.common.ShowSelectLocationFgm;
import com.rentera.jade.ui.page.common.SwitchLocationFgm;
import com.rentera.jade.ui.page.dynamic.DynamicDetailFgm;
import com.rentera.jade.ui.page.dynamic.PhotoDynamicDetailFgm;
import com.rentera.jade.ui.page.dynamic.VideoDynamicDetailFgm;
import com.rentera.jade.ui.page.live.LiveSettingManagerFgm;
import com.rentera.jade.ui.page.live.LookLiveFgm;
import com.rentera.jade.ui.page.live.SearchLiveSettingManagerFgm;
import com.rentera.jade.ui.page.main.MainFgm;
import com.rentera.jade.ui.page.message.CommentMessageFgm;
import com.rentera.jade.ui.page.message.CommodityConsultingMessageFgm;
import com.rentera.jade.ui.page.message.FansMessageFgm;
import com.rentera.jade.ui.page.message.IndustryConsultancyDetailFgm;
import com.rentera.jade.ui.page.message.MessageCenterFgm;
import com.rentera.jade.ui.page.message.MessageSettingFgm;
import com.rentera.jade.ui.page.message.OrderMessageFgm;
import com.rentera.jade.ui.page.message.PraiseMessageFgm;
import com.rentera.jade.ui.page.message.PrivateMessageFgm;
import com.rentera.jade.ui.page.message.SystemMessageFgm;
import com.rentera.jade.ui.page.mine.AddressAddFgm;
import com.rentera.jade.ui.page.mine.AddressFgm;
import com.rentera.jade.ui.page.mine.AllCouponsFgm;
import com.rentera.jade.ui.page.mine.AmountFrozenFgm;
import com.rentera.jade.ui.page.mine.BankCardAddFgm;
import com.rentera.jade.ui.page.mine.BankCardFgm;
import com.rentera.jade.ui.page.mine.EditPersonalInfoFgm;
import com.rentera.jade.ui.page.mine.FanFollowFriendListFgm;
import com.rentera.jade.ui.page.mine.MemberCenterFgm;
import com.rentera.jade.ui.page.mine.ModifyIdCodeFgm;
import com.rentera.jade.ui.page.mine.ModifyIntroductionFgm;
import com.rentera.jade.ui.page.mine.ModifyNickFgm;
import com.rentera.jade.ui.page.mine.MyAuctionFgm;
import com.rentera.jade.ui.page.mine.MyCollectFgm;
import com.rentera.jade.ui.page.mine.MyCommentFgm;
import com.rentera.jade.ui.page.mine.RechargeFgm;
import com.rentera.jade.ui.page.mine.RechargeResultFgm;
import com.rentera.jade.ui.page.mine.ScanQrCodeFgm;
import com.rentera.jade.ui.page.mine.WalletDetailFgm;
import com.rentera.jade.ui.page.mine.WalletFgm;
import com.rentera.jade.ui.page.mine.WithdrawalDetailFgm;
import com.rentera.jade.ui.page.mine.WithdrawalFgm;
import com.rentera.jade.ui.page.mine.WithdrawalRecordFgm;
import com.rentera.jade.ui.page.mine.cart.ShoppingCartFgm;
import com.rentera.jade.ui.page.mine.identity.AmateurCertificationFgm;
import com.rentera.jade.ui.page.mine.identity.AuthenticatorCertificationFgm;
import com.rentera.jade.ui.page.mine.identity.EngraverCertificationFgm;
import com.rentera.jade.ui.page.mine.identity.IdentityAuthenticationFgm;
import com.rentera.jade.ui.page.mine.identity.MoreIdentityAuthenticationFgm;
import com.rentera.jade.ui.page.mine.identity.ProfessionalCertificationFgm;
import com.rentera.jade.ui.page.mine.identity.RealNameAuthenticationFgm;
import com.rentera.jade.ui.page.mine.identity.TradeCraftsmanCertificationFgm;
import com.rentera.jade.ui.page.mine.openlive.LiveInTheFgm;
import com.rentera.jade.ui.page.mine.openlive.OpenLiveBusinessFgm;
import com.rentera.jade.ui.page.mine.openlive.OpenLiveFgm;
import com.rentera.jade.ui.page.mine.openlive.OpenLiveOrdinaryFgm;
import com.rentera.jade.ui.page.mine.openshop.OpenShopFgm;
import com.rentera.jade.ui.page.mine.setting.AboutUsFgm;
import com.rentera.jade.ui.page.mine.setting.BlackListFgm;
import com.rentera.jade.ui.page.mine.setting.FeedbackFgm;
import com.rentera.jade.ui.page.mine.setting.PrivacySettingsFgm;
import com.rentera.jade.ui.page.mine.setting.ServiceFgm;
import com.rentera.jade.ui.page.mine.setting.SettingFgm;
import com.rentera.jade.ui.page.mine.setting.SettingPayPwdFgm;
import com.rentera.jade.ui.page.mine.setting.UpdateBindPhoneFgm;
import com.rentera.jade.ui.page.mine.setting.UpdateBindPhoneNextFgm;
import com.rentera.jade.ui.page.mine.setting.UpdatePwdFgm;
import com.rentera.jade.ui.page.mine.shop.AddCauponsFgm;
import com.rentera.jade.ui.page.mine.shop.AddGoodsFgm;
import com.rentera.jade.ui.page.mine.shop.GoodsInfoFgm;
import com.rentera.jade.ui.page.mine.shop.MyGoodsFgm;
import com.rentera.jade.ui.page.mine.shop.MyWarehouseFgm;
import com.rentera.jade.ui.page.mine.shop.ShopAddRefundAddressFgm;
import com.rentera.jade.ui.page.mine.shop.ShopChildAccountFgm;
import com.rentera.jade.ui.page.mine.shop.ShopCommentManagerFgm;
import com.rentera.jade.ui.page.mine.shop.ShopLabelManagerEditFgm;
import com.rentera.jade.ui.page.mine.shop.ShopLabelManagerFgm;
import com.rentera.jade.ui.page.mine.shop.ShopManagerFgm;
import com.rentera.jade.ui.page.mine.shop.ShopPreviewFgm;
import com.rentera.jade.ui.page.mine.shop.ShopRefundCenterFgm;
import com.rentera.jade.ui.page.mine.shop.ShopSettingFgm;
import com.rentera.jade.ui.page.mine.shop.ShopStatisticalFgm;
import com.rentera.jade.ui.page.mine.shop.ShopVisitorsRecordFgm;
import com.rentera.jade.ui.page.mine.shop.order.ShopOrderDetailFgm;
import com.rentera.jade.ui.page.mine.shop.order.ShopOrderFgm;
import com.rentera.jade.ui.page.mine.shop.order.ShopRefundFgm;
import com.rentera.jade.ui.page.mine.shop.order.UpdateGoodsPriceFgm;
import com.rentera.jade.ui.page.mine.shop.search.ShopSearchChildAccountFgm;
import com.rentera.jade.ui.page.order.CommentOrderFgm;
import com.rentera.jade.ui.page.order.GoodsMyCommentFgm;
import com.rentera.jade.ui.page.order.LogisticsInfoFgm;
import com.rentera.jade.ui.page.order.MyOrderFgm;
import com.rentera.jade.ui.page.order.OrderDetailFgm;
import com.rentera.jade.ui.page.order.RefundApplyFgm;
import com.rentera.jade.ui.page.order.RefundDetailFgm;
import com.rentera.jade.ui.page.order.SelectRefundTypeFgm;
import com.rentera.jade.ui.page.release.CropPhotoFgm;
import com.rentera.jade.ui.page.release.RelayCircleFgm;
import com.rentera.jade.ui.page.release.ReleaseDynamicFgm;
import com.rentera.jade.ui.page.release.ReleaseFgm;
import com.rentera.jade.ui.page.release.SelectPhotoAlbumFgm;
import com.rentera.jade.ui.page.release.ShowSelectPhotoFgm;
import com.rentera.jade.ui.page.release.ShowTagPhotoFgm;
import com.rentera.jade.ui.page.search.SearchCircleFgm;
import com.rentera.jade.ui.page.search.SearchFgm;
import com.rentera.jade.ui.page.search.SearchShopFgm;
import com.rentera.jade.ui.page.search.SearchShopGoodsFgm;
import com.rentera.jade.ui.page.shop.AuctionZoneFgm;
import com.rentera.jade.ui.page.shop.CouponsFgm;
import com.rentera.jade.ui.page.shop.CutTookFgm;
import com.rentera.jade.ui.page.shop.GoodsConfirmOrderDetailFgm;
import com.rentera.jade.ui.page.shop.GoodsDetailAuctionFgm;
import com.rentera.jade.ui.page.shop.GoodsDetailFgm;
import com.rentera.jade.ui.page.shop.GoodsDetailSecKillFgm;
import com.rentera.jade.ui.page.shop.LeaveMessageSellerFgm;
import com.rentera.jade.ui.page.shop.LiveZoneFgm;
import com.rentera.jade.ui.page.shop.LiveZoneSearchFgm;
import com.rentera.jade.ui.page.shop.PayOrderFgm;
import com.rentera.jade.ui.page.shop.PayResultFgm;
import com.rentera.jade.ui.page.shop.SecKillFgm;
import com.rentera.jade.ui.page.shop.ShopEvaluationFgm;
import com.rentera.jade.ui.page.shop.ShopRemindFgm;
import com.rentera.jade.ui.page.user.UserHomePageFgm;

/**
 * 可打开的页面，每个值对应一个页面 Fragment（由 StartTool 在 ContainerActivity 中创建）
 */
public enum PageEnum {
    /**
     * Every class listed here must be a Fragment subclass with an accessible no-argument
     * constructor, because newFragment creates it through Class.newInstance. A class lacking one
     * still compiles here and fails only when the page is built.
     */
    AboutUs(AboutUsFgm.class),
    AddCaupons(AddCauponsFgm.class),
    AddGoods(AddGoodsFgm.class),
    Address(AddressFgm.class),
    AddressAdd(AddressAddFgm.class),
    Agreement(AgreementFgm.class),
    /**
     * AllCoupons uses the mine package's AllCouponsFgm, while Coupons further down uses the shop
     * package's CouponsFgm; they are distinct classes.
     */
    AllCoupons(AllCouponsFgm.class),
    /**
     * AmateurCertification and the other certification and authentication constants
     * (Authenticator, Engraver, Professional, TradeCraftsman, RealName, IdentityAuthentication,
     * MoreIdentityAuthentication) all use classes from mine.identity.
     */
    AmateurCertification(AmateurCertificationFgm.class),
    AmountFrozen(AmountFrozenFgm.class),
    ArticleDetail(ArticleDetailFgm.class),
    AuctionZone(AuctionZoneFgm.class),
    AuthenticatorCertification(AuthenticatorCertificationFgm.class),
    BankCard(BankCardFgm.class),
    BankCardAdd(BankCardAddFgm.class),
    BigImage(BigImageFgm.class),
    /**
     * BindPhone comes from the account package, whereas UpdateBindPhone and UpdateBindPhoneNext
     * below are two separate classes in mine.setting.
     */
    BindPhone(BindPhoneFgm.class),
    BlackList(BlackListFgm.class),
    CodeLogin(CodeLoginFgm.class),
    /**
     * CommentMessage (message package), CommentOrder (order package) and CommentsMe (circle
     * package) sit together only by name; each points to a class in a different package.
     */
    CommentMessage(CommentMessageFgm.class),
    CommentOrder(CommentOrderFgm.class),
    CommentsMe(CommentsMeFgm.class),
    CommodityConsultingMessage(CommodityConsultingMessageFgm.class),
    Coupons(CouponsFgm.class),
    CropPhoto(CropPhotoFgm.class),
    CutTook(CutTookFgm.class),
    /**
     * DynamicDetail, PhotoDynamicDetail and VideoDynamicDetail are three distinct classes in the
     * dynamic package, each reached through its own constant.
     */
    DynamicDetail(DynamicDetailFgm.class),
    EditPersonalInfo(EditPersonalInfoFgm.class),
    EngraverCertification(EngraverCertificationFgm.class),
    FanFollowFriendList(FanFollowFriendListFgm.class),
    FansMessage(FansMessageFgm.class),
    Feedback(FeedbackFgm.class),
    ForgetPwd(ForgetPwdFgm.class),
    GoodsConfirmOrderDetail(GoodsConfirmOrderDetailFgm.class),
    /**
     * GoodsDetail, GoodsDetailAuction and GoodsDetailSecKill are separate shop-package classes,
     * while GoodsInfo and GoodsMyComment below come from mine.shop and order instead.
     */
    GoodsDetail(GoodsDetailFgm.class),
    GoodsDetailAuction(GoodsDetailAuctionFgm.class),
    GoodsDetailSecKill(GoodsDetailSecKillFgm.class),
    GoodsInfo(GoodsInfoFgm.class),
    GoodsMyComment(GoodsMyCommentFgm.class),
    /**
     * IReleased sorts ahead of IdentityAuthentication because uppercase R orders before lowercase
     * d. Its class lives in the circle package, not beside Release and ReleaseDynamic in the
     * release package.
     */
    IReleased(IReleasedFgm.class),
    IdentityAuthentication(IdentityAuthenticationFgm.class),
    IndustryConsultancyDetail(IndustryConsultancyDetailFgm.class),
    LeaveMessageSeller(LeaveMessageSellerFgm.class),
    /**
     * LiveInThe comes from mine.openlive, LiveSettingManager from live, and LiveZone with
     * LiveZoneSearch from shop, so the Live prefix does not point to one package.
     */
    LiveInThe(LiveInTheFgm.class),
    LiveSettingManager(LiveSettingManagerFgm.class),
    LiveZone(LiveZoneFgm.class),
    LiveZoneSearch(LiveZoneSearchFgm.class),
    Location(LocationFgm.class),
    LocationSearch(LocationSearchFgm.class),
    Login(LoginFgm.class),
    LogisticsInfo(LogisticsInfoFgm.class),
    LookLive(LookLiveFgm.class),
    Main(MainFgm.class),
    MapDetail(MapDetailFgm.class),
    MemberCenter(MemberCenterFgm.class),
    MessageCenter(MessageCenterFgm.class),
    MessageSetting(MessageSettingFgm.class),
    ModifyIdCode(ModifyIdCodeFgm.class),
    ModifyIntroduction(ModifyIntroductionFgm.class),
    ModifyNick(ModifyNickFgm.class),
    MoreIdentityAuthentication(MoreIdentityAuthenticationFgm.class),
    MyAuction(MyAuctionFgm.class),
    MyCollect(MyCollectFgm.class),
    /**
     * MyComment (mine.MyCommentFgm) and MyComments (circle.MyCommentsFgm) differ by one letter but
     * name different classes in different packages.
     */
    MyComment(MyCommentFgm.class),
    MyComments(MyCommentsFgm.class),
    MyGiveLike(MyGiveLikeFgm.class),
    MyGoods(MyGoodsFgm.class),
    /**
     * MyOrder and OrderDetail come from the order package, while OrderMessage is a message-package
     * class.
     */
    MyOrder(MyOrderFgm.class),
    MyWarehouse(MyWarehouseFgm.class),
    /**
     * OpenLive, OpenLiveBusiness and OpenLiveOrdinary share mine.openlive with LiveInThe; OpenShop
     * comes from mine.openshop.
     */
    OpenLive(OpenLiveFgm.class),
    OpenLiveBusiness(OpenLiveBusinessFgm.class),
    OpenLiveOrdinary(OpenLiveOrdinaryFgm.class),
    OpenShop(OpenShopFgm.class),
    OrderDetail(OrderDetailFgm.class),
    OrderMessage(OrderMessageFgm.class),
    /**
     * PayOrder and PayResult come from the shop package, whereas Recharge and RechargeResult
     * further down come from mine.
     */
    PayOrder(PayOrderFgm.class),
    PayResult(PayResultFgm.class),
    PhotoDynamicDetail(PhotoDynamicDetailFgm.class),
    PlayVideo(PlayVideoFgm.class),
    PraiseMessage(PraiseMessageFgm.class),
    PrivacySettings(PrivacySettingsFgm.class),
    PrivateMessage(PrivateMessageFgm.class),
    ProfessionalCertification(ProfessionalCertificationFgm.class),
    RealNameAuthentication(RealNameAuthenticationFgm.class),
    Recharge(RechargeFgm.class),
    RechargeResult(RechargeResultFgm.class),
    RefundApply(RefundApplyFgm.class),
    RefundDetail(RefundDetailFgm.class),
    Register(RegisterFgm.class),
    RelayCircle(RelayCircleFgm.class),
    Release(ReleaseFgm.class),
    ReleaseDynamic(ReleaseDynamicFgm.class),
    Report(ReportFgm.class),
    ScanQrCode(ScanQrCodeFgm.class),
    /**
     * Search, SearchCircle, SearchShop and SearchShopGoods come from the search package.
     * SearchLiveSettingManager, LocationSearch, LiveZoneSearch, TopicSearch and
     * ShopSearchChildAccount each live in other packages.
     */
    Search(SearchFgm.class),
    SearchCircle(SearchCircleFgm.class),
    SearchLiveSettingManager(SearchLiveSettingManagerFgm.class),
    SearchShop(SearchShopFgm.class),
    SearchShopGoods(SearchShopGoodsFgm.class),
    SecKill(SecKillFgm.class),
    SelectPhotoAlbum(SelectPhotoAlbumFgm.class),
    SelectRefundType(SelectRefundTypeFgm.class),
    Service(ServiceFgm.class),
    Setting(SettingFgm.class),
    SettingPayPwd(SettingPayPwdFgm.class),
    ShareFriend(ShareFriendFgm.class),
    /**
     * Among the Shop-prefixed constants up to ShopVisitorsRecord, only ShopEvaluation and
     * ShopRemind use shop-package classes. The rest come from mine.shop or its order and search
     * subpackages.
     */
    ShopAddRefundAddress(ShopAddRefundAddressFgm.class),
    ShopChildAccount(ShopChildAccountFgm.class),
    ShopCommentManager(ShopCommentManagerFgm.class),
    ShopEvaluation(ShopEvaluationFgm.class),
    ShopLabelManager(ShopLabelManagerFgm.class),
    ShopLabelManagerEdit(ShopLabelManagerEditFgm.class),
    ShopManager(ShopManagerFgm.class),
    /**
     * ShopOrder, ShopOrderDetail and ShopRefund come from mine.shop.order, whereas
     * ShopRefundCenter is a mine.shop class.
     */
    ShopOrder(ShopOrderFgm.class),
    ShopOrderDetail(ShopOrderDetailFgm.class),
    ShopPreview(ShopPreviewFgm.class),
    ShopRefund(ShopRefundFgm.class),
    ShopRefundCenter(ShopRefundCenterFgm.class),
    ShopRemind(ShopRemindFgm.class),
    ShopSearchChildAccount(ShopSearchChildAccountFgm.class),
    ShopSetting(ShopSettingFgm.class),
    ShopStatistical(ShopStatisticalFgm.class),
    ShopVisitorsRecord(ShopVisitorsRecordFgm.class),
    /**
     * ShoppingCart follows ShopVisitorsRecord because lowercase p sorts after uppercase V; its
     * class is in mine.cart.
     */
    ShoppingCart(ShoppingCartFgm.class),
    ShowSelectLocation(ShowSelectLocationFgm.class),
    ShowSelectPhoto(ShowSelectPhotoFgm.class),
    ShowTagPhoto(ShowTagPhotoFgm.class),
    SwitchLocation(SwitchLocationFgm.class),
    SystemMessage(SystemMessageFgm.class),
    ThumbUpToMe(ThumbUpToMeFgm.class),
    TopicSearch(TopicSearchFgm.class),
    TradeCraftsmanCertification(TradeCraftsmanCertificationFgm.class),
    UpdateBindPhone(UpdateBindPhoneFgm.class),
    UpdateBindPhoneNext(UpdateBindPhoneNextFgm.class),
    /**
     * UpdateGoodsPrice belongs to mine.shop.order, unlike the neighbouring Update constants from
     * mine.setting.
     */
    UpdateGoodsPrice(UpdateGoodsPriceFgm.class),
    UpdatePwd(UpdatePwdFgm.class),
    UserHomePage(UserHomePageFgm.class),
    VideoDynamicDetail(VideoDynamicDetailFgm.class),
    /**
     * Wallet, WalletDetail and the three Withdrawal constants all use classes from the mine
     * package.
     */
    Wallet(WalletFgm.class),
    WalletDetail(WalletDetailFgm.class),
    Withdrawal(WithdrawalFgm.class),
    WithdrawalDetail(WithdrawalDetailFgm.class),
    /**
     * The semicolon ending the constant list sits on this last entry, so a constant added after
     * WithdrawalRecord must take it over. Inserting a constant anywhere shifts the ordinal of
     * every later constant.
     */
    WithdrawalRecord(WithdrawalRecordFgm.class);

    /**
     * The Fragment upper bound lets newFragment return Fragment without a cast. Because the field
     * is final, a constant's page class cannot be swapped at runtime.
     */
    private final Class<? extends Fragment> fragment;

    /**
     * Runs once per constant during enum initialization, storing the class literal given in the
     * list above.
     */
    PageEnum(Class<? extends Fragment> fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the stored class object without instantiating it, so it can be compared or passed
     * around without building a fragment.
     */
    public Class<? extends Fragment> getFragment() {
        return fragment;
    }

    /**
     * 创建该页面的 Fragment
     */
    public Fragment newFragment() {
        // Each call returns a new, unshared instance; nothing is cached, so two calls give two
        // separate fragments.
        try {
            // Class.newInstance needs an accessible no-argument constructor. A missing one, an
            // abstract class, or any Exception thrown inside the constructor all land in the catch
            // below.
            return fragment.newInstance();
        } catch (Exception e) {
            // Wraps the failure in an unchecked IllegalStateException so callers need no throws
            // clause. The message carries the constant's name, for example "cannot create page
            // Login", and the original exception is kept as the cause.
            throw new IllegalStateException("cannot create page " + name(), e);
        }
    }
}
