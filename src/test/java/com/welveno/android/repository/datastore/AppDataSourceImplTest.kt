/*
 * Checks that AppDataSourceImpl makes a non-blank device id, and that a new instance on the same
 * context reads the same id back.
 */
package com.welveno.android.repository.datastore

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDataSourceImplTest {

    @Test
    fun deviceIdIsMadeOnceThenReadBack() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val first = AppDataSourceImpl(context).getDeviceId()
        assertTrue(first.isNotBlank())
        // The second instance shares only the context with the first, so the id must have been
        // stored.
        assertEquals(first, AppDataSourceImpl(context).getDeviceId())
    }
}
