/*
 * Resolves deep links on the IO dispatcher, either through a callback or as a suspend call, and
 * hands the work to resolveLinkAndNotify.
 */
package ru.telvolin.analytics.sdk2

import android.net.Uri

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.telvolin.analytics.sdk2.publicapi.api.apicontract.DeepLinkResult

class DeepLinkResolver2(
    private val autoDataRepositoryCache: AutoDataRepositoryCache,
    private val networkRepository: NetworkRepository,
    private val dispatchers: DispatcherProvider,
) : DeepLinkResolverApi {

    private val scope = CoroutineScopeFactory.create(dispatchers.io)
    private var job: Job = Job()

    override fun resolveLink(url: Uri, block: (DeepLinkResult) -> Unit) {
        // A callback-style resolution still running is cancelled when a new one starts; the
        // suspend overload neither cancels nor is cancelled by this job.
        job.cancel()
        job = scope.launch { resolveLinkAndNotify(block, autoDataRepositoryCache, networkRepository, url) }
    }

    override suspend fun resolveLink(uri: Uri): DeepLinkResult = withContext(dispatchers.io) {
        resolveLinkAndNotify(autoDataRepositoryCache, networkRepository, uri)
    }
}
