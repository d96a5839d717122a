package com.welveno.voyeurshield.ui.main

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.tcyn.voyeurshield.R
import splitties.init.appCtx

/**
 * Relies on each tab's custom view containing tv_text; without it findViewById returns null and
 * this throws. Selected and unselected differ only in color.
 */
fun styleTab(tab: TabLayout.Tab, checked: Boolean) {
    val tabView = tab.view
    val textView = tabView.findViewById<TextView>(R.id.tv_text)

    if (checked) {

        textView.textSize = 12f
        textView.typeface = Typeface.DEFAULT


        textView.setTextColor(appCtx.getColor(R.color.primaryColor))
    } else {

        textView.textSize = 12f
        textView.typeface = Typeface.DEFAULT


        textView.setTextColor(appCtx.getColor(R.color.hintColor))

    }
}
