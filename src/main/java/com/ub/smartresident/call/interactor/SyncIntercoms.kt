/*
 * Contract for syncing intercoms; invoke may throw IOException, and its deprecation message points
 * to GetIntercoms.
 */
package com.ub.smartresident.call.interactor

import java.io.IOException

@Deprecated(message = "relegate responsibility to GetIntercoms interactor")
interface SyncIntercoms {
    @Throws(IOException::class)
    suspend operator fun invoke()
}
