/*
 * Generic Volley GET request that decodes the response body as JSON into an instance of the given
 * class using Gson. parseNetworkResponse runs on a Volley worker thread. It turns charset or JSON
 * syntax failures into a ParseError, which Volley routes to the error listener. deliverResponse
 * then hands successful results to the listener.
 */
package de.jaltara.common.video.brightcove.gson;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Makes a HTTP request and returns a POJO gson Object.
 */
public class GsonRequest<T> extends Request<T> {

    private final Gson gson = new Gson();
    private final Class<T> type;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;

    /**
     * Make a GET request and return a gson object.
     */
    public GsonRequest(String url, Class<T> type, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.type = type;
        this.headers = headers;
        this.listener = listener;

        // The initial timeout is 10 s with at most 2 retries; a backoff multiplier of 1 makes
        // Volley's policy double the timeout on each retry, giving 10 s, then 20 s, then 40 s.
        this.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 2, 1f));
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null headers map falls back to Volley's default headers.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is decoded with the charset from the response headers before being handed
            // to Gson.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(gson.fromJson(json, type), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }
}
