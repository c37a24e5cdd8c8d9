/*
 * Replaces the presenter's partner items with the given list, then sends that same list to the
 * view if one is attached.
 */
package ru.telvolin.sso.internal

internal class PartnerListUpdateTask(
    private val viewModel: AccountsPresenter,
    private val items: List<PartnerProfile>,
) {
    suspend fun run() {
        viewModel.partnerItems.clear()
        viewModel.partnerItems.addAll(items)
        viewModel.view?.updateList(items)
    }
}
