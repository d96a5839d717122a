/*
 * Builds the two-stage ad feedback UI: a full-width reason dialog and, from its suggestion entry,
 * a bottom-anchored free-text dialog. Each dialog inflates its layout and attaches click listeners
 * that receive the dialog and a callback wrapping onDismissListener. It then sizes its window and
 * shows itself, cancelable by an outside touch or back. The second dialog also keeps a
 * remaining-characters counter and lifts it above the soft keyboard through adjustBottomMargin,
 * driven by a global layout listener.
 */
package com.welveno.android.ad.utils

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.welveno.android.ad.activity.DialogButtonClickListener
import com.tcyn.voyeurshield.R

object DialogHelper {
    /**
     * The target's parent must be a RelativeLayout, because the layout params are cast without a
     * check. Reassigning layoutParams makes the view lay out again. When hidden, the margin resets
     * to 0 and keyboardHeight is ignored.
     */
    fun adjustBottomMargin(keyboardShown: Boolean, target: TextView, keyboardHeight: Int) {
        if (keyboardShown) {
            val layoutParams = target.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = keyboardHeight
            target.layoutParams = layoutParams
        } else {
            val layoutParams = target.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = 0
            target.layoutParams = layoutParams
        }
    }

    fun showAdFeedbackDialog(activity: Activity, onDismissListener: () -> Unit) {
        val complete = {
            onDismissListener()
        }
        // The lambda is only built here; it is handed to tvSuggestion's listener, which decides
        // when it runs.
        val showSuggestionDialog = {
            val feedbackListener = {
                onDismissListener()
            }
            val feedbackDialog = Dialog(activity, R.style.FeedSuggestionDialogStyle)
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_other_suggestion, null)
            val imgClose = view.findViewById<View>(R.id.iv_close)
            val submitClickListener = DialogCloseClickListener(feedbackDialog, feedbackListener, view)
            val choiceClickListener = DialogCloseClickListener(feedbackDialog, view, feedbackListener)
            val et = view.findViewById<EditText>(R.id.et)
            val tipView = view.findViewById<TextView>(R.id.tv_tip)
            imgClose.setOnClickListener(choiceClickListener)
            view.findViewById<View>(R.id.tv_submit).setOnClickListener(submitClickListener)
            et.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    editable?.let {
                        // Shows the characters left out of 50; for example, 12 typed characters
                        // give "38".
                        tipView.text = (50 - it.length).toString()
                    }
                }
            })
            feedbackDialog.setContentView(view)
            val dialogWindow = feedbackDialog.window
            dialogWindow?.let {
                val lp = it.attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Full width, content height and bottom gravity pin this dialog to the screen's
                // bottom edge.
                lp.gravity = Gravity.BOTTOM
                it.attributes = lp
            }
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                private var keyboardShown = false
                val visibleRect = Rect()
                private val KEYBOARD_MIN_HEIGHT_RATIO = 0.15

                override fun onGlobalLayout() {
                    view.getWindowVisibleDisplayFrame(visibleRect)
                    val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                    // The visible frame's bottom rises by the keyboard's height. For example, a
                    // 2000 px screen with a visible bottom of 1200 gives 800, which is above the
                    // 300 px (15%) threshold, so the counter margin becomes 800. A visible bottom
                    // of 1900 gives 100, which counts as no keyboard, so the margin is 0.
                    val keyboardHeight = screenHeight - visibleRect.bottom
                    if (keyboardHeight > screenHeight * KEYBOARD_MIN_HEIGHT_RATIO) {
                        // keyboardShown limits the raise to the first pass after the keyboard
                        // appears, and later passes with the keyboard up leave the margin alone.
                        // The hidden branch resets the margin on every pass.
                        if (!keyboardShown) {
                            keyboardShown = true
                            adjustBottomMargin(true, tipView, keyboardHeight)
                        }
                    } else {
                        keyboardShown = false
                        adjustBottomMargin(false, tipView, keyboardHeight)
                    }

                }

            })
            feedbackDialog.setCanceledOnTouchOutside(true)
            // 表示点击空白或者back键可以消失
            feedbackDialog.setCancelable(true)
            feedbackDialog.show()
        }
        val feedbackDialog = Dialog(activity, R.style.FeedCloseDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_close_feed, null)
        val tv1 = view.findViewById<TextView>(R.id.tv1)
        val tv2 = view.findViewById<TextView>(R.id.tv2)
        val tv3 = view.findViewById<TextView>(R.id.tv3)
        val tv4 = view.findViewById<TextView>(R.id.tv4)
        val tv5 = view.findViewById<TextView>(R.id.tv5)
        val tv6 = view.findViewById<TextView>(R.id.tv6)
        val tv7 = view.findViewById<TextView>(R.id.tv7)
        val tvSuggestion = view.findViewById<TextView>(R.id.tv_suggestion)

        // tv1 gets a listener holding the outer dialog, the complete callback and 2; tv2 to tv7
        // each get tv1 plus a distinct index from 0 to 5.
        tv1.setOnClickListener(DialogButtonClickListener(feedbackDialog, complete, 2))
        tv2.setOnClickListener(ChoiceClickListener(tv1, 0))
        tv3.setOnClickListener(ChoiceClickListener(tv1, 1))
        tv4.setOnClickListener(ChoiceClickListener(tv1, 2))
        tv5.setOnClickListener(ChoiceClickListener(tv1, 3))
        tv6.setOnClickListener(ChoiceClickListener(tv1, 4))
        tv7.setOnClickListener(ChoiceClickListener(tv1, 5))
        // The suggestion entry hands its listener the lambda above, so the second dialog is built
        // on demand.
        tvSuggestion.setOnClickListener(DialogButtonClickListener(feedbackDialog, showSuggestionDialog, 3))
        feedbackDialog.setContentView(view)
        val dialogWindow = feedbackDialog.window
        dialogWindow?.let {
            val lp = it.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }
        feedbackDialog.setCanceledOnTouchOutside(true)

        // 表示点击空白或者BACK键可以消失
        feedbackDialog.setCancelable(true)
        feedbackDialog.show()
    }
}
