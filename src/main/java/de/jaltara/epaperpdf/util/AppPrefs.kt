/*
 * Wraps the app's default SharedPreferences in one singleton of static-callable getters and
 * setters for settings such as the selected edition, the issue page position, content paths,
 * tracking and download options. Every store method goes through edit, which opens an editor, runs
 * the given puts and applies them as one batch, while set picks the typed put from the value's
 * runtime type or removes the key for null. Keys come from string resources except for the two
 * issue-page constants and the per-edition archive timestamps. Getters read each value with a
 * fixed or resource-backed default, and listeners can be registered on the same store to observe
 * changes.
 */
package de.jaltara.epaperpdf.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.TextUtils

import de.jaltara.epaperpdf.R
import de.jaltara.epaperpdf.model.Edition
import de.jaltara.epaperpdf.model.EditionsHierarchy

object AppPrefs {

    /**
     * Literal keys not taken from resources; they hold the int page index and the string page id
     * written by storeCurrentIssuePage and storeCurrentIssuePageId.
     */
    private val ISSUE_CURRENT_PAGE = "ISSUE_CURRENT_PAGE"
    private val ISSUE_CURRENT_PAGE_ID = "ISSUE_CURRENT_PAGE_ID"

    /**
     * All puts made inside func go into one editor, so a multi-field store like storeEdition lands
     * as a single apply; apply updates the in-memory values at once and writes to disk in the
     * background, so it reports no failure to the caller.
     */
    private fun edit(prefs: SharedPreferences, func: SharedPreferences.Editor.() -> Unit) {
        val editor = prefs.edit()
        editor.func()
        editor.apply()
    }

    /**
     * Each call asks the context for the default preferences again; getters that read several keys
     * call it once per key.
     */
    private fun preferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Values whose type is not listed, such as a Float or a Set that is not a HashSet, match no
     * branch and are silently dropped, leaving any older value under that key in place.
     */
    private fun SharedPreferences.Editor.set(pair: Pair<String, Any?>) {
        when(pair.second) {
            is String -> this.putString(pair.first, pair.second as String)
            is Boolean -> this.putBoolean(pair.first, pair.second as Boolean)
            is Int -> this.putInt(pair.first, pair.second as Int)
            is Long -> this.putLong(pair.first, pair.second as Long)
            is HashSet<*> -> this.putStringSet(pair.first, pair.second as Set<String>)
            // A null value deletes the key, so the matching getter returns its default again;
            // storeAboutPath, storePrivacyPath, storeBasePath and storeStaticContentUrl get this
            // behavior when passed null.
            null -> this.remove(pair.first)
        }
    }

    @JvmStatic
    fun storeRemoveProductDataAfterDays(context: Context, days: Int) {
        edit(preferences(context)) {
            set(Pair(context.getString(R.string.prefs_key_delete_after_days), days))
        }
    }

    @JvmStatic
    fun getRemoveProductDataAfterDays(context: Context): Int {
        // Falls back to the integer resource when no value was ever stored.
        return preferences(context).getInt(context.getString(R.string.prefs_key_delete_after_days), context.resources.getInteger(R.integer.default_deletion_time_in_days))
    }

    @JvmStatic
    fun storeCurrentIssuePage(context: Context, currentIssuePage: Int) {
        edit(preferences(context)) {
            set(Pair(ISSUE_CURRENT_PAGE, currentIssuePage))
        }
    }

    @JvmStatic
    fun getCurrentIssuePage(context: Context): Int {
        // Returns 0 when no page was stored or after clearPreferences.
        return preferences(context).getInt(ISSUE_CURRENT_PAGE, 0)
    }

    @JvmStatic
    fun storeCurrentIssuePageId(context: Context, currentIssuePageId: String?) {
        // A null id is ignored rather than removed, so the previously stored page id survives.
        if (currentIssuePageId != null) {
            edit(preferences(context)) {
                set(Pair(ISSUE_CURRENT_PAGE_ID, currentIssuePageId))
            }
        }
    }

    @JvmStatic
    fun getCurrentIssuePageId(context: Context): String? {
        return preferences(context).getString(ISSUE_CURRENT_PAGE_ID, null)
    }

    @JvmStatic
    fun storeArchiveCacheTimestamp(context: Context, edition: Edition, timestamp: Long) {
        // The key is the edition's toString, so each edition keeps its own timestamp, and two
        // editions with equal strings share one.
        edit(preferences(context)) {
            set(Pair(edition.toString(), timestamp))
        }
    }

