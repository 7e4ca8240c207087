// Stand-in for Realm Java's runtime (object database; not served in the API version this build uses):
// the open Realm file: its path and tables by name. Plain holder (tables hold their columns
// only). The shrunk names one of the generated proxies calls: a hasTable, b getTable, j getPath.
package io.realm.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SharedRealm {
    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<String, Table>();
    private boolean closed;

    public SharedRealm(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /**
     * The table of that name, made empty when there is none yet.
     */
    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name);
            tables.put(name, table);
        }
        return table;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean a(String name) {
        return hasTable(name);
    }

    public Table b(String name) {
        return getTable(name);
    }

    public String j() {
        return getPath();
    }
}
