// Stand-in for Realm Java's runtime (object database; not served in the API version this build uses):
// the schema of one class: its properties by name. Plain holder. The one-letter name is the
// shrunk name of add that one of the generated proxies calls.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    public final String className;
    public final Map<String, Property> properties = new LinkedHashMap<String, Property>();

    public RealmObjectSchema(String className) {
        this.className = className;
    }

    public void add(Property property) {
        properties.put(property.name, property);
    }

    public void a(Property property) {
        add(property);
    }
}
