package com.welveno.android.ad.utils

import android.os.Build
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The device family, which picks the app store channel: 001 OPPO (its market, see JumpHelper),
 * 002 vivo, 003 Huawei/Honor, 004 Xiaomi, whose MIUI ROM also lays out the splash differently.
 */
object DeviceHelper {
    /** The maker of a Huawei or Honor device, null on any other. */
    var channel003Marker: String? = null
        private set
    val matchesChannel001 = AtomicBoolean()
    val matchesChannel002 = AtomicBoolean()
    val matchesChannel004 = AtomicBoolean()

    private val brand: String
        get() = Build.BRAND.orEmpty().uppercase()

    val isLegacyRom: Boolean
        get() = brand == "XIAOMI" || brand == "REDMI"

    /**
     * Until init runs, the flags stay false and the marker null.
     */
    fun init() {
        val maker = Build.MANUFACTURER.orEmpty().uppercase()
        // The marker comes from MANUFACTURER and the flags from BRAND, so a device can match by
        // one and not the other.
        channel003Marker = maker.takeIf { it == "HUAWEI" || it == "HONOR" }
        matchesChannel001.set(brand == "OPPO" || brand == "ONEPLUS" || brand == "REALME")
        matchesChannel002.set(brand == "VIVO" || brand == "IQOO")
        matchesChannel004.set(isLegacyRom)
    }
}
