/*
 * Builds the privacy dialog's texts as immutable spanned strings. Their policy and service links
 * are UrlClickableSpans in the primary color, using URLs read from Koin properties when the
 * delegate is created. The welcome text opens with a black 14dp header carrying the cached
 * business id, then a sentence that links both documents. The link text lists the service link
 * before the policy link. prepare needs no setup and does nothing.
 */
package com.welveno.voyeurshield.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.text.buildSpannedString
import com.welveno.android.ad.core.config.ChannelInfoProvider
import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.welveno.android.utils.SpanUtils
import com.welveno.voyeurshield.utils.UrlClickableSpan
import com.tcyn.voyeurshield.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PrivacyDialogFlavorDelegateImpl : PrivacyDialogFlavorDelegate, KoinComponent {

    private val channelInfoProvider by inject<ChannelInfoProvider>()

    /**
     * Read once at construction, so later changes to these Koin properties are not picked up.
     */
    private val policyUrl  = getKoin().getProperty<String>("policyUrl")
    private val serviceUrl = getKoin().getProperty<String>("serviceUrl")

    override fun prepare(context: Context) = Unit

    override fun buildWelcomeText(context: Context): SpannedString {
        // Read on every call, so each built text shows the cache's current value.
        val businessId = AdConfigCache.businessId
        return SpannableStringBuilder().run {
            append(
                SpanUtils.buildSpannableString(
                    "尊敬的Android用户（$businessId）",
                    ForegroundColorSpan(context.getColor(R.color.black)),
                    AbsoluteSizeSpan(14, true)
                )
            ).append("\n")
            append("您好!根据我国最新的法律法规及监管政策的要求，我们认真修订了")
            append(
                SpanUtils.buildSpannableString(
                    "《隐私政策》",
                    UrlClickableSpan(policyUrl, context.getColor(R.color.primaryColor), "隐私政策")
                )
            )
            append("和")
            append(
                SpanUtils.buildSpannableString(
                    "《用户协议》",
                    UrlClickableSpan(serviceUrl, context.getColor(R.color.primaryColor), "用户协议")
                )
            )
            append("，并向您及时推送本提示，请您仔细阅读并确保充分理解软件相关条款。")
            // Copies the builder into an immutable SpannedString to match the declared return
            // type.
            let(::SpannedString)
        }
    }

    override fun buildLinkText(context: Context, strict: Boolean): SpannedString {
        return buildSpannedString {
            // Only the non-strict text starts with a prefix phrase; the strict text begins
            // directly with the service link.
            if (!strict) {
                append("查看完整版")
            }
            append(
                SpanUtils.buildSpannableString("《服务协议》",
                    UrlClickableSpan(serviceUrl, context.getColor(R.color.primaryColor), "服务协议")
                )
            )
            append("及")
            append(
                SpanUtils.buildSpannableString("《隐私政策》",
                    UrlClickableSpan(policyUrl, context.getColor(R.color.primaryColor), "隐私政策")
                )
            )
        }
    }

}
