package de.jaltara.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local replacement of the app's backends (content, subscription service, RSS proxy, analytics), serving
 * what is in its data folder on 127.0.0.1. All four live below one base URL, as the app's base path
 * setting expects: {@code <base>/content/}, {@code <base>/suse/}, {@code <base>/rss/}, {@code <base>/analytics/}.
 */
public final class StubServer {

    private static volatile StubServer sCurrent;

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final String mBaseUrl;
    private final ContentBackend mContent;
    final SuseBackend mSuse;
    private final RssBackend mRss;
    private final AnalyticsBackend mAnalytics;

    private StubServer(int port, File dataDir) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mBaseUrl = "http://127.0.0.1:" + mServer.getAddress().getPort();
        mContent = new ContentBackend(new File(dataDir, "content"));
        mSuse = new SuseBackend(new File(dataDir, "suse"), mContent);
        mRss = new RssBackend(new File(dataDir, "rss"), mContent);
        mAnalytics = new AnalyticsBackend(new File(dataDir, "analytics"));
        mServer.createContext("/content/", exchange -> new Exchange(exchange, mBaseUrl).run(mContent));
        mServer.createContext("/suse/", exchange -> new Exchange(exchange, mBaseUrl).run(mSuse));
        mServer.createContext("/rss/", exchange -> new Exchange(exchange, mBaseUrl).run(mRss));
        mServer.createContext("/analytics/", exchange -> new Exchange(exchange, mBaseUrl).run(mAnalytics));
        mServer.createContext("/", exchange -> new Exchange(exchange, mBaseUrl).run(ex -> ex.notFound()));
        mExecutor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        mServer.setExecutor(mExecutor);
        mServer.start();
    }

    /**
     * Starts a server on 127.0.0.1 serving the given data folder.
     *
     * @param port the port, or 0 for a free one
     * @return the port it listens on
     */
    public static synchronized int start(int port, File dataDir) throws IOException {
        if (!new File(dataDir, "content/config.json").isFile()) {
            throw new IOException("No server data in " + dataDir.getAbsolutePath());
        }
        sCurrent = new StubServer(port, dataDir);
        return sCurrent.mServer.getAddress().getPort();
    }

    /** The server started last, or null. */
    public static StubServer current() {
        return sCurrent;
    }

    /** The base URL to put into the app's base path setting, e.g. http://127.0.0.1:8080 */
    public String getBaseUrl() {
        return mBaseUrl;
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
        if (sCurrent == this) {
            sCurrent = null;
        }
    }

    /** Makes every access token handed out so far expire now; refresh tokens stay valid. */
    public void expireTokens() {
        mSuse.expireTokens();
    }

    /** Push tokens registered so far, one per device that registered one. */
    public List<String> getPushTokens() {
        return mSuse.pushTokens();
    }

    /** Analytics registrations received so far, as sent. */
    public List<JsonObject> getAnalyticsRegistrations() {
        return mAnalytics.getRegistrations();
    }

    /** Tracking events received so far, each with the instanceId it came with. */
    public List<JsonObject> getTrackingEvents() {
        return mAnalytics.getEvents();
    }

    /** Usage: StubServer [port] [data folder]; prints the base URL and serves until stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dataDir = args.length > 1 ? new File(args[1]) : defaultDataDir();
        start(port, dataDir);
        System.out.println(sCurrent.getBaseUrl());
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> sCurrent.stop()));
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static File defaultDataDir() {
        for (String candidate : new String[]{"stubs/server/data", "data"}) {
            File dir = new File(candidate);
            if (new File(dir, "content/config.json").isFile()) {
                return dir;
            }
        }
        return new File("stubs/server/data");
    }
}
