/*
 * Stateless singleton SingleAction that carries no data; every use shares one instance.
 */
package ru.telvolin.estate.common.auth.ui

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

object StubEffect : SingleAction
