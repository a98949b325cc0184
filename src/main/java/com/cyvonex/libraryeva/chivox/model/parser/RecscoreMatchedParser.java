/*
 * Gson deserializer that reads matched as a string from any JSON primitive and returns an empty
 * string for an object or an array, wrapping any failure in JsonParseException.
 */
package com.cyvonex.libraryeva.chivox.model.parser;

import androidx.annotation.Keep;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

@Keep
public class RecscoreMatchedParser implements JsonDeserializer<String> {
    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            String matched = "";

            if (json.isJsonPrimitive()) {
                // A numeric primitive comes back as its text, so 1 becomes the string "1".
                matched = json.getAsString();
            }

            return matched;
        } catch (Exception e) {
            throw new JsonParseException(e);
        }
    }
}
