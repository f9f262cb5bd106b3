package de.jaltara.epaperpdf.instrumentations;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfInstrumentation_Factory implements Factory<PdfInstrumentation> {
  private final Provider<Context> contextProvider;

  public PdfInstrumentation_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PdfInstrumentation get() {
    return new PdfInstrumentation(contextProvider.get());
  }

  public static PdfInstrumentation_Factory create(Provider<Context> contextProvider) {
    return new PdfInstrumentation_Factory(contextProvider);
  }

  /** Proxies {@link PdfInstrumentation} constructor. */
  public static PdfInstrumentation newPdfInstrumentation(Context context) {
    return new PdfInstrumentation(context);
  }
}
