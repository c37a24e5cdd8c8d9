package com.ub.smartresident.utils

import android.app.Application
import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // ResidentApp is not in the build yet (excluded-sources.txt)
class JwtTokenUtilsTest {

    private fun jwt(payload: String): String {
        val body = Base64.encodeToString(payload.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        return "e30.$body.sig"
    }

    @Test
    fun sessionTokenIsValidOnlyBeforeItsExpiryLessTheSkew() {
        val now = System.currentTimeMillis() / 1000
        assertTrue(JwtTokenUtils.isTokenValid(jwt("""{"exp":${now + 3600}}""")))
        assertFalse(JwtTokenUtils.isTokenValid(jwt("""{"exp":${now + 30}}""")))
        assertFalse(JwtTokenUtils.isTokenValid(jwt("""{"exp":${now - 10}}""")))
        assertEquals(now + 3600, JwtTokenUtils.extractExpiration(jwt("""{"exp":${now + 3600}}""")))
    }

    @Test
    fun malformedTokensAreNotValid() {
        assertFalse(JwtTokenUtils.isTokenValid(null))
        assertNull(JwtTokenUtils.extractExpiration("only.two"))
        assertNull(JwtTokenUtils.extractExpiration(jwt("""{"sub":"user"}""")))
        assertNull(JwtTokenUtils.extractExpiration("a.%%%.c"))
    }
}
