/*
 * Creates CategoriesViewImpl through its no-argument constructor; the factory holds no state, so
 * one shared instance serves every caller.
 */
package de.jaltara.epaperpdf.ui.news;

import dagger.internal.Factory;

public final class CategoriesViewImpl_Factory implements Factory<CategoriesViewImpl> {
  private static final CategoriesViewImpl_Factory INSTANCE = new CategoriesViewImpl_Factory();

  @Override
  public CategoriesViewImpl get() {
    return new CategoriesViewImpl();
  }

  public static CategoriesViewImpl_Factory create() {
    return INSTANCE;
  }
}
