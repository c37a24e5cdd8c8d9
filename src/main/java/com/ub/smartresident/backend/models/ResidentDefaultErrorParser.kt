/*
 * Turns a failed ResultDataModel into user feedback. A 401 logs the user out through the router on
 * the main thread. A 400 is inspected by error key, checking PHONE, then EMAIL, then CODE, to
 * collect string resource ids or one server-provided message. Each collected resource id is shown
 * as a failure toast. Otherwise the server message is shown, and if there is none, showErrorInfo
 * runs as the fallback.
 */
package com.ub.smartresident.backend.models

import com.ub.smartresident.R
import com.ub.smartresident.router.NavigationRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.backend.api.NetError
import ru.telvolin.vdome.core.backend.models.error.ApiErrorKey
import ru.telvolin.vdome.core.backend.models.error.ApiErrorValue
import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.models.ToastMessageType
import ru.telvolin.vdome.core.ui.base.XBaseView
import kotlin.coroutines.CoroutineContext

/**
 * Парсер ошибок по умолчанию
 * @see DefaultErrorParser
 */
class ResidentDefaultErrorParser(private val navigationRouter: NavigationRouter) : DefaultErrorParser, CoroutineScope {

  /**
   * This is a getter, so each access builds a new SupervisorJob; every launch gets its own
   * unrelated job.
   */
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Default + SupervisorJob()

  override fun defaultParseResultError(
    resultDataModelError: ResultDataModel.Error,
    refreshAction: (() -> Unit)?,
    xBaseView: XBaseView?,
    showErrorInfo: () -> Unit
  ) {
    // A set of string resource ids, so a message added twice is shown only once.
    val errors = mutableSetOf<Int>()

    // The raw server error value, set only in the EMAIL branch and shown only when no resource id
    // was collected.
    var localizedErrorMsg: ApiErrorValue? = null
    when {
      // Nothing is collected here, so after the logout is scheduled the method also falls through
      // to showErrorInfo.
      resultDataModelError.type == NetError.HTTP401_UNAUTHORIZED -> {
        launch(Dispatchers.Main) {
          navigationRouter.logout()
        }
      }
      resultDataModelError.type == NetError.HTTP400_BAD_REQUEST -> {
        resultDataModelError.errors?.let { errorsList ->
          when {
            // Only the first matching key is handled, so a response with both PHONE and CODE
            // errors reports only the PHONE ones.
            errorsList.containsKey(ApiErrorKey.PHONE) -> {
              // Ошибка получения кода из SMS
              val errorsSet = setOf(
                ApiErrorValue.ERROR_SMS_LIMIT_REACHED
              )
              // Values outside errorsSet are dropped, so an unrecognised PHONE error leaves errors
              // empty and ends in showErrorInfo.
              val filteredErrors = errorsList[ApiErrorKey.PHONE]?.filter { errorsSet.contains(it) }?.toSet()

              filteredErrors?.run {
                forEach {
                  when (it) {
                    ApiErrorValue.ERROR_SMS_LIMIT_REACHED -> {
                      errors.add(R.string.activity_sign_in_enter_phone_error_limit_sms)
                    }
                    else -> {

                    }
                  }
                }
              }
            }
            // Takes only the first EMAIL value; an empty list leaves the message null.
            errorsList.containsKey(ApiErrorKey.EMAIL) -> {
              localizedErrorMsg = errorsList[ApiErrorKey.EMAIL]?.firstOrNull()
            }
            errorsList.containsKey(ApiErrorKey.CODE) -> {
              // Ошибка подтверждения кода
              val errorsSet = setOf(
                ApiErrorValue.ERROR_INVALID,
                ApiErrorValue.ERROR_SMS_TIMEOUT
              )
              // For example, CODE errors [ERROR_INVALID, ERROR_SMS_TIMEOUT] yield two resource ids
              // and therefore two toasts.
              val filteredErrors = errorsList[ApiErrorKey.CODE]?.filter { errorsSet.contains(it) }?.toSet()

              filteredErrors?.run {
                forEach {
                  when (it) {
                    ApiErrorValue.ERROR_INVALID -> {
                      errors.add(R.string.activity_sign_in_check_code_error_wrong_code)
                    }
                    ApiErrorValue.ERROR_SMS_TIMEOUT -> {
                      errors.add(R.string.activity_sign_in_check_code_error_time_out)
                    }
                    else -> {

                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    errors.takeIf { it.isNotEmpty() }?.let {
      errors.forEach {
        // Each id is posted in its own main-thread launch, while the branch below calls
        // showMessage and showErrorInfo directly on the caller's thread; a null xBaseView shows
        // nothing.
        launch(Dispatchers.Main) {
          xBaseView?.showMessage(it, type = ToastMessageType.FAILURE)
        }
      }

    } ?: kotlin.run {
      // Если ошибка имеет простое значение
      localizedErrorMsg?.let { error ->
        xBaseView?.showMessage(error.value, type = ToastMessageType.FAILURE)
      } ?: kotlin.run {
        // Если не обработали ошибку
        showErrorInfo.invoke()
      }
    }
  }
}
