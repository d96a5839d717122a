package com.welveno.voyeurshield

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import standin.BackendStandIn
import java.io.File
import java.lang.reflect.Method

/**
 * Robolectric, with the manifest's content providers (App Startup's initializers) installed before
 * the application is created, as Android does, and the backend stand-in listening before the app
 * starts (one for the JVM, shared with the sandbox).
 */
class AppTestRunner(type: Class<*>) : RobolectricTestRunner(type) {
    /**
     * Classes in standin are loaded by the JVM's own loader, not the sandbox's, so the sandbox and
     * this runner share one BackendStandIn instead of each getting a copy.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("standin").build()

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        // The path is relative to the working directory, so the tests must run from the module
        // root.
        BackendStandIn.start(File("src/main/assets"))
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
