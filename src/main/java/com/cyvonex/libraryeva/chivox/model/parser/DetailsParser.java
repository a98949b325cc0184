/*
 * Gson deserializer for Result.details that only accepts a JSON array. An array is handed back to
 * the context as a list of Result.Details, and any other shape, such as an object or a number,
 * yields an empty list rather than an error.
 */
package com.cyvonex.libraryeva.chivox.model.parser;

import androidx.annotation.Keep;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.cyvonex.libraryeva.chivox.model.Result;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Keep
public class DetailsParser implements JsonDeserializer<List<Result.Details>> {
    @Override
    public List<Result.Details> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic element type, which a plain
        // List.class would lose.
        Type listType = new TypeToken<List<Result.Details>>() {
        }.getType();
        List<Result.Details> details = new ArrayList<>();
        if (json.isJsonArray()) {
            details = context.deserialize(json, listType);
        }
        return details;
    }
}
