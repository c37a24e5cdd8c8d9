/*
 * Raw view model state: the items request status, loaded items, basket and an optional warning,
 * with every field defaulted.
 */
package ru.telvolin.vdome.resident.marketplace.basket.ui

import ru.telvolin.vdome.resident.marketplace.model.Basket
import ru.telvolin.vdome.resident.marketplace.model.Item

data class ViewModelState(
    val itemsRequestState: RequestState = RequestState.Idle,
    val items: List<Item>? = null,
    val basket: Basket? = null,
    val warning: Warning? = null,
)
