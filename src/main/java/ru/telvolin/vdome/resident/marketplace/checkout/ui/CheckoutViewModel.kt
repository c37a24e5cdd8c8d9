/*
 * Runs the checkout screen. Actions sent through handleAction pass through a channel, are reduced
 * into a State, and every State is then converted into a UiState for the view. Retry becomes
 * either a repeated order or a reload, depending on whether the last order failed. Because
 * transformLatest is used, a new action cancels the flow of the one before it. The order itself is
 * launched separately in viewModelScope, so later actions do not cancel it. Factory builds the
 * model from the context's resources and the injected interactors.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.ui

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket
import ru.telvolin.vdome.resident.marketplace.checkout.interactor.CreateOrder
import ru.telvolin.vdome.resident.marketplace.checkout.interactor.GetUserInfo
import ru.telvolin.vdome.resident.marketplace.checkout.repository.UserInfo
import ru.telvolin.vdome.resident.marketplace.common.widget.PhoneFormatter
import ru.telvolin.vdome.resident.marketplace.model.Basket

class CheckoutViewModel(
  private val resources: Resources,
  private val getBasket: GetBasket,
  private val getUserInfo: GetUserInfo,
  private val createOrder: CreateOrder,
  private val commentMaxCharCount: Int = defaultCommentMaxCharCount,
  dispatchers: Dispatchers
) : ViewModel() {

  /**
   * A Channel built with no arguments is a rendezvous channel, so each send in handleAction
   * suspends until the action flow receives it.
   */
  private val _actions = Channel<Action>()
  private val _state = MutableStateFlow(State())
  /**
   * This is seeded from the initial State. Both request states are null there, so the first
   * UiState is Idle.
   */
  private val _uiState = MutableStateFlow(_state.value.toUiState())

  val state: StateFlow<State> = _state.asStateFlow()
  val uiState: StateFlow<UiState> = _uiState.asStateFlow()

  init {
    _actions.receiveAsFlow()
      .map { action ->
        // Retry repeats a failed checkout, otherwise reloads the checkout data
        if (action == Action.Retry) {
          if (_state.value.checkoutRequestState is RequestState.Failed) Action.ConfirmCheckout
          else Action.Init
        } else {
          action
        }
      }
      .transformLatest { action ->
        val oldState = _state.first()
        emitAll(
          when (action) {
            // The fresh Running state drops the earlier basket, comment and order status. Each
            // later emission from either getBasket or getUserInfo then yields a new Idle state.
            // Any error replaces everything with a bare Failed state.
            Action.Init -> flowOf(
                State(infoRequestState = RequestState.Running)
              )
              .onCompletion {
                emitAll(
                  combine(getBasket(), getUserInfo()) { basket, userInfo ->
                    oldState.copy(
                      infoRequestState = RequestState.Idle,
                      basket = basket,
                      userInfo = UserInfo(
                        phone = PhoneFormatter.formatPhone(userInfo.phone),
                        address = userInfo.address
                      )
                    )
                  }
                )
              }
              .catch { error ->
                emit(
                  State(
                    infoRequestState = RequestState.Failed(error)
                  )
                )
              }
            is Action.UpdateComment -> flow {
              // Only the comment changes here. commentMaxCharCount is used nowhere except the
              // comment tag.
              emit(
                oldState.copy(
                  comment = action.comment
                )
              )
            }
            // This flow emits nothing. Its changes go straight to _state through update.
            Action.ConfirmCheckout -> flow<State> {
              val basket = oldState.basket
              val userInfo = oldState.userInfo
              // The order starts only after both the basket and user info have loaded, and only if
              // no order is already running. Otherwise the action leaves the state unchanged.
              if (userInfo != null && basket != null && oldState.checkoutRequestState != RequestState.Running) {
                // The order runs in its own coroutine, so a later action does not cancel it.
                _state.update { it.copy(checkoutRequestState = RequestState.Running) }
                viewModelScope.launch {
                  try {
                    // From userInfo, only the address is sent with the order.
                    createOrder(basket, userInfo.address, oldState.comment)
                    _state.update { it.copy(checkoutRequestState = RequestState.Idle) }
                  } catch (error: CancellationException) {
                    // Cancellation is rethrown so that clearing the scope ends the coroutine and
                    // is not recorded as a Failed order.
                    throw error
                  } catch (error: Throwable) {
                    _state.update { it.copy(checkoutRequestState = RequestState.Failed(error)) }
                  }
                }
              }
            }
            else -> emptyFlow()
          }
        )
      }
      .onEach { newState ->
        _state.update { newState }
      }
      .launchIn(viewModelScope)

    // This mirrors every State into uiState. StateFlow skips values equal to the current one.
    _state
      .map { state ->
        state.toUiState()
      }
      .onEach { uiState ->
        _uiState.update { uiState }
      }
      .launchIn(viewModelScope)
  }

  data class State(
    val infoRequestState: RequestState? = null,
    val basket: Basket? = null,
    val userInfo: UserInfo? = null,
    val comment: String? = null,
    val checkoutEnabled: Boolean = false,
    val checkoutRequestState: RequestState? = null
  )

  /**
   * Each action gets its own coroutine, so callers never suspend.
   */
  fun handleAction(action: Action) {
    viewModelScope.launch {
      _actions.send(action)
    }
  }

  sealed interface Action {
    object Retry : Action
    object Init : Action
    class UpdateComment(val comment: String) : Action
    object ConfirmCheckout : Action
  }

  /**
   * Order status wins over info status. For example, loaded info with a Running order gives
   * Loading. After the order succeeds, Idle maps to Complete and the form is no longer shown.
   */
  private fun State.toUiState(): UiState {
    val checkoutRequestStateUiState = when {
      checkoutRequestState == RequestState.Idle ->
        UiState.Complete
      checkoutRequestState == RequestState.Running ->
        UiState.Loading
      checkoutRequestState is RequestState.Failed ->
        UiState.Error
      else -> null
    }

    if (checkoutRequestStateUiState != null) {
      return checkoutRequestStateUiState
    }

    return when (infoRequestState) {
      null -> UiState.Idle
      RequestState.Idle -> {
        // An Idle info state is only produced by Init's combine, which always sets userInfo. So
        // this throws only if that pairing breaks.
        val userInfo = userInfo ?: throw IllegalStateException()
        UiState.Checkout(
          phone = userInfo.phone,
          address = userInfo.address,
          comment = comment.orEmpty(),
          commentTag = "${comment?.length ?: 0}/$commentMaxCharCount",
          checkoutEnabled = userInfo.phone.isNotEmpty() && userInfo.address.isNotEmpty()
        )
      }
      RequestState.Running -> UiState.Loading
      is RequestState.Failed -> UiState.Error
    }
  }

  /**
   * No comment limit is passed here, so models built through this factory always use the default.
   */
  class Factory @Inject constructor(
    private val context: Context,
    private val getBasket: GetBasket,
    private val getUserInfo: GetUserInfo,
    private val createOrder: CreateOrder,
    private val dispatchers: Dispatchers
  ) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return if (modelClass == CheckoutViewModel::class.java) {
        CheckoutViewModel(
          resources = context.resources,
          getBasket = getBasket,
          getUserInfo = getUserInfo,
          createOrder = createOrder,
          dispatchers = dispatchers
        )
      } else {
        // Any other class goes to the interface's default create.
        super.create(modelClass)
      } as T
    }
  }

  companion object {
    /**
     * This is the limit shown in the comment tag when the constructor gets no other value.
     */
    private const val defaultCommentMaxCharCount = 500
  }
}
