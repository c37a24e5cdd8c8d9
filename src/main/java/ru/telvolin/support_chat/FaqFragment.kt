package ru.telvolin.support_chat

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.channels.trySendBlocking
import ru.telvolin.design.compose.DesignSystemTheme

/**
 * The FAQ screen: the FAQ page in a web view. Back goes back in the page's history first; tel: and
 * external links leave for the dialer and the browser; a "chat_open" page opens the chat.
 */
internal class FaqFragment : Fragment() {

    @JvmField
    val actionDispatcher: Lazy<ActionDispatcher> = viewModels(
        factoryProducer = { AppealInfoViewModelFactoryProvider.INSTANCE.invoke() as ViewModelProvider.Factory }
    )

    private val fromHome = lazy(FromHomeArgumentProvider(this))

    private val router = lazy(EventChannelHolderProvider.INSTANCE)

    private val backPressedCallback = FragmentBackPressCallback(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DesignSystemTheme {
                    FaqScreen(actionDispatcher.value)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = actionDispatcher.value
        CoroutineLauncher.backPressedDispatcher(this)?.addCallback(viewLifecycleOwner, backPressedCallback)
        CoroutineLauncher.observe(this, viewModel.backEvents) {
            // Removed first, so the press goes past this screen instead of back into the view model.
            backPressedCallback.remove()
            CoroutineLauncher.backPressedDispatcher(this)?.onBackPressed()
        }
        CoroutineLauncher.observe(this, viewModel.events) { event ->
            when (event) {
                is TelUrl -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(event.url)))
                is WebUrl -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                is ChatOpenRequest -> router.value.channel.trySendBlocking(
                    NavigationCommand(NavigationType.PUSH, ScreenFactory.chatScreen(fromHome = fromHome.value, appeal = null), null)
                )
                is MessageEvent2Var -> Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun FaqScreen(viewModel: ActionDispatcher) {
    val state by viewModel.stateFlow.collectAsState()
    val pageUrlState = remember { mutableStateOf<String?>(null) }
    when (val current = state) {
        is PageUiState -> {
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    WebView(context).apply {
                        settings.javaScriptEnabled = true
                        webViewClient = ChatWebViewClient(viewModel, pageUrlState)
                        loadUrl(current.url)
                        viewModel.dispatch(NavigationHandler(WebViewHolder(this)))
                    }
                }
            )
            DisposableEffect(viewModel) { DisposableCallback(viewModel) }
        }

        is LabelUiState -> Text(text = stringResource(current.data), modifier = Modifier.padding(20.dp))
    }
}
