/*
 * Takes an API client holder and a network checker as plain constructor parameters and declares no
 * body.
 */
package ru.telvolin.profile.data.repository

import ru.telvolin.profile.core.net.NetworkChecker
import ru.telvolin.profile.data.api.ApiClientHolder

internal class ProfileApiGateway constructor(
    api: ApiClientHolder,
    networkChecker: NetworkChecker,
)
