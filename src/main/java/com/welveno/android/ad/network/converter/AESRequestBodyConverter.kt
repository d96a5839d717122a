/*
 * Turns a request value into a JSON request body: the type adapter writes it through a Gson JSON
 * writer into an in-memory UTF-8 buffer, and the buffer's bytes become a body labelled as JSON.
 */
package com.welveno.android.ad.network.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import java.io.OutputStreamWriter
import kotlin.text.Charsets
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

/**
 * 请求体转换器，直接使用Gson序列化不进行AES加密
 */
internal class AESRequestBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {

    companion object {
        /**
         * Built once and shared by every body this converter produces.
         */
        private val JSON_MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
    }

    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val outputStream = buffer.outputStream()
        val writer = OutputStreamWriter(outputStream, Charsets.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the JSON writer flushes the OutputStreamWriter's buffered characters into the
        // buffer, so reading the bytes before this could miss output.
        jsonWriter.close()
        
        return buffer.readByteString().toRequestBody(JSON_MEDIA_TYPE)
    }
}
