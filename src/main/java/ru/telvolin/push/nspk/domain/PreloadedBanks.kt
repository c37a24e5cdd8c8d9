package ru.telvolin.push.nspk.domain

import ru.telvolin.push.nspk.MTS_BANK1_ID
import ru.telvolin.push.nspk.MTS_BANK1_PACKAGE
import ru.telvolin.push.nspk.MTS_BANK_LOGO
import ru.telvolin.push.nspk.MTS_BANK_SCHEME

/**
 * Банки, известные до загрузки списка участников СБП.
 */
internal object PreloadedBanks {
    val banks: List<BankAppInfo> = listOf(
        BankAppInfo(MTS_BANK1_ID, "Демо-Финанс", MTS_BANK_LOGO, MTS_BANK_SCHEME, MTS_BANK1_PACKAGE, false)
    )
}
