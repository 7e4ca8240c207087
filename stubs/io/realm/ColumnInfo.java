// Stand-in for Realm Java's runtime (object database; not served in the API version this build uses):
// the column info base under its shrunk names (one of the generated proxies was built against
// them): a = getValidColumnIndex / setIndicesMap / copyFrom, b = copyColumnInfo, c = getIndicesMap.
package io.realm;

import java.util.Map;

import io.realm.internal.Table;

public abstract class ColumnInfo extends io.realm.internal.ColumnInfo {

    public abstract void a(ColumnInfo src);

    @Override
    public void copyFrom(io.realm.internal.ColumnInfo other) {
        a((ColumnInfo) other);
    }

    protected final long a(String realmPath, Table table, String className, String columnName) {
        return getValidColumnIndex(realmPath, table, className, columnName);
    }

    protected final void a(Map<String, Long> indicesMap) {
        setIndicesMap(indicesMap);
    }

    public ColumnInfo b() {
        return (ColumnInfo) copyColumnInfo();
    }

    public Map<String, Long> c() {
        return getIndicesMap();
    }
}
