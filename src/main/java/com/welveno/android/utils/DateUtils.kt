/*
 * Holds lazily created SimpleDateFormat instances for date and time patterns, all using
 * Locale.CHINA. Each one is built the first time its value is read, then reused.
 */
package com.welveno.android.utils

import java.text.SimpleDateFormat
import java.util.Locale

val notSameYearDateFormat = lazy { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA) }

/**
 * Here the year, month and day characters are literal text in the output.
 */
val notSameYearDateFormat2 = lazy { SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA) }

val commentDateFormat = lazy { SimpleDateFormat("MM/dd HH:mm", Locale.CHINA) }

val sameYearDateFormat = lazy { SimpleDateFormat("MM/dd", Locale.CHINA) }
val dateFormat = lazy { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA) }

val dateFormat2 = lazy { SimpleDateFormat("yyyy/MM/dd", Locale.CHINA) }

val dateFormat3 = lazy { SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA) }

val chatDateFormat = lazy { SimpleDateFormat("HH:mm", Locale.CHINA) }
