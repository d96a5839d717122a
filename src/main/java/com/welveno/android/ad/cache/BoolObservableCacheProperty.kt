/*
 * Stores a Boolean property in a Cache keyed by the property name and reports only real changes to
 * a listener.
 */
package com.welveno.android.ad.cache

import androidx.annotation.RestrictTo
import com.welveno.android.ad.utils.AdLog
import kotlin.reflect.KProperty

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class BoolObservableCacheProperty(
    private val defaultValue: Boolean,
    private val onValueChanged: (Boolean) -> Unit,
    private val cacheProvider: () -> Cache<*>
) : ObservableCacheProperty<Boolean>() {

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        // Reading the stored value first means assigning the current value, e.g. true over a
        // stored true, writes nothing, logs nothing and skips onValueChanged; a changed value is
        // persisted before the listener runs.
        val beforeChange = cacheProvider().getBoolean(property.name, defaultValue)
        if (beforeChange != value) {
            cacheProvider().putBoolean(property.name, value)
            AdLog.d("CJAdSdk", "BoolObservableCacheProperty [${property.name}] after change : $beforeChange ==> $value")
            onValueChanged(value)
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        return cacheProvider().getBoolean(property.name, defaultValue)
    }
}
