/*
 * Static wrappers around one SharedPreferences file, "cms_config", opened from the first Context
 * passed in and cached for all later calls. Saves for strings, booleans, ints, longs and string
 * sets come in two forms. The apply form updates memory at once and writes to disk in the
 * background. The Sync form commits and returns whether the write succeeded. Serializable objects
 * are stored as Base64 text of their Java serialization under a string key, and read back by
 * reversing those steps.
 */
package com.melderio.cyvonex.engine.business.cms;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.openrum.sdk.agent.engine.external.Instrumented;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Set;

@Instrumented
public class CMSShardedPrefUtil {

    /**
     * Changing this name opens a different file, and values saved under the old name are no longer
     * read.
     */
    private static String CONFIG = "cms_config";

    /**
     * Set by whichever method runs first; after that, the Context passed to any method is only
     * used if this is still null.
     */
    private static SharedPreferences sp;

    public static void editString(Context context, String key, String value) {
        if (sp == null) {
            sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }

        sp.edit().putString(key, value).apply();
    }

    public static boolean editStringSync(Context context, String key, String value) {
        if (sp == null) {
            sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }

        // commit blocks the calling thread until the disk write finishes and returns false if it
        // fails.
        return sp.edit().putString(key, value).commit();
    }

    /**
     * Reverses saveObject: an absent or empty string gives null, otherwise Base64 decoding and
     * then Java deserialization.
     */
    private static Object get(Context context, String key) throws IOException, ClassNotFoundException {
        String base64 = getStringData(context, key, "");
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        byte[] base64Bytes = Base64.decode(base64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(
                base64Bytes);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // Throws if the stored bytes are not a valid serialized object or its class cannot be
        // loaded; getObject catches both.
        Object result = ois.readObject();
        bais.close();
        ois.close();
        return result;
    }

    public static boolean getBooleanData(Context context, String key, boolean defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }

        return sp.getBoolean(key, defValue);
    }


    public static int getIntData(Context context, String key, int defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }

        return sp.getInt(key, defValue);
    }

    public static long getLongData(Context context, String key, long defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }

        return sp.getLong(key, defValue);
    }

    /**
     * The cast is unchecked because of erasure, so a stored object of another type fails only
     * where the caller assigns the result. Every decoding failure returns null.
     */
    public static <T extends Serializable> T getObject(Context context, String key) {

        try {
            return (T) get(context, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The stored set is returned directly, without a copy.
     */
    public static Set<String> getSetData(Context context, String key, Set<String> defaultSet) {
        if (sp == null) {
            sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }

        return sp.getStringSet(key, defaultSet);
    }

    /**
     * Exposes the cached handle so callers can use SharedPreferences operations that are not
     * wrapped here.
     */
    public static SharedPreferences getSp(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }

        return sp;
    }

    public static String getStringData(Context context, String key, String defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }

        return sp.getString(key, defValue);
    }

    public static void saveBooleanData(Context context, String key, boolean value) {
        if (sp == null) {
            sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }

        sp.edit().putBoolean(key, value).apply();
    }

    public static boolean saveBooleanDataSync(Context context, String key, boolean value) {
        if (sp == null) {
            sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }

        return sp.edit().putBoolean(key, value).commit();
    }

    public static void saveIntData(Context context, String key, int value) {
        if (sp == null) {
            sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }

        sp.edit().putInt(key, value).apply();
    }

    public static boolean saveIntDataSync(Context context, String key, int value) {
        if (sp == null) {
            sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }

        return sp.edit().putInt(key, value).commit();
    }

    public static void saveLongData(Context context, String key, long value) {
        if (sp == null) {
            sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }

        sp.edit().putLong(key, value).apply();
    }

    public static boolean saveLongDataSync(Context context, String key, long value) {
        if (sp == null) {
            sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }

        return sp.edit().putLong(key, value).commit();
    }

    /**
     * A null object is ignored, so any value already stored under the key stays.
     */
    public static <T extends Serializable> void saveObject(Context context, String key, T obj) {
        if (obj == null) {
            return;
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            // Base64.DEFAULT inserts line breaks into long output, and the DEFAULT decode in get
            // accepts them.
            String base64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            baos.close();
            oos.close();

            // Saved with apply, so this method has no way to report a failed disk write.
            editString(context, key, base64);
        } catch (Exception e) {
            // Serialization errors, such as a non-serializable field, are printed, and nothing is
            // written.
            e.printStackTrace();
        }
    }

    public static void saveSetData(Context context, String key, Set<String> value) {
        if (sp == null) {
            sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }

        sp.edit().putStringSet(key, value).apply();
    }

    public static boolean saveSetDataSync(Context context, String key, Set<String> value) {
        if (sp == null) {
            sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }

        return sp.edit().putStringSet(key, value).commit();
    }

    public static void saveStringData(Context context, String key, String value) {
        if (sp == null) {
            sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }

        sp.edit().putString(key, value).apply();
    }

    public static boolean saveStringDataSync(Context context, String key, String value) {
        if (sp == null) {
            sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }

        return sp.edit().putString(key, value).commit();
    }

}
