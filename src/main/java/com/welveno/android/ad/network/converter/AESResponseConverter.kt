/*
 * Turns a response body into the target type. When a key is present, it first decrypts the whole
 * text with AESUtil; otherwise it streams the body straight to Gson. Both paths read one JSON
 * value with the type adapter and reject trailing content, and `use` closes the body however
 * conversion ends.
 */
package com.welveno.android.ad.network.converter

import com.welveno.android.utils.aes.AESUtil
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.IOException
import java.io.StringReader
import kotlin.io.use
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * 响应体转换器
 * 先使用AESUtil解密密文，再使用Gson反序列化
 */
internal class AESResponseConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>,
    private val aesKey: String?
) : Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        // 读取响应体
        value.use {
            val jsonReader: JsonReader
            
            // A null or empty key selects the streaming branch, so nothing is loaded into memory
            // first.
            if (aesKey.isNullOrEmpty()) {
                // 没有密钥，不进行解密
                jsonReader = gson.newJsonReader(it.charStream())
                val result = adapter.read(jsonReader)
                // Any token left after the value, such as a second top-level value, fails the
                // conversion instead of being silently ignored.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw com.google.gson.JsonIOException("JSON document was not fully consumed.")
                }
                return result
            } else {
                // 启用AES解密，解密结果为空时使用原文
                val encryptedContent = it.string()
                // If decryption yields null or an empty string, the raw text is parsed instead, so
                // a response that was never encrypted still converts.
                val decryptedContent = AESUtil.decrypt(encryptedContent, aesKey).takeUnless { it.isNullOrEmpty() } ?: encryptedContent
                
                jsonReader = gson.newJsonReader(StringReader(decryptedContent))
                val result = adapter.read(jsonReader)
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw com.google.gson.JsonIOException("JSON document was not fully consumed.")
                }
                return result
            }
        }
    }
}
