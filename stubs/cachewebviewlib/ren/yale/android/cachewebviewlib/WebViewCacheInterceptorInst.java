// Stand-in for CacheWebView's WebViewCacheInterceptorInst (ren.yale.android.cachewebviewlib, not
// served here): answers a WebView's requests for static files (scripts, styles, images, fonts)
// from a memory cache, fetching each once through OkHttp with the page's user agent and address
// as referer; other requests (pages, API calls) get null and load as usual.
package ren.yale.android.cachewebviewlib;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Keeps at most 200 responses, evicting the least recently used; the access-ordered map is read
 * and written only inside synchronized blocks. A request is served only if it is a GET to http or
 * https whose path ends in a listed extension, checked after the query and fragment are cut and
 * ignoring case. A failed or unsuccessful fetch returns null and is not cached, so the next
 * request tries the fetch again.
 */
public class WebViewCacheInterceptorInst {
    private static final WebViewCacheInterceptorInst INSTANCE = new WebViewCacheInterceptorInst();
    private static final int MAX_ENTRIES = 200;
    private static final Map<String, String> MIME_TYPES = new LinkedHashMap<>();

    static {
        MIME_TYPES.put("js", "application/javascript");
        MIME_TYPES.put("css", "text/css");
        MIME_TYPES.put("png", "image/png");
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("gif", "image/gif");
        MIME_TYPES.put("webp", "image/webp");
        MIME_TYPES.put("svg", "image/svg+xml");
        MIME_TYPES.put("ico", "image/x-icon");
        MIME_TYPES.put("woff", "font/woff");
        MIME_TYPES.put("woff2", "font/woff2");
        MIME_TYPES.put("ttf", "font/ttf");
    }

    private static final class Entry {
        final String mimeType;
        final String encoding;
        final byte[] body;

        Entry(String mimeType, String encoding, byte[] body) {
            this.mimeType = mimeType;
            this.encoding = encoding;
            this.body = body;
        }
    }

    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, Entry> cache = new LinkedHashMap<String, Entry>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Entry> eldest) {
            return size() > MAX_ENTRIES;
        }
    };
    private volatile String userAgent;
    private volatile String referer;

    public static WebViewCacheInterceptorInst getInstance() {
        return INSTANCE;
    }

    /** Notes the page being loaded and the WebView's user agent, used for its resources. */
    public void loadUrl(String url, String userAgent) {
        this.referer = url;
        this.userAgent = userAgent;
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        if (request == null || !"GET".equalsIgnoreCase(request.getMethod())) return null;
        return interceptRequest(request.getUrl().toString());
    }

    public WebResourceResponse interceptRequest(String url) {
        String mimeType = staticMimeType(url);
        if (mimeType == null) return null;
        Entry entry;
        synchronized (cache) {
            entry = cache.get(url);
        }
        if (entry == null) {
            entry = fetch(url, mimeType);
            if (entry == null) return null;
            synchronized (cache) {
                cache.put(url, entry);
            }
        }
        return new WebResourceResponse(entry.mimeType, entry.encoding, new ByteArrayInputStream(entry.body));
    }

    private static String staticMimeType(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) return null;
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) return null;
        return MIME_TYPES.get(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    private Entry fetch(String url, String mimeType) {
        Request.Builder builder = new Request.Builder().url(url);
        if (userAgent != null) builder.header("User-Agent", userAgent);
        if (referer != null) builder.header("Referer", referer);
        try (Response response = client.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) return null;
            String encoding = body.contentType() != null && body.contentType().charset() != null
                    ? body.contentType().charset().name() : "UTF-8";
            return new Entry(mimeType, encoding, body.bytes());
        } catch (Exception e) {
            return null;
        }
    }
}
