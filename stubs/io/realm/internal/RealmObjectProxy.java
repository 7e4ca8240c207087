// Stand-in for Realm Java's runtime (object database; not served in the API version this build uses):
// what every generated proxy implements, and the cache entry of detached copies. CacheData's
// a and b are the shrunk names of minDepth and object that one of the generated proxies uses;
// each proxy uses one pair only.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    ProxyState realmGet$proxyState();

    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;
        public int a;
        public final E b;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
            this.a = minDepth;
            this.b = object;
        }
    }
}
