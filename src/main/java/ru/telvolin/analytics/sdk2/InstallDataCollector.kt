/*
 * Gathers install records from one dedicated source and three common-source getters in fixed
 * order, skipping any that return null.
 */
package ru.telvolin.analytics.sdk2

class InstallDataCollector(
    private val installDataSource: InstallDataSource,
    private val commonInstallDataSource: CommonInstallDataSource
) : InstallCollector {
    override suspend fun collect(): List<InstallRecord>? = buildList {
        installDataSource.getInstallRecord()?.let {
            add(it)
        }
        commonInstallDataSource.getPrimaryRecord()?.let {
            add(it)
        }
        commonInstallDataSource.getSecondaryRecord()?.let {
            add(it)
        }
        commonInstallDataSource.getTertiaryRecord()?.let {
            add(it)
        }
    }.takeIf { it.isNotEmpty() }
}
