/*
 * One shared yyyy-MM-dd formatter with the China locale, built lazily on first access.
 */
package com.welveno.android.ad.utils

import java.text.SimpleDateFormat
import java.util.Locale

val dateFormat = lazy { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA) }
