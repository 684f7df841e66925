/*
 * Forwards each shop request to a ShopInterface method and hands the resulting
 * Observable<JsonElement> to an HttpRequestListener, tagged with a UrlId constant that names the
 * call. Every method follows the same path: read the current inter, call its same-named method
 * with the caller's params, then pass the observable and the tag to listener.doPost. Both
 * collaborators sit in mutable nullable properties that all methods share, so replacing either one
 * changes every later call. Nothing here waits on a response or reads the JSON; that is left to
 * doPost. Returning this lets several requests be issued in one chained expression, in the order
 * written.
 */
package com.rentera.frame.url.api

import com.rentera.frame.url.listener.HttpRequestListener
import com.google.gson.JsonElement

import io.reactivex.Observable

import okhttp3.RequestBody

/**
 * Wraps each ShopInterface call and passes the result to the listener under its own request code,
 * 501 to 539, one per method with no repeats. Every method returns this so calls can be chained.
 */
class ShopTool constructor(inter: ShopInterface, listener: HttpRequestListener) {

    /**
     * Public and reassignable. A null here makes the safe call in each method yield a null
     * observable, which the !! turns into a NullPointerException whenever listener is non-null.
     */
    var inter: ShopInterface? = inter
    /**
     * When this is null the safe call skips doPost, and Kotlin does not evaluate the arguments of
     * a skipped safe call, so the !! is never reached either and the method returns this without
     * dispatching anything.
     */
    var listener: HttpRequestListener? = listener

    private fun ShopTool() {}

    /**
     * This is the template for every method below. params goes to inter as the same map reference,
     * with no copy and no check for an empty map or missing keys. UrlId.shopgoodsbanner is the tag
     * the listener receives to tell this response from the others.
     */
    fun shopgoodsbanner(params: Map<String,String>): ShopTool {
        // This runs before listener is checked, so when inter is set but listener is null, an
        // observable is still obtained from ShopInterface and then dropped.
        val observable: Observable<JsonElement>? = inter?.shopgoodsbanner(params)
        listener?.doPost(UrlId.shopgoodsbanner, observable!!)
        // Reached as soon as doPost returns. If the !! above throws, this is skipped and the rest
        // of any chained expression does not run.
        return this
    }

    fun shopgoodsdetail(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodsdetail(params)
        listener?.doPost(UrlId.shopgoodsdetail, observable!!)
        return this
    }

    fun shopgoodslistAuctionSoon(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodslistAuctionSoon(params)
        listener?.doPost(UrlId.shopgoodslistAuctionSoon, observable!!)
        return this
    }

    fun shopgoodslistClassify(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodslistClassify(params)
        listener?.doPost(UrlId.shopgoodslistClassify, observable!!)
        return this
    }

    fun shopgoodspageAuctionHot(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageAuctionHot(params)
        listener?.doPost(UrlId.shopgoodspageAuctionHot, observable!!)
        return this
    }

    /**
     * Each search variant has its own UrlId constant, so a listener routing by tag sees searches
     * as request kinds separate from the plain paged list calls.
     */
    fun shopgoodspageAuctionSearch(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageAuctionSearch(params)
        listener?.doPost(UrlId.shopgoodspageAuctionSearch, observable!!)
        return this
    }

    fun shopgoodspageAuctionSoon(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageAuctionSoon(params)
        listener?.doPost(UrlId.shopgoodspageAuctionSoon, observable!!)
        return this
    }

    fun shopgoodspageByStore(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageByStore(params)
        listener?.doPost(UrlId.shopgoodspageByStore, observable!!)
        return this
    }

    fun shopgoodspageChannel(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageChannel(params)
        listener?.doPost(UrlId.shopgoodspageChannel, observable!!)
        return this
    }

    fun shopgoodspageChannelSearch(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageChannelSearch(params)
        listener?.doPost(UrlId.shopgoodspageChannelSearch, observable!!)
        return this
    }

    fun shopgoodspageMyAuction(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageMyAuction(params)
        listener?.doPost(UrlId.shopgoodspageMyAuction, observable!!)
        return this
    }

    fun shopgoodspageOrdinary(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageOrdinary(params)
        listener?.doPost(UrlId.shopgoodspageOrdinary, observable!!)
        return this
    }

    fun shopgoodspageRemind(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageRemind(params)
        listener?.doPost(UrlId.shopgoodspageRemind, observable!!)
        return this
    }

    /**
     * Like the other search calls, this takes only the Map<String,String>; any search term travels
     * inside params, since no method here takes a separate query argument.
     */
    fun shopgoodspageSearch(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageSearch(params)
        listener?.doPost(UrlId.shopgoodspageSearch, observable!!)
        return this
    }

    fun shopgoodspageSeckill(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageSeckill(params)
        listener?.doPost(UrlId.shopgoodspageSeckill, observable!!)
        return this
    }

    fun shopgoodspageSeckillSearch(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageSeckillSearch(params)
        listener?.doPost(UrlId.shopgoodspageSeckillSearch, observable!!)
        return this
    }

