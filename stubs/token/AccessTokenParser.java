package token;

import org.json.JSONException;
import org.json.JSONObject;

import cyvonex.app.uploadsdk.model.AccessTokenModel;

/**
 * Stand-in for the upload SDK's token parser: reads the token as JSON {"cloud":..,"bucket":..};
 * null when it is not JSON or names no cloud.
 */
public final class AccessTokenParser {

    public static AccessTokenModel parse(String accessToken) {
        if (accessToken == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(accessToken);
            String cloud = json.optString("cloud");
            if (cloud.isEmpty()) {
                return null;
            }
            AccessTokenModel model = new AccessTokenModel();
            model.setCloud(cloud);
            model.setBucket(json.optString("bucket", "default"));
            return model;
        } catch (JSONException e) {
            return null;
        }
    }
}
