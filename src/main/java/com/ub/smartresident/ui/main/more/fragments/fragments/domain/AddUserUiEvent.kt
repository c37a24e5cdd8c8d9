/*
 * Events that the add-user screen sends to its view model: edits to the name and phone fields,
 * phone checks by SMS code, adding or removing objects, and deleting or saving the user. Singleton
 * objects carry no data, and each class carries the new value or the user's selection.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.domain

import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class AddUserUiEvent: UiEvent {
    object Update: AddUserUiEvent()
    object AddObjectClicked: AddUserUiEvent()
    class PantomimicChanged(val changedPantomimic: String): AddUserUiEvent()
    class FirstNameChanged(val changedFirstName: String): AddUserUiEvent()
    class LastNameChanged(val changedLastName: String): AddUserUiEvent()
    class PhoneNumberChanged(val changedPhoneNumber: String): AddUserUiEvent()
    class PhoneNumberFromContactsPicked(val phoneNumber: String): UiEvent
    object AddPhoneFromContactsClicked: AddUserUiEvent()
    object VerifyPhoneNumberClicked: AddUserUiEvent()
    object RequestSmsAgainClicked: AddUserUiEvent()
    /**
     * The entered code travels with a token string, so a handler receives both in a single event.
     */
    class SmsCodeChanged(val smsCode: String, val token: String): AddUserUiEvent()
    /**
     * Picked objects arrive as full ResidentFlatItem records, while deletion (below) identifies an
     * object only by its address string.
     */
    class ObjectsPicked(val pickedObjectsAddresses: List<ResidentFlatItem>): AddUserUiEvent()
    class DeleteObjectClicked(val objectAddress: String): AddUserUiEvent()
    object DeleteUserClicked: AddUserUiEvent()
    object SaveUserClicked: AddUserUiEvent()
}
