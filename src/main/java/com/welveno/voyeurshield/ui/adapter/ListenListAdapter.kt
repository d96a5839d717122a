/*
 * Shows each suspected listening event as a row with a fixed label and its time. Each item is a
 * millisecond epoch timestamp, formatted as year/month/day and 24-hour time.
 */
package com.welveno.voyeurshield.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tcyn.voyeurshield.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ListenListAdapter: BaseQuickAdapter<Long, BaseViewHolder>(
    R.layout.item_listen
) {

    override fun convert(holder: BaseViewHolder, item: Long) {
        holder.setText(R.id.tv_name, "有APP疑似监听")
        // A formatter is made on every bind. The time shows in the device's default time zone, so
        // 0 reads 1970/01/01 00:00:00 only under UTC.
        val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
        val date = Date(item)
        holder.setText(R.id.tv_time, format.format(date))
    }


}
