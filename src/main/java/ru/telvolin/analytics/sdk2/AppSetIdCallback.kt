/*
 * Resumes a suspended coroutine with the app set ID string once the AppSet lookup reports success.
 */
package ru.telvolin.analytics.sdk2

import com.google.android.gms.appset.AppSetIdInfo
import kotlinx.coroutines.CancellableContinuation

internal class AppSetIdCallback(
    private val continuation: CancellableContinuation<String?>
) : Function1<AppSetIdInfo, kotlin.Unit> {
    override fun invoke(info: AppSetIdInfo) {
        continuation.resumeSafely(info.id)
    }
}
