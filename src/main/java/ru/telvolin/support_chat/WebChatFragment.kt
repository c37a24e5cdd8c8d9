/*
 * Shows the web chat as a Compose screen wired to a JavaScript bridge. Bridge events go to the
 * view model, and view-model commands go back through the bridge. A Close event leaves the screen
 * through the back dispatcher. The factory and bridge come lazily from AppModule's registry.
 */
package ru.telvolin.support_chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch

import ru.telvolin.design.compose.DesignSystemTheme

internal class WebChatFragment : Fragment() {

    private val viewModelFactory by lazy { AppModule.registry.get(typeOf<WebChatViewModelFactory>()) as WebChatViewModelFactory }
    private val viewModel: WebChatViewModel by viewModels { viewModelFactory }

    /**
     * The bridge is fetched under the JsBridge type but cast to WebChatBridge, so a different
     * registered type throws on first access.
     */
    private val bridge: WebChatBridge by lazy { AppModule.registry.get(typeOf<JsBridge>()) as WebChatBridge }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle, so it follows the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DesignSystemTheme {
                    ChatScreen()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed.
        CoroutineLauncher.backPressedDispatcher(this)?.addCallback(viewLifecycleOwner, backPressedCallback)
        observeEvents()
    }

    private val backPressedCallback = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            viewModel.onBackPressed()
        }
    }

    private fun observeEvents() {
        CoroutineLauncher.observe(this, bridge.eventFlow, viewModel::onEvent)
        CoroutineLauncher.observe(this, viewModel.commands) { command ->
            viewLifecycleOwner.lifecycleScope.launch { bridge.sendCommand(command) }
        }
        CoroutineLauncher.observe(this, viewModel.events) { event ->
            when (event) {
                ChatScreenEvent.Close -> {
                    if (isAdded) {
                        // The callback is removed first. Otherwise onBackPressed would call it
                        // again and send the press back to the view model instead of leaving the
                        // screen.
                        backPressedCallback.remove()
                        CoroutineLauncher.backPressedDispatcher(this)?.onBackPressed()
                    }
                }
            }
        }
    }

    @Composable
    private fun ChatScreen() {
        renderWebChatScreen(viewModel = viewModel, bridge = bridge)
    }
}
