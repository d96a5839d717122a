/*
 * Decides, for each ad type, whether the next load may use a local ad by stepping through a stored
 * pattern string one character per call. The patterns persist in a string cache. Each type's call
 * counter lives only in memory, so after a process restart every pattern starts again at its first
 * character. Each canLoadLocal method takes its counter's next value modulo the pattern length and
 * allows the load only when that character is '1'.
 */
package com.welveno.android.ad.repository.localcache

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import com.welveno.android.ad.cache.Cache
import com.welveno.android.ad.cache.CacheFactory
import com.welveno.android.ad.cache.stringCache
import com.welveno.android.ad.utils.AdLog
import java.util.concurrent.atomic.AtomicInteger

@Keep
object AdLoopPlayCache {

    /**
     * Created on first access to any pattern property, so the cache is not opened until a pattern
     * is read or written.
     */
    private val cache: Cache<String> by lazy {
        CacheFactory.mmkvCache("adLoopPlayCache")
    }

    /**
     * Each counter starts at zero in every process and advances only on calls where its pattern is
     * non-empty.
     */
    private val feedLoadCount = AtomicInteger(0)
    private val rewardLoadCount = AtomicInteger(0)
    private val splashLoadCount = AtomicInteger(0)
    private val insertLoadCount = AtomicInteger(0)

    // Loop patterns: each char decides one load in turn, '1' allows loading the local ad
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var videoLoopPlay: String by stringCache { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var feedLoopPlay: String by stringCache { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var splashLoopPlay: String by stringCache { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var insertLoopPlay: String by stringCache { cache }

    //获取次数累计
    private fun getAndIncrementFeedLoadCount() = feedLoadCount.getAndIncrement()
    private fun getAndIncrementRewardLoadCount() = rewardLoadCount.getAndIncrement()
    private fun getAndIncrementSplashLoadCount() = splashLoadCount.getAndIncrement()
    private fun getAndIncrementInsertLoadCount() = insertLoadCount.getAndIncrement()

    /**
     * An empty pattern allows every load and leaves the counter unchanged. With the pattern "101",
     * successive calls use indices 0, 1, 2, 0 and return true, false, true, true.
     */
    fun canLoadLocalFeed(): Boolean {
        if (feedLoopPlay.isEmpty()) {
            return true
        }
        // If the counter passes Int.MAX_VALUE and turns negative, coerceAtLeast maps each such
        // value to index 0.
        val loadCount = getAndIncrementFeedLoadCount().coerceAtLeast(0) % feedLoopPlay.length
        AdLog.i("CJAdSdk.AdLoad.Feed",
            "check canLoadLocalFeed, feedLoopPlay $feedLoopPlay , index $loadCount , value ${feedLoopPlay[loadCount]}")
        return feedLoopPlay[loadCount] == '1'
    }

    fun canLoadLocalInsert(): Boolean {
        if (insertLoopPlay.isEmpty()) {
            return true
        }
        val loadCount = getAndIncrementInsertLoadCount().coerceAtLeast(0) % insertLoopPlay.length
        AdLog.i("CJAdSdk.AdLoad.Reward",
            "check canLoadLocalInsert, insertLoopPlay $insertLoopPlay , index $loadCount , value ${insertLoopPlay[loadCount]}")
        return insertLoopPlay[loadCount] == '1'
    }

    /**
     * Reward loads follow the videoLoopPlay pattern.
     */
    fun canLoadLocalReward(): Boolean {
        if (videoLoopPlay.isEmpty()) {
            return true
        }

        val loadCount = getAndIncrementRewardLoadCount().coerceAtLeast(0) % videoLoopPlay.length
        AdLog.i("CJAdSdk.AdLoad.Reward",
            "check canLoadLocalReward, videoLoopPlay $videoLoopPlay , index $loadCount , value ${videoLoopPlay[loadCount]}")
        return videoLoopPlay[loadCount] == '1'
    }

    fun canLoadLocalSplash(): Boolean {
        if (splashLoopPlay.isEmpty()) return true
        val loadCount = getAndIncrementSplashLoadCount().coerceAtLeast(0) % splashLoopPlay.length
        AdLog.i("CJAdSdk.AdLoad.Reward",
            "check canLoadLocalSplash, splashLoopPlay $splashLoopPlay , index $loadCount , value ${splashLoopPlay[loadCount]}")
        return splashLoopPlay[loadCount] == '1'
    }

}
