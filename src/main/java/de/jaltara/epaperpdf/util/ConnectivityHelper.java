package de.jaltara.epaperpdf.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.Nullable;

/**
 * Tells the state of the device's network connection.
 */
public class ConnectivityHelper {

    /**
     * @return true if there is a connected network
     */
    public static boolean isConnected(@Nullable Context context) {
        final NetworkInfo netInfo = getActiveNetworkInfo(context);
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * @return true if the connected network is a wifi
     */
    public static boolean isWifiConnected(@Nullable Context context) {
        final NetworkInfo netInfo = getActiveNetworkInfo(context);
        return netInfo != null && netInfo.isConnected() && netInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Nullable
    private static NetworkInfo getActiveNetworkInfo(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }
}
