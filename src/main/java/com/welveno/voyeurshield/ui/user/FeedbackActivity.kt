/*
 * Sets up a feedback screen whose content field is capped at 200 characters, with a live "n/200"
 * counter and a submit button that is enabled only while the content holds non-whitespace text.
 * Everything runs from listeners registered in onCreate. Submitting sends nothing from here: it
 * hands finish to toastThenRun. The phone field's watcher has empty callbacks.
 */
package com.welveno.voyeurshield.ui.user

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.FragmentActivity
import com.welveno.voyeurshield.databinding.ActivityFeedBackBinding
import com.welveno.voyeurshield.extensions.onSafeClick
import com.welveno.voyeurshield.utils.toast.toastThenRun
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.tcyn.voyeurshield.R

class FeedbackActivity : FragmentActivity() {
    private lateinit var binding: ActivityFeedBackBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made translucent with light-mode icons before the content view is set.
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        binding = ActivityFeedBackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.onSafeClick {
            finish()
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Limit the feedback content to 200 characters
                if ((s?.length ?: 0) > 200) {
                    // Deleting inside afterTextChanged fires it again, but on that pass the length
                    // is exactly 200, so nothing more is removed. For example, pasting 230
                    // characters leaves 200, and the counter shows "200/200".
                    s?.delete(200, s.length)
                }
                binding.tvCount.text = "${binding.etContent.text.length}/200"
                // isBlank keeps the button disabled for input like "   ". Until the first edit,
                // the button keeps whatever enabled state the layout gives it.
                binding.btnSubmit.isEnabled =
                    !binding.etContent.text.isBlank()
            }

        })

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.btnSubmit.onSafeClick {
            toastThenRun {
                finish()
            }
        }
    }
}
