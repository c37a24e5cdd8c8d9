/*
 * Loads the resident's apartments, their meter devices and two years of meter readings, and
 * publishes them as lists of UI items through setState. A reload runs a fixed chain: getUserSelf
 * fetches apartments, getChild turns them into label and id pairs, updateNew fetches the devices,
 * keeps only apartments that have devices and picks a default apartment, and updateCountersNew
 * fetches readings and builds one row per device. The chosen apartment is held both in this
 * feature's fields and in CountersFragment.SelectedAdress, whose addressId decides which devices
 * are shown, so it must be set before updateCountersNew runs. Any failed network step replaces the
 * list with a no-connection error that carries an Update event for retrying.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain

import com.ub.smartresident.backend.models.CountersDevice
import com.ub.smartresident.backend.models.answer.NewCounters
import com.ub.smartresident.backend.models.domofon.intercom.Apartments
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.main.counters.CountersFragment
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.data.CountersMetersStubData
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.data.NewCountersData
import com.ub.smartresident.ui.main.more.fragments.data.DomofonAdressData
import com.ub.smartresident.utils.getServerFormatSimple

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.LocalDate

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.vdome.core.backend.api.NetError
import ru.telvolin.vdome.core.models.ResultDataModel

/**
 * Starts in UiState.Idle; events come in through handleEvent, screen content goes out through
 * setState and one-shot navigation or dialogs through sendSingleAction.
 */
