// Stand-in for Realm Java's runtime (object database; not served in the API version this build uses):
// the state of one managed object: its Realm, row and construction flags. Plain holder. The
// shrunk names one of the generated proxies calls: a() getRealm, b() getRow, c()
// getAcceptDefaultValue, k() isUnderConstruction, l() setConstructionFinished, a(..) the setters.
package io.realm;

import java.util.List;

import io.realm.internal.Row;

public final class ProxyState<E> {
    public final Class<? extends E> clazzName;
    public final E model;
    public BaseRealm realm;
    public Row row;
    public boolean acceptDefaultValue;
    public List<String> excludeFields;
    public boolean underConstruction = true;

    public ProxyState(Class<? extends E> clazzName, E model) {
        this.clazzName = clazzName;
        this.model = model;
    }

    public BaseRealm getRealm() {
        return realm;
    }

    public void setRealm(BaseRealm realm) {
        this.realm = realm;
    }

    public Row getRow() {
        return row;
    }

    public void setRow(Row row) {
        this.row = row;
    }

    public boolean getAcceptDefaultValue() {
        return acceptDefaultValue;
    }

    public void setAcceptDefaultValue(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public List<String> getExcludeFields() {
        return excludeFields;
    }

    public void setExcludeFields(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    public boolean isUnderConstruction() {
        return underConstruction;
    }

    public void setConstructionFinished() {
        underConstruction = false;
        excludeFields = null;
    }

    public BaseRealm a() {
        return getRealm();
    }

    public Row b() {
        return getRow();
    }

    public boolean c() {
        return getAcceptDefaultValue();
    }

    public boolean k() {
        return isUnderConstruction();
    }

    public void l() {
        setConstructionFinished();
    }

    public void a(BaseRealm realm) {
        setRealm(realm);
    }

    public void a(Row row) {
        setRow(row);
    }

    public void a(boolean acceptDefaultValue) {
        setAcceptDefaultValue(acceptDefaultValue);
    }

    public void a(List<String> excludeFields) {
        setExcludeFields(excludeFields);
    }
}
