/*
 * Drives the intercom users screen. reload fetches the resident's apartments and builds address
 * labels paired with apartment ids. It picks the first address when none is chosen, then loads the
 * current user and, for an admin of that apartment, the other users bound to it. Each network
 * stage runs on Dispatchers.IO and ends by setting an Update state, which carries either a list of
 * screen items or an error, lock or empty stub item. The chosen address is kept both in this
 * class's fields and in UsersHolderFragment.SelectedAdress. Choosing an address or confirming a
 * deletion re-runs part of this load chain.
 */
package com.ub.smartresident.ui.main.more.fragments.DomofonUsers.domain

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.domofon.intercom.Apartment
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.main.more.fragments.UsersHolder.UsersHolderFragment
import com.ub.smartresident.ui.main.more.fragments.data.AddressData
import com.ub.smartresident.ui.main.more.fragments.data.DomofonAdressData
import com.ub.smartresident.ui.main.more.fragments.data.DomofonUserData
import com.ub.smartresident.ui.main.more.fragments.data.UserLockData
import com.ub.smartresident.ui.main.more.fragments.data.UsersStubEmptyData
import com.ub.smartresident.ui.main.more.fragments.domain.UsersAction
import com.ub.smartresident.ui.main.more.fragments.domain.UsersUiEvent
import com.ub.smartresident.ui.main.more.fragments.domain.UsersUiState
import com.ub.smartresident.ui.main.more.fragments.fragments.AddUserArgument

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.vdome.core.backend.api.NetError

