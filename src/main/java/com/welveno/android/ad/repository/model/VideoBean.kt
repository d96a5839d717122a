/*
 * Pairs a video URL and an image URL with a jump type and URL, all nullable.
 */
package com.welveno.android.ad.repository.model

import androidx.annotation.Keep

@Keep
data class VideoBean(
    var videoUrl: String?,
    var jumpType: String?,
    var jumpUrl: String?,
    var imgUrl: String?
)
