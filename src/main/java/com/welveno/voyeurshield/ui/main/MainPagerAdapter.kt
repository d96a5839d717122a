/*
 * Supplies the main ViewPager2 with one fragment per entry in tabs, whose size also drives the
 * page count and the offscreen limit. styleTab marks a tab as selected or not through the colour
 * of its text view.
 */
package com.welveno.voyeurshield.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welveno.voyeurshield.ui.tab1.Tab1Fragment
import com.welveno.voyeurshield.ui.tab2.Tab2Fragment
import com.welveno.voyeurshield.ui.tab3.Tab3Fragment
import com.welveno.voyeurshield.ui.user.MineFragment
import com.tcyn.voyeurshield.R
import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import splitties.init.appCtx

class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    companion object {
        /**
         * Order matters: each index must match the fragment created for that position in
         * createFragment.
         */
        val tabs = arrayOf(
            "网络检测" to R.drawable.state_icon_mian1,
            "查找红点" to R.drawable.state_icon_mian2,
            "工具" to R.drawable.state_icon_mian3,
            "我的" to R.drawable.state_icon_mian4,
        )
    }

    override fun getItemCount() = tabs.size

    /**
     * Each call builds a new fragment; any position outside 0 to 3 throws, which tabs.size keeps
     * out of reach.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            0 -> Tab1Fragment()
            1 -> Tab2Fragment()
            2 -> Tab3Fragment()
            3 -> MineFragment()

            else -> throw IllegalAccessException("should not be reached.")
        }



        return fragment

    }
}

/**
 * Expects the tab's custom view to contain tv_text. Both states set the same size and typeface, so
 * only the colour differs: primaryColor when checked, hintColor otherwise.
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
