/*
 * Turns meter lists into list items, and user network models into one user record per binding. The
 * meter mapping keeps its results in a shared ordered map, so a later call can update one row's
 * multi-tariff flag in place without rebuilding the list. The user mappings look up addresses by
 * building id, and owner and apartment ids by matching address text.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.counters.MeterItem
import com.ub.smartresident.backend.models.domofon.intercom.Apartments
import com.ub.smartresident.backend.models.domofon.user.UserNetModel
import com.ub.smartresident.ui.chains.billNew.fragments.billList.data.InvoiceEmptyData
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.data.CountersMetersItemData
import com.ub.smartresident.ui.main.more.fragments.data.DomofonUserData
import ru.telvolin.lib.base.presentation.adapters.IItemType

class  CountersMetersMapper {

	/**
	 * Keys are the meter position plus 24, in insertion order, so values come out in meter order;
	 * map(index, ...) depends on this being filled first.
	 */
	private var items = LinkedHashMap<Int, IItemType>()

	fun map(meters: List<MeterItem>): List<IItemType> {
		// Clearing stops a shorter new list from keeping stale rows from the previous call.
		items.clear()

		meters.forEachIndexed { index, item ->
			items[index + 24] = CountersMetersItemData(item, index)
		}
		return items.values.toList()
	}

	/**
	 * Each user yields one record per binding of type "apartment"; users with null bindings add
	 * nothing, and a null list gives an empty result.
	 */
	fun map(
		it: List<UserNetModel>?,
		isSelf: Boolean = false
	): List<DomofonUserData> {
		return if (it != null) {
			it.mapNotNull { item ->
				item.bindings?.filter { it.type == "apartment" }?.map { binding ->
					DomofonUserData(
						firstName = item.firstName ?: "",
						id = item.id,
						lastName = item.lastName ?: "",
						middleName = item.patronymic ?: "",
						phoneNumber = item.phone ?: "",
						address = item.buildings?.firstOrNull {
							// The address comes from the user's building whose id equals the
							// binding's building, or "" if none matches.
							it.id == binding.building
						}?.address?.text ?: "",
						isSelf = isSelf,
						createdAt = item.createdAt ?: "",
						addressId = binding.id ?: "",
						flatNumber = binding.number ?: 0,
					)
				}
			}.flatten()
		} else {
			listOf()
		}
	}

	/**
	 * Unlike map, every binding is kept whatever its type. An apartment is matched when its
	 * address text equals the binding's building address, and a missing address on either side
	 * counts as "", so two missing addresses match.
	 */
	fun mapSelf(
		it: List<UserNetModel>?,
		apartments: Apartments
	): List<DomofonUserData> {
		return if (it != null) {
			it.mapNotNull { item ->
				item.bindings?.map { binding ->
					DomofonUserData(
						firstName = item.firstName ?: "",
						id = item.id,
						lastName = item.lastName ?: "",
						middleName = item.patronymic ?: "",
						phoneNumber = item.phone ?: "",
						address = item.buildings?.firstOrNull {
							it.id == binding.building
						}?.address?.text ?: "",
						isSelf = true,
						// apartment is matched by the address of the binding's building
						isOwner = item.id == apartments.list.firstOrNull { a ->
							(a.binding?.building?.address?.text ?: "") == (item.buildings?.firstOrNull {
								it.id == binding.building
							}?.address?.text ?: "")
						}?.admin,
						createdAt = item.createdAt ?: "",
						addressId = apartments.list.firstOrNull { a ->
							(a.binding?.building?.address?.text ?: "") == (item.buildings?.firstOrNull {
								it.id == binding.building
							}?.address?.text ?: "")
						}?.id ?: "",
						flatNumber = binding.number ?: 0,
						appadtmentId = apartments.list.firstOrNull { a ->
							(a.binding?.building?.address?.text ?: "") == (item.buildings?.firstOrNull {
								it.id == binding.building
							}?.address?.text ?: "")
						}?.id ?: ""
					)
				}
			}.flatten()
		} else {
			listOf()
		}
	}

	/**
	 * Gives a single demo empty-state item.
	 */
	fun emptyDataDemo(): List<IItemType> {
		return listOf(
			InvoiceEmptyData(
				title = R.string.invoice_no_items_demo,
				message = R.string.invoice_no_items_message_demo,
				isDemo = true,
				icon = R.drawable.ic_counter_grey
			)
		)

	}

	fun map(index: Int, showMultitarifData: Boolean): List<IItemType> {
		// Precondition: map(meters) has already stored this index; otherwise the cast of null
		// throws. Index 1 updates key 25 in place, so the row keeps its position.
		items[index + 24] = (items[index + 24] as CountersMetersItemData).copy(
			showMultitarifData = showMultitarifData
		)
		return items.values.toList()
	}
}
