/*
 * Hilt modules that register BookClassModel. BindsModule puts the view model into the view-model
 * map under its class-name key, and KeyModule adds that same key to the key set, which marks the
 * class as an injectable view model. The two strings must stay identical, or the map lookup by key
 * will fail.
 */
package com.melderio.cyvonex.engine.book.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = BookClassModel.class
)
public final class BookClassModel_HiltModules {
  private BookClassModel_HiltModules() {
  }

  /**
   * Installed in ViewModelComponent, so a BookClassModel is produced for each view-model scope.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.melderio.cyvonex.engine.book.viewmodels.BookClassModel")
    public abstract ViewModel binds(BookClassModel vm);
  }

  /**
   * Installed in ActivityRetainedComponent, where the key set is read.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey value above character for character.
      return "com.melderio.cyvonex.engine.book.viewmodels.BookClassModel";
    }
  }
}
