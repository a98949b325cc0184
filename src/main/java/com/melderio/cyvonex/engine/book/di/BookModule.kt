package com.melderio.cyvonex.engine.book.di

import com.melderio.cyvonex.engine.book.data.BookRepository
import com.melderio.cyvonex.engine.book.data.ChildRepository
import com.melderio.cyvonex.engine.book.data.DefaultBookRepository
import com.melderio.cyvonex.engine.book.data.DefaultChildRepository
import com.melderio.cyvonex.engine.book.data.source.BookDataSource
import com.melderio.cyvonex.engine.book.data.source.BookRemoteDataSource
import com.melderio.cyvonex.engine.book.data.source.ChildDataSource
import com.melderio.cyvonex.engine.book.data.source.ChildRemoteDataSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the book screen's data sources and repositories, one of each per application.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class BookModule {
    @Singleton
    @Binds
    abstract fun bindBookDataSource(source: BookRemoteDataSource): BookDataSource

    @Singleton
    @Binds
    abstract fun bindBookRepository(repository: DefaultBookRepository): BookRepository

    @Singleton
    @Binds
    abstract fun bindChildDataSource(source: ChildRemoteDataSource): ChildDataSource

    @Singleton
    @Binds
    abstract fun bindChildRepository(repository: DefaultChildRepository): ChildRepository
}
