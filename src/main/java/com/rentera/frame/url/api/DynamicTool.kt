package com.rentera.frame.url.api

import com.rentera.frame.url.listener.HttpRequestListener
import okhttp3.RequestBody

//动态Api中转站
class DynamicTool{
    /**
     * Both fields are nullable vars even though the constructor requires non-null values. If inter
     * is later set to null, every method below throws at call!!. If listener is null, nothing is
     * handed off and the method just returns this.
     */
    var inter:DynamicInterface? = null
    var listener:HttpRequestListener? = null

    /**
     * This is the only constructor, so both collaborators are present when the object is created.
     */
    constructor(inter:DynamicInterface,listener:HttpRequestListener){
        this.inter = inter
        this.listener = listener
    }

    /**
     * Each method builds one call from inter, passes it to listener.doPost with a fixed code, and
     * returns this so requests can be chained. Codes run from 800 to 831, one per endpoint in
     * declaration order. Besides the call, the code is the only value doPost receives to tell
     * endpoints apart, so a new endpoint needs an unused one.
     */
    fun socialdynamiccreate(params: LinkedHashMap<String, RequestBody>):DynamicTool{
        var call = inter?.socialdynamiccreate(params);
        // Because of the safe call, the doPost arguments, including call!!, are evaluated only
        // when listener is non-null.
        listener?.doPost(800,call!!)
        return this
    }

    /**
     * Unlike socialdynamiccreate, this takes plain string values rather than RequestBody parts.
     */
    fun socialdynamiccreateBySts(params: LinkedHashMap<String, String>):DynamicTool{
        var call = inter?.socialdynamiccreateBySts(params);
        listener?.doPost(801,call!!)
        return this
    }

    fun socialdynamicinfo(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicinfo(params);
        listener?.doPost(802,call!!)
        return this
    }

    fun socialdynamicpageSynthesize(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicpageSynthesize(params);
        listener?.doPost(803,call!!)
        return this
    }

    fun socialdynamicpageNew(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicpageNew(params);
        listener?.doPost(804,call!!)
        return this
    }

    fun socialdynamicpageNearby(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicpageNearby(params);
        listener?.doPost(805,call!!)
        return this
    }

    fun socialdynamicpageFollow(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicpageFollow(params);
        listener?.doPost(806,call!!)
        return this
    }

    fun socialdynamicfavor(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicfavor(params);
        listener?.doPost(807,call!!)
        return this
    }

    fun socialdynamiccommentsave(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamiccommentsave(params);
        listener?.doPost(808,call!!)
        return this
    }

    fun socialdynamicdetail(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicdetail(params);
        listener?.doPost(809,call!!)
        return this
    }

    fun socialdynamiccommentpage(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamiccommentpage(params);
        listener?.doPost(810,call!!)
        return this
    }

    fun socialdynamiccommentreply(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamiccommentreply(params);
        listener?.doPost(811,call!!)
        return this
    }

    fun socialdynamiccommentlistReply(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamiccommentlistReply(params);
        listener?.doPost(812,call!!)
        return this
    }

    fun socialdynamiccommentfavor(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamiccommentfavor(params);
        listener?.doPost(813,call!!)
        return this
    }

    fun socialdynamicancillary(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicancillary(params);
        listener?.doPost(814,call!!)
        return this
    }

    fun socialdynamicpageMyCenter(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicpageMyCenter(params);
        listener?.doPost(815,call!!)
        return this
    }

    fun socialdynamicpageMyFavor(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicpageMyFavor(params);
        listener?.doPost(816,call!!)
        return this
    }

    /**
     * Takes RequestBody values, as socialdynamiccreate and socialdynamiccommentreport do, rather
     * than plain strings.
     */
    fun socialdynamicreport(params: Map<String, RequestBody>):DynamicTool{
        var call = inter?.socialdynamicreport(params);
        listener?.doPost(817,call!!)
        return this
    }

    fun socialdynamicpageSearch(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicpageSearch(params);
        listener?.doPost(818,call!!)
        return this
    }

    fun socialdynamicpageUserRelease(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicpageUserRelease(params);
        listener?.doPost(819,call!!)
        return this
    }

    fun socialdynamicpageUserZan(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicpageUserZan(params);
        listener?.doPost(820,call!!)
        return this
    }

    fun socialdynamicfindPower(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicfindPower(params);
        listener?.doPost(821,call!!)
        return this
    }

    fun socialdynamicupdatePower(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicupdatePower(params);
        listener?.doPost(822,call!!)
        return this
    }

    fun socialdynamicreferpageZan(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicreferpageZan(params);
        listener?.doPost(823,call!!)
        return this
    }

    fun socialdynamicreferpageComment(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicreferpageComment(params);
        listener?.doPost(824,call!!)
        return this
    }

    fun socialdynamicreferdeleteZan(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicreferdeleteZan(params);
        listener?.doPost(825,call!!)
        return this
    }

    fun socialdynamicreferdeleteComment(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicreferdeleteComment(params);
        listener?.doPost(826,call!!)
        return this
    }

    fun socialdynamicreferclearZan(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicreferclearZan(params);
        listener?.doPost(827,call!!)
        return this
    }

    fun socialdynamicreferclearComment(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicreferclearComment(params);
        listener?.doPost(828,call!!)
        return this
    }

    fun socialdynamicdelete(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicdelete(params);
        listener?.doPost(829,call!!)
        return this
    }

    fun socialdynamicgetSts(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicgetSts(params);
        listener?.doPost(830,call!!)
        return this
    }

    /**
     * This is the highest code in use, so the next endpoint would take 832.
     */
    fun socialdynamiccommentreport(params: Map<String, RequestBody>):DynamicTool{
        var call = inter?.socialdynamiccommentreport(params);
        listener?.doPost(831,call!!)
        return this
    }

}
