/*
 * Gson serializer and deserializer that store a Timestamp as epoch milliseconds. serialize writes
 * the number as a JSON string, and a null Timestamp becomes an empty string. deserialize reads it
 * back through getAsLong. A null element, or any value that can't be read as a long (the empty
 * string too), gives null instead of an exception.
 */
package com.lanrolio.kexin.common;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.sql.Timestamp;

public class TimestampAdapter implements JsonSerializer<Timestamp>, JsonDeserializer<Timestamp> {

  @Override public Timestamp deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {
    if (json == null) {
      return null;
    }
    try {
      return new Timestamp(json.getAsLong());
    } catch (Exception e) {
      return null;
    }
  }

  @Override public JsonElement serialize(Timestamp src, Type typeOfSrc,
      JsonSerializationContext context) {
    String value = "";
    if (src != null) {
      value = String.valueOf(src.getTime());
    }
    return new JsonPrimitive(value);
  }
}
