// Stand-in for Realm Java's runtime (object database; not served in the API version this build uses):
// one property of a class in the schema. Plain holder.
package io.realm;

public class Property {
    public final String name;
    public final RealmFieldType type;
    public final boolean primary;
    public final boolean indexed;
    public final boolean required;

    public Property(String name, RealmFieldType type, boolean primary, boolean indexed, boolean required) {
        this.name = name;
        this.type = type;
        this.primary = primary;
        this.indexed = indexed;
        this.required = required;
    }
}
