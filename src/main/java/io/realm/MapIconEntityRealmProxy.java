/*
 * Maps the MapIconEntity model onto a database table with three nullable string columns, iconId,
 * bgImg and topImg, and moves values between plain instances, JSON and table rows. Static methods
 * set up the schema and table, check an existing table against the expected layout and return the
 * column indices that the accessors read through MapIconEntityColumnInfo. Instances are proxies:
 * each lazily takes its column info and ProxyState from the context returned by BaseRealm.i.get(),
 * then reads and writes the row that proxyState.b() returns. The copy, insert and detached-copy
 * methods share caller-supplied identity maps, so an object met twice in one call is handled once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.jaldelin.dalvivo.module.home.model.MapIconEntity;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the model whose accessors read and write a table row instead of Java fields;
 * equality and hashing come from the row's location, not from field values.
 */
public class MapIconEntityRealmProxy extends MapIconEntity
        implements MapIconEntityRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds the index of each of the three columns in the current table, so accessors and bulk
     * inserts address columns by number rather than by name.
     */
    static final class MapIconEntityColumnInfo extends ColumnInfo implements Cloneable {

        public long iconIdIndex;
        public long bgImgIndex;
        public long topImgIndex;

        /**
         * Looks up each column in the given table and also records every index in a map keyed by
         * field name, which is handed to a(indicesMap); a new field would need both an index field
         * and a map entry here.
         */
        MapIconEntityColumnInfo(String path, Table table) {

            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.iconIdIndex = a(path, table, "MapIconEntity", "iconId");
            indicesMap.put("iconId", this.iconIdIndex);
            this.bgImgIndex = a(path, table, "MapIconEntity", "bgImg");
            indicesMap.put("bgImg", this.bgImgIndex);
            this.topImgIndex = a(path, table, "MapIconEntity", "topImg");
            indicesMap.put("topImg", this.topImgIndex);
            a(indicesMap);
        }

        /**
         * Overwrites this instance's three indices with those of src and passes on src_.c(); src
         * must be a MapIconEntityColumnInfo or the cast throws ClassCastException.
         */
        @Override
        public final void a(ColumnInfo src) {
            MapIconEntityColumnInfo src_ = (MapIconEntityColumnInfo) src;
            MapIconEntityColumnInfo dst_ = this;
            dst_.iconIdIndex = src_.iconIdIndex;
            dst_.bgImgIndex = src_.bgImgIndex;
            dst_.topImgIndex = src_.topImgIndex;
            a(src_.c());
        }

        @Override
        public ColumnInfo b() {
            return copy();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }

        /**
         * Calls the superclass b(), not the override above, so b() and clone() both end here
         * without recursing; the result is cast back to this class.
         */
        public final MapIconEntityColumnInfo copy() {
            return (MapIconEntityColumnInfo) super.b();
        }
    }
    /**
     * Field names in column order, wrapped as unmodifiable so callers of getFieldNames cannot
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("iconId");
        fieldNames.add("bgImg");
        fieldNames.add("topImg");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    private MapIconEntityColumnInfo columnInfo;
    private ProxyState<MapIconEntity> proxyState;

    /**
     * The null check must come first: without injectObjectContext having run, the call to
     * proxyState.l() would throw NullPointerException.
     */
    MapIconEntityRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.l();
    }

    /**
     * Takes the column info and four further values from the object context and hands them to a
     * new ProxyState; the context's c() must yield a MapIconEntityColumnInfo or the cast fails.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        this.columnInfo = (MapIconEntityColumnInfo) context.c();
        this.proxyState = new ProxyState<MapIconEntity>(MapIconEntity.class, this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Every accessor injects the context on first use, because proxyState may still be null, and
     * calls proxyState.a().j() before it touches the row; the value is then read from column
     * iconIdIndex of the row proxyState.b() returns.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$iconId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.a().j();
        return (java.lang.String) proxyState.b().getString(columnInfo.iconIdIndex);
    }

    /**
     * Picks one of two write paths by proxyState.k(); the first writes through the row's table
     * with the row's index and does nothing at all when proxyState.c() is false, the second calls
     * proxyState.a().j() first and then writes the row directly.
     */
    @Override
    public void realmSet$iconId(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.k()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                // Null goes to a separate call, so the string-writing call below is only ever
                // given a non-null value.
                if (value == null) {
                    row.getTable().a(columnInfo.iconIdIndex, row.getIndex(), true);
                } else {

                    row.getTable().a(columnInfo.iconIdIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.a().j();
            // Same null split as above: setNull clears the column, setString is reached only with
            // a non-null value.
            if (value == null) {

                proxyState.b().setNull(columnInfo.iconIdIndex);
            } else {

                proxyState.b().setString(columnInfo.iconIdIndex, value);
            }
        }
    }

    /**
     * Same pattern as the iconId getter, reading column bgImgIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$bgImg() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.a().j();
        return (java.lang.String) proxyState.b().getString(columnInfo.bgImgIndex);
    }

    /**
     * Same two write paths and null handling as realmSet$iconId, aimed at bgImgIndex.
     */
    @Override
    public void realmSet$bgImg(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.k()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.getTable().a(columnInfo.bgImgIndex, row.getIndex(), true);
                } else {

                    row.getTable().a(columnInfo.bgImgIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.a().j();
            if (value == null) {

                proxyState.b().setNull(columnInfo.bgImgIndex);
            } else {

                proxyState.b().setString(columnInfo.bgImgIndex, value);
            }
        }
    }

    /**
     * Same pattern as the iconId getter, reading column topImgIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$topImg() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.a().j();
        return (java.lang.String) proxyState.b().getString(columnInfo.topImgIndex);
    }

    /**
     * Same two write paths and null handling as realmSet$iconId, aimed at topImgIndex.
     */
    @Override
    public void realmSet$topImg(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.k()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.getTable().a(columnInfo.topImgIndex, row.getIndex(), true);
                } else {

                    row.getTable().a(columnInfo.topImgIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.a().j();
            if (value == null) {

                proxyState.b().setNull(columnInfo.topImgIndex);
            } else {

                proxyState.b().setString(columnInfo.topImgIndex, value);
            }
        }
    }

    /**
     * Returns the existing MapIconEntity schema entry when realmSchema.d reports one; otherwise it
     * builds one with three STRING properties whose three boolean flags are all false. The
     * property names must match FIELD_NAMES and the table columns.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        final RealmObjectSchema realmObjectSchema;
        if (!realmSchema.d("MapIconEntity")) {
            RealmObjectSchema realmObjectSchema_ = realmSchema.b("MapIconEntity");
            realmObjectSchema_.a(new Property("iconId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema_.a(new Property("bgImg", RealmFieldType.STRING, false, false, false));
            realmObjectSchema_.a(new Property("topImg", RealmFieldType.STRING, false, false, false));
            realmObjectSchema = realmObjectSchema_;
        } else {
            realmObjectSchema = realmSchema.a("MapIconEntity");
        }
        return realmObjectSchema;
    }

    /**
     * Creates the table under the "class_"-prefixed name, with three string columns each added
     * with the flag true, only when sharedRealm.a reports it absent; an existing table is returned
     * as found and its columns are not checked here.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        final Table table;
        if (!sharedRealm.a("class_MapIconEntity")) {
            Table table_ = sharedRealm.b("class_MapIconEntity");
            table_.a(RealmFieldType.STRING, "iconId", true);
            table_.a(RealmFieldType.STRING, "bgImg", true);
            table_.a(RealmFieldType.STRING, "topImg", true);
            table_.b("");
            table = table_;
        } else {
            table = sharedRealm.b("class_MapIconEntity");
        }
        return table;
    }

    /**
     * Checks an existing table against this model and throws RealmMigrationNeededException at the
     * first mismatch; on success it returns the column indices that proxies and inserts use
     * afterwards.
     */
    public static MapIconEntityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_MapIconEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.j(), "The 'MapIconEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_MapIconEntity");
        final long columnCount = table.g();
        // Exactly three columns are expected. Fewer always fails; more fails unless
        // allowExtraColumns is set. For example, four columns with allowExtraColumns true only
        // logs "expected 3 but was 4" and carries on.
        if (columnCount != 3) {
            if (columnCount < 3) {
                throw new RealmMigrationNeededException(sharedRealm.j(), "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.b("Field count is more than expected - expected 3 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.j(), "Field count is more than expected - expected 3 but was " + columnCount);
            }
        }
        // Maps every column name, extra ones included, to its type, so each expected field can be
        // found by name whatever its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long columnIndex = 0; columnIndex < columnCount; columnIndex++) {
            columnTypes.put(table.e(columnIndex), table.f(columnIndex));
        }

        final MapIconEntityColumnInfo columnInfo = new MapIconEntityColumnInfo(sharedRealm.j(), table);

        // Each field runs three checks in turn, first iconId, then bgImg, then topImg: it must be
        // present, it must be of type STRING, and table.b on its index must return true. The first
        // check that fails decides the message.
        if (!columnTypes.containsKey("iconId")) {
            throw new RealmMigrationNeededException(sharedRealm.j(), "Missing field 'iconId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("iconId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.j(), "Invalid type 'String' for field 'iconId' in existing Realm file.");
        }
        if (!table.b(columnInfo.iconIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.j(), "Field 'iconId' is required. Either set @Required to field 'iconId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("bgImg")) {
            throw new RealmMigrationNeededException(sharedRealm.j(), "Missing field 'bgImg' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bgImg") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.j(), "Invalid type 'String' for field 'bgImg' in existing Realm file.");
        }
        if (!table.b(columnInfo.bgImgIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.j(), "Field 'bgImg' is required. Either set @Required to field 'bgImg' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("topImg")) {
            throw new RealmMigrationNeededException(sharedRealm.j(), "Missing field 'topImg' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("topImg") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.j(), "Invalid type 'String' for field 'topImg' in existing Realm file.");
        }
        if (!table.b(columnInfo.topImgIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.j(), "Field 'topImg' is required. Either set @Required to field 'topImg' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    /**
     * Must stay equal to the table name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_MapIconEntity";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object via realm.a and sets only the keys present in json. An absent
     * key leaves that field as created, while an explicit JSON null stores null; for example,
     * {"iconId":"a"} sets iconId and leaves the other two untouched.
     */
    @SuppressWarnings("cast")
    public static MapIconEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        MapIconEntity obj = realm.a(MapIconEntity.class, true, excludeFields);
        if (json.has("iconId")) {
            if (json.isNull("iconId")) {
                ((MapIconEntityRealmProxyInterface) obj).realmSet$iconId(null);
            } else {
                ((MapIconEntityRealmProxyInterface) obj).realmSet$iconId((String) json.getString("iconId"));
            }
        }
        if (json.has("bgImg")) {
            if (json.isNull("bgImg")) {
                ((MapIconEntityRealmProxyInterface) obj).realmSet$bgImg(null);
            } else {
                ((MapIconEntityRealmProxyInterface) obj).realmSet$bgImg((String) json.getString("bgImg"));
            }
        }
        if (json.has("topImg")) {
            if (json.isNull("topImg")) {
                ((MapIconEntityRealmProxyInterface) obj).realmSet$topImg(null);
            } else {
                ((MapIconEntityRealmProxyInterface) obj).realmSet$topImg((String) json.getString("topImg"));
            }
        }
        return obj;
    }

    /**
     * Builds a plain MapIconEntity from one JSON object read off the stream, then passes it to
     * realm.a(obj) and returns what that call returns.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static MapIconEntity createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        MapIconEntity obj = new MapIconEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("iconId")) {
                // A null token must still be consumed with skipValue; otherwise the next nextName
                // call would find the reader sitting on the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MapIconEntityRealmProxyInterface) obj).realmSet$iconId(null);
                } else {
                    ((MapIconEntityRealmProxyInterface) obj).realmSet$iconId((String) reader.nextString());
                }
            } else if (name.equals("bgImg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MapIconEntityRealmProxyInterface) obj).realmSet$bgImg(null);
                } else {
                    ((MapIconEntityRealmProxyInterface) obj).realmSet$bgImg((String) reader.nextString());
                }
            } else if (name.equals("topImg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MapIconEntityRealmProxyInterface) obj).realmSet$topImg(null);
                } else {
                    ((MapIconEntityRealmProxyInterface) obj).realmSet$topImg((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, so extra JSON members,
                // nested objects included, are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.a(obj);
    }

    /**
     * Returns object unchanged when it already belongs to a realm with the same n() as this one,
     * returns the cached copy when cache has one, and otherwise delegates to copy.
     */
    public static MapIconEntity copyOrUpdate(Realm realm, MapIconEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Rejects an object whose realm's d differs from realm.d with IllegalArgumentException;
        // this test runs before the same-realm shortcut below.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().d != realm.d) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().n().equals(realm.n())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (MapIconEntity) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * The new managed object is put into cache before its fields are set, so any later lookup of
     * newObject within the same pass gets this object instead of a second row. Fields are copied
     * as they are, nulls included.
     */
    public static MapIconEntity copy(Realm realm, MapIconEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = (RealmObjectProxy) cache.get(newObject);
        if (realmObject != null) {
            return (MapIconEntity) realmObject;
        } else {
            MapIconEntity realmObject_ = realm.a(MapIconEntity.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject_);

            ((MapIconEntityRealmProxyInterface) realmObject_).realmSet$iconId(((MapIconEntityRealmProxyInterface) newObject).realmGet$iconId());
            ((MapIconEntityRealmProxyInterface) realmObject_).realmSet$bgImg(((MapIconEntityRealmProxyInterface) newObject).realmGet$bgImg());
            ((MapIconEntityRealmProxyInterface) realmObject_).realmSet$topImg(((MapIconEntityRealmProxyInterface) newObject).realmGet$topImg());
            return realmObject_;
        }
    }

    /**
     * An object already managed by a realm with the same n() keeps its row, and only its index is
     * returned; any other object gets one new empty row. This overload does not look in cache
     * first; it only records the new row there.
     */
    public static long insert(Realm realm, MapIconEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().n().equals(realm.n())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.d(MapIconEntity.class);
        long tableNativePtr = table.b();
        MapIconEntityColumnInfo columnInfo = (MapIconEntityColumnInfo) realm.g_3.a(MapIconEntity.class);
        // Only non-null fields are written below, so a null field keeps whatever the freshly added
        // row holds.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$iconId = ((MapIconEntityRealmProxyInterface)object).realmGet$iconId();
        if (realmGet$iconId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIdIndex, rowIndex, realmGet$iconId, false);
        }
        String realmGet$bgImg = ((MapIconEntityRealmProxyInterface)object).realmGet$bgImg();
        if (realmGet$bgImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bgImgIndex, rowIndex, realmGet$bgImg, false);
        }
        String realmGet$topImg = ((MapIconEntityRealmProxyInterface)object).realmGet$topImg();
        if (realmGet$topImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topImgIndex, rowIndex, realmGet$topImg, false);
        }
        return rowIndex;
    }

    /**
     * The table, native pointer and column info are fetched once and reused for every object in
     * the iteration.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.d(MapIconEntity.class);
        long tableNativePtr = table.b();
        MapIconEntityColumnInfo columnInfo = (MapIconEntityColumnInfo) realm.g_3.a(MapIconEntity.class);
        while (objects.hasNext()) {
            MapIconEntity object = (MapIconEntity) objects.next();
            // Objects already in cache are skipped, so an object that appears twice in the
            // iterator is inserted once. Managed objects of this realm are recorded with their own
            // row index and get no new row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().n().equals(realm.n())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$iconId = ((MapIconEntityRealmProxyInterface)object).realmGet$iconId();
                if (realmGet$iconId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconIdIndex, rowIndex, realmGet$iconId, false);
                }
                String realmGet$bgImg = ((MapIconEntityRealmProxyInterface)object).realmGet$bgImg();
                if (realmGet$bgImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bgImgIndex, rowIndex, realmGet$bgImg, false);
                }
                String realmGet$topImg = ((MapIconEntityRealmProxyInterface)object).realmGet$topImg();
                if (realmGet$topImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topImgIndex, rowIndex, realmGet$topImg, false);
                }
            }
        }
    }

    /**
     * Same as the single insert, except that null fields are written as explicit nulls instead of
     * being left alone. No existing row is searched for, so every object not managed by this realm
     * gets a new row.
     */
    public static long insertOrUpdate(Realm realm, MapIconEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().n().equals(realm.n())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.d(MapIconEntity.class);
        long tableNativePtr = table.b();
        MapIconEntityColumnInfo columnInfo = (MapIconEntityColumnInfo) realm.g_3.a(MapIconEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$iconId = ((MapIconEntityRealmProxyInterface)object).realmGet$iconId();
        if (realmGet$iconId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIdIndex, rowIndex, realmGet$iconId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconIdIndex, rowIndex, false);
        }
        String realmGet$bgImg = ((MapIconEntityRealmProxyInterface)object).realmGet$bgImg();
        if (realmGet$bgImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bgImgIndex, rowIndex, realmGet$bgImg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bgImgIndex, rowIndex, false);
        }
        String realmGet$topImg = ((MapIconEntityRealmProxyInterface)object).realmGet$topImg();
        if (realmGet$topImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topImgIndex, rowIndex, realmGet$topImg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.topImgIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache and same-realm rules as the bulk insert and
     * explicit null writes for null fields.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.d(MapIconEntity.class);
        long tableNativePtr = table.b();
        MapIconEntityColumnInfo columnInfo = (MapIconEntityColumnInfo) realm.g_3.a(MapIconEntity.class);
        while (objects.hasNext()) {
            MapIconEntity object = (MapIconEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().n().equals(realm.n())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$iconId = ((MapIconEntityRealmProxyInterface)object).realmGet$iconId();
                if (realmGet$iconId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconIdIndex, rowIndex, realmGet$iconId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconIdIndex, rowIndex, false);
                }
                String realmGet$bgImg = ((MapIconEntityRealmProxyInterface)object).realmGet$bgImg();
                if (realmGet$bgImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bgImgIndex, rowIndex, realmGet$bgImg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bgImgIndex, rowIndex, false);
                }
                String realmGet$topImg = ((MapIconEntityRealmProxyInterface)object).realmGet$topImg();
                if (realmGet$topImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topImgIndex, rowIndex, realmGet$topImg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.topImgIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged copy, or returns null when realmObject is null or currentDepth exceeds
     * maxDepth; for example, currentDepth 2 with maxDepth 1 yields null.
     */
    public static MapIconEntity createDetachedCopy(MapIconEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry pairs a depth with its unmanaged copy. When this object is reached
        // again at the same or a greater depth, the cached copy is returned without recopying.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        MapIconEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MapIconEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // When it is reached at a smaller depth, for example cached at 3 and now reached at 1,
            // the cached object is reused, its stored depth is lowered to 1 and its fields are
            // copied again.
            if (currentDepth >= cachedObject.a) {
                return (MapIconEntity) cachedObject.b;
            } else {
                unmanagedObject = (MapIconEntity) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }

        ((MapIconEntityRealmProxyInterface) unmanagedObject).realmSet$iconId(((MapIconEntityRealmProxyInterface) realmObject).realmGet$iconId());
        ((MapIconEntityRealmProxyInterface) unmanagedObject).realmSet$bgImg(((MapIconEntityRealmProxyInterface) realmObject).realmGet$bgImg());
        ((MapIconEntityRealmProxyInterface) unmanagedObject).realmSet$topImg(((MapIconEntityRealmProxyInterface) realmObject).realmGet$topImg());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A proxy whose row is no longer valid prints only "Invalid object" and does not read the
        // row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like MapIconEntity = [{iconId:a1},{bgImg:null},{topImg:t}], with null
        // fields printed as the word null; each non-null getter is called twice.
        StringBuilder stringBuilder = new StringBuilder("MapIconEntity = [");
        stringBuilder.append("{iconId:");
        stringBuilder.append(realmGet$iconId() != null ? realmGet$iconId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bgImg:");
        stringBuilder.append(realmGet$bgImg() != null ? realmGet$bgImg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topImg:");
        stringBuilder.append(realmGet$topImg() != null ? realmGet$topImg() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the realm's n(), the table's p() and the row index, the same three
     * values equals compares, so equal proxies hash alike; field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().n();
        String tableName = proxyState.b().getTable().p();
        long rowIndex = proxyState.b().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long row index into 32 bits by XORing its high half into its low half; for
        // rowIndex 5 this term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are exactly this class and point to the same row index,
     * in tables of the same name, in realms with matching n(). Matching field values in different
     * rows do not make them equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MapIconEntityRealmProxy aMapIconEntity = (MapIconEntityRealmProxy)o;

        String path = proxyState.a().n();
        String otherPath = aMapIconEntity.proxyState.a().n();
        // The comparison tolerates null: two null paths count as equal, and a null path never
        // equals a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().p();
        String otherTableName = aMapIconEntity.proxyState.b().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().getIndex() != aMapIconEntity.proxyState.b().getIndex()) return false;

        return true;
    }

}
