/*
 * A no-op empty action for feed rendering; invoking it does nothing.
 */
package com.welveno.android.ad.core

object RenderFeedAdIgnoreAction : RenderEmptyFunc {

    override fun invoke(): Unit = Unit
}
