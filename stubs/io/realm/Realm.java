// Stand-in for Realm Java's runtime (object database; not served in the API version this build uses):
// a Realm instance. Plain: Realm's native store isn't here, so no Realm is opened and the calls
// that would make or copy managed objects throw. The shrunk names one of the generated proxies
// uses: a(Class, boolean, List) createObjectInternal, a(E) copyToRealm, d(Class) getTable.
package io.realm;

import java.util.List;

import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

public class Realm extends BaseRealm {

    protected Realm(SharedRealm sharedRealm) {
        super(sharedRealm);
    }

    public Table getTable(Class<?> clazz) {
        return sharedRealm.getTable("class_" + clazz.getSimpleName());
    }

    public <E> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new IllegalStateException("Realm's native store is not available: " + clazz.getName() + " cannot be created");
    }

    public <E> E copyToRealm(E object) {
        throw new IllegalStateException("Realm's native store is not available: objects cannot be copied into " + getPath());
    }

    public <E> E a(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        return createObjectInternal(clazz, acceptDefaultValue, excludeFields);
    }

    public <E> E a(E object) {
        return copyToRealm(object);
    }

    public Table d(Class<?> clazz) {
        return getTable(clazz);
    }
}
