/*
 * Round-trips text through AESUtil.encrypt and decrypt with a 16-character key and with a short
 * one. It also checks that a key over 16 characters makes both methods return an empty string.
 */
package com.welveno.android.utils.aes

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AESUtilTest {

    @Test
    fun encryptedTextDecryptsBackWithTheSameKey() {
        // Eight repeats make the Base64 output long enough that a line-wrapping encoder would
        // split it. The non-ASCII characters check that the text survives as UTF-8.
        val text = "{\"token\":\"abc\",\"名字\":\"访客\"}".repeat(8)
        // A 16-character key, the longest that is accepted.
        val encrypted = AESUtil.encrypt(text, "voyeurshield0216")
        assertNotEquals(text, encrypted)
        // the Base64 text comes in one line, whatever its length
        assertEquals(-1, encrypted.indexOf('\n'))
        assertEquals(text, AESUtil.decrypt(encrypted, "voyeurshield0216"))
        // a short key is padded the same way on both sides
        assertEquals(text, AESUtil.decrypt(AESUtil.encrypt(text, "key"), "key"))
    }

    @Test
    fun keysLongerThanSixteenAreRefused() {
        // With 17 characters, both directions return "" instead of throwing.
        assertEquals("", AESUtil.encrypt("text", "seventeen-chars!!"))
        assertEquals("", AESUtil.decrypt("dGV4dA==", "seventeen-chars!!"))
    }
}
