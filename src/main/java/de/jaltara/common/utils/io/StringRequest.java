/*
 * Volley string request that decodes the response body with a chosen charset instead of only the
 * one in the response headers. A charset given at construction overrides the header. Otherwise the
 * header's charset is used, and ISO-8859-1 is the fallback.
 */
package de.jaltara.common.utils.io;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public
class StringRequest extends com.android.volley.toolbox.StringRequest {
    private static final String TAG = StringRequest.class.getSimpleName();

    /**
     * ISO-8859-1 doubles as the "no preset" marker, so passing it explicitly behaves the same as
     * passing nothing, and the header charset is used.
     */
    private final String charset;

    public
    StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        charset = "ISO-8859-1";
    }

    @SuppressWarnings("unused")
    public
    StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
        charset = "ISO-8859-1";
    }

    public
    StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String charset) {
        super(url, listener, errorListener);
        if (!TextUtils.isEmpty(charset)) {
            this.charset = charset;
        }
        else {
            this.charset = "ISO-8859-1";
        }
    }

    @Override
    protected
    Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            String cs = HttpHeaderParser.parseCharset(response.headers);
            // With a preset of "UTF-8" and a header declaring another charset, cs becomes UTF-8;
            // with the ISO-8859-1 default, the header value is kept.
            if (!"ISO-8859-1".equals(charset)) {
                // if we already got a preset for a charset, set cs to this
                cs = charset;
            }
            Log.d(TAG, "Charset from header: " + cs);

            if (TextUtils.isEmpty(cs)) {
                cs = "ISO-8859-1";
            }
            parsed = new String(response.data, cs);
        }
        catch (UnsupportedEncodingException e) {
            // An unsupported charset name decodes with the platform default charset instead of
            // failing the request.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
