/*
 * Turns a service config map into Active, or into Inactive carrying an InactivityReason.
 */
package com.zentarix.sdk.network.data.v5

sealed class ServiceStatus {
    object Active : ServiceStatus()

    class Inactive(
        val reason: InactivityReason
    ) : ServiceStatus()

    companion object {
        /**
         * Branches on the "active" entry: true gives Active, false gives Inactive(DisabledByUser),
         * and a string goes to InactivityReason.fromString; a missing or null entry fails the
         * cast, and any other type calls error.
         */
        fun fromConfigMap(configMap: Map<String, Any?>): ServiceStatus =
            when (val active = configMap["active"] as Any) {
                is Boolean ->
                    if (active) {
                        ServiceStatus.Active
                    } else {
                        ServiceStatus.Inactive(InactivityReason.DisabledByUser)
                    }

                is String -> ServiceStatus.Inactive(InactivityReason.fromString(active))

                else -> error("Unknown service state")
            }
    }
}
