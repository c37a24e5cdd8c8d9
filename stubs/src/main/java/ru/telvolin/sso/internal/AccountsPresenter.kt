// Stand-in for the sign-in SDK's missing account chooser presenter: holds the dialog's services, its rows and its scope.
package ru.telvolin.sso.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.logger.SSOLogger
import ru.telvolin.sso.view.bottomdialog.mvp.LoginDialogView

internal class AccountsPresenter(
    val settings: SSOSettings,
    val interactor: AccountTables,
    val accountManager: IdentityTokenRepository,
    val request: TelemetryEventListener,
    val logger: SSOLogger?,
    val chainRequest: InterceptorChain,
    val resourceManager: AppSettings,
    val otherApps: LazyTokenStore,
    val sly: CallPasswordStore,
    val flowConfig: ConfigStore,
    var initialAccounts: List<SSOAccount>?,
) {
    val scope = CoroutineScope(SupervisorJob() + CoroutineDispatchers.main)
    var view: LoginDialogView? = null
    val items = mutableListOf<AccountItem>()
    val mutex = Mutex()
}
