/*
 * Fetches config from the repository and passes it to `action`. It tracks progress in a state that
 * is read and written only inside `handler.post` blocks, so those changes run on the handler's
 * thread. `requestConfig` starts a fetch only when the state is NOTRECEIVED. Success marks the
 * state RECEIVED and calls `action`. A NotConnected error registers a network listener that resets
 * the state and retries. Other errors only reset the state, so the next `requestConfig` call
 * fetches again.
 */
package com.ru.stream.mtsquestionnaire.domain.manager.config

import android.os.Handler
import com.ru.stream.mtsquestionnaire.common.TnpsLogger
import com.ru.stream.mtsquestionnaire.common.connections.NetworkObserver
import com.ru.stream.mtsquestionnaire.common.connections.ObtainNetworkListener
import com.ru.stream.mtsquestionnaire.domain.entity.ConfigEntity
import com.ru.stream.mtsquestionnaire.domain.entity.TnpsError
import com.ru.stream.mtsquestionnaire.domain.repository.Repository

internal class ConfigManagerImpl(
    private val connectionChecker: NetworkObserver,
    private val repository: Repository,
    private var handler: Handler,
    private val logger: TnpsLogger?,
    var action: (ConfigEntity) -> Unit
) : ConfigManager {

    /**
     * The initial NOTRECEIVED value lets the first `requestConfig` call fetch.
     */
    private var state = State.NOTRECEIVED

    // Re-requests the config once the network becomes available again
    private val obtainNetworkListener = object : ObtainNetworkListener {
        override val autoRemove: Boolean = true

        override fun onObtain() {
            handler.post {
                // The reset is needed because NotConnected leaves the state INPROGRESS, and
                // `requestConfig` ignores that state.
                state = State.NOTRECEIVED
                requestConfig()
            }
        }
    }

    override fun requestConfig() {
        handler.post {
            logger?.logInfo("Request config: currentState -> $state")
            // In any other state, with a fetch in flight or config already received, repeated
            // calls do nothing.
            when (state) {
                State.NOTRECEIVED -> {
                    fetchConfig()
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    private fun fetchConfig() {
        // Set before the repository call, so requests posted in the meantime are skipped.
        state = State.INPROGRESS
        repository.getConfig(::onConfigReceived, ::handleError)
    }

    private fun onConfigReceived(config: ConfigEntity) {
        // Posted so the state change and `action` run on the handler's thread, whatever thread the
        // repository calls back on.
        handler.post {
            logger?.logInfo("Tnps config -> $config")
            state = State.RECEIVED
            action(config)
        }
    }

    private fun handleError(error: TnpsError) {
        logger?.logError(Exception(error))
        when (error) {
            is TnpsError.NotConnected -> {
                // The state stays INPROGRESS here, so only the network listener can restart the
                // fetch.
                connectionChecker.addObtainNetworkListener(obtainNetworkListener)
            }
            is TnpsError.ParserError, is TnpsError.EmptyAppData, is TnpsError.Unknown, is TnpsError.UnknownHost, is TnpsError.Timeout -> {
                // This resets the state without retrying; a later `requestConfig` call will fetch
                // again.
                handler.post { state = State.NOTRECEIVED }
            }
        }
    }
}
