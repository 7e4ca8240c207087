// Stand-in for Realm Java's runtime (object database; not served in the API version this build uses):
// the classes of a Realm and their column infos. Plain holder. The one-letter names are the
// shrunk names (hasClass d, create b, get a) that one of the generated proxies calls.
package io.realm;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.realm.internal.ColumnInfo;

public class RealmSchema {
    public final Map<String, RealmObjectSchema> classes = new LinkedHashMap<String, RealmObjectSchema>();
    public final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<Class<?>, ColumnInfo>();

    public boolean hasClass(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public ColumnInfo getColumnInfo(Class<?> clazz) {
        ColumnInfo columnInfo = columnInfos.get(clazz);
        if (columnInfo == null) {
            throw new IllegalStateException("No validated schema information found for " + clazz.getName());
        }
        return columnInfo;
    }

    public boolean d(String className) {
        return hasClass(className);
    }

    public RealmObjectSchema b(String className) {
        return create(className);
    }

    public RealmObjectSchema a(String className) {
        return get(className);
    }

    public ColumnInfo a(Class<?> clazz) {
        return getColumnInfo(clazz);
    }
}
