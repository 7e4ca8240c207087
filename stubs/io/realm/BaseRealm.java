// Stand-in for Realm Java's runtime (object database; not served in the API version this build uses):
// the base of a Realm instance: its path, thread, schema, and the per-thread context a new
// managed object reads. Plain: no Realm file can be opened here, so no instance is ever made by
// the app. The shrunk names one of the generated proxies uses: i (objectContext), d (threadId),
// g_3 (schema), j() checkIfValid, n() getPath; RealmObjectContext's a()..e() its getters.
package io.realm;

import java.util.List;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

public abstract class BaseRealm {

    public static class RealmObjectContext {
        public BaseRealm realm;
        public Row row;
        public ColumnInfo columnInfo;
        public boolean acceptDefaultValue;
        public List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm a() {
            return realm;
        }

        public Row b() {
            return row;
        }

        public ColumnInfo c() {
            return columnInfo;
        }

        public boolean d() {
            return acceptDefaultValue;
        }

        public List<String> e() {
            return excludeFields;
        }
    }

    public static final class ObjectContext extends RealmObjectContext {
        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }
    }

    public static final ThreadLocal<ObjectContext> objectContext = new ThreadLocal<ObjectContext>() {
        @Override
        protected ObjectContext initialValue() {
            return new ObjectContext();
        }
    };
    public static final ThreadLocal<ObjectContext> i = objectContext;

    public final long threadId;
    public final long d;
    public final SharedRealm sharedRealm;
    public final RealmSchema schema;
    public final RealmSchema g_3;

    protected BaseRealm(SharedRealm sharedRealm) {
        this.sharedRealm = sharedRealm;
        this.threadId = Thread.currentThread().getId();
        this.d = threadId;
        this.schema = new RealmSchema();
        this.g_3 = schema;
    }

    public String getPath() {
        return sharedRealm.getPath();
    }

    /**
     * Throws when the Realm is closed or used from another thread than the one that opened it.
     */
    public void checkIfValid() {
        if (sharedRealm.isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public void j() {
        checkIfValid();
    }

    public String n() {
        return getPath();
    }
}
