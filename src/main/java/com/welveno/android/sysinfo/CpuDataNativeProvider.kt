/*
 * Declares JNI entry points for CPU cache arrays, the CPU name and ARM NEON support, all
 * implemented in a native library.
 */
package com.welveno.android.sysinfo

object CpuDataNativeProvider {

    external fun initLibrary()
    external fun getL1dCaches(): IntArray?
    external fun getL1iCaches(): IntArray?
    external fun getL2Caches(): IntArray?
    external fun getL3Caches(): IntArray?
    external fun getL4Caches(): IntArray?
    external fun getCpuName(): String
    external fun hasArmNeon(): Boolean

}
