package server

import app.emoji.IntegrityCheck
import app.model.ApiClient
import app.model.ApiException
import app.model.LibraryApiClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 8: the stand-in backend answers a write, a read and an error as the app's own two clients parse them. */
@RunWith(RobolectricTestRunner::class)
class StandInServerTest {
    private val server = StandInServer.start().pointAppAtIt()

    @After
    fun tearDown() {
        IntegrityCheck.verified = false
        server.close()
    }

    @Test
    fun answersAsTheAppParses() {
        // The test's own setup, behind the gate.
        IntegrityCheck.verified = true
        val api = ApiClient()
        val library = LibraryApiClient()

        // Write: sign-in with an activation code of the data file, then a favorite.
        val login = api.executeRequest("/api/accounts/login/", "POST", null,
            JSONObject().put("username", "246810").put("password", "246810").put("device_id", "test-device")).getOrThrow()
        val token = login.getString("token")
        val favorite = api.executeRequest("/api/favorites/", "POST", token,
            JSONObject().put("content_type", "radio").put("content_id", "2").put("title", "Paris Jazz Club FM")).getOrThrow()
        assertTrue(favorite.optString("favorite_id").isNotBlank())

        // Read, through both clients.
        assertEquals("salon-246810", api.fetchAccount(token).getOrThrow().username)
        assertEquals(2, library.listCategories(1, 100, token, "podcast", "fr").getOrThrow().count)
        assertEquals(server.baseUrl() + "/media/track/4.mp3", library.getTrackStream(token, 4L).getOrThrow().url)

        // Errors, in the app's error shape.
        val expired = api.fetchAccount("no-such-token").exceptionOrNull() as ApiException
        assertEquals("SESSION_INVALID", expired.errorCode)
        assertEquals(401, expired.statusCode)
        val missing = library.requestJson("/api/v1/radios/99/", "GET", token, null).exceptionOrNull()
        assertTrue(missing?.message.orEmpty().contains("Radio introuvable."))
    }
}
