/*
 * Declares the Retrofit call for the app's extra info: both ids are posted as form fields, and the
 * list comes back inside the app's reply envelope.
 */
package com.welveno.android.extrainfo.api

import com.welveno.android.extrainfo.ExtraInfoLayout
import com.welveno.android.repository.network.api.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {
    /**
     * 应用的附加信息（备案号等）
     */
    @FormUrlEncoded
    @POST("/app/extraInfo")
    suspend fun fetchAppExtraInfo(
        @Field("projectId") projectId: String,
        @Field("appClient") appClient: String
    ): ApiResponse<ExtraInfoList>
}

/**
 * Reply body: the items under list.
 */
data class ExtraInfoList(val list: List<ExtraInfoLayout.ExtraInfo>)
