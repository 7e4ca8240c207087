/*
 * Converts a PointBean to and from a JSON text column for greenDAO using fastjson. A null value
 * maps to null in both directions, so a missing point is stored as a null column and read back as
 * null.
 */
package dao;

import com.alibaba.fastjson.JSON;
import com.jaldelin.dalvivo.database.bean.PointBean;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores an electronic fence's centre point (EleFenceBean.centerPosition) as JSON text.
 */
public class PointConverter implements PropertyConverter<PointBean, String> {

    @Override
    public PointBean convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return JSON.parseObject(databaseValue, PointBean.class);
    }

    @Override
    public String convertToDatabaseValue(PointBean entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return JSON.toJSONString(entityProperty);
    }
}
