/*
 * Parses JSON with one shared Gson instance and builds parameterised types such as raw<arg> and
 * raw<List<arg>> at run time. Null or empty input and parse errors give null, or an empty list
 * from getList, and print the stack trace. For DataListBean wrappers, parse reads the JSON a
 * second time so the paged data gets its element type.
 */
package com.rentera.frame.tool.gson

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.rentera.frame.bean.DataListBean
import com.rentera.frame.bean.DataListDataBean
import java.lang.reflect.Type

/**
 * Gson 解析与序列化。解析失败时返回 null（列表返回空列表）。
 */
object GsonTool {

    private val gson = Gson()

    fun <T> getBean(json: String?, c: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, c)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * raw<arg>，如 DataBean<UserInfo>、ListBean<X>、DataListBean<X>（分页 list 的元素为 arg）
     */
    fun getBean(json: String?, raw: Class<*>, arg: Class<*>): Any? {
        return parse(json, raw, arg, 0)
    }

    /**
     * type 0：raw<arg>；type 1：raw<List<arg>>
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getGson(json: String?, raw: Class<T>, arg: Class<*>, type: Int): T? {
        return parse(json, raw, arg, type) as T?
    }

    fun <T> getList(json: String?, c: Class<T>): MutableList<T> {
        if (json.isNullOrEmpty()) return ArrayList()
        return try {
            // Gson returns null for input such as the literal null; an empty list replaces it.
            val list: MutableList<T>? = gson.fromJson(json, TypeToken.getParameterized(ArrayList::class.java, c).type)
            list ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    fun toJSONString(o: Any?): String {
        // Unlike the parsers, this has no guard, and a null object serialises to the text null.
        return gson.toJson(o)
    }

    private fun parse(json: String?, raw: Class<*>, arg: Class<*>, type: Int): Any? {
        if (json.isNullOrEmpty()) return null
        return try {
            // Type 1 nests a List: raw Foo and arg Bar give Foo<List<Bar>>; any other value gives
            // Foo<Bar>.
            val t: Type = if (type == 1) {
                TypeToken.getParameterized(raw, TypeToken.getParameterized(List::class.java, arg).type).type
            } else {
                TypeToken.getParameterized(raw, arg).type
            }
            val bean: Any? = gson.fromJson(json, t)
            // DataListBean.data 是原始类型，分页里的元素按 arg 再解析一次
            if (bean is DataListBean<*> && DataListBean::class.java.isAssignableFrom(raw)) {
                val root = JsonParser.parseString(json)
                if (root.isJsonObject) {
                    val data = root.asJsonObject.get("data")
                    if (data != null && data.isJsonObject) {
                        bean.data = gson.fromJson(data, TypeToken.getParameterized(DataListDataBean::class.java, arg).type)
                    }
                }
            }
            bean
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
