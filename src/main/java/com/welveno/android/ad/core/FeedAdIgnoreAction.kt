/*
 * A no-op empty render action that does nothing when invoked.
 */
package com.welveno.android.ad.core

object FeedAdIgnoreAction : RenderEmptyFunc {

    override fun invoke(): Unit = Unit
}
