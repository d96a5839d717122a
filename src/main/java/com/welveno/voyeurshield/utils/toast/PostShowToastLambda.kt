/*
 * Defines a no-argument function object whose invocation does nothing.
 */
package com.welveno.voyeurshield.utils.toast

internal class PostShowToastLambda() : () -> Unit {
    // 空操作
    override fun invoke() {
    }
}
