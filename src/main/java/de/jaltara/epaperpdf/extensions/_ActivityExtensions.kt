/*
 * Lets an activity declare a view property that is looked up by id only on first access.
 */
package de.jaltara.epaperpdf.extensions

import android.app.Activity
import android.support.annotation.IdRes
import android.view.View
import kotlin.LazyThreadSafetyMode

fun <T : View> Activity.bind(@IdRes res: Int): Lazy<T> {
    // NONE skips synchronization, so the property should only be read from one thread, normally
    // the main thread.
    return lazy(LazyThreadSafetyMode.NONE) {
        findViewById<T>(res)
    }
}
