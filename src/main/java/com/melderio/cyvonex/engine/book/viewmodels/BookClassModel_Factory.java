/*
 * Provider that builds a BookClassModel from a book repository, a child repository and an
 * application Context. Each get() resolves all three providers in argument order and constructs a
 * new view model. No scope is declared, so view model instances are never shared through this
 * class.
 */
package com.melderio.cyvonex.engine.book.viewmodels;

import android.content.Context;

import com.melderio.cyvonex.engine.book.data.BookRepository;
import com.melderio.cyvonex.engine.book.data.ChildRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookClassModel_Factory implements Provider {
  // Each of the three providers is read only inside get(), so nothing is resolved when the factory
  // is built.
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<Context> contextProvider;

  public BookClassModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider, Provider<Context> contextProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BookClassModel get() {
    // Resolution order is book repository, then child repository, then Context, matching the
    // constructor's parameters.
    return newInstance(bookRepositoryProvider.get(), childRepositoryProvider.get(), contextProvider.get());
  }

  public static BookClassModel_Factory create(Provider<BookRepository> bookRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider, Provider<Context> contextProvider) {
    return new BookClassModel_Factory(bookRepositoryProvider, childRepositoryProvider, contextProvider);
  }

  // Static construction path for callers that already hold all three dependencies.
  public static BookClassModel newInstance(BookRepository bookRepository,
      ChildRepository childRepository, Context context) {
    return new BookClassModel(bookRepository, childRepository, context);
  }
}
