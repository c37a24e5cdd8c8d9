/*
 * Loads the profile by initializing the SDK, then fetching the user on the IO dispatcher and
 * mapping it to Profile.
 */
package ru.telvolin.vdome.resident.profile.interactor

import android.net.Uri
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.profile.MtsProfile
import ru.telvolin.vdome.resident.profile.model.Profile

internal class GetProfileImpl @Inject constructor(
    private val initProfile: InitProfile,
) : GetProfile {
    override suspend operator fun invoke(): Profile {
        // Runs on every call and sits outside the try, so an initialization failure propagates to
        // the caller.
        initProfile()

        return try {
            val sdkProfile =
                withContext(Dispatchers.IO) {
                    MtsProfile.clearCache()
                    MtsProfile.getUser()
                }.getOrThrow()
            Profile(sdkProfile.contactName ?: "", Uri.parse(sdkProfile.picture ?: ""), sdkProfile.getPhoneNumber())
        } catch (e: Exception) {
            // Any exception while fetching or mapping yields a blank profile instead of an error.
            Profile("", Uri.EMPTY, "")
        }
    }
}
