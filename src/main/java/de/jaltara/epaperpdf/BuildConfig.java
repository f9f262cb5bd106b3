/**
 * Build configuration of the app; the Android build would generate it. Only the flags the code reads.
 */
package de.jaltara.epaperpdf;

public final class BuildConfig {
  public static final int VERSION_CODE = 1;
  public static final boolean SHOW_DELETE_DIALOG = true;
  public static final boolean SHOW_IOS_LIKE_PAGE_STATES = false;
  public static final boolean SHOW_NO_WIFI_DOWNLOAD_WARNING = true;
  public static final boolean SHOW_PAGE_HOTSPOTS = true;
  public static final boolean SHOW_PREVIEW_ISSUE = true;
}
