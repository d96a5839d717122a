/*
 * Reads the LISTEN_LOG string from the user's MMKV store and decodes it from JSON into a mutable
 * list of Longs. When the key is absent, it returns an empty list.
 */
package com.welveno.voyeurshield.utils.mmkv

import com.blankj.utilcode.util.GsonUtils

fun getLogDataByJson(): List<Long> {
    val json=MMKVUtil.get("no_value","LISTEN_LOG") as String
    return if (json!="no_value"){
        val  type = (AddListenLogJsonList()).type
        (GsonUtils.fromJson<Any>(json, type) as List<Long>).toMutableList()
    }else{
        emptyList()
    }
}
