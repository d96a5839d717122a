/*
 * Builds each tab's custom view for a TabLayoutMediator. The title and icon for the tab's position
 * fill a freshly inflated LayoutMainTabBinding, and its root becomes the tab's view.
 */
package com.welveno.voyeurshield.ui.main

import android.app.Activity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welveno.voyeurshield.databinding.LayoutMainTabBinding

/**
 * Each tab shows its icon and title from MainPagerAdapter.tabs; the first starts selected.
 */
class MainTabConfigurationStrategy(private val activity: Activity) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The position must be a valid index into MainPagerAdapter.tabs. Each entry destructures
        // as title first, then icon.
        val (title, icon) = MainPagerAdapter.tabs[position]
        val binding = LayoutMainTabBinding.inflate(activity.layoutInflater)
        binding.ivIcon.setImageResource(icon)
        binding.tvText.text = title
        tab.customView = binding.root
        styleTab(tab, position == 0)
    }
}
