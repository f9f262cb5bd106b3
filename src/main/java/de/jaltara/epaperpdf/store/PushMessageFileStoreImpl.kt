package de.jaltara.epaperpdf.store

import android.content.Context
import com.google.gson.Gson
import de.jaltara.epaperpdf.model.StorablePushMessage

/**
 * Stores push messages as JSON files, each named after the current time,
 * and restores them as StorablePushMessage
 *
 * @see FileStoreImpl
 */
class PushMessageFileStoreImpl<T>(
    context: Context,
    gson: Gson,
    path: String
) : FileStoreImpl<T>(
    context,
    gson,
    StorablePushMessage::class.java,
    path
) {

    override fun fileNameFromType() = System.currentTimeMillis().toString() + ".json"
}
