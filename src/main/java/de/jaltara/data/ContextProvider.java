/*
 * Supplies an Android context, a handler and a Volley request queue, any of which may be null.
 */
package de.jaltara.data;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.android.volley.RequestQueue;

public interface ContextProvider {

    @Nullable
    Context getContext();

    @Nullable
    Handler getHandler();

    @Nullable
    RequestQueue getRequestQueue();
}
