/*
 * Contract returning a list of QYGDUHEQRR records.
 */
package ru.telvolin.sso.data

import ru.telvolin.sso.data.model.QYGDUHEQRR

interface SSOAppsProvider {
    fun provide(): List<QYGDUHEQRR>
}
