/*
 * Provider that obtains a BookService from BookNetworkModule with an application Context. The
 * metadata marks it as a singleton binding with an application-context qualifier. This class still
 * calls the module on every get(), so any single-instance caching must come from the code that
 * wraps it. A null result from the module fails at once.
 */
package com.melderio.cyvonex.engine.book.di;

import android.content.Context;

import com.melderio.cyvonex.engine.book.services.BookService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookNetworkModule_ProvideBookApiServiceFactory implements Provider {
  // The module instance whose provideBookApiService method does the real construction.
  private final BookNetworkModule module;

  // Supplies the application Context that the qualifier metadata declares.
  private final Provider<Context> contextProvider;

  public BookNetworkModule_ProvideBookApiServiceFactory(BookNetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BookService get() {
    // The Context is fetched freshly on each call, then passed to the module.
    return provideBookApiService(module, contextProvider.get());
  }

  public static BookNetworkModule_ProvideBookApiServiceFactory create(BookNetworkModule module,
      Provider<Context> contextProvider) {
    return new BookNetworkModule_ProvideBookApiServiceFactory(module, contextProvider);
  }

  public static BookService provideBookApiService(BookNetworkModule instance, Context context) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // service.
    return Preconditions.checkNotNullFromProvides(instance.provideBookApiService(context));
  }
}
