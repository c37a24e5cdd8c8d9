/*
 * Hosts the support chat screens inside a child container. Once its view exists, it adjusts the
 * activity window's keyboard mode and bar styling for that view's lifetime, then reacts to the
 * view model's states. A ChatItemState or ScreenChatState builds a ScreenNavigator once per
 * fragment instance and, once per view lifecycle owner, attaches the navigator's back callback and
 * starts collecting its routes. The first screen is chosen from restored state first, then the
 * host config, then the requested InitialScreenItem.
 */
package ru.telvolin.support_chat

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.publicapi.HostSupportConfig
import ru.telvolin.support_chat.publicapi.interfaces.InitialScreenItem
import ru_telvolin.chat_domain.R

public abstract class HostFragment :
    Fragment(R.layout.chat_sdk_fragment_host) {

    /**
     * When non-null, this makes the home screen the first target, whatever item is requested.
     */
    private val hostConfig: HostSupportConfig?
        get() = hostConfigLazy.value
    private val hostConfigLazy = lazy(HostSupportConfigTypeProvider.INSTANCE)

    /**
     * Built on the first showInitialScreen call and never cleared, so it outlives view recreation,
     * and later calls keep its first initial target.
     */
    private var screenController: ScreenNavigator? = null

    /**
     * View lifecycle owner that the back callback and route collection are currently bound to.
     */
    private var boundViewOwner: LifecycleOwner? = null

    private val state
        get() = viewModel.state

    /**
     * Scoped to this fragment with a factory taken from factoryLazy, so the same view model and
     * its state carry over when the view is recreated.
     */
    private val viewModel: HostViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { getViewModelFactory(this) }
    )

    private val chat: EventChannelHolder
        get() = chatLazy.value

    private val chatLazy = lazy(EventChannelHolderProvider.INSTANCE)

    private val customizerLazy = lazy(ChatCustomizerTypeProvider.INSTANCE)

    private val factoryLazy = lazy(SupportChatViewModelFactoryProvider.INSTANCE)

    companion object {

        private fun getViewModelFactory(host: HostFragment): ViewModelProvider.Factory {
            return host.factoryLazy.value
        }

        // InitialChatState shows nothing, ChatItemState never uses history, and ScreenChatState
        // passes its own addToBackStack flag.
        private fun handleState(self: HostFragment, savedInstanceState: Bundle?, state: HostScreenState) {
            when (state) {
                InitialChatState -> Unit

                is ChatItemState -> {
                    self.showInitialScreen(
                        initialScreenItem = state.item,
                        withHistory = false,
                        savedInstanceState = savedInstanceState
                    )
                }

                is ScreenChatState -> {
                    self.showInitialScreen(
                        initialScreenItem = state.item,
                        withHistory = state.addToBackStack,
                        savedInstanceState = savedInstanceState
                    )
                }
            }
        }

        // The INITIALIZED check excludes only DESTROYED. Example: ADJUST_PAN on API 33 becomes
        // ADJUST_NOTHING, and on API 29 it becomes ADJUST_RESIZE, while the other mode bits are
        // kept; ADJUST_RESIZE, and ADJUST_NOTHING on API 30 and later, are left as they are.
        private fun Window.adjustSoftInputMode(owner: LifecycleOwner) {
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                val softInputMode = attributes.softInputMode
                // The mask keeps only the adjust bits, so the state bits in the same value do not
                // affect the comparison below.
                val adjustMode = softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST
                val isApi30 = Build.VERSION.SDK_INT >= 30
                if (adjustMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED ||
                    adjustMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN ||
                    (adjustMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING && !isApi30)
                ) {
                    // Ниже API 30 включаем adjustResize, начиная с API 30 — adjustNothing
                    setSoftInputMode(
                        (softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST.inv()) or
                            (if (isApi30) {
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                            } else {
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                            })
                    )
                    // Возвращаем исходный режим при уничтожении владельца
                    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            // Restores the full value captured before the change, state bits
                            // included.
                            setSoftInputMode(softInputMode)
                        }
                    })
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window
        window.adjustSoftInputMode(viewLifecycleOwner)

        window.setStatusBarColorWithRestore(viewLifecycleOwner)
        window.applyNavigationBarStyle(viewLifecycleOwner)

        // The savedInstanceState captured here goes with every state handled for this view, so a
        // restored view keeps giving the navigator a null initial target.
        CoroutineLauncher.observeState(this, state) { state ->
            handleState(this, savedInstanceState, state)
        }
    }

    fun showInitialScreen(
        initialScreenItem: InitialScreenItem?,
        withHistory: Boolean,
        savedInstanceState: Bundle?
    ) {
        // A second state, or a recreated view, reuses the existing navigator and does not rebuild
        // it.
        if (screenController == null) {
            screenController = ScreenNavigator(
                router = chat,
                initialTarget = when {
                    // With a restored bundle the navigator gets no initial target.
                    savedInstanceState != null -> null
                    hostConfig != null -> ScreenFactory.homeScreen()
                    else -> when (initialScreenItem) {
                        InitialScreenItem.Chat -> ScreenFactory.chatScreen(
                            fromHome = false,
                            appeal = arguments?.get("HostFragment:extra_actions") as? AppealExtras,
                        )

                        InitialScreenItem.Faq -> ScreenFactory.faqScreen(
                            fromHome = false,
                        )

                        is InitialScreenItem.Appeals -> ScreenFactory.appealsScreen(
                            appealId = initialScreenItem.appealId,
                            fromHome = false,
                        )

                        is InitialScreenItem.Calls -> ScreenFactory.callsScreen(
                            initialScreenItem.phones,
                            requireContext(),
                        )

                        // With no requested item, the home screen is shown.
                        null -> ScreenFactory.homeScreen()
                    }
                },
                fragmentManager = childFragmentManager,
                containerId = R.id.support_container,
                customizer = customizerLazy.value,
            )
        }
        val owner = viewLifecycleOwner
        // The identity check binds once per view: repeated states for the same view add no
        // duplicate callback, and a recreated view gets a new owner and is bound again.
        if (boundViewOwner !== owner) {
            // With no dispatcher nothing is bound and boundViewOwner stays unchanged, so a later
            // call tries again.
            CoroutineLauncher.backPressedDispatcher(this)?.let { dispatcher ->
                boundViewOwner = owner
                // Registered with the owner, so the dispatcher drops this callback when the view
                // lifecycle is destroyed.
                dispatcher.addCallback(owner, screenController!!.backStackCallback)
                // Collection runs in the view's lifecycleScope and is cancelled when that view is
                // destroyed.
                owner.lifecycleScope.launch {
                    screenController!!.collectNavigatorRoutes(owner)
                }
            }
        }
    }
}
