/*
 * Fetches a text document from a descriptor's URI through the provider's Volley queue and reports
 * the outcome to a LoadCallback. A successful response is written to the app cache directory,
 * unless the descriptor opts out, and is then passed to onSuccess. On a request error, a copy
 * cached by an earlier success is handed to onCached instead, and onFailure is called only when no
 * cached content was delivered. After release drops the provider and callback, new fetches return
 * at once and pending responses notify no one.
 */
package de.jaltara.data;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.jaltara.common.utils.io.Streams;
import de.jaltara.common.utils.io.StringRequest;
import de.jaltara.data.model.LoadCallback;
import de.jaltara.data.model.MetadataDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * internal class to load data e.g. metadata from a remote location.
 */
public class MetadataLoader implements ContextProvider {

    private static final String LOG_TAG = "b";
    /**
     * The listener is read when a response arrives, not when the request is made, so a release in
     * between silences the callbacks.
     */
    private LoadCallback listener = null;
    private ContextProvider provider = null;

    public MetadataLoader(@NonNull ContextProvider provider, @Nullable LoadCallback listener) {
        this.listener = listener;
        this.provider = provider;
    }

    /**
     * Context, queue and callback lookups all go through these fields. After this call, in-flight
     * responses skip caching and reporting, and new fetches do nothing.
     */
    public void release() {
        provider = null;
        listener = null;
    }

    /**
     * fetches a MetadataDescriptor remotely.
     *
     * @param descriptor The MetadataDescriptor to fetch.
     */
    public void fetchMetadata(@Nullable final MetadataDescriptor descriptor) {
        // A missing provider, descriptor or URI ends the call silently, and no callback fires.
        if (provider == null || descriptor == null || descriptor.getUri() == null) {
            return;
        }

        RequestQueue requestQueue = provider.getRequestQueue();
        if (requestQueue == null) {
            return;
        }

        final StringRequest stringRequest = new StringRequest(descriptor.getUri().toString(), new Response.Listener<String>() {

                    @Override
                    public void onResponse(String json) {
                        // The context is fetched again at response time because release may have
                        // cleared the provider after the request was queued.
                        if (!descriptor.doNotUseCache() && getContext() != null) {
                            // store the result to the cache dir
                            File cacheFile = new File(
                                    getContext().getCacheDir(),
                                    String.valueOf(descriptor.getUri().toString().hashCode()));

                            try {
                                // Passing false truncates any older copy instead of appending to
                                // it.
                                FileOutputStream fos = new FileOutputStream(cacheFile, false);
                                Streams.storeContent(fos, json, null);
                            } catch (IOException e) {
                                Log.e(LOG_TAG, "Could not write to file: " + cacheFile);
                            }
                        }

                        if (listener != null) {
                            listener.onSuccess(json, descriptor.getTag());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(LOG_TAG, "Error requesting metadata", error);
                        boolean data = false;
                        if (!descriptor.doNotUseCache() && getContext() != null) {
                            // try reading from cache dir before giving up
                            File cacheFile = new File(
                                    getContext().getCacheDir(),
                                    String.valueOf(descriptor.getUri().toString().hashCode()));

                            // The file exists only if an earlier successful response for the same
                            // URI was stored here.
                            if (cacheFile.exists() && cacheFile.isFile()) {
                                try {
                                    // The cache is read only when someone will receive it; with no
                                    // listener the file is left untouched.
                                    if (listener != null) {
                                        String content;
                                        try (FileInputStream is = new FileInputStream(cacheFile)) {
                                            content = Streams.getContent(is, null);
                                        }
                                        listener.onCached(content, descriptor.getTag());
                                        // Marks that onCached fired, which suppresses the
                                        // onFailure call below.
                                        data = true;
                                    }
                                } catch (FileNotFoundException e) {
                                    Log.e(LOG_TAG, "Could not find file: " + cacheFile.getAbsolutePath());
                                } catch (IOException e) {
                                    Log.e(LOG_TAG, "Error while reading file: " + cacheFile.getAbsolutePath());
                                }
                            }
                        }

                        if (listener != null && !data) {
                            listener.onFailure(descriptor.getTag());
                        }
                    }
                },
                descriptor.getCharsetOverride());
        // Volley retry settings: a 10000 ms initial timeout, at most 2 retries and a backoff
        // multiplier of 1.0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                2,
                1.0f));

        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    @Nullable
    @Override
    public Context getContext() {
        if (provider != null) {
            return provider.getContext();
        }
        return null;
    }

    @Nullable
    @Override
    public Handler getHandler() {
        return null;
    }

    @Nullable
    @Override
    public RequestQueue getRequestQueue() {
        if (provider != null) {
            return provider.getRequestQueue();
        }
        return null;
    }
}
