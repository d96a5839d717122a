/*
 * Builds Retrofit converters that pair a Gson type adapter for the target type with a request or
 * response converter. Requests are serialized as plain JSON, while responses go through AES
 * decryption with this factory's key before Gson parses them, so every response converter it
 * creates shares that one key.
 */
package com.welveno.android.ad.network.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * GSON Converter
 */
internal class AESConverterFactory(private val gson: Gson) : Converter.Factory() {

    // AES密钥
    private val aesKey = "YOUR_AES_KEY"

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // The adapter is looked up once here and handed to the converter, which reuses it on every
        // conversion.
        val adapter = gson.getAdapter(TypeToken.get(type))
        return AESRequestBodyConverter(gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return AESResponseConverter(gson, adapter, aesKey)
    }
}
