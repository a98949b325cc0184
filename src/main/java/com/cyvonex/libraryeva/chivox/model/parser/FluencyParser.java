/*
 * Gson deserializer that lets fluency be either a bare number or an object. A number such as 85
 * becomes a Fluency whose overall is 85, with speed and pause left null; an object is mapped field
 * by field. Any failure is rethrown as JsonParseException.
 */
package com.cyvonex.libraryeva.chivox.model.parser;

import androidx.annotation.Keep;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cyvonex.libraryeva.chivox.model.Result;

import java.lang.reflect.Type;

@Keep
public class FluencyParser implements JsonDeserializer<Result.Fluency> {
    @Override
    public Result.Fluency deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            Result.Fluency fluency = new Result.Fluency();

            if (json.isJsonPrimitive()) {
                fluency.overall = json.getAsNumber();
            } else {
                // This call does not re-enter the parser, because the adapter is attached to the
                // field and not to the Fluency class.
                fluency = context.deserialize(json, Result.Fluency.class);
            }

            return fluency;

        } catch (Exception e) {
            throw new JsonParseException(e);
        }
    }
}
