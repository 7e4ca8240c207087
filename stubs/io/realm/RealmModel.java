// Stand-in for Realm Java's runtime (object database; not served in the API version this build uses):
// the marker of classes Realm can store.
package io.realm;

public interface RealmModel {
}
