/*
 * Fragment counterpart of the activity lazy. It reads its context from the fragment each time
 * value is read instead of holding one. It creates and caches the menu only once the fragment has
 * a context.
 */
package com.ub.smartresident.utils.kotlin.powermenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuBaseAdapter
import kotlin.Lazy
import kotlin.reflect.KClass

@Suppress("StatelessLazy", "BoundedGenericsInCallable")
class FragmentCustomPowerMenuLazy<T : CustomPowerMenuFactory<C>, C>(
    private val fragment: Fragment,
    private val lifecycleOwner: LifecycleOwner,
    private val adapter: MenuBaseAdapter<C>,
    private val clazz: KClass<T>,
) : Lazy<CustomPowerMenu<C, MenuBaseAdapter<C>>?> {

    private var cached: CustomPowerMenu<C, MenuBaseAdapter<C>>? = null

    override val value: CustomPowerMenu<C, MenuBaseAdapter<C>>?
        get() {
            var menu = cached
            // The menu can only be created while the fragment is attached to a context
            if (menu == null && fragment.context != null) {
                // requireContext runs only after the context was seen to be non-null; the factory
                // class needs a no-argument constructor.
                menu = clazz
                    .java
                    .newInstance()
                    .create(
                        context = fragment.requireContext(),
                        lifecycle = lifecycleOwner,
                        adapter = adapter,
                    )
                // Cache the created menu
                cached = menu
            }
            // While the fragment is detached and nothing is cached, this returns null and caches
            // nothing, so a later read after attach tries again.
            return menu
        }

    override fun isInitialized(): Boolean = cached != null
}
