// Stand-in for AndroidVideoCache's proxy (com.danikula.videocache.HttpProxyCacheServer), not the real library: it runs no
// local proxy and caches nothing; getProxyUrl hands back the original URL, which plays as it is, and preLoad fetches nothing.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public void preLoad(String url, int percentsToLoad) {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
