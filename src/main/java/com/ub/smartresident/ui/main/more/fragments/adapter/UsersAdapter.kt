/*
 * Maps view types to the row delegates of the users list. Every delegate gets the same events
 * sink, so all row actions reach one handler.
 */
package com.ub.smartresident.ui.main.more.fragments.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import com.ub.smartresident.ui.main.more.fragments.domain.UsersUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class UsersAdapter(
    delegate: EventsDelegate<UsersUiEvent>
) : BaseMutableAdapter() {

    /**
     * Each put pairs a view type with the delegate that inflates and binds rows of that type. Most
     * keys are layout resource ids, so an item's type must equal its layout id to reach the
     * intended delegate.
     */
    init {
        delegateAdapters.put(ErrorData.TYPE, ErrorDelegate(R.layout.item_error, delegate))
        delegateAdapters.put(12, UsersStubEmptyDelegate(R.layout.item_users_stub_empty, delegate))
        delegateAdapters.put(13, UsersUserDelegate(R.layout.item_users_user, delegate))
        // Shares its layout with the delegate under key 13 but uses a distinct key, so the two
        // user item kinds bind differently.
        delegateAdapters.put(R.layout.item_users_user, DomofonUserDelegate(R.layout.item_users_user, delegate))
        delegateAdapters.put(R.layout.item_no_internet, NoInternetDelegate(R.layout.item_no_internet, delegate))
        delegateAdapters.put(R.layout.item_childs_bottom_title, UsersBottomTitleDelegate(R.layout.item_childs_bottom_title, delegate))
        delegateAdapters.put(R.layout.item_users_lock, UserLockDelegate(R.layout.item_users_lock, delegate))
        delegateAdapters.put(R.layout.item_users_address, AddressDelegate(R.layout.item_users_address, delegate))
        delegateAdapters.put(R.layout.item_user_address_menu, DomofonAdressDelegate(R.layout.item_user_address_menu, delegate))
    }

}
