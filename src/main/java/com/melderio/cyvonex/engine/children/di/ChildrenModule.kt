/*
 * Hilt module in the singleton component that wires the children feature. The two service
 * interfaces are built once through RequestUtil, each for its own host. The remote source and
 * repository are unscoped, so each injection gets a new instance, but all of them share the same
 * two services.
 */
package com.melderio.cyvonex.engine.children.di

import com.melderio.cyvonex.engine.children.api.ChildrenInfoService
import com.melderio.cyvonex.engine.children.api.ChildrenInfoWebHubService
import com.melderio.cyvonex.engine.children.data.ChildrenInfoRepository
import com.melderio.cyvonex.engine.children.data.datasources.ChildrenInfoRemoteSource
import com.melderio.cyvonex.engine.network.NetworkConfig
import com.melderio.cyvonex.engine.network.utils.RequestUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class ChildrenModule {
    @Provides
    fun provideChildrenInfoRemoteSource(
        service: ChildrenInfoService,
        webHubService: ChildrenInfoWebHubService
    ): ChildrenInfoRemoteSource {
        return ChildrenInfoRemoteSource(service,webHubService)
    }

    @Provides
    fun provideChildrenInfoRepository(dataSource: ChildrenInfoRemoteSource): ChildrenInfoRepository {
        return ChildrenInfoRepository(dataSource)
    }

    @Provides
    @Singleton
    fun providerChildrenInfoService(): ChildrenInfoService{
        // Bound to the common host.
        return RequestUtil.getInstance(NetworkConfig.getCommonHost()).create(ChildrenInfoService::class.java)
    }

    @Provides
    @Singleton
    fun providerChildrenInfoWebHubService(): ChildrenInfoWebHubService{
        // The host is looked up under the "gateway" key and cast to String. A null or non-String
        // result makes the cast throw.
        return RequestUtil.getInstance(NetworkConfig.getCurrentHost("gateway") as String).create(
            ChildrenInfoWebHubService::class.java)
    }
}
