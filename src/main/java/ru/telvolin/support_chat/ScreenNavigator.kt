/*
 * Drives fragment navigation inside one container from two sources of commands: the router's event
 * flow and a local unlimited channel. Both are merged into one flow, which collectNavigatorRoutes
 * consumes only while the owner is at least STARTED. Commands sent to the local channel while the
 * owner is stopped stay buffered. Construction must come before collection, because it optionally
 * installs the initial screen and wires the back-stack listener that toggles the back callback.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import ru.telvolin.support_chat.publicapi.TransitionAnimationConfig
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

internal class ScreenNavigator(
    router: EventChannelHolder,
    initialTarget: NavigationTarget?,
    fragmentManager: FragmentManager,
    containerId: Int,
    customizer: ChatCustomizer?
) {
    private val fragmentManager: FragmentManager
    private val containerId: Int
    private val transitionConfig: TransitionAnimationConfig?
    @JvmField
    val channel: Channel<Any?>
    val backStackCallback: BackPressCallback
    private val routeFlow: Flow<Any?>

    init {
        this.fragmentManager = fragmentManager
        this.containerId = containerId
        transitionConfig = customizer?.navigationAnimationConfig
        channel = Channel(Channel.UNLIMITED)
        // The callback starts enabled only when back-stack entries already exist; the listener
        // below keeps it in sync afterwards.
        val result = fragmentManager.backStackEntryCount > 0
        backStackCallback = BackPressCallback(this, result)
        val receiveAsFlow = channel.receiveAsFlow()
        val eventsFlow = router.eventsFlow
        routeFlow = merge<Any?>(receiveAsFlow, FlowAdapter(eventsFlow))
        if (initialTarget != null) {
            // discard commands already queued in the router
            val routerChannel = router.channel
            while (routerChannel.tryReceive().isSuccess) {
            }
            val transaction = fragmentManager.beginTransaction()
            transaction.add(containerId, initialTarget.factory.invoke(), initialTarget.name)
            // commitNow adds the first screen synchronously and without a back-stack entry. The
            // count stays at zero, back stays disabled for it, and it remains under every pushed
            // screen.
            transaction.commitNow()
        }
        // The back callback is enabled exactly while the container has back-stack entries.
        fragmentManager.addOnBackStackChangedListener {
            backStackCallback.isEnabled = fragmentManager.backStackEntryCount > 0
        }
    }

    /**
     * Runs every command, from the router or from the back callback, until the owner's scope
     * is cancelled.
     */
    suspend fun collectNavigatorRoutes(owner: LifecycleOwner) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            routeFlow.collect { command ->
                when (command) {
                    is NavigationCommand -> execute(command)
                    // The back callback's command pops the top screen.
                    DefaultSettingsKeyE.INSTANCE -> fragmentManager.popBackStack()
                }
            }
        }
    }

    private fun execute(command: NavigationCommand) {
        if (command.type == NavigationType.PUSH_WITH_POP) {
            // Pops every entry above the named screen; the screen itself stays.
            fragmentManager.popBackStack(command.popTo, 0)
        }
        val target = command.target
        val transaction = fragmentManager.beginTransaction()
        transitionConfig?.let {
            transaction.setCustomAnimations(it.enter, it.exit, it.popEnter, it.popExit)
        }
        // replace removes the current fragment, and addToBackStack records the step under the
        // target name, which is the name popTo matches. For example, pushing CHAT then FAQ gives
        // two entries, and popping FAQ restores CHAT.
        transaction.replace(containerId, target.factory.invoke(), target.name)
        transaction.addToBackStack(target.name)
        // commit is asynchronous, so the change applies on a later main-thread pass rather than
        // before this method returns.
        transaction.commit()
    }
}
