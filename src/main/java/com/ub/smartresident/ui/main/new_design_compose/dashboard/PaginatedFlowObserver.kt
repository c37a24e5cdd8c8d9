/*
 * Collects a flow of access-point lists for one flat and copies each emission into dashboard state
 * while that flat is selected; failures other than cancellation post an error side effect when a
 * message was given.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import com.ub.smartresident.data.model.AccessPointItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import org.orbitmvi.orbit.syntax.Syntax

class PaginatedFlowObserver(
    private val flow: Flow<List<AccessPointItem>>,
    private val flatId: String,
    private val errorMessage: String?
) {
    suspend fun observe(
        syntax: Syntax<DashboardState, DashboardSideEffect>
    ) {
        try {
            flow.collect { items ->
                if (syntax.state.selectedFlat?.part?.id == flatId) {
                    syntax.reduce {
                        // isLoaded only moves from false to true: an empty list keeps the old
                        // value, while a list of 3 items sets it to true.
                        state.copy(
                            accessPoints = state.accessPoints.copy(
                                items = items,
                                isLoaded = state.accessPoints.isLoaded || items.isNotEmpty()
                            )
                        )
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation ends the observation silently
        } catch (e: Exception) {
            if (syntax.state.selectedFlat?.part?.id == flatId) {
                // A null errorMessage makes the failure silent.
                errorMessage?.let {
                    syntax.postSideEffect(DashboardSideEffect.ShowError(it))
                }
            }
        }
    }
}
