/*
 * Counts whole days from a fixed start date to now; 36 hours elapsed gives 1 because the division
 * truncates.
 */
package com.welveno.voyeurshield.utils

import java.text.SimpleDateFormat
import java.util.Calendar

class FakeUsageCounter {
    companion object {
        fun daysSinceStart(): Int {
            val startDate = SimpleDateFormat("yyyy-MM-dd").parse("2025-01-01")
            val today = Calendar.getInstance().time
            val diff = today.time - startDate!!.time
            return (diff / (1000 * 60 * 60 * 24)).toInt()
        }
    }
}
