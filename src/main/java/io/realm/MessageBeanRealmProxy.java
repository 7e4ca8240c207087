/*
 * Maps the MessageBean model onto a Realm table row. Each realmGet$ and realmSet$ accessor reads
 * or writes one column of the row held in proxyState, at an index cached in MessageBeanColumnInfo.
 * On first use, the accessor builds that state from the thread's BaseRealm.objectContext. Static
 * helpers declare the ten columns (createRealmObjectSchema, initTable), check an existing file
 * against them (validateTable), turn JSON or plain objects into rows (the JSON readers, copy,
 * insert) and read rows back into plain objects (createDetachedCopy). Field names, types and
 * nullability must agree across all of these helpers.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.jaldelin.dalvivo.realm.MessageBean;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance stands for one row, so its field values live in the table rather than in the
 * inherited Java fields. The constructor is package-private, so only code in io.realm can create
 * one.
 */
public class MessageBeanRealmProxy extends MessageBean
        implements MessageBeanRealmProxyInterface, io.realm.internal.RealmObjectProxy {
    /**
     * Holds the column index of each of the ten MessageBean fields for one opened table, plus a
     * name-to-index map kept by the base class. Accessors use these cached indexes instead of
     * looking columns up by name on every access.
     */
    static final class MessageBeanColumnInfo extends io.realm.internal.ColumnInfo implements Cloneable {
        /**
         * Each index is looked up by field name from the table, so the values follow the file's
         * real column layout, not the order these fields are declared in.
         */
        public long imgUrlIndex;
        public long messageCenterIndex;
        public long titleIndex;
        public long urlIndex;
        public long textIndex;
        public long pushTypeIndex;
        public long simIndex;
        public long loadPicIdIndex;
        public long stateIndex;
        public long startTimeIndex;

        /**
         * Both copyColumnInfo and clone go through copy(), which casts the base class copy back to
         * MessageBeanColumnInfo, so callers of either method get the subtype.
         */
        @Override
        public io.realm.internal.ColumnInfo copyColumnInfo() {
            return copy();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }

        /**
         * Looks up each index by class and field name and records it twice, once in its own field
         * and once in indicesMap. The map is then handed to the base class. The map is sized for
         * exactly the ten fields, and path is passed along with every lookup.
         */
        MessageBeanColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            this.imgUrlIndex = getValidColumnIndex(path, table, "MessageBean", "imgUrl");
            indicesMap.put("imgUrl", this.imgUrlIndex);
            this.messageCenterIndex = getValidColumnIndex(path, table, "MessageBean", "messageCenter");
            indicesMap.put("messageCenter", this.messageCenterIndex);
            this.titleIndex = getValidColumnIndex(path, table, "MessageBean", "title");
            indicesMap.put("title", this.titleIndex);
            this.urlIndex = getValidColumnIndex(path, table, "MessageBean", "url");
            indicesMap.put("url", this.urlIndex);
            this.textIndex = getValidColumnIndex(path, table, "MessageBean", "text");
            indicesMap.put("text", this.textIndex);
            this.pushTypeIndex = getValidColumnIndex(path, table, "MessageBean", "pushType");
            indicesMap.put("pushType", this.pushTypeIndex);
            this.simIndex = getValidColumnIndex(path, table, "MessageBean", "sim");
            indicesMap.put("sim", this.simIndex);
            this.loadPicIdIndex = getValidColumnIndex(path, table, "MessageBean", "loadPicId");
            indicesMap.put("loadPicId", this.loadPicIdIndex);
            this.stateIndex = getValidColumnIndex(path, table, "MessageBean", "state");
            indicesMap.put("state", this.stateIndex);
            this.startTimeIndex = getValidColumnIndex(path, table, "MessageBean", "startTime");
            indicesMap.put("startTime", this.startTimeIndex);

            // Registered only after all ten entries are in, so the base class never receives a
            // partial map.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all ten indexes and the index map from another info object. The cast throws
         * ClassCastException if other is any other ColumnInfo subtype.
         */
        @Override
        public final void copyFrom(io.realm.internal.ColumnInfo other) {
            // The downcast is needed because the indexes are subclass fields that the base type
            // does not know about.
            final MessageBeanColumnInfo otherInfo = (MessageBeanColumnInfo) other;
            this.imgUrlIndex = otherInfo.imgUrlIndex;
            this.messageCenterIndex = otherInfo.messageCenterIndex;
            this.titleIndex = otherInfo.titleIndex;
            this.urlIndex = otherInfo.urlIndex;
            this.textIndex = otherInfo.textIndex;
            this.pushTypeIndex = otherInfo.pushTypeIndex;
            this.simIndex = otherInfo.simIndex;
            this.loadPicIdIndex = otherInfo.loadPicIdIndex;
            this.stateIndex = otherInfo.stateIndex;
            this.startTimeIndex = otherInfo.startTimeIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Typed wrapper around the base class copy. This cast is what lets copyColumnInfo and
         * clone both return the subtype.
         */
        public final MessageBeanColumnInfo copy() {
            return (MessageBeanColumnInfo) super.copyColumnInfo();
        }
    }
    /**
     * Column indexes for this proxy's table, set together with proxyState in injectObjectContext.
     * Every accessor reads it right after that setup.
     */
    private MessageBeanRealmProxy.MessageBeanColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this instance. It is null until injectObjectContext
     * runs, which is why every accessor checks it first.
     */
    private ProxyState proxyState;
    /**
     * Field names in the same order as the columns are declared in createRealmObjectSchema and
     * initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("imgUrl");
        fieldNames.add("messageCenter");
        fieldNames.add("title");
        fieldNames.add("url");
        fieldNames.add("text");
        fieldNames.add("pushType");
        fieldNames.add("sim");
        fieldNames.add("loadPicId");
        fieldNames.add("state");
        fieldNames.add("startTime");
        // Wrapped as unmodifiable so getFieldNames can hand out this one shared list without
        // callers being able to change it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * If an accessor already ran while the MessageBean constructor was executing, proxyState
     * exists and is reused; otherwise it is built here. Marking construction finished afterwards
     * moves every setter from its under-construction branch to the branch that checks the realm
     * and writes to the row.
     */
    MessageBeanRealmProxy() {
        // proxyState can be non-null here only if an accessor built it on demand during the
        // superclass constructor, before this body started.
        if (proxyState == null) {
            injectObjectContext();
        }
        // From this point on, setters take the realm-checked path instead of the default-value
        // path.
        proxyState.setConstructionFinished();
    }
    /**
     * Takes the realm, row, column info, default-value flag and excluded fields that the creating
     * code left in the thread-local BaseRealm.objectContext. It must therefore run on the thread
     * that set that context, while the context still holds this object's values.
     */
    private void injectObjectContext() {
        final BaseRealm.ObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MessageBeanRealmProxy.MessageBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState(MessageBean.class, this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }
    /**
     * Reads imgUrl straight from the row through the cached index. The realm is checked first, so
     * a read never touches a row of a realm that fails checkIfValid.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$imgUrl() {
        // Lazy setup covers calls that arrive before the constructor body has run.
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.imgUrlIndex);
    }

    /**
     * There are two paths. While the proxy is under construction, a value is written only if the
     * context accepts default values, and it goes through the table with a trailing true flag.
     * After construction, the realm is checked and the row is written directly. A null value
     * clears the column and returns at once, so setString never receives null.
     */
    @Override
    public void realmSet$imgUrl(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, values assigned during construction are
            // dropped and the row keeps what it already holds.
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.imgUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.imgUrlIndex, row.getIndex(), value, true);
        } else {
            // Checking the realm before writing keeps a write from reaching a row of a realm that
            // fails checkIfValid.
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.imgUrlIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.imgUrlIndex, value);
        }
    }

    /**
     * The column is stored as a long and narrowed to int on read, keeping the low 32 bits. Values
     * written through the int setter therefore read back unchanged; for example, -5 stored as -5L
     * reads as -5.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$messageCenter() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.messageCenterIndex);
    }

    /**
     * Same two-path rule as realmSet$imgUrl, but with no null branch because an int cannot be
     * null. The value is widened to long for storage.
     */
    @Override
    public void realmSet$messageCenter(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.messageCenterIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.messageCenterIndex, (long) value);
        }
    }

    /**
     * Reads the title column, with the same lazy setup and realm check as the other getters.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.titleIndex);
    }

    /**
     * Applies the realmSet$imgUrl rules to the title column, including clearing it on null.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.titleIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.titleIndex, value);
        }
    }

    /**
     * Reads the url column through the cached urlIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$url() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.urlIndex);
    }

    /**
     * Writes url. Null clears the column on both paths, and during construction the write happens
     * only when default values are accepted.
     */
    @Override
    public void realmSet$url(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.urlIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.urlIndex, value);
        }
    }

    /**
     * Reads the text column after the realm check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$text() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.textIndex);
    }

    /**
     * Writes text using the same construction and null rules as the other string setters.
     */
    @Override
    public void realmSet$text(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.textIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.textIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.textIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.textIndex, value);
        }
    }

    /**
     * pushType is read as a long and narrowed to int, like messageCenter.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$pushType() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.pushTypeIndex);
    }

    /**
     * Writes pushType as a long. There is no null case, and during construction it is ignored
     * unless default values are accepted.
     */
    @Override
    public void realmSet$pushType(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.pushTypeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.pushTypeIndex, (long) value);
        }
    }

    /**
     * Reads the sim column through the cached simIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$sim() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.simIndex);
    }

    /**
     * Writes sim. Null clears the column, and other strings are stored as given.
     */
    @Override
    public void realmSet$sim(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.simIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.simIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.simIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.simIndex, value);
        }
    }

    /**
     * loadPicId is read as a long and narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$loadPicId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.loadPicIdIndex);
    }

    /**
     * Writes loadPicId through the table during construction, or through the row once construction
     * has finished.
     */
    @Override
    public void realmSet$loadPicId(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.loadPicIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.loadPicIdIndex, (long) value);
        }
    }

    /**
     * Reads state, an integer column that never holds null.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$state() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.stateIndex);
    }

    /**
     * Writes state with the same two paths as the other int setters.
     */
    @Override
    public void realmSet$state(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.stateIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.stateIndex, (long) value);
        }
    }

    /**
     * Reads startTime, returning null for a cleared column.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$startTime() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm().checkIfValid();
        // The null test runs before getDate, so a cleared column yields null rather than a Date
        // value.
        return proxyState.getRow().isNull(columnInfo.startTimeIndex) ? null : (java.util.Date) proxyState.getRow().getDate(columnInfo.startTimeIndex);
    }

    /**
     * Writes startTime with setDate on both paths. Null clears the column before any date is
     * written.
     */
    @Override
    public void realmSet$startTime(java.util.Date value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.startTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.startTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.startTimeIndex);
                return;
            }
            proxyState.getRow().setDate(columnInfo.startTimeIndex, value);
        }
    }

    /**
     * Returns the MessageBean schema entry, creating it with all ten properties if the schema
     * lacks it. An existing entry is returned as it is, without its properties being compared.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.hasClass("MessageBean")) {
            realmObjectSchema = realmSchema.create("MessageBean");
            // The final Property flag is true only for the four int fields. Those are the same
            // fields that initTable creates as non-nullable and that validateTable rejects when
            // they are nullable.
            realmObjectSchema.add(new Property("imgUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("messageCenter", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("title", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("url", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("text", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("pushType", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("sim", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("loadPicId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("state", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("startTime", RealmFieldType.DATE, false, false, false));
        } else {
            realmObjectSchema = realmSchema.get("MessageBean");
        }
        return realmObjectSchema;
    }

    /**
     * Creates the class_MessageBean table with its ten columns when it is absent. An existing
     * table is returned without changes, so checking an existing file's columns is left to
     * validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.hasTable("class_MessageBean")) {
            table = sharedRealm.getTable("class_MessageBean");
            // The third addColumn argument is nullability: true for the five strings and the date,
            // false for the four ints. This matches how the setters and JSON readers treat null.
            table.addColumn(RealmFieldType.STRING, "imgUrl", true);
            table.addColumn(RealmFieldType.INTEGER, "messageCenter", false);
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.addColumn(RealmFieldType.STRING, "url", true);
            table.addColumn(RealmFieldType.STRING, "text", true);
            table.addColumn(RealmFieldType.INTEGER, "pushType", false);
            table.addColumn(RealmFieldType.STRING, "sim", true);
            table.addColumn(RealmFieldType.INTEGER, "loadPicId", false);
            table.addColumn(RealmFieldType.INTEGER, "state", false);
            table.addColumn(RealmFieldType.DATE, "startTime", true);
            table.setPrimaryKey("");
        } else {
            table = sharedRealm.getTable("class_MessageBean");
        }
        return table;
    }

    /**
     * Checks an existing file's table against this model and returns the column indexes that the
     * accessors will use. Any mismatch throws RealmMigrationNeededException carrying the file
     * path, so the check stops at the first bad column.
     */
    public static MessageBeanRealmProxy.MessageBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_MessageBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'MessageBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_MessageBean");
        // The column count is checked before any field, so a table with too few columns fails here
        // with a count message rather than a missing-field message.
        final long columnCount = table.getColumnCount();
        // Example: 9 columns always throws. 11 columns only logs when allowExtraColumns is true
        // and throws otherwise. Exactly 10 passes straight on to the per-field checks.
        if (columnCount != 10) {
            if (columnCount < 10) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 10 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 10 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 10 but was " + columnCount);
            }
        }
        // Maps each existing column name to its type so presence and type can be checked by name,
        // regardless of column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indexes are read before the per-field checks, which need them for the nullability
        // tests.
        final MessageBeanRealmProxy.MessageBeanColumnInfo columnInfo = new MessageBeanRealmProxy.MessageBeanColumnInfo(sharedRealm.getPath(), table);

        // Each field gets three checks in this order: the column exists, it has the expected type,
        // and its nullability matches. String and Date columns must allow null; int columns must
        // not.
        if (!columnTypes.containsKey("imgUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'imgUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imgUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'imgUrl' in existing Realm file.");
        }
        // imgUrl is optional in this model, so a column that refuses null does not match it.
        if (!table.isColumnNullable(columnInfo.imgUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'imgUrl' is required. Either set @Required to field 'imgUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("messageCenter")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'messageCenter' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("messageCenter") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'messageCenter' in existing Realm file.");
        }
        // A primitive int cannot hold null, so a nullable integer column is rejected.
        if (table.isColumnNullable(columnInfo.messageCenterIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'messageCenter' does support null values in the existing Realm file. Use corresponding boxed type for field 'messageCenter' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("text")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'text' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.textIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'text' is required. Either set @Required to field 'text' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pushType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pushType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pushType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'pushType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.pushTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pushType' does support null values in the existing Realm file. Use corresponding boxed type for field 'pushType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sim")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sim' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sim") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sim' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.simIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sim' is required. Either set @Required to field 'sim' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("loadPicId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'loadPicId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("loadPicId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'loadPicId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.loadPicIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'loadPicId' does support null values in the existing Realm file. Use corresponding boxed type for field 'loadPicId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("state")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("state") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'state' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.stateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'state' does support null values in the existing Realm file. Use corresponding boxed type for field 'state' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("startTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'startTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'startTime' in existing Realm file.");
        }
        // startTime, like the strings, must allow null because its accessor reads and writes null.
        if (!table.isColumnNullable(columnInfo.startTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'startTime' is required. Either set @Required to field 'startTime' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all ten fields have passed.
        return columnInfo;
    }

    /**
     * The table name that initTable and validateTable look up; all three must use the same string.
     */
    public static String getTableName() {
        return "class_MessageBean";
    }

    /**
     * Returns the shared unmodifiable list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed row first, then sets only the keys present in json, so absent keys
     * keep the values the new row starts with. Each key is read with the JSONObject accessor that
     * matches the column type.
     */
    @SuppressWarnings("cast")
    public static MessageBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row exists before any key is read, so an exception thrown further down still leaves
        // this row already created.
        MessageBean obj = realm.createObjectInternal(MessageBean.class, true, Collections.<String> emptyList());
        // A JSON null clears the nullable string column; any other value is read with getString.
        if (json.has("imgUrl")) {
            if (json.isNull("imgUrl")) {
                ((MessageBeanRealmProxyInterface) obj).realmSet$imgUrl(null);
            } else {
                ((MessageBeanRealmProxyInterface) obj).realmSet$imgUrl((String) json.getString("imgUrl"));
            }
        }
        if (json.has("messageCenter")) {
            if (json.isNull("messageCenter")) {
                // messageCenter is an int column, so an explicit JSON null is refused with
                // IllegalArgumentException instead of being stored as zero.
                throw new IllegalArgumentException("Trying to set non-nullable field 'messageCenter' to null.");
            } else {
                ((MessageBeanRealmProxyInterface) obj).realmSet$messageCenter((int) json.getInt("messageCenter"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((MessageBeanRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((MessageBeanRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                ((MessageBeanRealmProxyInterface) obj).realmSet$url(null);
            } else {
                ((MessageBeanRealmProxyInterface) obj).realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                ((MessageBeanRealmProxyInterface) obj).realmSet$text(null);
            } else {
                ((MessageBeanRealmProxyInterface) obj).realmSet$text((String) json.getString("text"));
            }
        }
        if (json.has("pushType")) {
            if (json.isNull("pushType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pushType' to null.");
            } else {
                ((MessageBeanRealmProxyInterface) obj).realmSet$pushType((int) json.getInt("pushType"));
            }
        }
        if (json.has("sim")) {
            if (json.isNull("sim")) {
                ((MessageBeanRealmProxyInterface) obj).realmSet$sim(null);
            } else {
                ((MessageBeanRealmProxyInterface) obj).realmSet$sim((String) json.getString("sim"));
            }
        }
        if (json.has("loadPicId")) {
            if (json.isNull("loadPicId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'loadPicId' to null.");
            } else {
                ((MessageBeanRealmProxyInterface) obj).realmSet$loadPicId((int) json.getInt("loadPicId"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
            } else {
                ((MessageBeanRealmProxyInterface) obj).realmSet$state((int) json.getInt("state"));
            }
        }
        // startTime accepts null, a string or a number.
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                ((MessageBeanRealmProxyInterface) obj).realmSet$startTime(null);
            } else {
                // A string timestamp is parsed by JsonUtils.stringToDate. Any other value is read
                // as a long count of milliseconds, so 1500 becomes new Date(1500).
                Object timestamp = json.get("startTime");
                if (timestamp instanceof String) {
                    ((MessageBeanRealmProxyInterface) obj).realmSet$startTime(JsonUtils.stringToDate((String)timestamp));
                } else {
                    ((MessageBeanRealmProxyInterface) obj).realmSet$startTime(new java.util.Date(json.getLong("startTime")));
                }
            }
        }
        // Returns the managed object itself, not a detached copy.
        return obj;
    }

    /**
     * Streams one JSON object into a plain MessageBean and copies it into the realm only at the
     * end, so nothing is copied if parsing throws partway. Keys may appear in any order. Requires
     * API 11, where android.util.JsonReader is available.
     */
    @TargetApi(11)
    public static MessageBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Not yet managed; it becomes a row only at copyToRealm below.
        MessageBean obj = new MessageBean();
        reader.beginObject();
        while (reader.hasNext()) {
            // Each key is compared against the ten field names in turn; the first match decides
            // how its value is read.
            String name = reader.nextName();
            if (name.equals("imgUrl")) {
                // The token is peeked before reading because a null must be consumed with
                // skipValue, and nextString does not accept a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MessageBeanRealmProxyInterface) obj).realmSet$imgUrl(null);
                } else {
                    ((MessageBeanRealmProxyInterface) obj).realmSet$imgUrl((String) reader.nextString());
                }
            } else if (name.equals("messageCenter")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null for an int field ends the read with IllegalArgumentException. The
                    // object has not been copied yet, so no row is written for it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'messageCenter' to null.");
                } else {
                    ((MessageBeanRealmProxyInterface) obj).realmSet$messageCenter((int) reader.nextInt());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MessageBeanRealmProxyInterface) obj).realmSet$title(null);
                } else {
                    ((MessageBeanRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MessageBeanRealmProxyInterface) obj).realmSet$url(null);
                } else {
                    ((MessageBeanRealmProxyInterface) obj).realmSet$url((String) reader.nextString());
                }
            } else if (name.equals("text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MessageBeanRealmProxyInterface) obj).realmSet$text(null);
                } else {
                    ((MessageBeanRealmProxyInterface) obj).realmSet$text((String) reader.nextString());
                }
            } else if (name.equals("pushType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pushType' to null.");
                } else {
                    ((MessageBeanRealmProxyInterface) obj).realmSet$pushType((int) reader.nextInt());
                }
            } else if (name.equals("sim")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MessageBeanRealmProxyInterface) obj).realmSet$sim(null);
                } else {
                    ((MessageBeanRealmProxyInterface) obj).realmSet$sim((String) reader.nextString());
                }
            } else if (name.equals("loadPicId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'loadPicId' to null.");
                } else {
                    ((MessageBeanRealmProxyInterface) obj).realmSet$loadPicId((int) reader.nextInt());
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
                } else {
                    ((MessageBeanRealmProxyInterface) obj).realmSet$state((int) reader.nextInt());
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MessageBeanRealmProxyInterface) obj).realmSet$startTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numbers are millisecond counts. Values of -1 or below leave startTime as it
                    // already was.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((MessageBeanRealmProxyInterface) obj).realmSet$startTime(new java.util.Date(timestamp));
                    }
                } else {
                    ((MessageBeanRealmProxyInterface) obj).realmSet$startTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Keys that match no field are consumed and ignored, so extra properties in the
                // input do not stop parsing.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, so the reader is left just past this object.
        reader.endObject();
        // copyToRealm turns the filled plain object into a managed one. The returned object, not
        // obj, is the managed instance.
        MessageBean realmObject = realm.copyToRealm(obj);
        return realmObject;
    }

    /**
     * Resolves an object to a managed instance in this realm. Objects tied to a realm on another
     * thread are refused, objects managed by a realm with the same path are returned as they are,
     * and an object already copied in this operation gets its earlier copy back. Anything else
     * goes to copy.
     */
    public static MessageBean copyOrUpdate(Realm realm, MessageBean object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The source's realm thread id is compared with this realm's; any mismatch throws
        // IllegalArgumentException before anything is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object already lives here, so no new row is made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache spans one copy operation, so a source object reached several times maps to a
        // single managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MessageBean) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and copies every field from newObject through the accessor interface, so
     * it works whether the source is plain or managed by another realm.
     */
    public static MessageBean copy(Realm realm, MessageBean newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MessageBean) cachedRealmObject;
        } else {
            MessageBean realmObject = realm.createObjectInternal(MessageBean.class, false, Collections.<String>emptyList());
            // Cached before the fields are copied, so any lookup of the same source during this
            // operation finds this row instead of creating a second one.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((MessageBeanRealmProxyInterface) realmObject).realmSet$imgUrl(((MessageBeanRealmProxyInterface) newObject).realmGet$imgUrl());
            ((MessageBeanRealmProxyInterface) realmObject).realmSet$messageCenter(((MessageBeanRealmProxyInterface) newObject).realmGet$messageCenter());
            ((MessageBeanRealmProxyInterface) realmObject).realmSet$title(((MessageBeanRealmProxyInterface) newObject).realmGet$title());
            ((MessageBeanRealmProxyInterface) realmObject).realmSet$url(((MessageBeanRealmProxyInterface) newObject).realmGet$url());
            ((MessageBeanRealmProxyInterface) realmObject).realmSet$text(((MessageBeanRealmProxyInterface) newObject).realmGet$text());
            ((MessageBeanRealmProxyInterface) realmObject).realmSet$pushType(((MessageBeanRealmProxyInterface) newObject).realmGet$pushType());
            ((MessageBeanRealmProxyInterface) realmObject).realmSet$sim(((MessageBeanRealmProxyInterface) newObject).realmGet$sim());
            ((MessageBeanRealmProxyInterface) realmObject).realmSet$loadPicId(((MessageBeanRealmProxyInterface) newObject).realmGet$loadPicId());
            ((MessageBeanRealmProxyInterface) realmObject).realmSet$state(((MessageBeanRealmProxyInterface) newObject).realmGet$state());
            ((MessageBeanRealmProxyInterface) realmObject).realmSet$startTime(((MessageBeanRealmProxyInterface) newObject).realmGet$startTime());
            return realmObject;
        }
    }

    /**
     * Writes one object as a new row through the native table handle, without building a proxy,
     * and returns the row index. An object already managed by a realm at this path returns its own
     * row index and writes nothing.
     */
    public static long insert(Realm realm, MessageBean object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex();
        }
        Table table = realm.getTable(MessageBean.class);
        long tableNativePtr = table.getNativePtr();
        MessageBeanRealmProxy.MessageBeanColumnInfo columnInfo = (MessageBeanRealmProxy.MessageBeanColumnInfo) realm.schema.getColumnInfo(MessageBean.class);
        // The row is added and cached before its fields are written, so the cache maps the object
        // to its row from the start.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$imgUrl = ((MessageBeanRealmProxyInterface)object).realmGet$imgUrl();
        // Null strings are skipped rather than written, so the column keeps the value the new
        // empty row starts with.
        if (realmGet$imgUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, realmGet$imgUrl, false);
        }
        // int fields are always written, since they have no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.messageCenterIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$messageCenter(), false);
        String realmGet$title = ((MessageBeanRealmProxyInterface)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$url = ((MessageBeanRealmProxyInterface)object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        String realmGet$text = ((MessageBeanRealmProxyInterface)object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pushTypeIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$pushType(), false);
        String realmGet$sim = ((MessageBeanRealmProxyInterface)object).realmGet$sim();
        if (realmGet$sim != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.simIndex, rowIndex, realmGet$sim, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.loadPicIdIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$loadPicId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$state(), false);
        java.util.Date realmGet$startTime = ((MessageBeanRealmProxyInterface)object).realmGet$startTime();
        if (realmGet$startTime != null) {
            // Dates are stored as their millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: it fetches the table and column info once, then writes each object not
     * yet in cache. Example: an iterator yielding A, B, A writes two rows, because the second A is
     * found in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MessageBean.class);
        long tableNativePtr = table.getNativePtr();
        MessageBeanRealmProxy.MessageBeanColumnInfo columnInfo = (MessageBeanRealmProxy.MessageBeanColumnInfo) realm.schema.getColumnInfo(MessageBean.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            // Every element is cast to MessageBean, so an element of another model class throws
            // ClassCastException when it is reached.
            object = (MessageBean) objects.next();
            if(!cache.containsKey(object)) {
                // Already-managed objects are only recorded with their existing row index, so
                // later references to them resolve without a new row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$imgUrl = ((MessageBeanRealmProxyInterface)object).realmGet$imgUrl();
                if (realmGet$imgUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, realmGet$imgUrl, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.messageCenterIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$messageCenter(), false);
                String realmGet$title = ((MessageBeanRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$url = ((MessageBeanRealmProxyInterface)object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                }
                String realmGet$text = ((MessageBeanRealmProxyInterface)object).realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pushTypeIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$pushType(), false);
                String realmGet$sim = ((MessageBeanRealmProxyInterface)object).realmGet$sim();
                if (realmGet$sim != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.simIndex, rowIndex, realmGet$sim, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.loadPicIdIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$loadPicId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$state(), false);
                java.util.Date realmGet$startTime = ((MessageBeanRealmProxyInterface)object).realmGet$startTime();
                if (realmGet$startTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime.getTime(), false);
                }
            }
        }
    }

    /**
     * Like insert, it adds a new row and returns its index, but it writes every column explicitly.
     * Each null string or date is stored as null instead of being left at the new row's initial
     * value.
     */
    public static long insertOrUpdate(Realm realm, MessageBean object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex();
        }
        Table table = realm.getTable(MessageBean.class);
        long tableNativePtr = table.getNativePtr();
        MessageBeanRealmProxy.MessageBeanColumnInfo columnInfo = (MessageBeanRealmProxy.MessageBeanColumnInfo) realm.schema.getColumnInfo(MessageBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$imgUrl = ((MessageBeanRealmProxyInterface)object).realmGet$imgUrl();
        if (realmGet$imgUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, realmGet$imgUrl, false);
        } else {
            // Writing null explicitly makes the stored result independent of what an empty row
            // starts with.
            Table.nativeSetNull(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.messageCenterIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$messageCenter(), false);
        String realmGet$title = ((MessageBeanRealmProxyInterface)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$url = ((MessageBeanRealmProxyInterface)object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        String realmGet$text = ((MessageBeanRealmProxyInterface)object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pushTypeIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$pushType(), false);
        String realmGet$sim = ((MessageBeanRealmProxyInterface)object).realmGet$sim();
        if (realmGet$sim != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.simIndex, rowIndex, realmGet$sim, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.simIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.loadPicIdIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$loadPicId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$state(), false);
        java.util.Date realmGet$startTime = ((MessageBeanRealmProxyInterface)object).realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping as the batch insert. Objects
     * already managed at this path are recorded, not rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MessageBean.class);
        long tableNativePtr = table.getNativePtr();
        MessageBeanRealmProxy.MessageBeanColumnInfo columnInfo = (MessageBeanRealmProxy.MessageBeanColumnInfo) realm.schema.getColumnInfo(MessageBean.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (MessageBean) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
                    // The existing row index is cached so later occurrences of this object are
                    // skipped too.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$imgUrl = ((MessageBeanRealmProxyInterface)object).realmGet$imgUrl();
                if (realmGet$imgUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, realmGet$imgUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.messageCenterIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$messageCenter(), false);
                String realmGet$title = ((MessageBeanRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$url = ((MessageBeanRealmProxyInterface)object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
                }
                String realmGet$text = ((MessageBeanRealmProxyInterface)object).realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pushTypeIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$pushType(), false);
                String realmGet$sim = ((MessageBeanRealmProxyInterface)object).realmGet$sim();
                if (realmGet$sim != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.simIndex, rowIndex, realmGet$sim, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.simIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.loadPicIdIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$loadPicId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$state(), false);
                java.util.Date realmGet$startTime = ((MessageBeanRealmProxyInterface)object).realmGet$startTime();
                if (realmGet$startTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Reads a managed object back into a plain MessageBean, reusing one copy per source object
     * through cache. Returns null for null input or when currentDepth exceeds maxDepth.
     */
    public static MessageBean createDetachedCopy(MessageBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        MessageBean unmanagedObject;
        if (cachedObject != null) {
            // A copy made at the same or a shallower depth is reused as it is. Example: a copy
            // cached with minDepth 1 and reached again at depth 3 is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (MessageBean)cachedObject.object;
            }
            // Reached at a shallower depth than before, the same copy is refilled and its minDepth
            // lowered. Example: minDepth 3 reached at depth 2 becomes 2.
            unmanagedObject = (MessageBean)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new MessageBean();
            // Cached before its fields are filled, so a repeat visit during the same walk finds
            // this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((MessageBeanRealmProxyInterface) unmanagedObject).realmSet$imgUrl(((MessageBeanRealmProxyInterface) realmObject).realmGet$imgUrl());
        ((MessageBeanRealmProxyInterface) unmanagedObject).realmSet$messageCenter(((MessageBeanRealmProxyInterface) realmObject).realmGet$messageCenter());
        ((MessageBeanRealmProxyInterface) unmanagedObject).realmSet$title(((MessageBeanRealmProxyInterface) realmObject).realmGet$title());
        ((MessageBeanRealmProxyInterface) unmanagedObject).realmSet$url(((MessageBeanRealmProxyInterface) realmObject).realmGet$url());
        ((MessageBeanRealmProxyInterface) unmanagedObject).realmSet$text(((MessageBeanRealmProxyInterface) realmObject).realmGet$text());
        ((MessageBeanRealmProxyInterface) unmanagedObject).realmSet$pushType(((MessageBeanRealmProxyInterface) realmObject).realmGet$pushType());
        ((MessageBeanRealmProxyInterface) unmanagedObject).realmSet$sim(((MessageBeanRealmProxyInterface) realmObject).realmGet$sim());
        ((MessageBeanRealmProxyInterface) unmanagedObject).realmSet$loadPicId(((MessageBeanRealmProxyInterface) realmObject).realmGet$loadPicId());
        ((MessageBeanRealmProxyInterface) unmanagedObject).realmSet$state(((MessageBeanRealmProxyInterface) realmObject).realmGet$state());
        ((MessageBeanRealmProxyInterface) unmanagedObject).realmSet$startTime(((MessageBeanRealmProxyInterface) realmObject).realmGet$startTime());
        return unmanagedObject;
    }

    /**
     * Returns the placeholder for an object that is no longer valid before calling any getter,
     * since every getter reads through the row. Valid output looks like MessageBean =
     * [{imgUrl:null},{messageCenter:0},...,{startTime:null}], with each field in its own braces.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MessageBean = [");
        stringBuilder.append("{imgUrl:");
        // A null string prints as the word null.
        stringBuilder.append(realmGet$imgUrl() != null ? realmGet$imgUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageCenter:");
        stringBuilder.append(realmGet$messageCenter());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushType:");
        stringBuilder.append(realmGet$pushType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sim:");
        stringBuilder.append(realmGet$sim() != null ? realmGet$sim() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loadPicId:");
        stringBuilder.append(realmGet$loadPicId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        // A non-null date prints through Date.toString.
        stringBuilder.append(realmGet$startTime() != null ? realmGet$startTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state; the static helpers above read it from other objects to find
     * their realm and row index.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the three values that equals compares: realm path, table name and row index. Two
     * proxies for one row therefore share a hash. The row index is folded to 32 bits: index 5
     * contributes 5, while index 4294967299 gives 4294967299 ^ 1 = 4294967298, which truncates to
     * 2.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        // The multiply-by-31 chain makes the result depend on the order of the three values as
        // well as their contents.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in realm files with
     * the same path, even as separate Java instances. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means a plain MessageBean never equals a proxy, even with identical
        // field values.
        if (o == null || getClass() != o.getClass()) return false;

        MessageBeanRealmProxy aMessageBean = (MessageBeanRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aMessageBean.proxyState.getRealm().getPath();
        // The path comparison handles null: two null paths count as equal, one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aMessageBean.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table name have matched.
        if (proxyState.getRow().getIndex() != aMessageBean.proxyState.getRow().getIndex()) return false;

        return true;
    }

}
