/*
 * Turns resource paths of the form "serverId:path" into full URLs by looking up the server's base
 * URL in the application's server list.
 */
package de.jaltara.epaperpdf.util;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.model.Server;

import java.util.List;

import timber.log.Timber;

public class UrlHelper {

    @Nullable
    public static String getServerUrl(@Nullable List<Server> servers, @Nullable String serverId) {
        if(servers == null) {
            return null;
        }

        for(Server server : servers) {
            if(server != null && server.getId() != null && server.getId().equals(serverId)) {
                return server.getUrl();
            }
        }
        return null;
    }

    @Nullable
    public static String getServerIdFromRelativePath(@Nullable String relativePath) {
        String serverIdResult = null;
        if( !TextUtils.isEmpty(relativePath))
        {
            try {
                // Without a colon, indexOf gives -1 and substring throws. The exception is caught,
                // so null is returned, e.g. "s1:/a" gives "s1" but "abc" gives null.
                serverIdResult = relativePath.substring(0, relativePath.indexOf(":"));
            } catch( IndexOutOfBoundsException e ) {
                Timber.e(e, "Could not parse relative path: %s", relativePath);
            }
        }
        return serverIdResult;
    }

    /**
     * Joins the server URL and the relative path if the relative path contains the server id prefix
     *
     * @param urlPart relative path, optionally prefixed with a server id and ':'
     * @return URL representation
     */
    @Nullable
    public static String expandRelativeUrl(@Nullable String urlPart) {
        if(TextUtils.isEmpty(urlPart)) {
            return null;
        }

        final int sepIndex = urlPart.indexOf(':');
        if(sepIndex == -1) {
            return urlPart;
        }
        final String serverId = urlPart.substring(0, sepIndex);
        final String localPathToResource = urlPart.substring(sepIndex + 1);

        final List<Server> servers =  EpApplication.getServers();
        if(servers == null) {
            // Without a server list the prefix is dropped and only the part after the colon is
            // returned. With a list but an unknown id, the input is returned unchanged.
            return localPathToResource;
        }
        final String serverUrl = getServerUrl(servers, serverId);
        if(TextUtils.isEmpty(serverUrl)) {
            return urlPart;
        }
        return serverUrl + localPathToResource;
    }

}