    @JvmStatic
    fun getArchiveCacheTimestamp(context: Context, edition: Edition): Long {
        // Returns 0 when nothing was stored for that edition.
        return preferences(context).getLong(edition.toString(), 0)
    }

    @JvmStatic
    fun storeDownloadReducedVersion(context: Context, downloadLowResolution: Boolean) {
        edit(preferences(context)) {
            set(Pair(context.getString(R.string.prefs_key_download_reduced_version), downloadLowResolution))
        }
    }

    @JvmStatic
    fun getDownloadReducedVersion(context: Context): Boolean {
        // Defaults to false when the key is unset.
        return preferences(context).getBoolean(context.getString(R.string.prefs_key_download_reduced_version), false)
    }

    @JvmStatic
    fun storeFaqPath(context: Context, path: String?) {
        // Unlike storeAboutPath, a null path leaves the stored FAQ path untouched instead of
        // removing it.
        if (path != null) {
            edit(preferences(context)) {
                set(Pair(context.getString(R.string.prefs_key_faq_path), path))
            }
        }
    }

    @JvmStatic
    fun getFaqPath(context: Context): String? {
        return preferences(context).getString(context.getString(R.string.prefs_key_faq_path), null)
    }

    @JvmStatic
    fun storeEdition(context: Context, edition: Edition) {
        // The four fields are written in one apply; a null field among them removes its key
        // instead of writing a value.
        edit(preferences(context)) {
            set(Pair(context.getString(R.string.prefs_key_edition_id), edition.id))
            set(Pair(context.getString(R.string.prefs_key_edition_name), edition.name))
            set(Pair(context.getString(R.string.prefs_key_edition_first_month), edition.firstMonth))
            set(Pair(context.getString(R.string.prefs_key_edition_notification_topic), edition.notificationTopic))
        }
    }

    @JvmStatic
    fun storeEditionsHierarchy(context: Context, editionsHierarchy: EditionsHierarchy) {
        // The editions list is stored as a string set, so duplicates collapse into one entry and
        // the order is not kept; getEditionsHierarchy rebuilds the list in the set's iteration
        // order.
        edit(preferences(context)) {
            set(Pair(context.getString(R.string.prefs_key_editions_group_name), editionsHierarchy.groupName))
            set(Pair(context.getString(R.string.prefs_key_editions_group_editions), HashSet(editionsHierarchy.groupEditions)))
        }
    }


    @JvmStatic
    fun getEdition(context: Context): Edition? {
        val id = preferences(context).getString(context.getString(R.string.prefs_key_edition_id), null)
        val name = preferences(context).getString(context.getString(R.string.prefs_key_edition_name), null)
        val firstMonth = preferences(context).getString(context.getString(R.string.prefs_key_edition_first_month), null)
        val topic = preferences(context).getString(context.getString(R.string.prefs_key_edition_notification_topic), null)

        // isEmpty is true for both null and "", so a missing or blank id yields null even if name,
        // month or topic are stored; those other fields may be null in the built edition.
        return if (!TextUtils.isEmpty(id)) {
            Edition.builder()
                .id(id).name(name).notificationTopic(topic).firstMonth(firstMonth).build()
        } else {
            null
        }
    }

    @JvmStatic
    fun getEditionsHierarchy(context: Context): EditionsHierarchy? {
        val groupName = preferences(context).getString(context.getString(R.string.prefs_key_editions_group_name), null)
        val groupEditions = preferences(context).getStringSet(context.getString(R.string.prefs_key_editions_group_editions), null)

        // Only the group name decides whether a hierarchy is returned.
        return if (!TextUtils.isEmpty(groupName)) {
             EditionsHierarchy.create(groupName, ArrayList(groupEditions))
        } else {
            null
        }
    }

    @JvmStatic
    fun storeAboutPath(context: Context, path: String?) {
        edit(preferences(context)) {
            set(Pair(context.getString(R.string.prefs_key_about_path), path))
        }
    }

    @JvmStatic
    fun getAboutPath(context: Context): String? {
        return preferences(context).getString(context.getString(R.string.prefs_key_about_path), null)
    }

    @JvmStatic
    fun storePrivacyPath(context: Context, path: String?) {
        edit(preferences(context)) {
            set(Pair(context.getString(R.string.prefs_key_privacy_path), path))
        }
    }

    @JvmStatic
    fun getPrivacyPath(context: Context): String? {
        return preferences(context).getString(context.getString(R.string.prefs_key_privacy_path), null)
    }

    @JvmStatic
    fun clearPreferences(context: Context) {
        edit(preferences(context)) {
            // Removes every key in the default preferences file, including the resource-keyed
            // settings, the issue-page keys and all per-edition timestamps.
            clear()
        }
    }

