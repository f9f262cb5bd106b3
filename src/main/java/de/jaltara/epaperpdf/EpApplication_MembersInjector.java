package de.jaltara.epaperpdf;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.instrumentations.Instrumentation;

import javax.inject.Provider;

public final class EpApplication_MembersInjector implements MembersInjector<EpApplication> {
  private final Provider<Instrumentation> mInstrumentationProvider;

  public EpApplication_MembersInjector(Provider<Instrumentation> mInstrumentationProvider) {
    this.mInstrumentationProvider = mInstrumentationProvider;
  }

  public static MembersInjector<EpApplication> create(
      Provider<Instrumentation> mInstrumentationProvider) {
    return new EpApplication_MembersInjector(mInstrumentationProvider);
  }

  @Override
  public void injectMembers(EpApplication instance) {
    injectMInstrumentation(instance, mInstrumentationProvider.get());
  }

  public static void injectMInstrumentation(EpApplication instance, Instrumentation mInstrumentation) {
    instance.mInstrumentation = mInstrumentation;
  }
}
