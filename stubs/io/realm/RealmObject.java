// Stand-in for Realm Java's runtime (object database; not served in the API version this build uses):
// RealmObject, the base class the project's model classes extend. Plain: no Realm can be opened
// here, so an object is never managed by a Realm.
package io.realm;

import io.realm.internal.RealmObjectProxy;

public abstract class RealmObject implements RealmModel {

    /**
     * An unmanaged object is always valid; a managed one while it still has its row.
     */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
            return proxyState != null && proxyState.getRow() != null;
        }
        return object != null;
    }
}
