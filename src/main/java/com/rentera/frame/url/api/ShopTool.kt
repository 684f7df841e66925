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
     * Starts non-null from the constructor but is a public nullable var. If it is set to null,
     * every method's observable is null and the !! throws NullPointerException, as long as
     * listener is still non-null.
     */
    var inter: ShopInterface? = inter
    /**
     * If this is null, each method's safe call skips doPost and does not evaluate its arguments.
     * So the !! never runs and nothing throws, even when inter is also null. The observable is
     * still built but never passed on.
     */
    var listener: HttpRequestListener? = listener

    /**
     * This is an ordinary private member function named like the class, not a constructor. The
     * only way to create the class is the primary constructor.
     */
    private fun ShopTool() {}

    /**
     * Every method below follows this pattern: build the observable, then hand it to doPost with a
     * fixed code. A new endpoint needs a code not already used here, or the listener cannot tell
     * its result apart from an existing one.
     */
    fun shopgoodsbanner(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodsbanner(params)
        // Converts the nullable observable to non-null only after listener has been checked. When
        // listener is non-null and inter is null, this throws.
        listener?.doPost(501, observable!!)
        return this
    }

    fun shopgoodsdetail(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodsdetail(params)
        listener?.doPost(502, observable!!)
        return this
    }

    fun shopgoodslistAuctionSoon(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodslistAuctionSoon(params)
        listener?.doPost(503, observable!!)
        return this
    }

    fun shopgoodslistClassify(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodslistClassify(params)
        listener?.doPost(504, observable!!)
        return this
    }

    fun shopgoodspageAuctionHot(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageAuctionHot(params)
        listener?.doPost(505, observable!!)
        return this
    }

    fun shopgoodspageAuctionSearch(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageAuctionSearch(params)
        listener?.doPost(506, observable!!)
        return this
    }

    fun shopgoodspageAuctionSoon(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageAuctionSoon(params)
        listener?.doPost(507, observable!!)
        return this
    }

    fun shopgoodspageByStore(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageByStore(params)
        listener?.doPost(508, observable!!)
        return this
    }

    fun shopgoodspageChannel(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageChannel(params)
        listener?.doPost(509, observable!!)
        return this
    }

    fun shopgoodspageChannelSearch(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageChannelSearch(params)
        listener?.doPost(510, observable!!)
        return this
    }

    fun shopgoodspageMyAuction(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageMyAuction(params)
        listener?.doPost(511, observable!!)
        return this
    }

    fun shopgoodspageOrdinary(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageOrdinary(params)
        listener?.doPost(512, observable!!)
        return this
    }

    fun shopgoodspageRemind(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageRemind(params)
        listener?.doPost(513, observable!!)
        return this
    }

    fun shopgoodspageSearch(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageSearch(params)
        listener?.doPost(514, observable!!)
        return this
    }

    fun shopgoodspageSeckill(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageSeckill(params)
        listener?.doPost(515, observable!!)
        return this
    }

    fun shopgoodspageSeckillSearch(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodspageSeckillSearch(params)
        listener?.doPost(516, observable!!)
        return this
    }

    fun shopgoodsremind(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodsremind(params)
        listener?.doPost(517, observable!!)
        return this
    }

    fun shopgoodsjoinofferSurface(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodsjoinofferSurface(params)
        listener?.doPost(518, observable!!)
        return this
    }

    fun shopgoodsjoinofferSecretly(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodsjoinofferSecretly(params)
        listener?.doPost(519, observable!!)
        return this
    }

    fun shopgoodsjoinpayment(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodsjoinpayment(params)
        listener?.doPost(520, observable!!)
        return this
    }

    fun shopcartadd(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopcartadd(params)
        listener?.doPost(521, observable!!)
        return this
    }

    fun shopcartdata(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopcartdata(params)
        listener?.doPost(522, observable!!)
        return this
    }

    fun shopcartreduce(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopcartreduce(params)
        listener?.doPost(523, observable!!)
        return this
    }

    fun shopcartdelete(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopcartdelete(params)
        listener?.doPost(524, observable!!)
        return this
    }

    fun shopcouponlist(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopcouponlist(params)
        listener?.doPost(525, observable!!)
        return this
    }

    fun shopcouponmy(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopcouponmy(params)
        listener?.doPost(526, observable!!)
        return this
    }

    fun shopcouponreceive(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopcouponreceive(params)
        listener?.doPost(527, observable!!)
        return this
    }

    fun shopgoodscollect(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodscollect(params)
        listener?.doPost(528, observable!!)
        return this
    }

    fun shopcouponlistHave(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopcouponlistHave(params)
        listener?.doPost(529, observable!!)
        return this
    }

    fun shopstorepageSearch(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopstorepageSearch(params)
        listener?.doPost(530, observable!!)
        return this
    }

    fun shopstoredetail(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopstoredetail(params)
        listener?.doPost(531, observable!!)
        return this
    }

    fun shopstoredata90(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopstoredata90(params)
        listener?.doPost(532, observable!!)
        return this
    }

    fun rtpchatcheckStore(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.rtpchatcheckStore(params)
        listener?.doPost(533, observable!!)
        return this
    }

    fun managercheckCustomer(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.managercheckCustomer(params)
        listener?.doPost(534, observable!!)
        return this
    }

    fun shopgoodsmsgNum(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodsmsgNum(params)
        listener?.doPost(535, observable!!)
        return this
    }

    fun shopordergetDrawPrize(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopordergetDrawPrize(params)
        listener?.doPost(536, observable!!)
        return this
    }

    /**
     * This and shopstorereport are the only methods whose map values are RequestBody instead of
     * String. Each entry therefore carries its own body and content type rather than plain text.
     */
    fun shopgoodsreport(params: Map<String,RequestBody>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodsreport(params)
        listener?.doPost(537, observable!!)
        return this
    }

    fun shopstorereport(params: Map<String,RequestBody>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopstorereport(params)
        listener?.doPost(539, observable!!)
        return this
    }

    /**
     * Uses 538. The highest code in this class is 539 (shopstorereport); a method added after it
     * would take the next free number, 540.
     */
    fun shopgoodsjoingetCurrentPrice(params: Map<String,String>): ShopTool {
        val observable: Observable<JsonElement>? = inter?.shopgoodsjoingetCurrentPrice(params)
        listener?.doPost(538, observable!!)
        return this
    }

}
