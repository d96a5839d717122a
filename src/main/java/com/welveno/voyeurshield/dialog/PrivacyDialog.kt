/*
 * Builds the privacy consent dialog. It inflates the shared frame and fills the title and welcome
 * text through the injected PrivacyDialogFlavorDelegate. It then adds one of two action rows,
 * chosen by strict. The dialog is only built here, so callers must show it through the public
 * dialog property. Back presses and outside touches cannot cancel it, so agreeing or disagreeing
 * is the only way to dismiss it, and each runs its matching callback.
 */
package com.welveno.voyeurshield.dialog

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.postDelayed
import androidx.fragment.app.FragmentActivity
import com.welveno.voyeurshield.databinding.DialogPrivacyBinding
import com.welveno.voyeurshield.databinding.LayoutPrivacyActionDefaultBinding
import com.welveno.voyeurshield.databinding.LayoutPrivacyActionStrictBinding
import com.welveno.voyeurshield.extensions.onClick
import com.welveno.voyeurshield.extensions.showTipDialog
import com.tcyn.voyeurshield.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PrivacyDialog(
    context: FragmentActivity,
    strict: Boolean,
    onAgree: () -> Unit = {},
    onDisagree: () -> Unit = {},
) : KoinComponent {

    private val activity = context

    // Koin resolves this lazily on first access, which happens inside the dialog initializer
    // below. A binding must therefore be registered before construction.
    private val flavorDelegate by inject<PrivacyDialogFlavorDelegate>()

    val dialog = with(DialogPrivacyBinding.inflate(LayoutInflater.from(context))) {
        AppCompatDialog(context, R.style.PrivacyDialog_Default)
            .also { dlg ->
                dlg.setContentView(root, ViewGroup.LayoutParams(-1, -1))
                dlg.setCancelable(false)
                dlg.setCanceledOnTouchOutside(false)
                // Called before either text is built, so an implementation can set up any state
                // the builders rely on.
                flavorDelegate.prepare(context)
                title.text = "隐私政策和用户协议"
                // Without LinkMovementMethod, the clickable spans in the text would not respond to
                // taps.
                content.movementMethod = LinkMovementMethod.getInstance()
                content.text = flavorDelegate.buildWelcomeText(context)
                if (strict) {
                    privacyActionContainer.addView(
                        with(
                            LayoutPrivacyActionStrictBinding.inflate(LayoutInflater.from(context))
                        ) {
                            btnAgree.onClick {
                                // Strict mode requires the checkbox. A tap while it is unchecked
                                // only shows a tip and leaves the dialog open.
                                if (!checkbox.isChecked) {
                                    activity.showTipDialog("请先阅读并同意协议", 0, 1500L, null)
                                    return@onClick
                                }
                                // Agreeing runs onAgree before dismissal, whereas disagreeing
                                // dismisses first and then calls onDisagree.
                                onAgree()
                                dlg.dismiss()
                            }
                            privacyLink.movementMethod = LinkMovementMethod.getInstance()
                            privacyLink.text = flavorDelegate.buildLinkText(context, strict)
                            // The expand view toggles the same checkbox, so tapping it counts as
                            // ticking or unticking.
                            checkboxExpand.onClick {
                                checkbox.toggle()
                            }
                            btnDisagree.onClick {  // 不同意
                                dlg.dismiss()
                                onDisagree()
                            }
                            // The inflated row's root is the value of with, and that is the view
                            // added to the container.
                            root
                        }
                    )
                } else {
                    privacyActionContainer.addView(
                        with(
                            LayoutPrivacyActionDefaultBinding.inflate(LayoutInflater.from(context))
                        ) {
                            privacyLink.movementMethod = LinkMovementMethod.getInstance()
                            privacyLink.text = flavorDelegate.buildLinkText(context, strict)
                            btnAgree.onClick {
                                // The selected state gives visible feedback for 300 ms before the
                                // callback runs and the dialog closes. The delay is posted on
                                // btnDisagree's handler.
                                btnAgree.isSelected = true
                                btnDisagree.postDelayed(300L) {
                                    onAgree()
                                    dlg.dismiss()
                                }
                            }
                            btnDisagree.onClick {  // 不同意
                                dlg.dismiss()
                                onDisagree()
                            }
                            root
                        }
                    )
                }
            }
    }

}
