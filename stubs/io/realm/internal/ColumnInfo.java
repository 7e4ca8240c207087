// Stand-in for Realm Java's runtime (object database; not served in the API version this build uses):
// the column indices of one model class in its table, by field name.
package io.realm.internal;

import java.util.Collections;
import java.util.Map;

import io.realm.exceptions.RealmMigrationNeededException;

public abstract class ColumnInfo implements Cloneable {
    private Map<String, Long> indicesMap;

    /**
     * The index of a column the model needs; a missing one means the file needs a migration.
     */
    protected final long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        long columnIndex = table.getColumnIndex(columnName);
        if (columnIndex == -1) {
            throw new RealmMigrationNeededException(realmPath, "Field '" + columnName + "' not found for type " + className);
        }
        return columnIndex;
    }

    public Map<String, Long> getIndicesMap() {
        return indicesMap;
    }

    protected final void setIndicesMap(Map<String, Long> indicesMap) {
        this.indicesMap = indicesMap == null ? null : Collections.unmodifiableMap(indicesMap);
    }

    public abstract void copyFrom(ColumnInfo other);

    /**
     * A shallow copy (the indices map is shared, and it can't be changed).
     */
    public ColumnInfo copyColumnInfo() {
        try {
            return (ColumnInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new UnsupportedOperationException(e);
        }
    }
}
