/*
 * Holds one shared Gson, built once, that parses leniently, skips inner classes and reads dates as
 * "yyyy-MM-dd HH:mm:ss".
 */
package com.welveno.android.ad.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Gson工厂类
 */
object GsonFactory {

    private val builder = GsonBuilder()
        .disableInnerClassSerialization()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .setLenient()

    val gson: Gson = builder.create()

}
