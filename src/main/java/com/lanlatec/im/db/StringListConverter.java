package com.lanlatec.im.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;

/**
 * Keeps a list of strings (the message ids of a forwarded chat record) as one JSON text column.
 */
public class StringListConverter implements PropertyConverter<ArrayList<String>, String> {

    @Override
    public ArrayList<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return new Gson().fromJson(databaseValue, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(ArrayList<String> entityProperty) {
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }
}
