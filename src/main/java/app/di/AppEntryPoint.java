/*
 * Entry point on the singleton component through which BaseApplication receives member injection.
 */
package app.di;

import com.melderio.international.study.BaseApplication;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = BaseApplication.class
)
@GeneratedEntryPoint
public interface AppEntryPoint {
  /**
   * Called once, from BaseHiltApplication.injectIfNeeded, with the application cast to
   * BaseApplication.
   */
  void injectApplication(BaseApplication application);
}
