/*
 * Runs the add, edit and delete screen for a resident or intercom user, turning UI events into
 * screen states and one-shot actions. The injected mapper holds the form: each map call and
 * checkErorrs() returns the full item list, which is passed straight into AddUserUiState.Update
 * with a save flag, a title and the selected flat's name. Intercom users must confirm their phone
 * by SMS first: VerifyPhoneNumberClicked gets a token and starts the 30-second timer, and
 * SmsCodeChanged sends the code with that token. Saving and deleting call RemoteDataRepository on
 * Dispatchers.IO and report back through LoadingFinished plus a toast or an error item.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.domain

import android.os.CountDownTimer
import android.util.Log
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.domofon.intercom.AddIntercom
import com.ub.smartresident.backend.models.query.RequestDeleteChild
import com.ub.smartresident.backend.models.query.RequestRegisterChild
import com.ub.smartresident.backend.models.query.ResidentInfo
import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.repositories.user.UserRepository
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.main.more.fragments.UsersHolder.UsersHolderFragment
import com.ub.smartresident.ui.main.more.fragments.data.UsersUserData
import com.ub.smartresident.ui.main.more.fragments.fragments.AddUserArgument
import com.ub.smartresident.ui.main.more.fragments.fragments.data.AddUserFullNameData
import com.ub.smartresident.ui.main.more.fragments.fragments.data.AddUserPhoneNumberData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.vdome.core.backend.api.NetError

/**
 * Every branch that reads arg with a hard cast to AddUserArgument needs the screen to be opened
 * with that argument, or the cast throws. A null user in that argument means a new user is being
 * added, and a non-null user means one is being edited. The isDomofon flag picks the intercom flow
 * over the resident flow.
 */
