/*
 * Dagger factory that returns the support FragmentManager by taking an AppCompatActivity from its
 * provider and passing it to CommonActivityModule.provideFragmentManager. The component gets it
 * via create and calls get; proxyProvideFragmentManager does the same from a ready activity.
 */
package de.jaltara.epaperpdf.di.module.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonActivityModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final CommonActivityModule module;
  private final Provider<AppCompatActivity> activityProvider;

  public CommonActivityModule_ProvideFragmentManagerFactory(CommonActivityModule module, Provider<AppCompatActivity> activityProvider) {  
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {  
    // The activity provider is asked on every call and nothing is stored, so the activity scope is
    // not kept here; a null manager throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFragmentManager(activityProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonActivityModule_ProvideFragmentManagerFactory create(CommonActivityModule module, Provider<AppCompatActivity> activityProvider) {  
    return new CommonActivityModule_ProvideFragmentManagerFactory(module, activityProvider);
  }

  /**
   * Same null-checked call as get, for callers that already hold the module and the activity.
   */
  public static FragmentManager proxyProvideFragmentManager(CommonActivityModule instance, AppCompatActivity activity) {  
    return Preconditions.checkNotNull(
        instance.provideFragmentManager(activity), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
