/*
 * Converts a RangeVoBean to and from a JSON text column for greenDAO using fastjson. A null value
 * maps to null in both directions, so a missing range is stored as a null column and read back as
 * null.
 */
package dao;

import com.alibaba.fastjson.JSON;
import com.jaldelin.dalvivo.database.bean.RangeVoBean;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores an electronic fence's range (EleFenceBean.rangeVo) as JSON text.
 */
public class BleHelper implements PropertyConverter<RangeVoBean, String> {

    @Override
    public RangeVoBean convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return JSON.parseObject(databaseValue, RangeVoBean.class);
    }

    @Override
    public String convertToDatabaseValue(RangeVoBean entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return JSON.toJSONString(entityProperty);
    }
}