class AddUserFeature @Inject constructor(
    private val addUserMapper: AddUserMapper,
    private val localRepository: LocalDataRepository,
    private val userRepository: UserRepository,
    private val remoteDataRepository: RemoteDataRepository
) :
    Feature<UiEvent, UiState, SingleAction>(UiState.Idle) {

    // таймер повторного запроса смс, каждую секунду обновляет оставшееся время в секундах
    private val timeoutTimer = object : CountDownTimer(TIMEOUT_SMS_REQUEST_MS, 1000) {
        // millisUntilFinished is turned into whole seconds by integer division. For example, 29500
        // ms becomes 29, and anything under 1000 ms becomes 0, so the last tick can already show
        // zero before onFinish runs.
        override fun onTick(millisUntilFinished: Long) {
            val timerValuesList = addUserMapper.mapSmsCode((millisUntilFinished / 1000).toInt())
            // The save flag here only checks the required fields, not whether an edited user's
            // data changed. So a tick can enable save even where the event handlers would keep it
            // disabled.
            setState(
                AddUserUiState.Update(
                    timerValuesList,
                    isSaveEnabled = isObligatoryDataFilled(timerValuesList),
                    titleResText = getTitleRes(),
                    subTitleText = localRepository.getSelectedFlat()?.name.orEmpty()
                )
            )
        }

        // Maps 0 seconds so the resend control reaches its final state even if the last tick was
        // skipped.
        override fun onFinish() {
            val timerValuesList = addUserMapper.mapSmsCode(0)

            setState(
                AddUserUiState.Update(
                    timerValuesList,
                    isSaveEnabled = isObligatoryDataFilled(timerValuesList),
                    titleResText = getTitleRes(),
                    subTitleText = localRepository.getSelectedFlat()?.name.orEmpty()
                )
            )
        }

    }

    // кол-во объектов связанных с пользователем
    private var availableObjectsNumber = 0

    init {
        // This is read only once, when the feature is built, and a missing flat list counts as 0.
        // Later changes to the local flat list do not reach reload or ObjectsPicked.
        availableObjectsNumber = localRepository.getFlatList()?.size ?: 0
    }

    /**
     * Builds the initial form from the edited user, or from nothing for a new user. It uses the
     * selected flat as the only preselected object, or an empty list when no flat is selected,
     * plus the address carried in the argument. Save starts enabled here no matter what the fields
     * hold, and the first field event then recalculates it.
     */
    override suspend fun reload() {
        val editedUser = (arg as? AddUserArgument)?.user

        val list = addUserMapper.map(
            editedUser,
            availableObjectsNumber,
            listOfNotNull(localRepository.getSelectedFlat()),
            selectedAdress = (arg as AddUserArgument).address
        )

        setState(
            AddUserUiState.Update(
                list,
                isSaveEnabled = true,
                titleResText = getTitleRes(),
                subTitleText = localRepository.getSelectedFlat()?.name.orEmpty()
            )
        )

        // небольшая задержка перед показом кнопок
        delay(300)
        // This runs after the 300 ms delay, so the button choice is sent only once the first form
        // state has been published.
        showSaveButton()
    }

    // показ кнопки удалить либо кнопки сохранить
    private fun showSaveButton() {
        val editedUser = (arg as? AddUserArgument)?.user
        // For a new user only Save is shown. For an edited user Save is never shown: the user
        // either gets Delete or no button at all.
        if (editedUser == null) {
            sendSingleAction(AddUserAction.ShowDeleteButton(showDelete = false, showSave = true))
        } else {
            val selectedFlat = localRepository.getSelectedFlat()
            // Delete is offered in three cases. The first is when the selected flat's relationship
            // is "HOST". The second is when the stored phone number equals the edited user's
            // number. The third is when the edited user is an intercom user who is not the current
            // user. Any one condition is enough.
            if (
                selectedFlat?.relationship == "HOST" ||
                localRepository.getPhoneNumber() == (arg as? AddUserArgument)?.user?.phoneNumber ||
                ((arg as AddUserArgument).user?.isDomofonUser == true && (arg as AddUserArgument).user?.isSelf == false)
            ) {
                sendSingleAction(AddUserAction.ShowDeleteButton(showDelete = true, showSave = false))

            } else {
                sendSingleAction(
                    AddUserAction.ShowDeleteButton(
                        showDelete = false,
                        showSave = false
                    )
                )
            }
        }
    }

    /**
     * Returns the add title when the argument carries no user, and the edit title otherwise.
     */
    private fun getTitleRes(): Int {
        val editedUser = (arg as? AddUserArgument)?.user
        return if (editedUser == null) {
            R.string.add_user_title
        } else {
            R.string.add_user_title_edit
        }

    }

    override suspend fun handleEvent(event: UiEvent) {
        when {
            event == AddUserUiEvent.Update -> {
                reload()
            }
            event == AddUserUiEvent.SaveUserClicked -> {
                // This is the mapper's current form with its error marks applied. The same list is
                // shown again if validation fails.
                val receivedList = addUserMapper.checkErorrs()
                if (isSaveEnabled(receivedList)) {
                    // The Loading state is set here, before either save path. Both paths end it
                    // with LoadingFinished on success and on failure.
                    setState(AddUserUiState.Loading)
                    val editedUser = (arg as? AddUserArgument)?.user
                    // Takes a snapshot of the mapper's form as a user model, including the SMS
                    // token used by the intercom request.
                    val newUser = addUserMapper.getUserModel()
                    val flat = localRepository.getSelectedFlat()

                    if (!(arg as AddUserArgument).isDomofon) {
                        saveResident(flat, newUser, editedUser)
                    } else {
                        withContext(Dispatchers.IO) {
                            kotlin
                                .runCatching {

                                    // The flat id for the intercom call comes from the first user
                                    // in the getUserSelf() response, not from the selected flat.
                                    // If there are no users it becomes an empty string.
                                    val self =remoteDataRepository.getUserSelf()
                                    val flatId: String = self.users?.firstOrNull()?.id.orEmpty()

                                    // The phone is sent with a leading "7" before the 10 stored
                                    // digits. For example, 9161234567 is sent as 79161234567. The
                                    // address id comes from UsersHolderFragment.SelectedAdress,
                                    // not from this feature's argument.
                                    remoteDataRepository.addIntercomUser(
                                        flatId,
                                        AddIntercom(
                                            phone = "7"+newUser.phoneNumber, newUser.firstName, newUser.lastName, newUser.middleName, newUser.token, UsersHolderFragment.SelectedAdress.addressId
                                        )
                                    )
                                }
                                .onSuccess {
                                    // The success toast uses the edit text when the argument
                                    // carried a user, and the add text otherwise. The action also
                                    // closes the screen.
                                    setState(AddUserUiState.LoadingFinished)
                                    sendSingleAction(
                                        AddUserAction.ShowSuccessfulToastAndCloseScreen(
                                            if (editedUser == null) {
                                                R.string.add_user_save_success
                                            } else {
                                                R.string.add_user_edit_success
                                            }
                                        )
                                    )
                                }.onFailure { exception ->
                                    setState(AddUserUiState.LoadingFinished)
                                    // The failure case is chosen by searching the exception
                                    // message for "400". A match gives only a toast and keeps the
                                    // current form. Any other failure replaces the form with one
                                    // ErrorData item whose retry event is SaveUserClicked, with
                                    // save disabled.
                                    if (exception.message?.contains("400") == true){
                                        sendSingleAction(AddUserAction.ShowToast("Такой пользователь уже существует"))
                                    }else{
                                        setState(
                                            AddUserUiState.Update(
                                                listOf(ErrorData(NetError.UNDEFINED, AddUserUiEvent.SaveUserClicked)),
                                                isSaveEnabled = false,
                                                titleResText = getTitleRes(),
                                                subTitleText = localRepository.getSelectedFlat()?.name.orEmpty()
                                            )
                                        )
                                    }
                                }
                        }
                    }
                } else {
                    // Validation failed. The form shown is receivedList from the first check, and
                    // the save flag is computed again from a fresh check.
                    val checkedList = addUserMapper.checkErorrs()
                    isSaveEnabled(checkedList)

                    setState(
                        AddUserUiState.Update(
                            receivedList,
                            isSaveEnabled = isSaveEnabled(checkedList),
                            titleResText = getTitleRes(),
                            subTitleText = localRepository.getSelectedFlat()?.name.orEmpty()
                        )
                    )
                }
            }
            // The first name and the other field events below follow one pattern. They read the
            // current list, write the new value into the mapper, then publish the list the mapper
            // returns.
            event is AddUserUiEvent.FirstNameChanged -> {
                val oldList = addUserMapper.checkErorrs()
                isSaveEnabled(oldList)
                val receivedList = addUserMapper.mapFirstName(event.changedFirstName)

                // Save availability here comes from receivedList, the list after the new first
                // name is applied. The same pattern is used for the middle
                // name, last name and both phone events.
                setState(
                    AddUserUiState.Update(
                        receivedList,
                        isSaveEnabled = isSaveEnabled(receivedList),
                        titleResText = getTitleRes(),
                        subTitleText = localRepository.getSelectedFlat()?.name.orEmpty()
                    )
                )
            }
            // The middle name is kept by the mapper under the pantomimic field, and isDataChanged
            // compares that field with the user's middleName.
            event is AddUserUiEvent.PantomimicChanged -> {
                val oldList = addUserMapper.checkErorrs()


                isSaveEnabled(oldList)
                val receivedList = addUserMapper.mapPantomimic(event.changedPantomimic)

                setState(
                    AddUserUiState.Update(
                        receivedList,
                        isSaveEnabled = isSaveEnabled(receivedList),
                        titleResText = getTitleRes(),
                        subTitleText = localRepository.getSelectedFlat()?.name.orEmpty()
                    )
                )
            }
            event is AddUserUiEvent.LastNameChanged -> {
                val oldList = addUserMapper.checkErorrs()
                isSaveEnabled(oldList)
                val receivedList = addUserMapper.mapLastName(event.changedLastName)

                setState(
                    AddUserUiState.Update(
                        receivedList,
                        isSaveEnabled = isSaveEnabled(receivedList),
                        titleResText = getTitleRes(),
                        subTitleText = localRepository.getSelectedFlat()?.name.orEmpty()
                    )
                )
            }
            // Editing the number cancels a running resend timer, because a new SMS will be needed
            // for the new number.
            event is AddUserUiEvent.PhoneNumberChanged -> {
                val oldList = addUserMapper.checkErorrs()

                isSaveEnabled(oldList)
                timeoutTimer.cancel()
                // The list returned here is not used. The state is built from checkErorrs() read
                // right after, so the shown list carries the mapper's error marks.
                addUserMapper.mapPhoneNumber(
                    number = event.changedPhoneNumber,
                    isDomofon = (arg as AddUserArgument).isDomofon
                )
                val receivedList = addUserMapper.checkErorrs()

                setState(
                    AddUserUiState.Update(
                        receivedList,
                        isSaveEnabled = isSaveEnabled(receivedList),
                        titleResText = getTitleRes(),
                        subTitleText = localRepository.getSelectedFlat()?.name.orEmpty()
                    )
                )

            }
            event == AddUserUiEvent.AddPhoneFromContactsClicked -> {
                // Only asks the screen to open the contacts picker. The chosen number comes back
                // as PhoneNumberFromContactsPicked.
                sendSingleAction(AddUserAction.ShowContactsScreen)
            }
            event is AddUserUiEvent.PhoneNumberFromContactsPicked -> {



                val oldList = addUserMapper.checkErorrs()
                isSaveEnabled(oldList)

                val rawOrFormatted = event.phoneNumber
                // убираем +7 и любые нецифровые символы
                var digitsOnly = rawOrFormatted.filter { !it.isWhitespace() && it.isDigit() }
                // Only the last 10 digits are kept, which drops a country prefix. For example, "+7
                // (916) 123-45-67" gives the digits 79161234567 (11 digits), which become
                // 9161234567. Numbers of 10 digits or fewer are passed on unchanged.
                if (digitsOnly.length > MAX_DIGITS_IN_PHONE_NUMBER) digitsOnly = digitsOnly.takeLast(MAX_DIGITS_IN_PHONE_NUMBER)

                val receivedList = addUserMapper.mapPhoneNumber(
                    number = digitsOnly,
                    isDomofon = (arg as AddUserArgument).isDomofon
                )

                setState(
                    AddUserUiState.Update(
                        receivedList,
                        isSaveEnabled = isSaveEnabled(receivedList),
                        titleResText = getTitleRes(),
                        subTitleText = localRepository.getSelectedFlat()?.name.orEmpty()
                    )
                )
            }
            // This handler sends the SMS to "7" plus the mapper's current 10-digit number, in the
            // same form used for the intercom save.
            event == AddUserUiEvent.VerifyPhoneNumberClicked -> {
                withContext(Dispatchers.IO) {
                    kotlin
                        .runCatching {
                            // On success the first sms entry's id becomes the token that
                            // SmsCodeChanged later passes to confirmSms. A missing entry gives a
                            // null token. A failed request shows an error toast, the state stays
                            // unchanged and the timer does not start.
                            remoteDataRepository.sendSms("7"+addUserMapper.getUserModel().phoneNumber)
                        }
                        .onSuccess { value ->

                            val receivedList = addUserMapper.mapSmsCode(error = false, token = value.sms?.firstOrNull()?.id)
                            // Save is forced on while the code field is shown, without checking
                            // the fields.
                            setState(
                                AddUserUiState.Update(
                                    receivedList,
                                    isSaveEnabled = true,
                                    titleResText = getTitleRes(),
                                    subTitleText = localRepository.getSelectedFlat()?.name.orEmpty()
                                )
                            )
                            // Starts the 30-second countdown, whose ticks then rewrite the state
                            // through the mapper every second.
                            timeoutTimer.start()
                        }
                        .onFailure {
                            sendSingleAction(AddUserAction.ShowToast("Произошла ошибка"))
                        }
                }}
            event is AddUserUiEvent.SmsCodeChanged -> {
                val smsCode = event.smsCode
                val token = event.token
                // A code is only sent once it reaches DIGITS_IN_SMS_CODE (5) characters. While it
                // is sent the field is cleared and a loader is shown.
                // On failure the typed code comes back with the error flag. Any other length only
                // updates the field and keeps save disabled.
                if (smsCode.length == DIGITS_IN_SMS_CODE){
                    // The code is passed to confirmSms together with the token that came with the
                    // event, so this depends on the token stored by the last SMS request. For
                    // example, "1234" takes the else branch, while "12345" is sent.
                    val receivedList = addUserMapper.mapSmsCode(code = "", error = false, loader = true, token = token)
                    setState(
                        AddUserUiState.Update(
                            receivedList,
                            isSaveEnabled = isSaveEnabled(receivedList),
                            titleResText = getTitleRes(),
                            subTitleText = localRepository.getSelectedFlat()?.name.orEmpty()
                        )
                    )


                    withContext(Dispatchers.IO) {
                        kotlin
                            .runCatching {
                                // confirmSms is given the token from the event, not one read from
                                // the mapper.
                                remoteDataRepository.confirmSms(token,smsCode)
                            }
                            .onSuccess {
                                // Marking the phone as verified is what lets
                                // isObligatoryDataFilled pass for an intercom user, since that
                                // path needs both 10 digits and isVerified.
                                val list = addUserMapper.mapPhoneNumberVerified(isVerified = true)
                                setState(
                                    AddUserUiState.Update(
                                        list,
                                        isSaveEnabled = isSaveEnabled(list),
                                        titleResText = getTitleRes(),
                                        subTitleText = localRepository.getSelectedFlat()?.name.orEmpty()
                                    )
                                )
                            }
                            .onFailure { exception ->
                                val list = addUserMapper.mapSmsCode(code = smsCode, error = true, token = token)
                                // The typed code is put back with the error flag and without the
                                // loader, so the user can correct it.
                                setState(
                                    AddUserUiState.Update(
                                        list,
                                        isSaveEnabled = isSaveEnabled(list),
                                        titleResText = getTitleRes(),
                                        subTitleText = localRepository.getSelectedFlat()?.name.orEmpty()
                                    )
                                )
                            }
                    }
                }else{
                    // Any length other than 5 lands here, including an empty or longer code. Save
                    // is kept off.
                    val list = addUserMapper.mapSmsCode(code = smsCode, error = false, token = token)
                    setState(
                        AddUserUiState.Update(
                            list,
                            isSaveEnabled = false,
                            titleResText = getTitleRes(),
                            subTitleText = localRepository.getSelectedFlat()?.name.orEmpty()
                        )
                    )
                }
            }
            // Same request as VerifyPhoneNumberClicked. The new response's token replaces the one
            // kept by the mapper, and the countdown is started again.
            event == AddUserUiEvent.RequestSmsAgainClicked -> {
                withContext(Dispatchers.IO) {
                    kotlin
                        .runCatching {
                            remoteDataRepository.sendSms("7"+addUserMapper.getUserModel().phoneNumber)
                        }
                        .onSuccess { value ->

                            val receivedList = addUserMapper.mapSmsCode(error = false, token = value.sms?.firstOrNull()?.id)
                            setState(
                                AddUserUiState.Update(
                                    receivedList,
                                    isSaveEnabled = true,
                                    titleResText = getTitleRes(),
                                    subTitleText = localRepository.getSelectedFlat()?.name.orEmpty()
                                )
                            )
                            timeoutTimer.start()
                        }
                        .onFailure {
                            sendSingleAction(AddUserAction.ShowToast("Произошла ошибка"))
                        }
                }}
            event == AddUserUiEvent.AddObjectClicked -> {
                // Objects whose name is null are passed to the dialog as empty strings.
                val stringAddresses =
                    addUserMapper.getPickedObjectsAddresses().map { it -> it.name.orEmpty() }
                sendSingleAction(
                    AddUserAction.ShowPickObjectDialog(
                        pickedObjectsAddresses = stringAddresses
                    )
                )
            }
            event is AddUserUiEvent.ObjectsPicked -> {
                // The picked addresses replace the mapper's object list, limited by the count of
                // flats read at construction. Save is forced on with no field check.
                val list = addUserMapper.mapObjects(
                    pickedObjectsAddresses = event.pickedObjectsAddresses,
                    availableObjectsNumber = availableObjectsNumber
                )

                setState(
                    AddUserUiState.Update(
                        list,
                        isSaveEnabled = true,
                        titleResText = getTitleRes(),
                        subTitleText = localRepository.getSelectedFlat()?.name.orEmpty()
                    )
                )
            }
            // Nothing is removed here. Removal happens only through onObjectDeletionConfirmed when
            // the dialog confirms.
            event is AddUserUiEvent.DeleteObjectClicked -> {
                // удаление пользователя из объекта

                sendSingleAction(
                    AddUserAction.ShowConfirmObjectDeleteDialog(
                        objectAddress = event.objectAddress,
                        confirmDeletionCallback = ::onObjectDeletionConfirmed
                    )
                )
            }
            event == AddUserUiEvent.DeleteUserClicked -> {
                val editedUser = (arg as? AddUserArgument)?.user
                // A missing name part becomes empty. With no edited user the name is a single
                // space and the id is an empty string.
                val userName =
                    editedUser?.firstName.orEmpty() + " " + editedUser?.lastName.orEmpty()
                sendSingleAction(
                    AddUserAction.ShowConfirmUserDeleteDialog(
                        userFullName = userName,
                        userId = editedUser?.id ?: "",
                        confirmDeletionCallback = ::onUserDeletionConfirmed
                    )
                )
            }
        }
    }

    // вызывается после подтверждения в диалоге, пользователь удаляется из объекта
    private fun onObjectDeletionConfirmed(objectAddress: String) {
        // The mapper removes the object by its address and returns the updated form. Save depends
        // only on the required fields here, not on whether the data changed.
        val receivedList = addUserMapper.removeObject(objectAddress)

        setState(
            AddUserUiState.Update(
                receivedList,
                isSaveEnabled = isObligatoryDataFilled(receivedList),
                titleResText = getTitleRes(),
                subTitleText = localRepository.getSelectedFlat()?.name.orEmpty()
            )
        )
    }

    // сохранение жильца в выбранной квартире
    private suspend fun saveResident(
        selectedFlat: ResidentFlatItem?,
        newUser: UsersUserData,
        editedUser: UsersUserData?
    ) {
        //простое сохранение
        withContext(Dispatchers.IO) {
            // This runs only when the argument is not an intercom one. It reports back through
            // LoadingFinished, ending the Loading state set by handleEvent.
            kotlin
                .runCatching {
                    // A missing selected flat sends an empty flat id and company id, and a null
                    // house id. fullName is the first and last name joined by one space, so the
                    // middle name is sent only as patronymic. The phone is sent without the "7"
                    // prefix used by the intercom flow.
                    remoteDataRepository.registerChild(
                        selectedFlat?.id ?: "", RequestRegisterChild(
                            companyId = selectedFlat?.company?.id ?: "",
                            houseId = selectedFlat?.house?.id,
                            residentInfo = ResidentInfo(
                                email = null,
                                firstName = newUser.firstName,
                                fullName = newUser.firstName+" "+newUser.lastName,
                                lastName = newUser.lastName,
                                patronymic = newUser.middleName,
                                phone = newUser.phoneNumber
                            ),
                            type = "BY_OWNER",
                            apartment = UsersHolderFragment.SelectedAdress.addressId
                        )
                    )
                }
                .onSuccess {
                    // The success and failure handling, including the "400" message check, matches
                    // the intercom save path.
                    setState(AddUserUiState.LoadingFinished)
                    sendSingleAction(
                        AddUserAction.ShowSuccessfulToastAndCloseScreen(
                            if (editedUser == null) {
                                R.string.add_user_save_success
                            } else {
                                R.string.add_user_edit_success
                            }
                        )
                    )
                }.onFailure { exception ->
                    setState(AddUserUiState.LoadingFinished)
                    if (exception.message?.contains("400") == true){
                        sendSingleAction(AddUserAction.ShowToast("Такой пользователь уже существует"))
                    }else{
                        setState(
                            AddUserUiState.Update(
                                listOf(ErrorData(NetError.UNDEFINED, AddUserUiEvent.SaveUserClicked)),
                                isSaveEnabled = false,
                                titleResText = getTitleRes(),
                                subTitleText = localRepository.getSelectedFlat()?.name.orEmpty()
                            )
                        )
                    }
                }
        }
    }

    /**
     * Required fields must always be filled. When editing, at least one name part must also differ
     * from the user's original data, so a new user needs only complete fields.
     */
    private fun isSaveEnabled(items: List<IItemType>): Boolean {
        val editedUser = (arg as? AddUserArgument)?.user

        return if (editedUser != null) {
            // The && stops early, so isDataChanged runs only when the required fields are filled.
            isObligatoryDataFilled(items) && isDataChanged(items, editedUser)
        } else {

            isObligatoryDataFilled(items)
        }
    }

    /**
     * Takes the first name item and the first phone item in the list; if either item is missing,
     * the result is false. First and last names must not be blank. The phone must have exactly
     * MAX_DIGITS_IN_PHONE_NUMBER characters, so 9 digits fail and 10 pass. Intercom users also
     * need isVerified.
     */
    private fun isObligatoryDataFilled(items: List<IItemType>): Boolean {
        val fullNameData = items.firstOrNull {
            it is AddUserFullNameData
        } as AddUserFullNameData?
        val nameDataFilled = fullNameData?.firstName?.isNotBlank() == true &&
                fullNameData.lastName.isNotBlank()
        val phoneNumberData = items.firstOrNull {
            it is AddUserPhoneNumberData
        } as AddUserPhoneNumberData?
        val phoneNumberDataFilled = if ((arg as AddUserArgument).isDomofon) {
            (phoneNumberData?.phoneNumber?.length == MAX_DIGITS_IN_PHONE_NUMBER &&
                    phoneNumberData.isVerified)
        } else {
            phoneNumberData?.phoneNumber?.length == MAX_DIGITS_IN_PHONE_NUMBER
        }

        return nameDataFilled && phoneNumberDataFilled
    }

    /* **
     * допустим: пользователь был найден и нажал "изменить пользователя" ->
     *          -> что ему показывается -> и если он изменит то что ему показывается
     *          то после этого сохранение становится доступным (т.н. "данные изменены") - когда
     *          данные изменены, у него есть возможность кликнуть на "сохранить"
     *
     * допустим: пользователь нажал "добавить пользователя" (пустые поля, по сути данные изменяются с
     *          пустых до искомых -> активность сохранения не будет зависеть от этой функции)
     */
    private fun isDataChanged(items: List<IItemType>, editedUser: UsersUserData): Boolean {
        // Only the three name parts count as a change. A new phone number or a different object
        // list alone does not enable save for an edited user.
        val fullNameData = items.firstOrNull {
            it is AddUserFullNameData
        } as AddUserFullNameData?

        val firstNameChanged = editedUser.firstName != fullNameData?.firstName
        val lastNameChanged = editedUser.lastName != fullNameData?.lastName
        val pantomimicChanged = editedUser.middleName != fullNameData?.pantomimic

        // The returned list is discarded, so this call has no effect on the result.
        addUserMapper.getPickedObjectsAddresses()

        return firstNameChanged || lastNameChanged || pantomimicChanged
    }

    /**
     * This is passed to the confirm dialog as a method reference and sets Loading before the
     * request. Which delete call is made depends on the argument's user.
     */
    suspend fun onUserDeletionConfirmed(userId: String) {
        setState(AddUserUiState.Loading)
        withContext(Dispatchers.IO) {
            kotlin
                .runCatching {
                    val editedUser = (arg as AddUserArgument).user

                    // A present user who is not an intercom user is removed from the registered
                    // flat. Intercom users, and the case with no user, go to deleteChildFromFlat.
                    if (editedUser!=null && !editedUser.isDomofonUser){


                        // The flat id and child id fall back to empty strings. relationship is
                        // "SELF" when the stored phone equals the user's phone, so removing
                        // yourself is sent differently from removing someone added by the owner.
                        remoteDataRepository.deleteRegisterChild(
                            localRepository.getSelectedFlatId() ?: "", RequestDeleteChild(
                                companyId = localRepository.getSelectedFlat()?.company?.id,
                                childId = (arg as? AddUserArgument)?.user?.id ?: "",
                                relationship = if (localRepository.getPhoneNumber() == (arg as? AddUserArgument)?.user?.phoneNumber
                                ) {
                                    "SELF"
                                } else {
                                    "BY_OWNER"
                                }
                            )
                        )
                    }else{
                        // Uses the address id from UsersHolderFragment.SelectedAdress, or an empty
                        // string when it is null, rather than the selected flat.
                        remoteDataRepository.deleteChildFromFlat(
                            UsersHolderFragment.SelectedAdress.addressId ?: "",
                            (arg as AddUserArgument).user?.id ?: ""
                        )
                    }

                }
                .onSuccess {
                    // On success the delete text is used for the toast whether or not the user was
                    // an intercom user, and the screen is closed.
                    setState(AddUserUiState.LoadingFinished)
                    sendSingleAction(
                        AddUserAction.ShowSuccessfulToastAndCloseScreen(
                            R.string.add_user_delete_success
                        )
                    )
                }
                .onFailure {
                    // The exception message is logged, and the user sees only a generic error
                    // toast. The form is left as it was.
                    Log.d("WWW", it.message.toString())
                    setState(AddUserUiState.LoadingFinished)
                    sendSingleAction(
                        AddUserAction.ShowToast("Произошла ошибка")
                    )
                }
        }

    }

    /**
     * MAX_DIGITS_IN_PHONE_NUMBER and TIMEOUT_SMS_REQUEST_MS are public, while the SMS code length
     * is private. The 30_000 ms timeout with a 1000 ms interval gives about 30 ticks, counting
     * down from 29 to 0.
     */
    companion object {
        // длина кода подтверждения из смс (5)
        private const val DIGITS_IN_SMS_CODE = 5

        // длина введенного номера телефона (10)
        const val MAX_DIGITS_IN_PHONE_NUMBER = 10

        // время таймера
        const val TIMEOUT_SMS_REQUEST_MS = 30_000L
    }
}
