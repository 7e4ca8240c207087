package em;

import org.greenrobot.greendao.Property;

/**
 * greenDAO's Property (one column of an entity) under the name the generated DAOs use.
 */
public class i_2 extends Property {

    public i_2(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
    }
}
