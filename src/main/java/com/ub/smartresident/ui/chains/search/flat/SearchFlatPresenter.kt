/*
 * Keeps the flat search screen's State in a ViewModel and calls the remote repository for each
 * step. initPresenter has to run first: it stores the location from which every request builds its
 * house and extended street ids, then looks up the company. The add actions set loading and, once
 * a flat is known, send the add request. onFlatAdded turns its outcome into back navigation, a
 * FlatHasOwner or ResettlementAttempt event, or a call to the default error parser.
 */
package com.ub.smartresident.ui.chains.search.flat

import androidx.lifecycle.viewModelScope
import com.ub.smartresident.backend.models.answer.CompanyInfoSmall
import com.ub.smartresident.backend.models.answer.LocationItem
import com.ub.smartresident.backend.models.query.FlatAddQuery
import com.ub.smartresident.backend.models.query.FlatAddWithStreetFiasQuery
import com.ub.smartresident.backend.models.query.FlatAddWithoutCompanyQuery
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.utils.Metrica
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.backend.api.NetError
import ru.telvolin.vdome.core.backend.models.error.ApiErrorValue
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.BaseEvent
import ru.telvolin.vdome.core.ui.base.XBasePresenter

/**
 * Flat step of adding a flat: finds the managing company of the chosen address, then adds the flat
 * by its account number, or by the flat number where no company serves the house.
 */
class SearchFlatPresenter : XBasePresenter<SearchFlatPresenter.State>() {

    /**
     * Filled by the fragment's inject call in onCreate, which always comes before initPresenter;
     * reading a lateinit field earlier throws.
     */
    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var metrica: Metrica

    /**
     * Set by initPresenter; while it is null, houseFiasId is null and extendedStreetFiasId is
     * empty.
     */
    private var locationItem: LocationItem? = null

    /**
     * A blank house id counts as absent, which routes the requests to their street-based variants.
     */
    private val houseFiasId get() = locationItem?.data?.house_fias_id?.takeIf { it.isNotBlank() }

    /**
     * The street (or, without one, the city) FIAS id with the house number after a space, so a
     * house missing from FIAS is still told apart.
     */
    private val extendedStreetFiasId
        get() = locationItem?.data?.let { data ->
            listOfNotNull(data.street_fias_id?.takeIf { it.isNotBlank() } ?: data.city_fias_id, data.house?.takeIf { it.isNotBlank() })
                .joinToString(" ")
        }.orEmpty()

    override fun initialState() = State()

    fun initPresenter(searchFlatData: SearchFlatData) {
        // Without a location the method returns before touching state, so no search runs and
        // loading stays off.
        locationItem = searchFlatData.locationItem ?: return
        updateState { it.copy(address = locationItem?.value.orEmpty(), isLoading = true) }
        viewModelScope.launch {
            // With a house FIAS id the search gets it along with the extended id; otherwise it
            // gets only the extended id. For example, a blank street id, city id "c1" and house
            // "5" give "c1 5", and no house gives just "c1".
            val result = houseFiasId?.let { remoteRepository.searchCompanyByAddress(it, extendedStreetFiasId) }
                ?: remoteRepository.searchCompanyByAddress(extendedStreetFiasId)
            when (result) {
                is ResultDataModel.Success -> updateState {
                    // Only the first company is used, and an empty list counts as no company,
                    // which shows the flat-number form.
                    val company = result.data.firstOrNull()
                    it.copy(isLoading = false, company = company, isWithoutCompany = company == null)
                }
                is ResultDataModel.Error -> {
                    // A company-not-found error is an expected outcome: it opens the no-company
                    // form without an error message, while any other error leaves that form hidden
                    // and goes to the parser.
                    val companyNotFound = result.has(ApiErrorValue.ERROR_COMPANY_NOT_FOUND)
                    updateState { it.copy(isLoading = false, isWithoutCompany = companyNotFound) }
                    if (!companyNotFound) defaultErrorParser.defaultParseResultError(result) {}
                }
            }
        }
    }

    fun addFlatClicked(accountNumber: String) {
        // Does nothing until a company is known.
        val company = state.value.company ?: return
        // Clears an earlier not-found flag so the banner shows again only if this search also
        // finds nothing.
        updateState { it.copy(isLoading = true, isNotFound = false) }
        viewModelScope.launch {
            val flat = houseFiasId?.let {
                remoteRepository.searchFlatByAddressAndCompany(it, company.id, accountNumber, extendedStreetFiasId)
            } ?: remoteRepository.searchFlatByAddressAndCompany(company.id, accountNumber, extendedStreetFiasId)
            val flatId = (flat as? ResultDataModel.Success)?.data?.id
            // A 404, an empty result or a not-found error still means no such flat; other errors are shown.
            if (flat is ResultDataModel.Error && flat.type != NetError.HTTP404_NOT_FOUND && flat.type != NetError.NULL_RESPONSE
                && !flat.has(ApiErrorValue.ERROR_NOT_FOUND)) {
                updateState { it.copy(isLoading = false) }
                defaultErrorParser.defaultParseResultError(flat) {}
            } else if (flatId == null) {
                updateState { it.copy(isLoading = false, isNotFound = true) }
            } else {
                // The add query takes the house id even when it is null, alongside the extended
                // street id.
                onFlatAdded(flatId, remoteRepository.userFlatAdd(FlatAddQuery(houseFiasId, company.id, flatId, extendedStreetFiasId)))
            }
        }
    }

    fun addFlatWithoutCompanyClicked(flatNumber: String) {
        updateState { it.copy(isLoading = true) }
        viewModelScope.launch {
            val result = houseFiasId?.let { remoteRepository.userFlatAddWithoutCompany(FlatAddWithoutCompanyQuery(it, flatNumber)) }
                ?: remoteRepository.userFlatAddWithoutCompany(FlatAddWithStreetFiasQuery(flatNumber, extendedStreetFiasId))
            // On this path the flat number is what a FlatHasOwner event carries.
            onFlatAdded(flatNumber, result)
        }
    }

    private fun onFlatAdded(flatId: String, result: ResultDataModel<*>) {
        updateState { it.copy(isLoading = false) }
        // Any result that is not an Error, success included, ends the step with back navigation.
        if (result !is ResultDataModel.Error) return back()
        when {
            // ALREADY_EXIST is checked first, so it wins when an error lists both codes.
            result.has(ApiErrorValue.ERROR_ALREADY_EXIST) -> sendEvent(FlatHasOwner(flatId))
            result.has(ApiErrorValue.ERROR_EXIST) -> sendEvent(ResettlementAttempt)
            else -> defaultErrorParser.defaultParseResultError(result) {}
        }
    }

    /**
     * True when any error entry contains the value; a null errors map gives false.
     */
    private fun ResultDataModel.Error.has(value: ApiErrorValue) = errors?.values?.any { value in it } == true

    data class State(
        val address: String = "",
        val isLoading: Boolean = false,
        val company: CompanyInfoSmall? = null,
        val isWithoutCompany: Boolean = false,
        val isNotFound: Boolean = false
    )

    data class FlatHasOwner(val flatId: String) : BaseEvent
    object ResettlementAttempt : BaseEvent
}
