/*
 * Hilt module installed in the singleton component that wires up the schedule data layer. One
 * ApiService is built from the common host, each remote data source wraps that service, and each
 * repository wraps its data source. Only ApiService is scoped @Singleton. The data sources and
 * repositories are unscoped, so Hilt builds a new one for every injection, but all of them share
 * the same ApiService.
 */
package com.melderio.cyvonex.engine.schedule.di

import com.melderio.cyvonex.engine.network.NetworkConfig
import com.melderio.cyvonex.engine.network.utils.RequestUtil
import com.melderio.cyvonex.engine.schedule.data.CalendarRepository
import com.melderio.cyvonex.engine.schedule.data.DefaultCalendarRepository
import com.melderio.cyvonex.engine.schedule.data.DefaultScheduleRepository
import com.melderio.cyvonex.engine.schedule.data.DefaultStudentRepository
import com.melderio.cyvonex.engine.schedule.data.ScheduleRepository
import com.melderio.cyvonex.engine.schedule.data.StudentRepository
import com.melderio.cyvonex.engine.schedule.data.datasources.CalendarRemoteDataSource
import com.melderio.cyvonex.engine.schedule.data.datasources.ScheduleRemoteDataSource
import com.melderio.cyvonex.engine.schedule.data.datasources.StudentRemoteDataSource
import com.melderio.cyvonex.engine.schedule.data.net.ApiService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ScheduleModule {

    /**
     * Singleton scope keeps a single Retrofit proxy for the whole app, instead of building a new
     * one for every data source.
     */
    @Singleton
    @Provides
    fun provideApiService(): ApiService {
        // Because ApiService paths are absolute, only the scheme and host of the common host
        // affect the final request URLs.
        return RequestUtil.getInstance(NetworkConfig.getCommonHost())
            .create(ApiService::class.java)
    }

    @Provides
    fun provideCalendarDataSource(apiService: ApiService): CalendarRemoteDataSource {
        return CalendarRemoteDataSource(apiService)
    }

    @Provides
    fun provideCalendarRepository(dataSource: CalendarRemoteDataSource): CalendarRepository {
        return DefaultCalendarRepository(dataSource)
    }

    /**
     * The schedule repository gets the raw ApiService as well as its data source; both are backed
     * by the same singleton instance.
     */
    @Provides
    fun provideScheduleRepository(
        dataSource: ScheduleRemoteDataSource,
        apiService: ApiService
    ): ScheduleRepository {
        return DefaultScheduleRepository(dataSource, apiService)
    }

    @Provides
    fun provideStudentRepository(dataSource: StudentRemoteDataSource): StudentRepository {
        return DefaultStudentRepository(dataSource)
    }

    /**
     * Hilt matches providers by return type, not by method name, so the "provider" prefix here
     * does not change how injection works.
     */
    @Provides
    fun providerScheduleDataSource(apiService: ApiService): ScheduleRemoteDataSource {
        return ScheduleRemoteDataSource(apiService)
    }

    @Provides
    fun providerStudentDataSource(apiService: ApiService): StudentRemoteDataSource {
        return StudentRemoteDataSource(apiService)
    }
}
