package ru.telvolin.sso.internal

import kotlinx.coroutines.withContext

/**
 * Возвращает первый элемент из [searchSource], прошедший фильтр [resultFilter]
 * по строке запроса.
 */
internal class SearchRepositoryHelper(
    val ioGateway: Disposable2,
    val searchSource: InstalledSdkScanner,
    val resultFilter: EventTransformer,
) {
    val dispatchers = CoroutineDispatchers.instance

    /**
     * The scan runs on the io dispatcher and filtering on the caller's context. The result is null
     * when nothing matches.
     */
    suspend fun findFirstMatch(query: String) = resultFilter.transform(
        items = withContext(dispatchers.io) { searchSource.installedSdks },
        matcher = QueryMatcher(query)
    ).firstOrNull()
}
