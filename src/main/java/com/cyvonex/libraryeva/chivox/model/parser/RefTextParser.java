/*
 * Gson deserializer for refText fields. A bare string becomes a RefText with only text set and qid
 * null, while an object is mapped onto RefText through the context.
 */
package com.cyvonex.libraryeva.chivox.model.parser;

import androidx.annotation.Keep;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cyvonex.libraryeva.chivox.model.RefText;

import java.lang.reflect.Type;

@Keep
public class RefTextParser implements JsonDeserializer<RefText> {
    @Override
    public RefText deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            RefText refText = new RefText();

            if (json.isJsonPrimitive()) {
                refText.text = json.getAsString();
            } else {
                // This uses Gson's default mapping for RefText, since RefTextParser is bound only
                // through field annotations, so it does not loop back here.
                refText = context.deserialize(json,
                        RefText.class);

            }

            return refText;
        } catch (Exception e) {
            // An array or any other value that cannot map onto RefText surfaces here as a
            // JsonParseException.
            throw new JsonParseException(e);
        }
    }
}
