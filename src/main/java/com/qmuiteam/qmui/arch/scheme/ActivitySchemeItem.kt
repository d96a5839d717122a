/*
 * Lazily creates, on first use, a map from strings to ActivityIntentFactory instances.
 */
package com.qmuiteam.qmui.arch.scheme

import android.util.ArrayMap

private val factories: Lazy<ArrayMap<String, ActivityIntentFactory>> = lazy { ArrayMap() }
