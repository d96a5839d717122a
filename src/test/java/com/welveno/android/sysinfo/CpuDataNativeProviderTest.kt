/*
 * Loads the native cpuinfo library and checks CpuDataNativeProvider against this machine's
 * /proc/cpuinfo and its architecture.
 */
package com.welveno.android.sysinfo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class CpuDataNativeProviderTest {

    @Test
    fun readsThisMachinesCpu() {
        // The library has to be loaded before initLibrary or any other native call.
        System.loadLibrary("cpuinfo-libs")
        CpuDataNativeProvider.initLibrary()
        val cpuinfo = File("/proc/cpuinfo").readText()
        val name = CpuDataNativeProvider.getCpuName()
        val modelName = Regex("model name\\s*: (.*)").find(cpuinfo)?.groupValues?.get(1)
        // A "model name" line is compared whole; without one, the name must end with the "CPU
        // part" value.
        if (modelName != null) {
            assertEquals(modelName, name)
        } else {
            val part = Regex("CPU part\\s*: (.*)").find(cpuinfo)!!.groupValues[1]
            assertTrue(name, name.endsWith("part $part"))
        }
        // NEON is expected exactly when the JVM runs on aarch64.
        assertEquals(System.getProperty("os.arch") == "aarch64", CpuDataNativeProvider.hasArmNeon())
    }
}
