/*
 * Wraps the calls of a StoreInterface in the same three steps. The matching interface method
 * builds an Observable<JsonElement> from the caller's parameter map. That observable goes to the
 * HttpRequestListener's doPost together with the UrlId constant of the same name, and then the
 * tool returns itself. The tool never subscribes to or transforms the observable, so whatever
 * happens to it is up to doPost. Both collaborators live in nullable mutable fields that the
 * constructor fills, and every method reads them at call time, so a later reassignment takes
 * effect on the next call. Because every method returns this, several requests can be issued in
 * one chained expression on one instance.
 */
package com.rentera.frame.url.api

import com.rentera.frame.url.listener.HttpRequestListener
import com.google.gson.JsonElement

import io.reactivex.Observable

import okhttp3.RequestBody

/**
 * The constructor parameters are non-null, but they are copied into nullable vars, so that
 * guarantee holds only until someone assigns null to inter or listener from outside.
 */
@Suppress("UNCHECKED_CAST")
class StoreTool(inter: StoreInterface,listener: HttpRequestListener) {
    /**
     * Source of the observables. If it becomes null while listener is still set, inter?.x(...)
     * yields null and the following observable!! throws NullPointerException.
     */
    var inter: StoreInterface? = null
    /**
     * When null, listener?.doPost skips the whole call, including evaluation of its arguments. So
     * observable!! is never reached, and the method returns this without sending anything.
     */
    var listener: HttpRequestListener? = null
    /**
     * The only place inside the class that sets the fields, so both start out non-null right after
     * construction.
     */
    init {
        this.inter=inter
        this.listener=listener
    }
    /**
     * An ordinary private member function named after the class, not a secondary constructor,
     * since Kotlin secondary constructors use the constructor keyword; it takes no arguments and
     * has an empty body.
     */
    private fun StoreTool(){}
    /**
     * Unlike the string-map methods, the values here are okhttp3 RequestBody objects, so each
     * entry carries its own content type and bytes. The map is handed to inter unchanged.
     */
    fun managerstoreapply(params: Map<String, RequestBody>):StoreTool{
       // The null-safe call makes observable null only when inter is null or when the interface
       // method itself returns null.
       var observable: Observable<JsonElement>?=inter?.managerstoreapply(params)
       // The UrlId passed here is the only thing that tells doPost which request the observable
       // belongs to. Keeping it in step with the interface method on the line above is what ties
       // each result to its request.
       listener?.doPost(UrlId.managerstoreapply,observable!!)
       // Returning this allows chaining: tool.managerstoreinfo(a).managerbondinfo(b) makes two
       // doPost calls, in that order, on the same listener.
       return this
   }


    /**
     * Same pattern with plain string parameters. The map is not checked for missing or empty
     * entries here, so an empty map is forwarded as is.
     */
    fun managerstoreinfo(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managerstoreinfo(params)
        listener?.doPost(UrlId.managerstoreinfo,observable!!)
        return this
    }

    fun managerstoreapplyResult(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managerstoreapplyResult(params)
        listener?.doPost(UrlId.managerstoreapplyResult,observable!!)
        return this
    }

    /**
     * No method in this class looks at keys or values; whatever validation exists lies in inter or
     * beyond it.
     */
    fun managerbondpayment(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managerbondpayment(params)
        listener?.doPost(UrlId.managerbondpayment,observable!!)
        return this
    }

    fun managerbondinfo(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managerbondinfo(params)
        listener?.doPost(UrlId.managerbondinfo,observable!!)
        return this
    }

    fun managerstoregetAddress(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managerstoregetAddress(params)
        listener?.doPost(UrlId.managerstoregetAddress,observable!!)
        return this
    }

    fun managerstoreupdateAddress(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managerstoreupdateAddress(params)
        listener?.doPost(UrlId.managerstoreupdateAddress,observable!!)
        return this
    }

    /**
     * Like every method here, it does not wait for a response. It returns as soon as doPost
     * returns.
     */
    fun managerbondupgrade(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managerbondupgrade(params)
        listener?.doPost(UrlId.managerbondupgrade,observable!!)
        return this
    }

    fun managercouponcreate(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managercouponcreate(params)
        listener?.doPost(UrlId.managercouponcreate,observable!!)
        return this
    }

    fun managercoupondelete(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managercoupondelete(params)
        listener?.doPost(UrlId.managercoupondelete,observable!!)
        return this
    }

