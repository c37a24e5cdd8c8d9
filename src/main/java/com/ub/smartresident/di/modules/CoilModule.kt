package com.ub.smartresident.di.modules

import android.content.Context
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.RequestBody.Companion.toRequestBody

@Module
object CoilModule {

    @Provides
    @Singleton
    fun provideImageLoader(
        @ApplicationContext context: Context,
        @Named("HiltRestClientVDome") okHttpClient: OkHttpClient
    ): ImageLoader {
        // Runs after the interceptors inherited from the named client, so those see the original
        // GET before it is rewritten. The retry below does not rerun them.
        val cameraSnapshotInterceptor = Interceptor { chain ->
            val request = chain.request()
            // Matches on the encoded path only, so query parameters are ignored. A trailing slash
            // after "snapshots" stops the match.
            val url = request.url.encodedPath
            
            // Для camera snapshot запросов используем POST и выставляем заголовок accept
            val isCameraSnapshot = url.contains("/vdome-smart-facade/devices/api/v1/cameras/") && 
                                  url.endsWith("/snapshots")
            
            val optimizedRequest = if (isCameraSnapshot) {
                // Snapshots are sent as POST with an empty body and no content type. All other
                // requests pass through unchanged.
                request.newBuilder()
                    .header("accept", "image/webp")
                    .method("POST", "".toRequestBody(null))
                    .build()
            } else {
                request
            }
            
            // A snapshot that fails with IOException is retried once, and a second failure
            // propagates. Other errors and other requests are never retried.
            try {
                chain.proceed(optimizedRequest)
            } catch (e: IOException) {
                if (isCameraSnapshot) {
                    // Повторяем запрос один раз при ошибке
                    chain.proceed(optimizedRequest)
                } else {
                    throw e
                }
            }
        }
        
        // Создаем Dispatcher (где выполняются сами запросы), чтобы ограничить одновременные запросы
        val dispatcher = Dispatcher().apply {
            maxRequests = 6 // Максимум 6 одновременных запросов
            // With HTTP/1.1 only, each in-flight request needs its own connection, so this also
            // caps connections per host at 2.
            maxRequestsPerHost = 2 // Максимум 2 одновременных запроса к одному хосту
        }
        
        // Создаем OkHttpClient для картинок
        val optimizedOkHttpClient = okHttpClient.newBuilder()
            .dispatcher(dispatcher) // Устанавливаем dispatcher для ограничения запросов
            .protocols(listOf(Protocol.HTTP_1_1)) // Используем только HTTP/1.1
            .addInterceptor(cameraSnapshotInterceptor)
            .build()
        
        // The disk cache holds 536,870,912 bytes. Because cache headers are ignored, responses are
        // stored even when the server forbids caching.
        return ImageLoader.Builder(context)
            .components {
                // Добавляем GIF поддержку
                add(GifDecoder.Factory())
            }
            .okHttpClient(optimizedOkHttpClient)
            // Настройки кеширования
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            // Настройки памяти и диска
            .memoryCache(
                MemoryCache.Builder(context)
                    .maxSizePercent(0.25) // 25% от доступной памяти
                    .build()
            )
            .diskCache(
                DiskCache.Builder()
                    .directory(File(context.cacheDir, "image_cache"))
                    .maxSizeBytes(512 * 1024 * 1024) // 512 MB
                    .build()
            )
            .crossfade(true)
            .respectCacheHeaders(false) // Игнорируем заголовки кеширования сервера
            .build()
    }
}
