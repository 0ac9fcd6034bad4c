package com.solnofen.bean.v1;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.time.Instant;
import java.util.Date;

/**
 * Writes a Date as ISO 8601 in UTC with a 'Z', e.g. "2026-01-02T03:04:05Z", adding milliseconds
 * only when there are any, e.g. "2026-01-02T03:04:05.120Z". Null is written as null.
 */
public class GMT0Serializer implements ObjectSerializer {

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        if (object == null) {
            serializer.writeNull();
            return;
        }
        serializer.write(Instant.ofEpochMilli(((Date) object).getTime()).toString());
    }
}
