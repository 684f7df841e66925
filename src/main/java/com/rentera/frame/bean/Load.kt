package com.rentera.frame.bean

/**
 * One list entry: its id, the account id, nickName and headImage strings, content text, createTime
 * string, favor flag, and favor and reply counts.
 */
data class Load(
    val accountId: Int,
    val content: String,
    val createTime: String,
    val favor: Boolean,
    val favorNum: Int,
    val headImage: String,
    val id: Int,
    val nickName: String,
    val replyNum: Int
)
