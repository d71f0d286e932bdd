// Stand-in for AndroidVideoCache HttpProxyCacheServer: there is no local caching proxy, so players get the original url.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    /** Nothing runs here to stop. */
    public void shutdown() {
    }
}
