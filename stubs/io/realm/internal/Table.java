// Stand-in for Realm Java's runtime (object database; not served in the API version this build uses):
// a table. Plain holder of the table's name, columns (name, type, nullable) and primary key;
// rows live in Realm's native store, which isn't here, so the row writes (the instance setters
// and the native* calls on a table pointer) throw. The shrunk names one of the generated proxies
// calls: a (setNull / setString / addColumn), b (setPrimaryKey / isColumnNullable / getNativePtr),
// e getColumnName, f getColumnType, g getColumnCount, p getName.
package io.realm.internal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.realm.RealmFieldType;

public class Table {
    private final String name;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<RealmFieldType> columnTypes = new ArrayList<RealmFieldType>();
    private final List<Boolean> columnNullable = new ArrayList<Boolean>();
    private String primaryKey = "";

    public Table(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long addColumn(RealmFieldType type, String columnName, boolean isNullable) {
        columnNames.add(columnName);
        columnTypes.add(type);
        columnNullable.add(isNullable);
        return columnNames.size() - 1;
    }

    public void setPrimaryKey(String columnName) {
        primaryKey = columnName == null ? "" : columnName;
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    /**
     * -1 when there is no column of that name.
     */
    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    public boolean isColumnNullable(long columnIndex) {
        return columnNullable.get((int) columnIndex);
    }

    /**
     * No native table behind this holder.
     */
    public long getNativePtr() {
        return 0L;
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        throw noStore();
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw noStore();
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw noStore();
    }

    public void setDate(long columnIndex, long rowIndex, Date date, boolean isDefault) {
        throw noStore();
    }

    public static long nativeAddEmptyRow(long nativeTablePtr, long rows) {
        throw noStore();
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw noStore();
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw noStore();
    }

    public static void nativeSetTimestamp(long nativeTablePtr, long columnIndex, long rowIndex, long dateTimeValue, boolean isDefault) {
        throw noStore();
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        throw noStore();
    }

    private static IllegalStateException noStore() {
        return new IllegalStateException("Realm's native store is not available: rows cannot be written");
    }

    public void a(long columnIndex, long rowIndex, boolean isDefault) {
        setNull(columnIndex, rowIndex, isDefault);
    }

    public void a(long columnIndex, long rowIndex, String value, boolean isDefault) {
        setString(columnIndex, rowIndex, value, isDefault);
    }

    public long a(RealmFieldType type, String columnName, boolean isNullable) {
        return addColumn(type, columnName, isNullable);
    }

    public void b(String columnName) {
        setPrimaryKey(columnName);
    }

    public boolean b(long columnIndex) {
        return isColumnNullable(columnIndex);
    }

    public long b() {
        return getNativePtr();
    }

    public String e(long columnIndex) {
        return getColumnName(columnIndex);
    }

    public RealmFieldType f(long columnIndex) {
        return getColumnType(columnIndex);
    }

    public long g() {
        return getColumnCount();
    }

    public String p() {
        return getName();
    }
}
