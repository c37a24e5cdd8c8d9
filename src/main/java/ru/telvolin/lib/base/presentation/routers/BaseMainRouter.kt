/*
 * Runs a bottom-tab screen. Each tab is a root key with a TabHolderFragment that is attached or
 * detached in the activity's container. Each tab has its own child router, stored in routersMap
 * and working in that holder's child fragment manager. TabsNavigator applies the main router's
 * commands. A Replace of a key in fragmentsMap switches tabs; other commands go to the current
 * tab's router, which is created lazily. newScreenChain puts a tab into chain mode with
 * CustomBackStackRouter; once the chain is used up, Back or BackTo returns the tab to a
 * ForwardRouter.
 */
package ru.telvolin.lib.base.presentation.routers

import android.content.Intent
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.telvolin.lib.base.presentation.presenters.IBasePresenter
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseActivity
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace
import ru.terrakok.cicerone.commands.SystemMessage
import kotlin.reflect.KClass

@Suppress("InnerClassCanBeStatic")
abstract class BaseMainRouter(activity: BaseActivity<IBasePresenter, BaseArgument>) : AppRouter(activity),
    IBaseMainRouter {

    abstract var fragments: List<Pair<String, KClass<out Fragment>>>

    /**
     * This runs during BaseMainRouter's construction, before any subclass property initializers,
     * so initTabsFlow must not rely on subclass fields assigned in their declarations.
     */
    init {
        initTabsFlow()
        resetNavigator(TabsNavigator(activity))
    }

    abstract var currentTabKey: IBottomNavTabs
    abstract var currentRoot: String
    abstract var routersMap: HashMap<String, IBaseRouter>
    abstract val menuKeyTabsMap: HashMap<IBottomNavTabs, String>

    abstract fun initTabsFlow()

    override fun getRootKey(): String = currentRoot

    override fun navigateToTab(tab: IBottomNavTabs, arg: BaseArgument?) {
        currentTabKey = tab
        // A tab missing from menuKeyTabsMap leaves currentRoot unchanged, so the replace below
        // reopens the root shown before.
        menuKeyTabsMap[tab]?.let {
            currentRoot = it
        }
        replace(currentRoot, arg)
    }

    override fun stepBack() {
        this.navigateBack()
    }

    override fun resetMain() {
        activity.finish()
        activity.startActivity(Intent(activity, activity.javaClass))
    }

    override fun backStackCount(): Int {
        return routersMap[currentRoot]?.backStackCount() ?: 0
    }

    /**
     * A key with its own child router is handed to that router; other keys use the main router's
     * navigation.
     */
    override fun navigateTo(key: String, arg: BaseArgument?) {
        if (routersMap.containsKey(key))
            routersMap[key]?.navigateTo(key, arg)
        else
            super.navigateTo(key, arg)
    }

    inner class TabsNavigator(val activity: BaseActivity<IBasePresenter, BaseArgument>) : Navigator {

        /**
         * A holder is created on the first visit to its tab and afterwards only attached or
         * detached, so a hidden tab keeps its screens.
         */
        private val tabsMap = HashMap<String, TabHolderFragment>()

        override fun applyCommands(commands: Array<out Command>?) {
            commands!!.forEach {
                applyCommand(it)
            }
        }

        private fun applyCommand(command: Command?) {
            val router = routersMap[currentRoot]
            when (command) {
                is Back -> {
                    // A count of 1 means no waiting chain screens and no fragment back stack.
                    // Example: a chain of three shows one at creation (0+2+1=3), Backs lower it to
                    // 2 and 1, and the next Back lands here and restores the root screen.
                    if (router is CustomBackStackRouter && router.backStackCount() == 1) {
                        // если внутри вкладки используется бекстек с тушками, при возврате назад нужно перейти
                        // на обычный форвард роутер
                        resetRouterToForward()
                        return
                    }
                    // With nothing to pop in the current tab, Back finishes the activity.
                    if (router != null && router.backStackCount() > 0) {
                        router.navigateBack()
                    } else {
                        activity.finish()
                    }
                }

                is SystemMessage -> {
                    // nothing
                }

                is Replace -> {
                    // Keys in fragmentsMap switch tabs; any other key replaces the screen inside
                    // the current tab.
                    if (fragmentsMap.containsKey(command.screenKey)) {
                        attachFragment(command.screenKey, command.transitionData as BaseArgument?)
                    } else {
                        // When the current tab has no holder yet, no router is created and the
                        // replace below does nothing.
                        if (!routersMap.containsKey(currentRoot)) attachForwardChildRouter()
                        command.transitionData?.let {
                            routersMap[currentRoot]?.replace(command.screenKey, it as BaseArgument)
                        } ?: routersMap[currentRoot]?.replace(command.screenKey)
                    }
                }

                is Forward -> handleForwardCommand(command)
                is BackTo -> {
                    if (router is CustomBackStackRouter) {
                        resetRouterToForward()
                        return
                    }
                    router?.backTo(command.screenKey)
                }

                is CustomBackStackCommand -> attachCustomBackStackChildRouter(command.screens)
            }
        }

        private fun handleForwardCommand(command: Forward) {
            if (!routersMap.containsKey(currentRoot)) attachForwardChildRouter()

            command.transitionData?.let {
                routersMap[currentRoot]?.navigateTo(command.screenKey, it as BaseArgument)
            } ?: routersMap[currentRoot]?.navigateTo(command.screenKey)
        }

        /**
         * The new ForwardRouter and a fresh root fragment replace chain mode; commitNow shows the
         * root at once.
         */
        private fun resetRouterToForward() {
            attachForwardChildRouter()
            tabsMap[currentRoot]?.let {
                // newInstance needs a public no-argument constructor on the fragment class and
                // throws otherwise.
                val fragment = getClassByKey(currentRoot).javaObjectType.newInstance()
                it.childFragmentManager.beginTransaction()
                    .replace(it.containerId, fragment).commitNow()
            }
        }

        private fun attachFragment(newRoot: String, arg: BaseArgument?) {
            try {
                val transact = activity.supportFragmentManager.beginTransaction()
                var redirectCommand: KClass<out Fragment>? = null
                tabsMap.entries.forEach {
                    if (it.key == newRoot) {
                        arg?.let { arg -> it.value.arguments = arg.toBundle() }
                        transact.attach(it.value)
                    } else {
                        // Hidden holders lose their arguments, so an old argument is not seen when
                        // the tab returns without one.
                        it.value.arguments = null
                        transact.detach(it.value)
                    }
                }
                // Only a first visit sets redirectCommand, so the root fragment is created once
                // per holder.
                if (!tabsMap.containsKey(newRoot)) {
                    redirectCommand = getClassByKey(newRoot)
                    val tabFragment = TabHolderFragment()
                    tabsMap[newRoot] = tabFragment
                    tabFragment.arguments = arg?.toBundle()
                    transact.replace(activity.fragmentContainerResource, tabFragment, newRoot)
                }
                // commitNow attaches the new holder synchronously, so its childFragmentManager can
                // take the root fragment right after.
                transact.commitNow()
                redirectCommand?.let {
                    val fragment = it.javaObjectType.newInstance()
                    arg?.let { arg ->
                        fragment.arguments = arg.toBundle()
                    }
                    tabsMap[newRoot]?.let {
                        it.childFragmentManager.beginTransaction()
                            .replace(it.containerId, fragment).commitNow()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun attachForwardChildRouter() {
            tabsMap[currentRoot]?.let {
                routersMap[currentRoot] = ForwardRouter(
                    activity,
                    it.childFragmentManager,
                    it.containerId,
                    fragments
                )
            }
        }

        /**
         * The screens list is passed on uncopied and emptied as chain screens are shown; it must
         * not be empty.
         */
        fun attachCustomBackStackChildRouter(screens: ArrayList<Pair<String, BaseArgument>>) {
            tabsMap[currentRoot]?.let {
                routersMap[currentRoot]?.backTo(null)
                routersMap[currentRoot] =
                    CustomBackStackRouter(activity, it.childFragmentManager, it.containerId, screens, fragments)
            }
        }
    }

    private inner class CustomBackStackRouter(
        activity: BaseActivity<IBasePresenter, BaseArgument>,
        private val fragmentManager: FragmentManager,
        @IdRes private val resId: Int,
        private val backStack: ArrayList<Pair<String, BaseArgument>>,
        private val fragments: List<Pair<String, KClass<out Fragment>>>
    ) : ForwardRouter(activity, fragmentManager, resId, fragments) {

        init {
            resetNavigator(CustomBackStackNavigator(fragmentManager, resId, backStack))
        }

        override fun getRootKey(): String = currentRoot

        override fun stepBack() {
            // не даём вернуться на само нижнее состояние роутера

        }

        /**
         * The extra 1 counts the chain screen on display, so the count reaches 1 only when nothing
         * else is left.
         */
        override fun backStackCount(): Int {
            return super.backStackCount() + backStack.size + 1
        }

        private inner class CustomBackStackNavigator(
            fragmentManager: FragmentManager,
            @IdRes resId: Int,
            private val backStack: ArrayList<Pair<String, BaseArgument>>
        ) : DefaultNavigator(fragmentManager, resId) {

            /**
             * Shows a chain screen as soon as the router is built; last() throws on an empty list.
             */
            init {
                fromBackStack()
            }

            override fun applyCommands(commands: Array<Command>) {
                // Back with no fragment left to pop shows the next waiting chain screen.
                if (commands.singleOrNull() is Back && backStack.isNotEmpty() &&
                    fragmentManager.backStackEntryCount == 0
                ) {
                    fromBackStack()
                } else {
                    super.applyCommands(commands)
                }
            }

            /**
             * показываем последний экран из массива backStack, не добавляя его
             * в бекстек фрагманеджера, и убираем его из массива
             */
            private fun fromBackStack() {
                val lastItem = backStack.last()
                val fragment = createFragment(lastItem.first, lastItem.second)
                fragment?.let {
                    // Without addToBackStack the entry count stays 0, which applyCommands checks
                    // before showing the next waiting screen.
                    fragmentManager.beginTransaction().replace(resId, it).commit()
                    if (backStack.size > 0)
                        backStack.removeAt(backStack.size - 1)
                }
            }
        }
    }

    private open inner class ForwardRouter(
        activity: BaseActivity<IBasePresenter, BaseArgument>,
        fragmentManager: FragmentManager,
        @IdRes resId: Int,
        fragments: List<Pair<String, KClass<out Fragment>>>
    ) : BaseRouter(activity, fragmentManager, resId) {

        init {
            fragments.forEach { route ->
                addRoute(route.first, route.second)
            }
        }

        /**
         * Reads the outer currentRoot on each call, so it follows tab switches.
         */
        override fun getRootKey(): String = currentRoot

        override fun stepBack() {
            // не даём вернуться на само нижнее состояние роутера
        }

    }

    data class CustomBackStackCommand(val screens: ArrayList<Pair<String, BaseArgument>>) : Command

    /**
     * Example: if the current tab maps to "a", replaceTab("b") makes it open "b" now and on later
     * navigateToTab calls.
     */
    override fun replaceTab(newTab: String, arg: BaseArgument?) {
        backTo(null)
        menuKeyTabsMap[currentTabKey] = newTab
        navigateToTab(currentTabKey, arg)
    }

    /**
     * navigateToTab runs first so currentRoot names the target tab; without its holder the chain
     * command does nothing.
     */
    override fun newScreenChain(tab: IBottomNavTabs, screens: ArrayList<Pair<String, BaseArgument>>) {
        navigateToTab(tab)
        executeDirectCommand(CustomBackStackCommand(screens))
    }

}
