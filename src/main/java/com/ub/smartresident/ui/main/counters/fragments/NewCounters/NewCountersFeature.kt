/*
 * Loads two years of readings for one meter and turns them into display items: a summary item,
 * then one item per month with the newest month first. handleEvent sends the Update event to
 * reload, which reads the feature's arg as a CountersArgument, so arg must hold that type before
 * Update arrives. The work runs on the IO dispatcher. A successful request publishes the items
 * through setState, and any failure publishes a single no-connection error item whose click sends
 * Update again.
 */
package com.ub.smartresident.ui.main.counters.fragments.NewCounters

import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.data.NewCountersData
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

/**
 * Класс [NewCountersFeature] это менеджер состояния фрагмента
 *
 * */
class NewCountersFeature @Inject constructor(
    private val remoteRepository: RemoteDataRepository,
) : Feature<UiEvent, UiState, SingleAction>(initial = UiState.Idle) {

    /**
     * Данный метод переопределяется из базового класса и в нем непосредственно происходит вызов запроса по сети
     *
     * @param event событие, пришедшее во viewModel
     * */
    override suspend fun handleEvent(event: UiEvent) {
        // Only NewCountersMetersUiEvent.Update starts work; any other event does nothing.
        when (event) {
            NewCountersMetersUiEvent.Update -> reload()
        }
    }

    /**
     * Загрузка данных с сервера
     * */
    override suspend fun reload() {
        // The cast is outside runCatching, so an arg of another type throws instead of producing
        // the error item.
        val context = (arg as CountersArgument)
        withContext(Dispatchers.IO) {

            // The requested window runs from two years before today up to today, with only this
            // meter's id in the body.
            val result = runCatching {

                remoteRepository.getNewCounters(
                    to = getServerFormatSimple(LocalDate.now().toDate().time)!!,
                    from = getServerFormatSimple(LocalDate.now().minusYears(2).toDate().time),
                    body = listOf(context.id),
                )

            }

            if (result.isSuccess) {
                val meters = result.getOrThrow()
                // Meters with null values add nothing, and entries with a blank time or value are
                // dropped, so the later time!! and substring get non-blank strings.
                val allValues = meters.flatMap { it.values?.valueList ?: emptyList() }
                    .filter { !it.time.isNullOrBlank() && !it.value.isNullOrBlank() }

                // For example, "2024-03-05" and "2024-03-28" share the key "2024-03", and string
                // comparison keeps "2024-03-28". This relies on times beginning with "YYYY-MM".
                val lastValues = allValues
                    .groupBy { it.time!!.substring(0, 7) } // группируем по "YYYY-MM"
                    .mapValues { (_, list) ->
                        list.maxByOrNull { it.time ?: "" }!! // берём значение с наибольшей датой в месяце
                    }
                    .toList() // переводим в список пар
                    .sortedBy { it.first } // по возрастанию даты

                // With no readings, the summary falls back to the argument's value and date.
                val current = lastValues.lastOrNull()
                val initialValue =
                    current?.second?.value ?: context.value
                val initialDate = current?.second?.time ?: context.date

                val listCounters = mutableListOf<IItemType>()
                listCounters.add(
                    NewCountersData(
                        typeMeter = context.type,
                        number = context.name,
                        value = initialValue,
                        lastDate = initialDate,
                        id = context.id
                    )
                )

                // Months are walked from newest to oldest, each paired with the previous month's
                // reading. For example, Jan 100 and Feb 130 give Feb (100→130) and then Jan
                // (100→100). The oldest month uses its own value twice, and a non-numeric value
                // counts as 0.0.
                for (i in lastValues.lastIndex downTo 0) {
                    val value = lastValues[i].second

                    val currentValue: Double = value.value?.toDoubleOrNull() ?: 0.0

                    val previousValue = if (i > 0) {
                        lastValues[i - 1].second.value?.toDoubleOrNull() ?: 0.0
                    } else {
                        currentValue
                    }

                    listCounters.add(
                        NewCountersMonthData(
                            month = value.time ?: "",
                            firstValue = previousValue,
                            lastValue = currentValue
                        )
                    )
                }
                setState(NewCountersMetersUiState.Update(items = listCounters))
            }

            // Success and failure exclude each other, so exactly one of the two setState calls
            // runs.
            if (result.exceptionOrNull() != null) {
                val list = listOf(
                    ErrorData(
                        error = NetError.NO_CONNECTION,
                        onClickEvent = NewCountersMetersUiEvent.Update
                    )
                )
                setState(NewCountersMetersUiState.Update(list))
            }
        }
    }
}
