/*
 * Builds the add-user list adapter by registering one row delegate per view type, all sharing a
 * single event sink, so every row reports its clicks and edits as AddUserUiEvent values to the
 * same receiver.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import com.ub.smartresident.ui.main.more.fragments.fragments.domain.AddUserUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class AddUserAdapter (
        delegate: EventsDelegate<AddUserUiEvent>
) : BaseMutableAdapter() {
    /**
     * Each key must match the view type that the matching data item reports. The error row uses
     * ErrorData.TYPE and the photo row uses its layout id as its key. All keys are distinct, so no
     * registration replaces another.
     */
    init {
        delegateAdapters.put(ErrorData.TYPE, ErrorDelegate(R.layout.item_error,delegate))
        delegateAdapters.put(14, AddUserFullNameDelegate(R.layout.item_add_user_full_name,delegate))
        delegateAdapters.put(15, AddUserPhoneNumberDelegate(R.layout.item_add_user_phone_number,delegate))
        delegateAdapters.put(16, AddUserSmsCodeDelegate(R.layout.item_add_user_sms_code,delegate))
        delegateAdapters.put(17, AddUserHeaderAvailableObjectsDelegate(R.layout.item_add_user_header_available_objects, delegate))
        delegateAdapters.put(21, AddUserAddObjectDelegate(R.layout.item_add_user_add_object, delegate))
        delegateAdapters.put(18, AddUserFlatDelegate(R.layout.item_add_user_flat, delegate))
        delegateAdapters.put(22, AddUserDeleteUserDelegate(R.layout.item_add_user_delete_user, delegate))
        delegateAdapters.put(R.layout.item_add_user_photo, AddUserPhoto(R.layout.item_add_user_photo, delegate))
    }

}
