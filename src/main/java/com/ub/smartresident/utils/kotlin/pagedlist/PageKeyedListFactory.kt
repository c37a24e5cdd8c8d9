/*
 * Wraps loading lambdas into Paging library data sources and exposes the result as LiveData of
 * PagedList. createConfig builds page settings, and createFactory returns a factory whose create
 * builds a new keyed source from the same lambdas on every call. toLivePagedList joins a factory
 * and a config, runs page fetches on one shared thread pool, and reports an empty first load
 * through an optional callback. The keyed create passes params through to the lambdas, while the
 * Int-keyed create drops them, so its lambdas receive only the callback.
 */
package com.ub.smartresident.utils.kotlin.pagedlist

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import ru.telvolin.vdome.core.utils.Action0

/**
 * Класс для создания PageDataSource
 */
class PageKeyedListFactory {
    /**
     * All helpers are in the companion, so callers use them through the class name without an
     * instance.
     */
    companion object {
        /**
         * Создает [PagedList.Config] для использования с классом PageKeyedListFactory в нем -
         * задаем стандартный набор настроек по усмолчанию для пэйджинга
         */
        fun createConfig(pageSize: Int = 20,
                         hintInitial: Int = pageSize,
                         enablePlaceholder: Boolean = true): PagedList.Config {
            // hintInitial defaults to pageSize, so with no arguments the first load asks for 20
            // items, the same as each later page.
            return PagedList.Config.Builder()
                    .setEnablePlaceholders(enablePlaceholder)//меняет поведение скрола
                    .setPageSize(pageSize)
                    .setInitialLoadSizeHint(hintInitial)
                    .build()
        }

        /**
         * Для сложного ключа
         */
        fun <T, R> createFactory(
            loadInitial: (PageKeyedDataSource.LoadInitialParams<T>,
                          PageKeyedDataSource.LoadInitialCallback<T, R>) -> Unit,

            loadAfter: (PageKeyedDataSource.LoadParams<T>,
                        PageKeyedDataSource.LoadCallback<T, R>) -> Unit,

            loadBefore: ((PageKeyedDataSource.LoadParams<T>,
                          PageKeyedDataSource.LoadCallback<T, R>) -> Unit)? = null
        ): DataSource.Factory<T, R> {
            return object : DataSource.Factory<T, R>() {
                /**
                 * The Paging library calls this again after a source is invalidated, so each call
                 * must return a new source; the lambdas are shared by all of them.
                 */
                override fun create(): DataSource<T, R> {
                    return PageKeyedListFactory.create<T, R>(loadInitial,
                                                                loadAfter,
                                                                loadBefore)
                }
            }
        }

        /**
         * Для сложного ключа
         */
        fun <T, R> create(loadInitial: (PageKeyedDataSource.LoadInitialParams<T>,
                                        PageKeyedDataSource.LoadInitialCallback<T, R>) -> Unit,
                          loadAfter: (PageKeyedDataSource.LoadParams<T>,
                                      PageKeyedDataSource.LoadCallback<T, R>) -> Unit,
                          loadBefore: ((PageKeyedDataSource.LoadParams<T>,
                                        PageKeyedDataSource.LoadCallback<T, R>) -> Unit)? = null
        ): PageKeyedDataSource<T, R> {
            return object : PageKeyedDataSource<T, R>() {
                override fun loadInitial(params: LoadInitialParams<T>,
                                         callback: LoadInitialCallback<T, R>) {
                    loadInitial(params, callback)
                }

                override fun loadAfter(params: LoadParams<T>,
                                       callback: LoadCallback<T, R>) {
                    loadAfter(params, callback)
                }

                override fun loadBefore(params: LoadParams<T>,
                                        callback: LoadCallback<T, R>) {
                    // With no loadBefore given, this does nothing and the callback is never
                    // invoked, so no earlier pages are requested.
                    loadBefore?.invoke(params, callback)
                }
            }
        }

        /**
         * Для простых нумерованных
         */
        fun <T> create(loadInitial: (PageKeyedDataSource.LoadInitialCallback<Int, T>) -> Unit,
                       loadAfter: (PageKeyedDataSource.LoadCallback<Int, T>) -> Unit,
                       loadBefore: ((PageKeyedDataSource.LoadCallback<Int, T>) -> Unit)? = null
        ): PageKeyedDataSource<Int, T> {
            return object : PageKeyedDataSource<Int, T>() {
                override fun loadInitial(params: LoadInitialParams<Int>,
                                         callback: LoadInitialCallback<Int, T>) {
                    // params is dropped here, so the lambda sees neither the requested load size
                    // nor any placeholder setting.
                    loadInitial(callback)
                }

                override fun loadAfter(params: LoadParams<Int>,
                                       callback: LoadCallback<Int, T>) {
                    loadAfter(callback)
                }

                override fun loadBefore(params: LoadParams<Int>,
                                        callback: LoadCallback<Int, T>) {
                    // As in the keyed version, a missing loadBefore leaves the callback uncalled.
                    loadBefore?.invoke(callback)
                }
            }
        }

        /**
         * Создает LiveData PagedList нужно стобы создать потоки для асинхронной подкачки информации
         */
        fun <T, R> toLivePagedList(dataSourceFactory: DataSource.Factory<T, R>,
                                              pagedListConfiguration: PagedList.Config,
                                              zeroItemCallback: Action0? = null): LiveData<PagedList<R>> {
            // A BoundaryCallback is set even when zeroItemCallback is null; only onZeroItemsLoaded
            // is overridden, so reaching either end of the list triggers nothing here.
            return LivePagedListBuilder(dataSourceFactory, pagedListConfiguration)
                    .setFetchExecutor(createFetchExecutor())
                    .setBoundaryCallback(object : PagedList.BoundaryCallback<R>() {
                        // PagedList calls this when the initial load returns no items.
                        override fun onZeroItemsLoaded() {
                            zeroItemCallback?.call()
                        }
                    })
                    .build()
        }

        private val fetchExecutor: ExecutorService by lazy {
            // The pool is created on first use and is not shut down anywhere in this class.
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1)
        }

        private fun createFetchExecutor(): ExecutorService {
            // One pool is shared by every toLivePagedList call, sized to cores + 1. For
            // example, 4 cores gives 5 threads.
            return fetchExecutor
        }
    }
}
