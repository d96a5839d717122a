/*
 * Carries four loop-play settings read under the given JSON keys, and save copies each one into
 * AdLoopPlayCache, putting "101001" in place of an empty value.
 */
package com.welveno.android.ad.repository.model

import androidx.annotation.Keep
import com.welveno.android.ad.repository.localcache.AdLoopPlayCache
import com.google.gson.annotations.SerializedName

@Keep
data class AdLoopPlayBean(
    @SerializedName("videoLoopPlay")
    var videoLoopPlay: String = "",
    @SerializedName("feedLoopPlay")
    var feedLoopPlay: String = "",
    @SerializedName("splashLoopPlay")
    var splashLoopPlay: String = "",
    @SerializedName("insertLoopPlay")
    var insertLoopPlay: String = ""
) {
    /**
     * Each field is checked on its own, so feedLoopPlay "" with videoLoopPlay "3" stores "3" and
     * "101001". The null branch matters because Gson can set these non-null fields to null.
     */
    fun save() {
        if (videoLoopPlay.isNullOrEmpty()) {
            AdLoopPlayCache.videoLoopPlay = "101001"
        } else {
            AdLoopPlayCache.videoLoopPlay = videoLoopPlay
        }

        if (feedLoopPlay.isNullOrEmpty()) {
            AdLoopPlayCache.feedLoopPlay = "101001"
        } else {
            AdLoopPlayCache.feedLoopPlay = feedLoopPlay
        }

        if (splashLoopPlay.isNullOrEmpty()) {
            AdLoopPlayCache.splashLoopPlay = "101001"
        } else {
            AdLoopPlayCache.splashLoopPlay = splashLoopPlay
        }

        if (insertLoopPlay.isNullOrEmpty()) {
            AdLoopPlayCache.insertLoopPlay = "101001"
        } else {
            AdLoopPlayCache.insertLoopPlay = insertLoopPlay
        }

    }
}
