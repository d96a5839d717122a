/*
 * Implements the ad repository by turning each request into a string-keyed parameter map, sending
 * it through one lazily created AdApiService, and handing the call to ResultTransformer. Most
 * methods pass two lambdas: the first builds the parameters and makes the call, and the second
 * receives the response and writes to AdLocalCache or AdConfigCache. Cached values such as oaid,
 * businessId and totalCpm flow out in requests, while flags and report times written after a call
 * decide what later calls send. Device checks from the sysinfo providers go into the ad-switch and
 * device-info requests.
 */
package com.welveno.android.ad.repository.impl

import androidx.annotation.RestrictTo
import com.welveno.android.ad.core.AdSdk
import com.welveno.android.ad.network.Result
import com.welveno.android.ad.network.NetworkFactory
import com.welveno.android.ad.network.ResultTransformer
import com.welveno.android.ad.repository.AdRepository
import com.welveno.android.ad.repository.ReportHelper
import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.ad.repository.model.AdConfigBean
import com.welveno.android.ad.repository.model.AdLoopPlayBean
import com.welveno.android.ad.repository.model.BlackBean
import com.welveno.android.ad.repository.model.FeedBean
import com.welveno.android.ad.repository.model.InsertBean
import com.welveno.android.ad.repository.model.ReportBehaviorBean
import com.welveno.android.ad.repository.model.SplashBean
import com.welveno.android.ad.repository.model.VideoBean
import com.welveno.android.ad.repository.service.AdApiService
import com.welveno.android.ad.utils.PhoneInfoUtils
import com.welveno.android.ad.utils.toFlag
import com.welveno.android.sysinfo.BatteryStatusProvider
import com.welveno.android.sysinfo.CpuDataNativeProvider
import com.welveno.android.sysinfo.OsDataProvider
import kotlinx.coroutines.flow.Flow
import java.util.Calendar