    @JvmStatic
    fun getBasePath(context: Context): String {
        // Falls back to the default publisher path when none was stored
        preferences(context).apply {
            return getString(context.getString(R.string.prefs_key_change_base_path), "https://reader.publisher.example")
        }
    }

    @JvmStatic
    fun storeBasePath(context: Context, basePath: String?) {
        edit(preferences(context)) {
            set(Pair(context.getString(R.string.prefs_key_change_base_path), basePath))
        }
    }

    @JvmStatic
    fun storeArticleZoomLevel(context: Context, zoomLevel: Int) {
        edit(preferences(context)) {
            set(Pair(context.getString(R.string.prefs_key_article_zoom_level), zoomLevel))
        }
    }

    @JvmStatic
    fun getArticleZoomLevel(context: Context): Int {
        // Defaults to 100 when no zoom level has been saved.
        return preferences(context).getInt(context.getString(R.string.prefs_key_article_zoom_level), 100)
    }

    @JvmStatic
    fun isPushEnabled(context: Context): Boolean? {
        val isPushEnabledFromConfig = !"off".equals("off")
        if (!isPushEnabledFromConfig) {
            return false
        }
        val isPushEnabledSaved = preferences(context).contains(context.getString(R.string.prefs_key_push_enabled))

        return if (!isPushEnabledSaved) null else preferences(context).getBoolean(context.getString(R.string.prefs_key_push_enabled), false)
    }

    @JvmStatic
    fun isTrackingSet(context: Context): Boolean {
        // Tells a never-stored tracking flag apart from a stored false, which isTrackingEnabled
        // cannot do since it returns false in both cases.
        return preferences(context).contains(context.getString(R.string.prefs_key_tracking_enabled))
    }

    @JvmStatic
    fun isTrackingEnabled(context: Context): Boolean {
        return preferences(context).getBoolean(context.getString(R.string.prefs_key_tracking_enabled), false)
    }

    @JvmStatic
    fun storeTrackingDefault(context: Context) {
        // Writes the default taken from a boolean resource, after which isTrackingSet returns
        // true.
        edit(preferences(context)) {
            set(Pair(context.getString(R.string.prefs_key_tracking_enabled), context.resources.getBoolean(R.bool.tracking_preference_default)))
        }
    }

    @JvmStatic
    fun storeStaticContentUrl(context: Context, name: String, url: String?) {
        edit(preferences(context)) {
            set(Pair(String.format(context.getString(R.string.prefs_key_static_content), name), url))
        }
    }

    @JvmStatic
    fun getStaticContentUrl(context: Context, name: String): String? {
        return preferences(context).getString(String.format(context.getString(R.string.prefs_key_static_content), name), null)
    }

    @JvmStatic
    fun storePushEnabled(context: Context, enabled: Boolean) {
        edit(preferences(context)) {
            set(Pair(context.getString(R.string.prefs_key_push_enabled), enabled))
        }
    }

    @JvmStatic
    fun storeTrackingEnabled(context: Context, enabled: Boolean) {
        edit(preferences(context)) {
            set(Pair(context.getString(R.string.prefs_key_tracking_enabled), enabled))
        }
    }

    @JvmStatic
    fun storeTestSubWasSetup(context: Context, wasSetUp: Boolean) {
        edit(preferences(context)) {
            set(Pair(context.getString(R.string.prefs_key_test_sub_was_set_up), wasSetUp))
        }
    }

    @JvmStatic
    fun testSubWasSetUp(context: Context): Boolean {
        // Defaults to false, so a store that was never written or was cleared reports not set up.
        return preferences(context).getBoolean(context.getString(R.string.prefs_key_test_sub_was_set_up), false)
    }

    @JvmStatic
    fun registerOnSharedPreferencesChangeListener(context: Context, listener :SharedPreferences.OnSharedPreferenceChangeListener) {
        // The listener fires for changes to any key in this store; pass the same instance to
        // unregisterOnSharedPreferencesChangeListener to stop it.
        preferences(context).registerOnSharedPreferenceChangeListener(listener)
    }

    @JvmStatic
    fun unregisterOnSharedPreferencesChangeListener(context: Context, listener :SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences(context).unregisterOnSharedPreferenceChangeListener(listener)
    }

    @JvmStatic
    fun forceLoadFirstVersion(context: Context): Boolean {
        // Reads false when the key was never stored.
        return preferences(context).getBoolean(context.getString(R.string.prefs_key_force_first_version), false)
    }

}
