/*
 * Holds one page of results: a list of Load entries with first/last page flags, page number and
 * size, and total page and row counts.
 */
package com.rentera.frame.bean

data class Data(
    val firstPage: Boolean,
    val lastPage: Boolean,
    val list: List<Load>,
    val pageNumber: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalRow: Int
)
