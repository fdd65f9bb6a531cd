// Stand-in for OkGo's CacheMode (com.lzy.okgo.cache): only the mode the app sets.
package com.lzy.okgo.cache

enum class CacheMode {
    /**
     * OkGo also has DEFAULT and other cache modes.
     */
    NO_CACHE
}
