/*
 * Activity bindings for an AppCompatActivity plus CheckoutModule's per-activity billing checkout.
 */
package de.jaltara.epaperpdf.di.module.activity;

import dagger.Module;

@Module(includes = CheckoutModule.class)
public abstract class PdfViewActivityModule extends ActivityModule {
}
