/*
 * Creates the support section fragment and stores an optional AppealExtras in its arguments under
 * "HostFragment:extra_actions". The public newInstance always passes null.
 */
package ru.telvolin.support_chat.publicapi

import ru.telvolin.support_chat.AppealExtras
import ru.telvolin.support_chat.HostFragment
import ru.telvolin.support_chat.withArguments

/**
 * Фрагмент раздела поддержки.
 *
 * При инициализации в Arguments принимает значение [AppealExtras].
 */
public class SupportFragment : HostFragment() {
    public companion object {
        public fun newInstance(): SupportFragment = newInstance(null)

        internal fun newInstance(extraAppeal: AppealExtras?): SupportFragment {
            val fragment = SupportFragment()
            // The cast succeeds only if withArguments returns a SupportFragment.
            return fragment.withArguments("HostFragment:extra_actions" to extraAppeal) as SupportFragment
        }
    }
}
