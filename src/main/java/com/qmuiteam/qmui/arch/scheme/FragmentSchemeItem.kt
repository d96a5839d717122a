/*
 * Lazily creates a mutable map from strings to FragmentAndArg values.
 */
package com.qmuiteam.qmui.arch.scheme

private val factories: Lazy<MutableMap<String, FragmentAndArg>> = lazy { mutableMapOf() }
