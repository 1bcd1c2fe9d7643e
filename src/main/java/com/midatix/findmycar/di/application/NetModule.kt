/*
 * Sets up the shared HTTP stack: one OkHttpClient with a silent logging interceptor and one-minute
 * timeouts. On top of it sits one Retrofit that points at the base URL from URLFactory, decodes
 * JSON with Gson, and lets service methods return RxJava 2 types. Dagger builds the client first
 * because the Retrofit provider takes it as a parameter.
 */
package com.midatix.findmycar.di.application

import com.midatix.findmycar.data.URLFactory

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Including ApplicationModule pulls its bindings into any component that lists NetModule, and
 * Dagger treats a module listed twice as one.
 */
@Module(includes = [(ApplicationModule::class)])
class NetModule {


    @Provides
    @Singleton
    internal fun provideClientWithoutEncryption(): OkHttpClient {
        // Nothing is logged, so requests and responses, and any key sent in the query, stay out of
        // the device log.
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        // A call fails when connecting, or a single write or read, stalls past one minute; no
        // limit is set on the total call time.
        return OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES) //write timeout
                .readTimeout(1, TimeUnit.MINUTES) //read timeout

                .build()
    }

    @Provides
    @Singleton
    internal fun provideRetrofitWithoutEncryption(okHttpClient: OkHttpClient): Retrofit {
        // The RxJava 2 adapter lets service interfaces return reactive types, and the Gson
        // converter maps JSON bodies to objects.
        return Retrofit.Builder()
                .baseUrl(URLFactory.getBaseURLForGoogleAPIs())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }


}
