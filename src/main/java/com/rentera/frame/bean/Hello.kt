/*
 * Wraps a response carrying a numeric code, message text and ok flag around one paged Data result.
 */
package com.rentera.frame.bean

data class Hello(
    val code: Int,
    val `data`: Data,
    val msg: String,
    val ok: Boolean
)
