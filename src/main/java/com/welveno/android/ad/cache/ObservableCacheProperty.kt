/*
 * Abstract read-write property delegate base, limited to library-internal use.
 */
package com.welveno.android.ad.cache

import androidx.annotation.RestrictTo
import kotlin.properties.ReadWriteProperty

@RestrictTo(RestrictTo.Scope.LIBRARY)
abstract class ObservableCacheProperty<V> : ReadWriteProperty<Any?, V>
