// Stand-in for Gson as repackaged (shaded) inside a vendor SDK under thirdpatry.gson. It hands on
// to the real Gson, set up to name fields by the shaded @SerializedName as the shaded copy does.
package thirdpatry.gson;

import com.google.gson.GsonBuilder;

import thirdpatry.gson.annotations.SerializedName;

public class Gson {
    private final com.google.gson.Gson gson = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                SerializedName name = field.getAnnotation(SerializedName.class);
                return name != null ? name.value() : field.getName();
            })
            .create();

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