    fun managercouponpage(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managercouponpage(params)
        listener?.doPost(UrlId.managercouponpage,observable!!)
        return this
    }

    /**
     * The caller's map is passed by reference. Changing it after the call may affect what inter or
     * doPost sees later, depending on when they read it.
     */
    fun managergoodsadd(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managergoodsadd(params)
        listener?.doPost(UrlId.managergoodsadd,observable!!)
        return this
    }

    fun managergoodsdelete(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managergoodsdelete(params)
        listener?.doPost(UrlId.managergoodsdelete,observable!!)
        return this
    }

    fun managergoodsdetail(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managergoodsdetail(params)
        listener?.doPost(UrlId.managergoodsdetail,observable!!)
        return this
    }

    fun managergoodsedit(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managergoodsedit(params)
        listener?.doPost(UrlId.managergoodsedit,observable!!)
        return this
    }

    fun managergoodspage(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managergoodspage(params)
        listener?.doPost(UrlId.managergoodspage,observable!!)
        return this
    }

    fun managergoodspageAction(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managergoodspageAction(params)
        listener?.doPost(UrlId.managergoodspageAction,observable!!)
        return this
    }

    fun managergoodspageLabel(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managergoodspageLabel(params)
        listener?.doPost(UrlId.managergoodspageLabel,observable!!)
        return this
    }

    fun managergoodspageOffer(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managergoodspageOffer(params)
        listener?.doPost(UrlId.managergoodspageOffer,observable!!)
        return this
    }

    fun managergoodsupdateStatus(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managergoodsupdateStatus(params)
        listener?.doPost(UrlId.managergoodsupdateStatus,observable!!)
        return this
    }

    /**
     * The only method besides managerstoreapply that takes RequestBody values. Passing a string
     * map here, or a RequestBody map to the string methods, fails at compile time because the
     * types differ.
     */
    fun managergoodsupload(params:Map<String,RequestBody>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managergoodsupload(params)
        listener?.doPost(UrlId.managergoodsupload,observable!!)
        return this
    }

    fun managergoodslistClassify(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managergoodslistClassify(params)
        listener?.doPost(UrlId.managergoodslistClassify,observable!!)
        return this
    }

    fun managerstorelabellist(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managerstorelabellist(params)
        listener?.doPost(UrlId.managerstorelabellist,observable!!)
        return this
    }

    fun managerstorelabeladd(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managerstorelabeladd(params)
        listener?.doPost(UrlId.managerstorelabeladd,observable!!)
        return this
    }

    fun managerstorelabeldelete(params:Map<String,String>):StoreTool{
        var observable: Observable<JsonElement>?=inter?.managerstorelabeldelete(params)
        listener?.doPost(UrlId.managerstorelabeldelete,observable!!)
        return this
    }

    //标签置顶
    fun managerstorestorelabelupdateTop(params: Map<String, String>): StoreTool {
        // The name appears verbatim in three places: the method, the interface call and the UrlId
        // constant. A rename has to touch all three or the compiler will reject the mismatch.
        var observable: Observable<JsonElement>? = inter?.managerstorestorelabelupdateTop(params)
        listener?.doPost(UrlId.managerstorestorelabelupdateTop, observable!!)
        return this
    }

    /**
     * The tool keeps no state per request, so each call asks inter again. Calling twice with the
     * same map gives doPost two separate calls.
     */
    fun managerstorememberpageSearch(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerstorememberpageSearch(params)
        listener?.doPost(UrlId.managerstorememberpageSearch, observable!!)
        return this
    }

    fun managerstorememberadd(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerstorememberadd(params)
        listener?.doPost(UrlId.managerstorememberadd, observable!!)
        return this
    }

    fun managerstorememberdelete(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerstorememberdelete(params)
        listener?.doPost(UrlId.managerstorememberdelete, observable!!)
        return this
    }

    fun managerstorememberlist(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerstorememberlist(params)
        listener?.doPost(UrlId.managerstorememberlist, observable!!)
        return this
    }

    /**
     * Issuing this and another request in a chain does not order their results, because ordering
     * depends on what doPost does with each observable.
     */
    fun managerorderpage(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerorderpage(params)
        listener?.doPost(UrlId.managerorderpage, observable!!)
        return this
    }

    fun managerorderupdatePrice(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerorderupdatePrice(params)
        listener?.doPost(UrlId.managerorderupdatePrice, observable!!)
        return this
    }

    fun managerorderdetail(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerorderdetail(params)
        listener?.doPost(UrlId.managerorderdetail, observable!!)
        return this
    }

