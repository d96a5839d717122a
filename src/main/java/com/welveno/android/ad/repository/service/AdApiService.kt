/*
 * Declares the Retrofit endpoints the ad layer calls: behaviour, launch, CPM and load-data
 * reports, random and direct fetches of feed, splash, video and insert ads, a device blacklist
 * check, the ad switch config, a device info upload and the loop-play config. Every method is a
 * suspend call, so it must run inside a coroutine. The map it receives is sent as the form-encoded
 * fields of a POST. The decoded body comes back wrapped in ApiResponse, typed to the matching
 * model.
 */
package com.welveno.android.ad.repository.service

import com.welveno.android.ad.network.ApiResponse
import com.welveno.android.ad.repository.model.AdConfigBean
import com.welveno.android.ad.repository.model.AdLoopPlayBean
import com.welveno.android.ad.repository.model.BlackBean
import com.welveno.android.ad.repository.model.FeedBean
import com.welveno.android.ad.repository.model.InsertBean
import com.welveno.android.ad.repository.model.ReportBehaviorBean
import com.welveno.android.ad.repository.model.SplashBean
import com.welveno.android.ad.repository.model.VideoBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AdApiService {
    /**
     * The result is typed as Any, so callers get no specific model from this endpoint; reportCpm,
     * reportLoadData and saveDeviceInfo are typed the same way.
     */
    @FormUrlEncoded
    @POST("v3/report/behavior")
    suspend fun reportBehavior(@FieldMap map: HashMap<String, String>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("v3/report/launch")
    suspend fun reportLaunch(@FieldMap map: HashMap<String, String>): ApiResponse<ReportBehaviorBean>

    @FormUrlEncoded
    @POST("app/ad/randomAdFeed")
    suspend fun getRandomAdFeed(@FieldMap map: HashMap<String, String>): ApiResponse<FeedBean>

    @FormUrlEncoded
    @POST("app/ad/randomAdSplash")
    suspend fun getRandomSplashAd(@FieldMap map: HashMap<String, String>): ApiResponse<SplashBean>

    /**
     * Takes a read-only Map rather than a HashMap, as saveDeviceInfo does, so callers can pass a
     * mapOf result directly.
     */
    @FormUrlEncoded
    @POST("ad/oaidOrSerialIdBlackV6")
    suspend fun checkOaidOrSerialIdBlack(@FieldMap body: Map<String, String>): ApiResponse<BlackBean>

    /**
     * Posts to the same path and returns the same type as getAdSwitch; the two differ only in
     * name.
     */
    @FormUrlEncoded
    @POST("ad/getAdSwitchV6")
    suspend fun getAdSwitchAgain(@FieldMap map: HashMap<String, String>): ApiResponse<AdConfigBean>

    @FormUrlEncoded
    @POST("app/ad/randomAdVideo")
    suspend fun getRandomAdVideo(@FieldMap map: HashMap<String, String>): ApiResponse<VideoBean>

    @FormUrlEncoded
    @POST("app/ad/randomAdInsert")
    suspend fun getRandomInsertAd(@FieldMap map: HashMap<String, String>): ApiResponse<InsertBean>

    @FormUrlEncoded
    @POST("v3/report/reportCpm")
    suspend fun reportCpm(@FieldMap map: HashMap<String, String>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("v3/report/reportLoadData")
    suspend fun reportLoadData(@FieldMap map: HashMap<String, String>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("app/ad/getAdFeed")
    suspend fun getAdFeed(@FieldMap map: HashMap<String, String>): ApiResponse<FeedBean>

    @FormUrlEncoded
    @POST("app/ad/getAdInsert")
    suspend fun getAdInsert(@FieldMap map: HashMap<String, String>): ApiResponse<InsertBean>

    @FormUrlEncoded
    @POST("ad/saveDeviceInfo")
    suspend fun saveDeviceInfo(@FieldMap map: Map<String, String>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("ad/getAdSwitchV6")
    suspend fun getAdSwitch(@FieldMap map: HashMap<String, String>): ApiResponse<AdConfigBean>

    @FormUrlEncoded
    @POST("app/ad/getShuquAdPlayConfig")
    suspend fun getLoopPlayConfig(@FieldMap map: HashMap<String, String>): ApiResponse<AdLoopPlayBean>
}
