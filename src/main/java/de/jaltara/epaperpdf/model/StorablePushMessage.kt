/*
 * Holds a push message's string key-value payload; data is marked for Gson serialization through
 * @Expose.
 */
package de.jaltara.epaperpdf.model

import com.google.gson.annotations.Expose

data class StorablePushMessage(
    @Expose
    val data: Map<String, String>
)
