package com.welveno.android.ad.utils

import android.view.View
import android.widget.TextView

/**
 * A feedback reason: any choice closes the dialog as the first one does.
 */
class ChoiceClickListener(private val target: TextView, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // performClick runs whatever listener target has; without one, no choice closes anything.
        target.performClick()
    }
}