class CountersMetersFeature @Inject constructor(
    private val countersMetersMapper: CountersMetersMapper,
    private val remoteRepository: RemoteDataRepository,
    private val localRepository: LocalDataRepository,
) : Feature<UiEvent, UiState, SingleAction>(
    initial = UiState.Idle
) {

    private var isLoading = false

    public override suspend fun reload() {
          val selectedFlat = localRepository.getSelectedFlat()
          val showMetersExperimental = localRepository.getSelectedFlat()?.showMetersExperimental
          // Starts the apartment, device and reading chain; each step calls the next only on
          // success.
          getUserSelf()
    }

    /**
     * Label (the first half of a pair in address) of the chosen apartment; empty means nothing is
     * chosen yet, and only then does updateNew pick a default, so a user's choice survives
     * reloads.
     */
    var selectedAddress = ""

    /**
     * Pairs of display label and apartment id; after updateNew succeeds, only apartments that own
     * at least one device remain.
     */
    var address: List<Pair<String, String>> = listOf()

    private suspend fun getUserSelf() = withContext(Dispatchers.IO) {
        // The !! turns a null response into a failure, so a missing apartment list shows the same
        // error as a network failure.
        val result = runCatching { remoteRepository.getApartments()!! }
        if (result.isSuccess) getChild(result.getOrThrow())
        if (result.isFailure) {
            this@CountersMetersFeature.setState(
                CountersMetersUiState.Update(
                    listOf(
                        ErrorData(
                            NetError.NO_CONNECTION,
                            CountersMetersUiEvent.Update
                        )
                    )
                )
            )
        }
    }

    private suspend fun getChild(self: Apartments) {
        // Labels read "street кв.number"; a missing street or number appears as "null" in the
        // label, a missing id becomes "" and a null list gives no apartments.
        val address = self.list?.map {
            val newstreet = it.binding?.building?.address?.text
            val apartmant = it.binding?.number
            Pair("$newstreet кв.$apartmant", it.id ?: "")
        } ?: listOf()
        this.address = address
        updateNew()
    }

    private suspend fun updateNew() = withContext(Dispatchers.IO) {
        val result = runCatching {
            // Requests devices for every apartment id at once.
            remoteRepository.getNewMeters(address.map { it.second })
        }
        if (result.isSuccess) {
            val data = result.getOrThrow()
            val current = data.content.map { it.objectId }
            // An apartment is kept only if some device names its id as objectId; for example
            // [(A,"1"), (B,"2")] with device objectIds ["2"] becomes [(B,"2")], and pairs with an
            // empty id are dropped as well.
            address = address.map { if (current.contains(it.second)) Pair(it.first, it.second) else Pair("", "") }
            address = address.filter { it.second.isNotEmpty() }
            // With no prior choice, the first remaining apartment becomes the default; if none
            // remain, label and addressId are both "", so no device matches in updateCountersNew.
            if (selectedAddress.isEmpty()) {
                selectedAddress = address.firstOrNull()?.first ?: ""
                CountersFragment.SelectedAdress.selectedAddress = address.firstOrNull()?.first ?: ""
                CountersFragment.SelectedAdress.addressId = address.firstOrNull()?.second ?: ""
            }
            // The device response is passed on, so devices are not fetched a second time.
            updateCountersNew(data)
        }
        if (result.isFailure) {
            this@CountersMetersFeature.setState(
                CountersMetersUiState.Update(
                    listOf(
                        ErrorData(
                            NetError.NO_CONNECTION,
                            CountersMetersUiEvent.Update
                        )
                    )
                )
            )
        }
    }

    private suspend fun updateCountersNew(data: CountersDevice) = withContext(Dispatchers.IO) {
        val result = runCatching {
            // Readings are requested from two years before today up to today; a null dateTo throws
            // inside runCatching and ends in the error state.
            val dateFrom = getServerFormatSimple(LocalDate.now().minusYears(2).toDate().time)
            // Only devices of the selected apartment are queried, and pageSize is their count as
            // text, so three devices give "3".
            val idList = data.content.filter { it.objectId == CountersFragment.SelectedAdress.addressId }.mapNotNull { it.id }
            val dateTo = getServerFormatSimple(LocalDate.now().toDate().time)!!

            val pageSize = data.content.filter { it.objectId == CountersFragment.SelectedAdress.addressId }
                .mapNotNull { it.id }.size.toString()

            remoteRepository.getNewCounters(
                dateTo, dateFrom, pageSize,
                body = idList
            )
        }
        if (result.isSuccess) {
            val meters = result.getOrThrow()

            // No readings but some devices leads to rows filled from each device's own last
            // metric; no readings and no devices shows the stub; otherwise rows use the fetched
            // readings.
            if (meters.isEmpty() && data.content.isNotEmpty()) {
                // The first item carries every apartment label plus the current choice for the
                // address picker, followed by one row per device of the selected apartment.
                val updateList: List<IItemType> = listOf(
                    DomofonAdressData(
                        address.map { it.first },
                        selectedAddress
                    )
                ) + data.content
                    .filter { it.objectId == CountersFragment.SelectedAdress.addressId }
                    .map {
                        val deviceId = it.id ?: ""
                        val stats = calculateMeterStats(meters, deviceId)
                        // When the readings give no value for this device, the row falls back to
                        // the device's lastMetric entry with the greatest time string among
                        // entries having both time and value, with no consumption.
                        val displayedStats = if (stats.value == " - " && it.lastMetric != null) {
                            val lastValue = it.lastMetric!!.values?.valueList
                                ?.filter { v -> !v.time.isNullOrBlank() && !v.value.isNullOrBlank() }
                                ?.maxByOrNull { v -> v.time ?: "" }
                            MeterStats(
                                value = lastValue?.value ?: " - ",
                                date = lastValue?.time ?: "",
                                consumption = null
                            )
                        } else stats
                        NewCountersData(
                            typeMeter = it.resource,
                            number = it.name,
                            value = displayedStats.value,
                            lastDate = displayedStats.date,
                            id = it.id ?: "",
                            consumption = displayedStats.consumption
                        )
                    }
                this@CountersMetersFeature.setState(CountersMetersUiState.Update(updateList))
            } else if (meters.isEmpty()) {
                this@CountersMetersFeature.setState(
                    CountersMetersUiState.Update(
                        listOf(
                            CountersMetersStubData()
                        )
                    )
                )
            } else {
                // Builds the same header and rows as the branch above, now with readings available
                // to calculateMeterStats.
                val updateList: List<IItemType> = listOf(
                    DomofonAdressData(
                        address.map { it.first },
                        selectedAddress
                    )
                ) + data.content
                    .filter { it.objectId == CountersFragment.SelectedAdress.addressId }
                    .map {
                        val deviceId = it.id ?: ""
                        val stats = calculateMeterStats(meters, deviceId)
                        val displayedStats = if (stats.value == " - " && it.lastMetric != null) {
                            val lastValue = it.lastMetric!!.values?.valueList
                                ?.filter { v -> !v.time.isNullOrBlank() && !v.value.isNullOrBlank() }
                                ?.maxByOrNull { v -> v.time ?: "" }
                            MeterStats(
                                value = lastValue?.value ?: " - ",
                                date = lastValue?.time ?: "",
                                consumption = null
                            )
                        } else stats
                        NewCountersData(
                            typeMeter = it.resource,
                            number = it.name,
                            value = displayedStats.value,
                            lastDate = displayedStats.date,
                            id = it.id ?: "",
                            consumption = displayedStats.consumption
                        )
                    }
                this@CountersMetersFeature.setState(CountersMetersUiState.Update(updateList))
            }
        }
        if (result.isFailure) {
            this@CountersMetersFeature.setState(
                CountersMetersUiState.Update(
                    listOf(
                        ErrorData(
                            NetError.NO_CONNECTION,
                            CountersMetersUiEvent.Update
                        )
                    )
                )
            )
        }
    }

    // Takes the latest reading of each month; consumption is the difference between the last two months.
    private fun calculateMeterStats(meters: List<NewCounters>, deviceId: String): MeterStats {
        // If no reading matches this device and the response holds exactly one reading that
        // names no device, that single reading is used for the device.
        val forDevice = meters.filter { it.deviceId == deviceId }
            .ifEmpty { if (meters.size == 1 && meters[0].deviceId.isNullOrEmpty()) meters else emptyList() }
        // Readings lacking a time or a value are ignored.
        val allValues = forDevice
            .flatMap { it.values?.valueList ?: listOf() }
            .filter { !it.time.isNullOrBlank() && !it.value.isNullOrBlank() }
        // " - " is the placeholder callers test for to switch to the lastMetric fallback.
        if (allValues.isEmpty()) return MeterStats(" - ", "", null)

        // Groups by the first seven characters of time (the year-month part when times start
        // yyyy-MM), keeps the latest reading of each group and orders the months oldest first.
        val bestByMonth = allValues
            .groupBy { it.time!!.substring(0, 7) }
            .map { (_, group) -> group.maxByOrNull { it.time ?: "" }!! }
            .sortedBy { it.time ?: "" }

        val lastEntry = bestByMonth.lastOrNull() ?: return MeterStats(" - ", "", null)
        val date = lastEntry.time ?: ""
        val value = lastEntry.value ?: " - "

        // Consumption needs two months with numeric values; for example, 120.5 in the previous
        // month and 123.75 in the last gives a diff of 3.25, shown as "3.3", while a non-numeric
        // value gives null.
        val consumption = if (bestByMonth.size >= 2) {
            val prevValue = bestByMonth[bestByMonth.lastIndex - 1].value?.toDoubleOrNull()
            val curValue = lastEntry.value?.toDoubleOrNull()
            if (prevValue != null && curValue != null) {
                val diff = curValue - prevValue
                formatConsumption(diff)
            } else null
        } else null

        return MeterStats(value = value, date = date, consumption = consumption)
    }

    private fun formatConsumption(diff: Double): String {
        // Rounds half up to one decimal and drops a trailing ".0", so 5.0 becomes "5" and -2.04
        // becomes "-2".
        val rounded = (Math.round(diff * 10) / 10.0)
        return if (rounded % 1.0 == 0.0) rounded.toInt().toString() else rounded.toString()
    }

    /**
     * Stores the chosen label, looks up its id (an unknown label leaves addressId null) and
     * reloads everything; the non-empty selectedAddress keeps updateNew from replacing the choice.
     */
    private suspend fun selectedAddress(data: String){
        selectedAddress = data
        CountersFragment.SelectedAdress.selectedAddress = data
        val addressId = address.firstOrNull { it.first == data }
        CountersFragment.SelectedAdress.addressId = addressId?.second
        this@CountersMetersFeature.handleEvent(CountersMetersUiEvent.Update)
    }

    private suspend fun oldMeters() {
        val data = localRepository.getSelectedFlat() ?: return
        val contractId = data.id ?: return
        if (this@CountersMetersFeature.isLoading) return
        this@CountersMetersFeature.isLoading = true
        this@CountersMetersFeature.setState(CountersMetersUiState.Idle)
        withContext(Dispatchers.IO) {
            runCatching {
                when (val result = remoteRepository.meterList(contractId)) {
                    is ResultDataModel.Success -> {
                        isLoading = false
                        val list = result.data.items
                        if (!list.isNullOrEmpty()) {
                            this@CountersMetersFeature.setState(
                                CountersMetersUiState.Update(
                                    countersMetersMapper.map(list)
                                )
                            )
                        } else if (localRepository.getSelectedFlat()?.company?.status == "DEMO") {
                            this@CountersMetersFeature.setState(
                                CountersMetersUiState.Update(
                                    countersMetersMapper.emptyDataDemo()
                                )
                            )
                        } else {
                            this@CountersMetersFeature.setState(CountersMetersUiState.Update(emptyStub()))
                        }
                    }

                    is ResultDataModel.Error -> {
                        isLoading = false
                        this@CountersMetersFeature.setState(
                            CountersMetersUiState.Update(
                                listOf(ErrorData(result.type, CountersMetersUiEvent.Update))
                            )
                        )
                    }
                }
            }
        }
    }

    private fun emptyStub(): List<IItemType> = listOf(CountersMetersStubData())

    /**
     * Update and a refresh swipe both rerun the full chain; OpenStats forwards its fields with a
     * missing name sent as ""; the multitariff toggle rebuilds the list through the mapper by item
     * index; any other event is ignored.
     */
    public override suspend fun handleEvent(event: UiEvent): Unit = when (event) {
        CountersMetersUiEvent.Update -> reload()
        is CountersMetersUiEvent.SelectedAddress -> selectedAddress(event.address)
        is CountersMetersUiEvent.OpenStats -> sendSingleAction(
            CountersMetersAction.OpenStats(
                id = event.id,
                type = event.type,
                value = event.value,
                date = event.date,
                name = event.name ?: ""
            )
        )

        CountersMetersUiEvent.RefreshLayoutSwiped -> reload()

        is CountersMetersUiEvent.ShowMultitarifDataClicked -> setState(
            CountersMetersUiState.Update(
                countersMetersMapper.map(event.index, event.showMultitarifData)
            )
        )

        is CountersMetersUiEvent.FillMeterClicked -> sendSingleAction(
            CountersMetersAction.ShowMeterDialog(event.meterData)
        )

        is CountersMetersUiEvent.ShowDemoInstruction -> sendSingleAction(
            CountersMetersAction.ShowDemoInstruction
        )

        else -> {}
    }
}