    fun shopgoodsremind(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodsremind(params)
        listener?.doPost(UrlId.shopgoodsremind, observable!!)
        return this
    }

    /**
     * shopgoodsjoinofferSurface and shopgoodsjoinofferSecretly differ only in which inter method
     * and UrlId tag they use; params is passed the same way to both.
     */
    fun shopgoodsjoinofferSurface(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodsjoinofferSurface(params)
        listener?.doPost(UrlId.shopgoodsjoinofferSurface, observable!!)
        return this
    }

    fun shopgoodsjoinofferSecretly(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodsjoinofferSecretly(params)
        listener?.doPost(UrlId.shopgoodsjoinofferSecretly, observable!!)
        return this
    }

    fun shopgoodsjoinpayment(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodsjoinpayment(params)
        listener?.doPost(UrlId.shopgoodsjoinpayment, observable!!)
        return this
    }

    /**
     * Cart add, reduce and delete each report under a separate tag, so they reach the listener as
     * three distinct request kinds rather than one.
     */
    fun shopcartadd(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopcartadd(params)
        listener?.doPost(UrlId.shopcartadd, observable!!)
        return this
    }

    fun shopcartdata(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopcartdata(params)
        listener?.doPost(UrlId.shopcartdata, observable!!)
        return this
    }

    fun shopcartreduce(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopcartreduce(params)
        listener?.doPost(UrlId.shopcartreduce, observable!!)
        return this
    }

    fun shopcartdelete(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopcartdelete(params)
        listener?.doPost(UrlId.shopcartdelete, observable!!)
        return this
    }

    fun shopcouponlist(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopcouponlist(params)
        listener?.doPost(UrlId.shopcouponlist, observable!!)
        return this
    }

    fun shopcouponmy(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopcouponmy(params)
        listener?.doPost(UrlId.shopcouponmy, observable!!)
        return this
    }

    fun shopcouponreceive(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopcouponreceive(params)
        listener?.doPost(UrlId.shopcouponreceive, observable!!)
        return this
    }

    fun shopgoodscollect(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodscollect(params)
        listener?.doPost(UrlId.shopgoodscollect, observable!!)
        return this
    }

    fun shopcouponlistHave(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopcouponlistHave(params)
        listener?.doPost(UrlId.shopcouponlistHave, observable!!)
        return this
    }

    fun shopstorepageSearch(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopstorepageSearch(params)
        listener?.doPost(UrlId.shopstorepageSearch, observable!!)
        return this
    }

    fun shopstoredetail(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopstoredetail(params)
        listener?.doPost(UrlId.shopstoredetail, observable!!)
        return this
    }

    fun shopstoredata90(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopstoredata90(params)
        listener?.doPost(UrlId.shopstoredata90, observable!!)
        return this
    }

    /**
     * Although it lacks the shop prefix, this follows the same pattern and reports under its own
     * UrlId constant, as does managercheckCustomer below.
     */
    fun rtpchatcheckStore(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.rtpchatcheckStore(params)
        listener?.doPost(UrlId.rtpchatcheckStore, observable!!)
        return this
    }

    fun managercheckCustomer(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.managercheckCustomer(params)
        listener?.doPost(UrlId.managercheckCustomer, observable!!)
        return this
    }

    fun shopgoodsmsgNum(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodsmsgNum(params)
        listener?.doPost(UrlId.shopgoodsmsgNum, observable!!)
        return this
    }

    fun shopordergetDrawPrize(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopordergetDrawPrize(params)
        listener?.doPost(UrlId.shopordergetDrawPrize, observable!!)
        return this
    }

    /**
     * This and shopstorereport are the only methods whose map values are RequestBody instead of
     * String. Each entry therefore carries its own body and content type rather than plain text.
     */
    fun shopgoodsreport(params: Map<String,RequestBody>): ShopTool {
        // The RequestBody map is forwarded exactly as the caller built it; no String values are
        // converted here, so each part's content and content type are whatever the caller set
        // beforehand.
        val observable: Observable<JsonElement>? = inter?.shopgoodsreport(params)
        listener?.doPost(UrlId.shopgoodsreport, observable!!)
        return this
    }

    /**
     * Same shape as shopgoodsreport, but dispatched to inter.shopstorereport and tagged
     * UrlId.shopstorereport, which keeps the two report responses apart at the listener.
     */
    fun shopstorereport(params: Map<String,RequestBody>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopstorereport(params)
        listener?.doPost(UrlId.shopstorereport, observable!!)
        return this
    }

    /**
     * Uses 538. The highest code in this class is 539 (shopstorereport); a method added after it
     * would take the next free number, 540.
     */
    fun shopgoodsjoingetCurrentPrice(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodsjoingetCurrentPrice(params)
        // As in every method, the observable is passed only if listener is non-null at this
        // moment; a listener assigned later never receives observables from earlier calls.
        listener?.doPost(UrlId.shopgoodsjoingetCurrentPrice, observable!!)
        return this
    }

}