    fun managerorderlogistics(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerorderlogistics(params)
        listener?.doPost(UrlId.managerorderlogistics, observable!!)
        return this
    }

    /**
     * If inter throws while building the observable, the exception leaves this method before
     * doPost is reached, and nothing is returned.
     */
    fun managerorderdelete(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerorderdelete(params)
        listener?.doPost(UrlId.managerorderdelete, observable!!)
        return this
    }

    fun managerorderdeliver(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerorderdeliver(params)
        listener?.doPost(UrlId.managerorderdeliver, observable!!)
        return this
    }

    fun managerrefundpage(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerrefundpage(params)
        listener?.doPost(UrlId.managerrefundpage, observable!!)
        return this
    }

    fun managerrefunddetail(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerrefunddetail(params)
        listener?.doPost(UrlId.managerrefunddetail, observable!!)
        return this
    }

    /**
     * The same id-to-method pairing rule applies. A UrlId copied from a neighbouring method would
     * report this request's results under the wrong id.
     */
    fun managerrefundexamine(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerrefundexamine(params)
        listener?.doPost(UrlId.managerrefundexamine, observable!!)
        return this
    }

    fun managerrefunddelete(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerrefunddelete(params)
        listener?.doPost(UrlId.managerrefunddelete, observable!!)
        return this
    }

    fun managergoodsevaluatereply(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managergoodsevaluatereply(params)
        listener?.doPost(UrlId.managergoodsevaluatereply, observable!!)
        return this
    }

    fun managergoodsevaluatepage(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managergoodsevaluatepage(params)
        listener?.doPost(UrlId.managergoodsevaluatepage, observable!!)
        return this
    }

    fun managergoodsauctionNum(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managergoodsauctionNum(params)
        listener?.doPost(UrlId.managergoodsauctionNum, observable!!)
        return this
    }

    /**
     * Returning this happens only after doPost completes normally. If doPost throws, the chain
     * stops at this call and later chained calls never run.
     */
    fun managerstorestatisticslistVisit(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerstorestatisticslistVisit(params)
        listener?.doPost(UrlId.managerstorestatisticslistVisit, observable!!)
        return this
    }

    fun managerstorestatisticspageCartGoods(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerstorestatisticspageCartGoods(params)
        listener?.doPost(UrlId.managerstorestatisticspageCartGoods, observable!!)
        return this
    }

    fun managerstorestatisticspageCollectGoods(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerstorestatisticspageCollectGoods(params)
        listener?.doPost(UrlId.managerstorestatisticspageCollectGoods, observable!!)
        return this
    }

    fun managerstorestatisticspageHotGoods(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerstorestatisticspageHotGoods(params)
        listener?.doPost(UrlId.managerstorestatisticspageHotGoods, observable!!)
        return this
    }

    /**
     * Both statistics methods here pass only string maps. Any non-string value has to be converted
     * by the caller before it is put into the map.
     */
    fun managerstorestatisticsstatisticsDate(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerstorestatisticsstatisticsDate(params)
        listener?.doPost(UrlId.managerstorestatisticsstatisticsDate, observable!!)
        return this
    }

    fun managerstorestatisticsstatisticsStore(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerstorestatisticsstatisticsStore(params)
        listener?.doPost(UrlId.managerstorestatisticsstatisticsStore, observable!!)
        return this
    }

    fun managerstorestatisticsvisitData(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerstorestatisticsvisitData(params)
        listener?.doPost(UrlId.managerstorestatisticsvisitData, observable!!)
        return this
    }

    /**
     * Shares the same inter and listener as every other method. Swapping either field between
     * chained calls sends the later calls through the new object.
     */
    fun managerchatcheckCustomer(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managerchatcheckCustomer(params)
        listener?.doPost(UrlId.managerchatcheckCustomer, observable!!)
        return this
    }

    fun managergoodspageByStore(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managergoodspageByStore(params)
        listener?.doPost(UrlId.managergoodspageByStore, observable!!)
        return this
    }

    /**
     * The last of the forwarding methods. A new endpoint follows the same three lines: the
     * interface call, doPost with the matching UrlId, and return this.
     */
    fun managergoodsupdateTopFlag(params: Map<String, String>): StoreTool {
        var observable: Observable<JsonElement>? = inter?.managergoodsupdateTopFlag(params)
        listener?.doPost(UrlId.managergoodsupdateTopFlag, observable!!)
        return this
    }
}
