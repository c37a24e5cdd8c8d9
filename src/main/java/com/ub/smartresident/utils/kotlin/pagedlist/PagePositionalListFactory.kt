/*
 * Turns two loader lambdas into an Android Paging LiveData list. createConfig builds the
 * PagedList.Config, and createFactory wraps the loadInitial and loadRange lambdas in a
 * DataSource.Factory whose create() makes a fresh PositionalDataSource through create.
 * toLivePagedList then joins that factory and config into LiveData whose pages load on one shared
 * thread pool. An optional callback hears when the first load returns no items.
 */
package com.ub.smartresident.utils.kotlin.pagedlist

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import ru.telvolin.vdome.core.utils.Action0
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PagePositionalListFactory {
    companion object {

        /**
         * hintInitial defaults to the pageSize actually passed, so createConfig(pageSize = 20)
         * asks for 20 items on the first load, while the bare call asks for 10; placeholders stay
         * on unless turned off.
         */
        fun createConfig(
            pageSize: Int = 10,
            hintInitial: Int = pageSize,
            enablePlaceholder: Boolean = true,
        ): PagedList.Config {
            return PagedList.Config.Builder()
                .setEnablePlaceholders(enablePlaceholder)
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(hintInitial)
                .build()
        }

        fun <R> createFactory(
            loadInitial: (
                params: PositionalDataSource.LoadInitialParams,
                callback: PositionalDataSource.LoadInitialCallback<R>,
            ) -> Unit,
            loadRange: (
                params: PositionalDataSource.LoadRangeParams,
                callback: PositionalDataSource.LoadRangeCallback<R>,
            ) -> Unit,
        ): DataSource.Factory<Int, R> {
            return object : DataSource.Factory<Int, R>() {
                override fun create(): DataSource<Int, R> {
                    // This resolves to the companion's two-argument create, not to this override.
                    // A new data source on each call lets Paging replace an invalidated one.
                    return create(loadInitial, loadRange)
                }
            }
        }

        fun <T> create(
            loadInitial: (
                params: PositionalDataSource.LoadInitialParams,
                callback: PositionalDataSource.LoadInitialCallback<T>,
            ) -> Unit,
            loadRange: (
                params: PositionalDataSource.LoadRangeParams,
                callback: PositionalDataSource.LoadRangeCallback<T>,
            ) -> Unit,
        ): PositionalDataSource<T> {
            // Both overrides only forward params and callback, so each lambda must deliver its
            // results through the callback itself.
            return object : PositionalDataSource<T>() {
                override fun loadInitial(
                    params: LoadInitialParams,
                    callback: LoadInitialCallback<T>,
                ) {
                    loadInitial.invoke(params, callback)
                }

                override fun loadRange(
                    params: LoadRangeParams,
                    callback: LoadRangeCallback<T>,
                ) {
                    loadRange.invoke(params, callback)
                }
            }
        }

        /**
         * @param dataSourceFactory factory for data source
         * @param pagedListConfiguration configuration to properly load
         * @return live data
         */
        fun <T, R> toLivePagedList(
            dataSourceFactory: DataSource.Factory<T, R>,
            pagedListConfiguration: PagedList.Config,
            zeroItemCallback: Action0? = null,
        ): LiveData<PagedList<R>> {
            return LivePagedListBuilder(dataSourceFactory, pagedListConfiguration)
                .setFetchExecutor(createFetchExecutor())
                .setBoundaryCallback(object : PagedList.BoundaryCallback<R>() {
                    // Only the empty-first-load event is handled; the callback is optional, and
                    // when it is null nothing happens.
                    override fun onZeroItemsLoaded() {
                        zeroItemCallback?.call()
                    }
                })
                .build()
        }

        /**
         * Every call returns the same pool, shared between lists. The size is cores plus one, so
         * 8 cores give 9 threads.
         */
        private fun createFetchExecutor(): ExecutorService {
            return fetchExecutor
        }

        /**
         * by lazy builds the pool on first use in lazy's default synchronized mode, so concurrent
         * first calls still get one pool.
         */
        private val fetchExecutor: ExecutorService by lazy {
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1)
        }
    }
}
