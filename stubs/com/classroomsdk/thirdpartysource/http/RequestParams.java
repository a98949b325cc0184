// Stand-in for android-async-http as shaded inside the classroom SDK (not served): the form fields
// and files of one POST.
package com.classroomsdk.thirdpartysource.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, File> files = new LinkedHashMap<>();
    final Map<String, String> fileTypes = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            fields.put(key, value);
        }
    }

    public void put(String key, Object value) {
        if (key != null && value != null) {
            fields.put(key, String.valueOf(value));
        }
    }

    public void put(String key, File file, String contentType) throws FileNotFoundException {
        if (file == null || !file.exists()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        files.put(key, file);
        fileTypes.put(key, contentType);
    }

    public Map<String, String> getFields() {
        return fields;
    }

    /** The body OkHttp sends: multipart when a file is attached, else a url-encoded form. */
    public okhttp3.RequestBody toBody() {
        if (files.isEmpty()) {
            okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
            for (Map.Entry<String, String> e : fields.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            return form.build();
        }
        okhttp3.MultipartBody.Builder multipart = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM);
        for (Map.Entry<String, String> e : fields.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, File> e : files.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                    okhttp3.RequestBody.create(okhttp3.MediaType.parse(fileTypes.get(e.getKey())), e.getValue()));
        }
        return multipart.build();
    }
}
