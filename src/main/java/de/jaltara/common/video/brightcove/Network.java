/*
 * Fetches a video's metadata from a remote video library service and hands its stream URL to a
 * listener. getVideoStreamUrl builds a find-by-id query from the video id and auth token. It sends
 * the query through a shared Volley queue as a GsonRequest that is parsed into FindVideoResponse. On
 * success it calls the listener with the response's video URL through Volley's response delivery.
 * Errors are only logged, and the listener is not called for them.
 */
package de.jaltara.common.video.brightcove;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import de.jaltara.common.video.brightcove.gson.GsonRequest;
import de.jaltara.common.video.brightcove.gson.model.FindVideoResponse;

import java.net.MalformedURLException;
import java.net.URL;

public class Network {

    private static final String TAG = Network.class.getSimpleName();

    private static RequestQueue sQueue;

    private static synchronized RequestQueue getQueue(Context context) {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sQueue;
    }

    private Network() {}

    /**
     * The URL passed in is whatever FindVideoResponse.getVideoUrl returns, so it is null when the
     * response lacks that field.
     */
    public interface VideoMetadataListener {
        public void onVideoMetadataReceived(String url);
    }

    public static void getVideoStreamUrl(Context context, String videoId, String authToken, final VideoMetadataListener metadataListener) {
        StringBuilder builder = new StringBuilder("https://api.brightcove.com/services/library");

        // videoId and authToken are inserted as given without URL encoding, so callers pass values
        // that are already URL-safe; the field list is appended already percent-encoded.
        if ((!TextUtils.isEmpty(videoId)) && (!TextUtils.isEmpty(authToken)) ) {
            builder.append("?");
            builder.append("command");
            builder.append("=");
            builder.append("find_video_by_id");
            builder.append("&");
            builder.append("video_id");
            builder.append("=");
            builder.append(videoId);
            builder.append("&");
            builder.append("video_fields");
            builder.append("=");
            builder.append("id%2Cname%2CshortDescription%2CFLVURL%2CiOSRenditions");
            builder.append("&");
            builder.append("media_delivery");
            builder.append("=");
            builder.append("http");
            builder.append("&");
            builder.append("token");
            builder.append("=");
            builder.append(authToken);
        }
        // A malformed URL is only logged, and the method returns without calling the listener.
        URL url = null;
        try {
            url = new URL(builder.toString());
        }
        catch (MalformedURLException me) {
            me.printStackTrace();
        }
        if (url == null) {
            return;
        }

        // One request queue is created on first use and shared by all later calls.
        RequestQueue queue = getQueue(context);
        GsonRequest<FindVideoResponse> request = new GsonRequest<>(url.toString(),
                FindVideoResponse.class, null,
                new Response.Listener<FindVideoResponse>() {
                    @Override
                    public void onResponse(FindVideoResponse response) {
                        Log.d(TAG, "Got response from server on success: " + response);

                        if (metadataListener != null) {
                            metadataListener.onVideoMetadataReceived(response.getVideoUrl());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, "Got error while posting to server: " + ((error != null && error.networkResponse != null) ? error.networkResponse.statusCode : error));
                    }
                }
        );

        queue.add(request);
    }
}
