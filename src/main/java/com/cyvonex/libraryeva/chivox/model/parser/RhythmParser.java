/*
 * Gson deserializer for rhythm that works like FluencyParser. A bare number fills only overall and
 * leaves sense, stress and tone null, while an object is mapped field by field; any failure is
 * rethrown as JsonParseException.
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
public class RhythmParser implements JsonDeserializer<Result.Rhythm> {
    @Override
    public Result.Rhythm deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            Result.Rhythm rhythm = new Result.Rhythm();

            if (json.isJsonPrimitive()) {
                rhythm.overall = json.getAsNumber();
            } else {
                // The JsonAdapter sits on the Result.rhythm field and not on the Rhythm class, so
                // this call uses Gson's default reflection and does not loop back here.
                rhythm = context.deserialize(json, Result.Rhythm.class);
            }

            return rhythm;

        } catch (Exception e) {
            throw new JsonParseException(e);
        }
    }
}
