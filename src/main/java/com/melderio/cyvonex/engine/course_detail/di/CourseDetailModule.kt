/*
 * Supplies the Hilt bindings for cancelling a class. The singleton ClassCancelService is built by
 * RequestUtil against the common host. A ClassCancelDataSource wraps that service, and
 * DefaultClassCancelRepository wraps the data source as the ClassCancelRepository.
 */
package com.melderio.cyvonex.engine.course_detail.di

import com.melderio.cyvonex.engine.course_detail.data.ClassCancelRepository
import com.melderio.cyvonex.engine.course_detail.data.DefaultClassCancelRepository
import com.melderio.cyvonex.engine.course_detail.data.datasource.ClassCancelDataSource
import com.melderio.cyvonex.engine.course_detail.services.ClassCancelService
import com.melderio.cyvonex.engine.network.NetworkConfig
import com.melderio.cyvonex.engine.network.utils.RequestUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class CourseDetailModule {
    /**
     * Unscoped, so each injection gets a new data source, but all of them share the singleton
     * service.
     */
    @Provides
    fun provideClassCancelDataSource(apiService: ClassCancelService): ClassCancelDataSource {
        return ClassCancelDataSource(apiService)
    }

    /**
     * Singleton scope builds the service proxy once per application component.
     */
    @Singleton
    @Provides
    fun provideClassCancelRestService(): ClassCancelService {
        return RequestUtil.getInstance(
            NetworkConfig.getCommonHost()
        ).create(ClassCancelService::class.java)
    }

    /**
     * Unscoped as well, so every injection site gets its own repository instance.
     */
    @Provides
    fun providerClassCancelRepository(dataSource: ClassCancelDataSource): ClassCancelRepository {
        return DefaultClassCancelRepository(dataSource)
    }
}
