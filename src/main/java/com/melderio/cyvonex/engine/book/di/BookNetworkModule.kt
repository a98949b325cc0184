package com.melderio.cyvonex.engine.book.di

import android.content.Context
import com.melderio.cyvonex.engine.book.services.BookService
import com.melderio.cyvonex.engine.book.services.ChildService
import com.melderio.cyvonex.engine.network.NetworkConfig
import com.melderio.cyvonex.engine.network.utils.RequestUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class BookNetworkModule {
    @Singleton
    @Provides
    fun provideBookApiService(@ApplicationContext context: Context): BookService {
        return RequestUtil.getInstance(NetworkConfig.getCommonHost()).create(BookService::class.java)
    }

    @Singleton
    @Provides
    fun provideChildApiService(@ApplicationContext context: Context): ChildService {
        return RequestUtil.getInstance(NetworkConfig.getCommonHost()).create(ChildService::class.java)
    }
}
