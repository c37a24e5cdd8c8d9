/*
 * Takes a profile repository and a memory cache as constructor parameters only; the body is empty.
 */
package ru.telvolin.profile.data.repository

import ru.telvolin.profile.data.cache.MemoryCache

internal class CachedProfileRepository constructor(
    profileRepository: ProfileRepositoryImpl,
    cache: MemoryCache,
) {
}
