/*
 * Supplies Retrofit converters that wrap Gson type adapters in the AES request and response
 * converters, sharing one Gson and an optional key.
 */
package com.welveno.android.repository.network.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welveno.android.ad.network.converter.AESRequestBodyConverter
import com.welveno.android.ad.network.converter.AESResponseConverter
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Gson converter whose replies are AES-decrypted with [requestKey] first; without a key they are
 * parsed as they come.
 */
class AESConverterFactory(private val gson: Gson, private val requestKey: String?) : Converter.Factory() {

    /**
     * Always returns a converter, so Retrofit uses it for every body type it reaches; the adapter
     * comes from the declared parameter type.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = AESRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))

    /**
     * The key goes only to the reply side.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = AESResponseConverter(gson, gson.getAdapter(TypeToken.get(type)), requestKey)
}
