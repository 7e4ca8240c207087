// Stand-in for Realm Java's RealmObject (object database; only the base class the project's model
// classes extend). Plain: no Realm runtime here, so an object is never managed by a Realm.
package io.realm;

public abstract class RealmObject {
}
