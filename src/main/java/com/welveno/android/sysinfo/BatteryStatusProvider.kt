/*
 * Reads the sticky battery-changed broadcast on each call and turns it into a BatteryStatus
 * snapshot of charging state, plug type and level percentage.
 */
package com.welveno.android.sysinfo

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import kotlin.math.roundToInt

object BatteryStatusProvider {
    
    /**
     * battery status
     */
    data class BatteryStatus(
        val isCharging: Boolean,
        val chargingType: Int,
        val levelPercentage: Double
    )

    /**
     * Reads the sticky battery broadcast; the level is a percentage rounded to two decimals.
     */
    fun getBatteryStatus(context: Context): BatteryStatus {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        /**
         * Passing a null receiver registers nothing and only returns the last sticky broadcast, or
         * null if there is none.
         */
        val batteryStatus: Intent? = context.registerReceiver(null, ifilter)
        /**
         * With no broadcast, the result is not charging, plug -1 and level 0.0.
         */
        if(batteryStatus == null) return BatteryStatus(isCharging = false, chargingType = -1, levelPercentage = 0.0)
        val status: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val isCharging: Boolean = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL
        val chargePlug: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        val level: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        var levelPercentage = 0.0;
        /**
         * If either extra is missing, the level stays 0.0.
         */
        if(level != -1 && scale != -1) {
            levelPercentage = (level / scale.toFloat()) * 100.0
            try {
                // This rounds to two decimals. For example, level 2 of scale 3 gives 66.666…, then
                // 6667 / 100.0 = 66.67. roundToInt throws on NaN, so the catch keeps the unrounded
                // value.
                levelPercentage = (levelPercentage * 100.0).roundToInt() / 100.0
            } catch (_: Exception) {}
        }
        return BatteryStatus(isCharging = isCharging, chargingType = chargePlug, levelPercentage= levelPercentage)
    }
}
