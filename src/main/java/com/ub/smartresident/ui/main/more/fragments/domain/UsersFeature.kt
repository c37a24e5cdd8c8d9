package com.ub.smartresident.ui.main.more.fragments.domain

import com.ub.smartresident.R
import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.main.more.fragments.UsersHolder.UsersHolderFragment
import com.ub.smartresident.ui.main.more.fragments.fragments.AddUserArgument
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.vdome.core.backend.api.NetError
import ru.telvolin.vdome.core.models.ResultDataModel

class UsersFeature @Inject constructor(
    private val usersMapper: UsersMapper,
    private val remoteDataRepository: RemoteDataRepository,
    private val localDataRepository: LocalDataRepository
) : Feature<UiEvent, UiState, SingleAction>(UiState.Idle) {
    override suspend fun reload() {
        val curentFlat = localDataRepository.getSelectedFlat()
        // This is sent before the network call so the toolbar shows the street at once. isHost
        // stays false until getChild reads the relationship.
        sendSingleAction(UsersAction.ShowToolBar(curentFlat?.name ?: "", false))

        withContext(Dispatchers.IO) {
            val result = runCatching {
                remoteDataRepository.userFlatList()
            }

            // A thrown exception yields null. Like an Error result, it falls back to loading users
            // for the cached selected flat.
            result.getOrNull()?.let {
                when (it) {
                    is ResultDataModel.Error -> {
                        getChild()
                    }
                    is ResultDataModel.Success -> {

                        localDataRepository.saveFlatList(it.data)
                        // Users load only if the selected flat is still in the fresh list.
                        // Otherwise the first flat is selected (null when the list is empty),
                        // other screens are told to refresh, and this screen closes.
                        if (it.data.find { item -> item.id == localDataRepository.getSelectedFlat()?.id } != null) {
                            getChild()
                        } else {
                            localDataRepository.saveSelectedFlatId(it.data.getOrNull(0)?.id)
                            CallbackRepository.needRefreshFlatsInfoSubject.onNext(false)
                            CallbackRepository.updateDashboard.onNext(true)
                            sendSingleAction(UsersAction.OnClose)
                        }
                    }
                }
            }?: run {
                getChild()
            }
        }
    }


    private suspend fun getChild() {
        val currentFlat = localDataRepository.getSelectedFlat()
        withContext(Dispatchers.IO) {
            runCatching {
                remoteDataRepository.getRegisterChild(currentFlat?.id.orEmpty())
            }.onSuccess { usersList ->
                setState(UsersUiState.Update(usersMapper.map(usersList), R.string.users_add))
                sendSingleAction(
                    UsersAction.ShowToolBar(
                        currentFlat?.name ?: "",
                        currentFlat?.relationship == "HOST"
                    )
                )
            }.onFailure {
                // The error item carries Update as its retry event, so retrying reruns reload.
                setState(UsersUiState.Update(listOf(ErrorData(NetError.UNDEFINED, UsersUiEvent.Update)), R.string.users_add))
            }
        }
    }

    override suspend fun handleEvent(event: UiEvent) {
        when(event) {
            UsersUiEvent.Update -> {
                reload()
            }
            UsersUiEvent.AddUserClicked -> {
                val argument = AddUserArgument(
                    isDomofon = false,
                    address = UsersHolderFragment.SelectedAdress.selectedAddress,
                    appartmentId = UsersHolderFragment.SelectedAdress.addressId
                )
                sendSingleAction(UsersAction.ShowAddUserScreen(argument))
            }
            is UsersUiEvent.UserClicked -> {
                val argument = AddUserArgument(event.user, false)
                sendSingleAction(UsersAction.ShowAddUserScreen(argument))
            }
            is UsersUiEvent.DeleteUserClicked -> {
                val fullName = "${event.user.firstName} ${event.user.lastName}"
                // Deletion starts only when the dialog invokes the callback, which forwards the id
                // to onUserDeletionConfirmed.
                sendSingleAction(UsersAction.ShowConfirmUserDeleteDialog(fullName, event.user.userId, {onUserDeletionConfirmed(it)}))
            }
        }
    }

    suspend fun onUserDeletionConfirmed(userId: Long) {
        setState(UsersUiState.Loading)
    }
}