class DomofonUsersFeature @Inject constructor(
    private val usersMapper: DomofonUsersMapper,
    private val remoteDataRepository: RemoteDataRepository,
    private val localDataRepository: LocalDataRepository
) : Feature<UiEvent, UiState, SingleAction>(UiState.Idle) {

    /**
     * Label of the chosen address. While it is empty, reload chooses the first address in the
     * list.
     */
    var selectedAddress: String = ""
    var apartments: List<Apartment> = emptyList()
    /**
     * Pairs of display label and apartment id, deduplicated by label, so apartments sharing a
     * label keep only the first id.
     */
    var address = listOf<Pair<String, String>>()
    /**
     * Id of the chosen apartment. It becomes null when a selected label is not found in address.
     */
    var appartmentId: String? = null

    override suspend fun reload() {
        setState(UsersUiState.Loading)
        // The toolbar title is the locally selected flat's name, or an empty string when there is
        // none.
        sendSingleAction(UsersAction.ShowToolBar(localDataRepository.getSelectedFlat()?.name ?: "", false))
        withContext(Dispatchers.IO) {
            // The !! turns a null response into an exception, so it reaches onFailure and shows
            // the generic error item.
            runCatching { remoteDataRepository.getApartments()!! }
                .onSuccess {
                    apartments = it.list.toList()
                    address = it.list.map {
                        Pair(
                            (it.binding?.building?.address?.text ?: "") + if (it.binding?.number != null) " кв." + it.binding?.number else "",
                            it.id ?: ""
                        )
                    }.distinctBy { it.first }
                    if (selectedAddress.isEmpty()) {
                        if (address.isEmpty()) {
                            // With no apartments the screen shows only the empty stub, and
                            // getUserSelf is not called.
                            setState(UsersUiState.Update(listOf(UsersStubEmptyData()), R.string.prf_retry))
                            return@onSuccess
                        } else {
                            selectedAddress = address.first().first
                            appartmentId = address.first().second
                            UsersHolderFragment.SelectedAdress.selectedAddress = address.first().first
                            UsersHolderFragment.SelectedAdress.addressId = address.first().second
                        }
                    }
                    getUserSelf(appartmentId)
                }
                .onFailure {
                    // A 403 shows the lock item. Any other failure shows an error item whose retry
                    // sends UsersUiEvent.Update.
                    if (it is HttpException && it.code() == 403) {
                        serviceLock()
                    } else
                        setState(
                            UsersUiState.Update(
                                listOf(ErrorData(NetError.UNDEFINED, UsersUiEvent.Update)),
                                R.string.users_add
                            )
                        )
                }
        }
    }


    private fun serviceLock() {
        setState(
            UsersUiState.Update(
                listOf(UserLockData()),
                R.string.prf_retry
            )
        )
    }

    /**
     * Checks admin rights through the role string "apartment_admin_" plus the id. For example, id
     * "42" needs role "apartment_admin_42", and a null id is checked as "apartment_admin_null".
     * Only admins go on to getChild. Everyone else sees the address selector and their own card.
     */
    private suspend fun getUserSelf(appartmentId: String?) {
        withContext(Dispatchers.IO) {
            runCatching { remoteDataRepository.getUserSelf() }
                .onSuccess { user ->
                    val self = user.users?.firstOrNull()
                    val roles = self?.roles
                    // Stays null when no apartment has this id, and is passed to the mapper as
                    // null.
                    val apartment = apartments.firstOrNull() { it.id == appartmentId }
                    if (user.users != null && self != null && roles != null && roles.contains("apartment_admin_$appartmentId")) {
                        val data = usersMapper.mapSelf(self, apartment, false)
                        getChild(data)
                    } else {
                        setState(
                            UsersUiState.Update(
                                listOf(DomofonAdressData(address.map { it.first }, selectedAddress)) + usersMapper.mapSelf(
                                    self,
                                    apartment,
                                    false
                                ), R.string.prf_retry
                            )
                        )
                    }
                }
                .onFailure {
                    setState(
                        UsersUiState.Update(
                            listOf(ErrorData(NetError.UNDEFINED, UsersUiEvent.Update)),
                            R.string.prf_retry
                        )
                    )
                }
        }
    }


    /**
     * Keeps users whose buildings or bindings include appartmentId, or self.addressId when that is
     * null. Self comes first with isSelf set, so distinctBy on phoneNumber keeps the self card
     * over a same-number entry. If the call fails, only the address and the self card are shown.
     */
    private suspend fun getChild(self: DomofonUserData) {
        withContext(Dispatchers.IO) {
            runCatching { remoteDataRepository.getUsers() }
                .onSuccess {
                    setState(
                        UsersUiState.Update(
                            listOf(DomofonAdressData(address.map { it.first }, selectedAddress)) + (listOf(
                                self.copy(isSelf = true)
                            ) + usersMapper.map(
                                it.users?.filter { children ->
                                    children.buildings?.any { build -> build.id == (appartmentId ?: self.addressId) } == true || children.bindings?.any { bindings -> bindings.id == (appartmentId ?: self.addressId) } == true
                                },
                                false,
                                self
                            )).distinctBy { it.phoneNumber }, R.string.prf_retry
                        )
                    )
                }
                .onFailure {
                    setState(
                        UsersUiState.Update(
                            listOf(AddressData(self.address)) + self,
                            R.string.prf_retry
                        )
                    )
                }
        }
    }

    /**
     * Updates the local and the fragment-level selection together. A label not found in address
     * sets both ids to null.
     */
    private suspend fun selectedAddress(data: String) {
        setState(UsersUiState.Loading)
        selectedAddress = data
        UsersHolderFragment.SelectedAdress.selectedAddress = data
        UsersHolderFragment.SelectedAdress.addressId = address.firstOrNull() { it.first == data }?.second
        appartmentId = address.firstOrNull() { it.first == data }?.second
        // reload keeps this selection because selectedAddress is now non-empty.
        handleEvent(UsersUiEvent.Update)
    }

    override suspend fun handleEvent(event: UiEvent) {
        when (event) {
            is UsersUiEvent.Update -> {
                reload()
            }

            is UsersUiEvent.SelectedAddress -> {
                selectedAddress(event.address)
            }

            is UsersUiEvent.UserClicked -> {
                sendSingleAction(UsersAction.ShowAddUserScreen(AddUserArgument(event.user, true)))
            }

            is UsersUiEvent.AddUserClicked -> {
                sendSingleAction(UsersAction.ShowAddUserScreen())
            }

            is UsersUiEvent.DeleteUserClicked -> {
                // The dialog receives the full name, the user id and onUserDeletionConfirmed as
                // the callback to run on confirmation.
                sendSingleAction(
                    UsersAction.ShowConfirmUserDeleteDialog(
                        event.user.firstName.plus(" ").plus(event.user.lastName),
                        event.user.userId,
                        ::onUserDeletionConfirmed
                    )
                )
            }
        }
    }

    /**
     * Success and failure both re-run getUserSelf, so the list refreshes without showing a
     * deletion error. Apartments and address labels are not fetched again.
     */
    private suspend fun onUserDeletionConfirmed(userId: Long) {
        // show loading
        setState(UsersUiState.Loading)

        withContext(Dispatchers.IO) {
            runCatching {
                remoteDataRepository.deleteIntercomUser(userId.toString())
            }.onSuccess {
                getUserSelf(appartmentId)
            }.onFailure {
                getUserSelf(appartmentId)
            }
        }
    }
}
