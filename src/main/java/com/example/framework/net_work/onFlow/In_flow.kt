/*
 * getFlow wraps a suspend call in a cold Flow that runs the block on each collection and emits its
 * one result. onQueryString builds a query string without URL-encoding keys or values.
 */
package com.example.framework.net_work.onFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> getFlow(block: suspend () -> T): Flow<T> {
    return flow<T> { emit(block()) }
}

fun onQueryString(map: Map<String, Any>, isStartEmptyLetter: Boolean = false): String {
    var mStr = if (isStartEmptyLetter) {
        "&"
    } else {
        "?"
    }
    for ((key, value) in map) {
        mStr += key + "=" + value + "&"
    }
    // Trims the trailing separator: {a=1,b=2} gives "?a=1&b=2". An empty map gives "?", or "" when
    // isStartEmptyLetter is true.
    if (mStr.indexOf("&") >= 0) {
        mStr = mStr.substring(0, mStr.lastIndexOf("&"))
    }
    return mStr
}

fun onQueryString(vararg pairStr: Pair<String, Any>, isStartEmptyLetter: Boolean = false): String {
    var mStr = if (isStartEmptyLetter) {
        "&"
    } else {
        "?"
    }
    for ((key, value) in pairStr) {
        mStr += key + "=" + value + "&"
    }
    if (mStr.indexOf("&") >= 0) {
        mStr = mStr.substring(0, mStr.lastIndexOf("&"))
    }
    return mStr
}
