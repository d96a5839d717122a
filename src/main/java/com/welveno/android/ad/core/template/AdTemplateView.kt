/*
 * Marker interface with no members; T names the data a template binds.
 */
package com.welveno.android.ad.core.template

internal interface AdTemplateView<T>
