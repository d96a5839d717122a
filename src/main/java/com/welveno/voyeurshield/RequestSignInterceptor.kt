/*
 * OkHttp interceptor that turns the form body of a POST into a JSON object. The object holds each
 * form field, AES-encrypted with the requestKey property, plus project, client, channel, version,
 * device ID and device model. A token header is added when scope.token() yields a non-blank value.
 * Requests that are not POST, or whose body is not a FormBody, go on unchanged.
 */
package com.welveno.voyeurshield

import com.welveno.android.ad.core.config.ChannelInfoProvider
import com.welveno.android.utils.aes.AESUtil
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.koin.core.scope.Scope

// Rewrites POST form bodies into a JSON body with encrypted values plus device and app info
class RequestSignInterceptor(private val scope: Scope) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (request.method == "POST") {
            when (val body = request.body) {
                is FormBody -> {
                    // getPropertyOrNull gives null when the Koin property is not set, and that
                    // value is the key handed to AESUtil.encrypt for every field.
                    val requestKey = scope.getPropertyOrNull<String>("requestKey")

                    val build = FormBody.Builder()
                    val hashMap = hashMapOf<String, String>()

                    // Plain substring check on the whole URL, so "test" anywhere in host, path or
                    // query sends the values unencrypted.
                    val url = request.url.toUrl().toString()
                    for (index in 0 until body.size) {
                        // Test endpoints receive the values unencrypted
                        if (url.contains("test")) {
                            // JSON keys come from encodedName, so a name with form-encoded
                            // characters keeps its encoded spelling as the key.
                            hashMap[body.encodedName(index)] = body.value(index)
                        } else {
                            hashMap[body.encodedName(index)] =
                                AESUtil.encrypt(body.value(index), requestKey)
                        }
                        build.add(body.name(index), body.value(index))
                    }

                    val channelInfoProvider = scope.get<ChannelInfoProvider>()
                    // The fixed fields are written after the form fields, so a form field with the
                    // same name, such as "channel", is overwritten.
                    hashMap["projectId"] = scope.getProperty("projectId")
                    hashMap["appClient"] = scope.getProperty("appClient")
                    hashMap["channel"] = channelInfoProvider.channel
                    hashMap["version"] = "2.1.6"
                    // intercept cannot suspend, so runBlocking holds the OkHttp calling thread
                    // until the suspend call returns.
                    hashMap["deviceId"] = runBlocking {
                        scope.deviceId()
                    }

                    hashMap["model"] = android.os.Build.MODEL
                    // HashMap keeps no key order, so the order of fields in the JSON is not fixed.
                    val toJson = Gson().toJson(hashMap)
                    val requestBody =
                        toJson.toRequestBody("application/json;charset=utf-8".toMediaType())
                    val token: String? = runBlocking {
                        scope.token()
                    }
                    val newBuilder = request.newBuilder()
                    if (!token.isNullOrBlank()) {
                        // addHeader appends rather than replaces, so a token header already on the
                        // request stays alongside this one.
                        newBuilder.addHeader("token", token)
                    }
                    newBuilder.post(requestBody)
                    request = newBuilder.build()
                }
            }
        }
        return chain.proceed(request)
    }
}