/**
 * Restricted to the library's own use; every member forwards one request and returns
 * ResultTransformer's Result or Flow of Result.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class AdRepositoryImpl : AdRepository {
    /**
     * Kotlin's lazy builds the service on first use, so no network object exists until the first
     * request, and later calls share that one instance.
     */
    private val adService by lazy {
        NetworkFactory.getInstance().create(AdApiService::class.java)
    }

    /**
     * Sends the oaid passed in rather than the cached one, together with the running totalCpm
     * turned into text. The response's data saves itself only when it is not null.
     */
    override suspend fun launchApp(oaid: String): Result<ReportBehaviorBean> {
        return ResultTransformer.asResult({
            val params = hashMapOf<String, String>()
            params["oaid"] = oaid
            params["totalCpm"] = AdLocalCache.totalCpm.toString()
            adService.reportLaunch(params)
        }, { adData ->
            adData.data?.save()
        })

    }

    /**
     * The four random loaders send an empty map and store nothing, so their Result comes straight
     * from ResultTransformer.
     */
    override suspend fun loadRandomSplash(): Result<SplashBean> {
        return ResultTransformer.asResult({
            val params = hashMapOf<String, String>()
            adService.getRandomSplashAd(params)
        })
    }

    override suspend fun loadRandomFeed(): Result<FeedBean> {
        return ResultTransformer.asResult({
            val params = hashMapOf<String, String>()
            adService.getRandomAdFeed(params)
        })
    }

    override suspend fun loadRandomInsert(): Result<InsertBean> {
        return ResultTransformer.asResult({
            val params = hashMapOf<String, String>()
            adService.getRandomInsertAd(params)
        })
    }

    override suspend fun loadRandomVideo(): Result<VideoBean> {
        return ResultTransformer.asResult({
            val params = hashMapOf<String, String>()
            adService.getRandomAdVideo(params)
        })
    }

    /**
     * Builds eleven parameters inside the lambda given to asResultFlow, so the device checks are
     * read when that lambda runs, not when this method is called.
     */
    override fun loadAdSwitchV4(): Flow<Result<AdConfigBean>> {
        return ResultTransformer.asResultFlow({
            val params = hashMapOf<String, String>()
            params["oaid"] = AdLocalCache.oaid
            params["businessId"] = AdConfigCache.businessId
            params["cpuName"] = CpuDataNativeProvider.getCpuName()
            params["isRooted"] = OsDataProvider.isRooted().toFlag()
            // Inside run, this is the battery status, while params is still the outer map captured
            // by the lambda.
            BatteryStatusProvider.getBatteryStatus(AdSdk.appContext).run {
                params["isCharging"] = this.isCharging.toFlag()
                params["chargingType"] = this.chargingType.toString()
            }
            params["adbEnabled"] = OsDataProvider.isAdbEnabled(AdSdk.appContext).toFlag()
            params["hasSimCard"] = OsDataProvider.hasSimCard(AdSdk.appContext).toFlag()
            params["hasVpn"] = OsDataProvider.hasVpn(AdSdk.appContext).toFlag()
            params["hasProxy"] = OsDataProvider.hasProxy(AdSdk.appContext).toFlag()
            params["extraInfo"] = PhoneInfoUtils.getInfoMap(AdSdk.appContext)

            adService.getAdSwitch(params)
        }) { adData ->
            adData.data?.save()
        }
    }

    /**
     * Sends the same eleven parameters as loadAdSwitchV4 and saves the response the same way. The
     * two methods differ only in calling getAdSwitchAgain.
     */
    override fun loadAdSwitchV5(version: String): Flow<Result<AdConfigBean>> {
        return ResultTransformer.asResultFlow({
            val params = hashMapOf<String, String>()
            params["oaid"] = AdLocalCache.oaid
            params["businessId"] = AdConfigCache.businessId
            params["cpuName"] = CpuDataNativeProvider.getCpuName()
            params["isRooted"] = OsDataProvider.isRooted().toFlag()
            BatteryStatusProvider.getBatteryStatus(AdSdk.appContext).run {
                params["isCharging"] = this.isCharging.toFlag()
                params["chargingType"] = this.chargingType.toString()
            }
            params["adbEnabled"] = OsDataProvider.isAdbEnabled(AdSdk.appContext).toFlag()
            params["hasSimCard"] = OsDataProvider.hasSimCard(AdSdk.appContext).toFlag()
            params["hasVpn"] = OsDataProvider.hasVpn(AdSdk.appContext).toFlag()
            params["hasProxy"] = OsDataProvider.hasProxy(AdSdk.appContext).toFlag()
            params["extraInfo"] = PhoneInfoUtils.getInfoMap(AdSdk.appContext)

            adService.getAdSwitchAgain(params)
        }) { adData ->
            adData.data?.save()
        }
    }

    /**
     * Sends the cached blacklist state and stores the server's answer in its place.
     */
    override suspend fun updateBlackId(): Result<BlackBean> {
        return ResultTransformer.asResult({
            val params = hashMapOf<String, String>()
            AdConfigCache.run {
                params["oaid"] = AdLocalCache.oaid
                params["businessId"] = this.businessId
                params["blackType"] = this.blackType
                // The boolean goes over the wire as "1" or "0", the same encoding the response is
                // checked against below.
                params["isBlack"] = if (this.isBlack) "1" else "0"
            }
            adService.checkOaidOrSerialIdBlack(params)
        }, { adData ->
            AdConfigCache.isBlack = adData.data?.isBlack == "1"
        })
    }

    /**
     * Sends no parameters. A non-null response saves itself, as launchApp's does.
     */
    override suspend fun loadAdLoopConfig(): Result<AdLoopPlayBean> {
        return ResultTransformer.asResult({
            val params = hashMapOf<String, String>()
            adService.getLoopPlayConfig(params)
        }, { adData ->
            adData.data?.save()
        })
    }

    /**
     * The three behaviour reports send the same oaid and totalCpm fields and differ only in
     * eventType and in which AdLocalCache flag they set afterwards.
     */
    override suspend fun reportActive(): Result<Any> {
        return ResultTransformer.asResult({
            val params = hashMapOf<String, String>()
            params["oaid"] = AdLocalCache.oaid
            params["eventType"] = "2"
            params["totalCpm"] = AdLocalCache.totalCpm.toString()
            adService.reportBehavior(params)
        }, {
            AdLocalCache.activeReported = true
            with(AdLocalCache) {
                // Calendar.add rolls over month and year ends. For example, a report made late on
                // the last day of a month gives a time in the first day of the next month, at the
                // same hour.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                // Stores a point exactly one calendar day after this report, in epoch
                // milliseconds.
                reActiveReportTime = calendar.timeInMillis
            }
        })
    }

    /**
     * Marks the reactive report as done. Unlike reportActive, it schedules no further time.
     */
    override suspend fun reportReactive(): Result<Any> {
        return ResultTransformer.asResult({
            val params = hashMapOf<String, String>()
            params["oaid"] = AdLocalCache.oaid
            params["eventType"] = "3"
            params["totalCpm"] = AdLocalCache.totalCpm.toString()
            adService.reportBehavior(params)
        }, {
            AdLocalCache.reActiveReported = true
        })
    }

    /**
     * Event type "4" sets accessCpmReported, which is kept apart from the two active flags.
     */
    override suspend fun reportAccessCpm(): Result<Any> {
        return ResultTransformer.asResult({
            val params = hashMapOf<String, String>()
            params["oaid"] = AdLocalCache.oaid
            params["eventType"] = "4"
            params["totalCpm"] = AdLocalCache.totalCpm.toString()
            adService.reportBehavior(params)
        }, {
            AdLocalCache.accessCpmReported = true
        })
    }

    override suspend fun loadInsertAd(): Result<InsertBean> {
        return ResultTransformer.asResult({
            // The "id" key is sent empty: a form field can't carry a null value.
            val params = hashMapOf("id" to "")
            adService.getAdInsert(params)
        })
    }

    override suspend fun loadFeedAd(): Result<FeedBean> {
        return ResultTransformer.asResult({
            // Same empty "id" entry as loadInsertAd.
            val params = hashMapOf("id" to "")
            adService.getAdFeed(params)
        })
    }

    /**
     * Sends one ad lifecycle event. customerId is always "0", and the eventType enum value is
     * turned into text.
     */
    override suspend fun reportAdEvent(
        cpm: Int,
        eventType: ReportHelper.AdEventType,
        adPositionType: ReportHelper.AdPositionType,
        requestId: String,
        adNetworkPlatformId: String,
        errorCode: String
    ): Result<Any> {
        return ResultTransformer.asResult({
            val params = hashMapOf<String, String>()
            params["oaid"] = AdLocalCache.oaid
            params["customerId"] = "0"
            params["cpm"] = cpm.toString()
            params["adNetworkPlatformId"] = adNetworkPlatformId
            params["adPosition"] = adPositionType.value
            params["eventType"] = eventType.value.toString()
            params["requestId"] = requestId
            params["errorCode"] = errorCode
            adService.reportLoadData(params)
        })
    }

    /**
     * Sends the same oaid, customerId, cpm, platform and position fields as reportAdEvent, without
     * the event, request or error fields. Its second lambda is empty, so nothing is cached
     * afterwards.
     */
    override suspend fun reportCpm(
        cpm: Int,
        adPositionType: ReportHelper.AdPositionType,
        adNetworkPlatformId: String
    ): Result<Any> {
        return ResultTransformer.asResult({
            val params = hashMapOf<String, String>()
            params["oaid"] = AdLocalCache.oaid
            params["customerId"] = "0"
            params["cpm"] = cpm.toString()
            params["adNetworkPlatformId"] = adNetworkPlatformId
            params["adPosition"] = adPositionType.value
            adService.reportCpm(params)
        }, { adData ->
        })
    }

    override suspend fun reportSysInfo(): Result<Any> {
        return ResultTransformer.asResult({
            // Device details are only sent until the first successful report
            val params = buildMap {
                this["oaid"] = AdLocalCache.oaid
                this["businessId"] = AdConfigCache.businessId
                if (!AdLocalCache.sysInfoReported) {
                    this["cpuName"] = CpuDataNativeProvider.getCpuName()
                    this["isRooted"] = OsDataProvider.isRooted().toFlag()
                    BatteryStatusProvider.getBatteryStatus(AdSdk.appContext).run {
                        // The this@buildMap label is needed because a plain this inside run refers
                        // to the battery status, not the map being built.
                        this@buildMap["isCharging"] = this.isCharging.toFlag()
                        this@buildMap["chargingType"] = this.chargingType.toString()
                    }
                    this["adbEnabled"] = OsDataProvider.isAdbEnabled(AdSdk.appContext).toFlag()
                    this["hasSimCard"] = OsDataProvider.hasSimCard(AdSdk.appContext).toFlag()
                    this["hasVpn"] = OsDataProvider.hasVpn(AdSdk.appContext).toFlag()
                    this["hasProxy"] = OsDataProvider.hasProxy(AdSdk.appContext).toFlag()
                }
            }

            // Unlike the switch requests, this one never includes extraInfo.
            adService.saveDeviceInfo(params)
        }, {
            // Setting this flag shrinks every later request to oaid and businessId only.
            AdLocalCache.sysInfoReported = true
        })
    }
}
