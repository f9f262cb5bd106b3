/*
 * Supplies SearchHelper objects to Dagger: create always returns the one shared factory, and each
 * get call builds a new SearchHelper.
 */
package de.jaltara.epaperpdf.ui;

import dagger.internal.Factory;

public final class SearchHelper_Factory implements Factory<SearchHelper> {
  private static final SearchHelper_Factory INSTANCE = new SearchHelper_Factory();

  @Override
  public SearchHelper get() {
    return new SearchHelper();
  }

  public static SearchHelper_Factory create() {
    return INSTANCE;
  }
}
