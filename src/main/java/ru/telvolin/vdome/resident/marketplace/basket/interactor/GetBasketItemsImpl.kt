/*
 * Streams the basket together with its loaded items and prunes from the stored basket any id the
 * repository no longer returns. With flatMapLatest, each new basket cancels the previous item
 * lookup. If the pruned write reaches GetBasket again, the lookup restarts with the smaller id
 * set.
 */
package ru.telvolin.vdome.resident.marketplace.basket.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ru.telvolin.vdome.resident.marketplace.basket.repository.ItemRepository
import ru.telvolin.vdome.resident.marketplace.model.Basket
import ru.telvolin.vdome.resident.marketplace.model.isNotEmpty

class GetBasketItemsImpl @Inject constructor(
    private val itemRepository: ItemRepository,
    private val getBasket: GetBasket,
    private val setBasket: SetBasket
) : GetBasketItems {

    override operator fun invoke(): Flow<GetBasketItems.BasketItems> {
        // Each basket decides which ids are fetched, with skipOnNotFound = true.
        return getBasket()
            .flatMapLatest { dirtyBasket ->
                if (dirtyBasket.isNotEmpty()) {
                    // flowOf emits this basket once and completes, and combine keeps that last
                    // value. As a result, every item list the repository emits is paired with this
                    // basket.
                    combine(
                        flowOf(dirtyBasket),
                        itemRepository.getItems(dirtyBasket.items.keys.toList(), skipOnNotFound = true)
                    ) { basket, items ->
                        val ids = items.mapTo(HashSet()) { it.id }
                        // Collects basket ids that have no returned item. For example, basket keys
                        // {a, b} with items [a] gives deletedIds {b}.
                        val deletedIds = basket.items.keys.filterNot { it in ids }.toSet()
                        if (deletedIds.isEmpty()) {
                            GetBasketItems.BasketItems(
                                basket = basket,
                                items = items.filter { basket.items.keys.contains(it.id) }
                            )
                        } else {
                            // Writes the pruned basket and returns null for this round, and
                            // filterNotNull drops that null so nothing is emitted.
                            setBasket(Basket(basket.items.filterKeys { it !in deletedIds }))
                            null
                        }
                    }.filterNotNull()
                } else {
                    // An empty basket skips the repository and emits an empty result at once.
                    flowOf(GetBasketItems.BasketItems(Basket.empty, emptyList()))
                }
            }
    }

}
