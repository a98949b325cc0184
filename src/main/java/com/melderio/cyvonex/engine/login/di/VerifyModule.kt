/*
 * Hilt module in the singleton component that wires the verification-code repository to a gateway
 * service obtained from AccountRemoteSource.
 */
package com.melderio.cyvonex.engine.login.di

import com.melderio.cyvonex.engine.login.api.GatewayServiceApi
import com.melderio.cyvonex.engine.login.data.VerifyCodeRepository
import com.melderio.cyvonex.engine.login.data.VerifyCodeRepositoryImpl
import com.melderio.cyvonex.engine.login.source.AccountRemoteSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * @description  验证码的Hilt模块
 *
 */
@InstallIn(SingletonComponent::class)
@Module
class VerifyModule {

    /**
     * This binding has no scope annotation, so each injection gets a new repository, while all of
     * them share the singleton service provided below.
     */
    @Provides
    fun provideVerifyCodeRepository(gatewayServiceApi: GatewayServiceApi): VerifyCodeRepository {
        return VerifyCodeRepositoryImpl(gatewayServiceApi)
    }

    @Provides
    @Singleton
    fun provideVerifyServiceApi(): GatewayServiceApi = AccountRemoteSource.obtainGatewayService()
}
