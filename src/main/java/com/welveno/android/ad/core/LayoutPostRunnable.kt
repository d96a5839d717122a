package com.welveno.android.ad.core

import android.app.Activity
import android.view.ViewGroup
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener

/**
 * Runs one of several deferred calls; [kind] selects which one and how the arguments are used.
 */
internal class LayoutPostRunnable(
    private val kind: Int,
    private val receiver: Any,
    private val firstArg: Any,
    private val secondArg: Any
) : Runnable {
    override fun run() {
        // Every cast depends on kind. A mismatched receiver or argument throws ClassCastException
        // only when run() executes, not at construction. Kind 1 and any unlisted value fall
        // through to the video dispatcher branch.
        when (kind) {
            // Kind 0 calls receiver as a lambda with an Activity and a ViewGroup.
            0 -> (receiver as (Activity, ViewGroup) -> Unit)(firstArg as Activity, secondArg as ViewGroup)
            2 -> AudioRendererEventListener.EventDispatcher.d(
                receiver as AudioRendererEventListener.EventDispatcher,
                firstArg as Format,
                secondArg as DecoderReuseEvaluation
            )

            3 -> DrmSessionEventListener.EventDispatcher.e(
                receiver as DrmSessionEventListener.EventDispatcher,
                firstArg as DrmSessionEventListener,
                secondArg as Exception
            )

            4 -> MediaSourceEventListener.EventDispatcher.e(
                receiver as MediaSourceEventListener.EventDispatcher,
                firstArg as MediaSourceEventListener,
                secondArg as MediaLoadData
            )

            else -> VideoRendererEventListener.EventDispatcher.i(
                receiver as VideoRendererEventListener.EventDispatcher,
                firstArg as Format,
                secondArg as DecoderReuseEvaluation
            )
        }
    }
}
