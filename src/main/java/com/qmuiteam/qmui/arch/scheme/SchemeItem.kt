/*
 * Lazily builds two hash maps: scheme matchers by string, value converters by class.
 */
package com.qmuiteam.qmui.arch.scheme

private val schemeMatchers by lazy {
    hashMapOf<String, QMUISchemeMatcher>()
}
private val schemeValueConverters by lazy {
    hashMapOf<Class<*>, QMUISchemeValueConverter<*>>()
}
