/*
 * Stores and reads key-value settings in one private preferences file named by CONFIG, and also
 * stores Serializable objects as Base64 text. Every method first fills the shared static handle sp
 * if it is still null, so any method can be the first call, and the Context of that first call
 * fixes the handle for the process. Each save comes in two forms: a plain one that applies the
 * write and returns nothing, and a Sync one that commits and returns whether the write succeeded.
 * saveObject writes its encoded text through editString, and getObject reads it back through get
 * and getStringData.
 */
package com.melderio.cyvonex.engine.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Set;

@Instrumented
public class SharePreUtil {
    /**
     * Cached preferences handle shared by every method; it is set once, by whichever method runs
     * first, and is never reset.
     */
    private static SharedPreferences sp;

    /**
     * Name of the preferences file; changing it points every read and write at a different file,
     * and values saved under the old name stay there unread.
     */
    private static String CONFIG = "common_sharepre";

    /**
     * 保存Boolean值
     *
     * @param context 上下文
     * @param key    健
     * @param value  值
     */
    public static void saveBooleanData(Context context, String key, boolean value) {
        if (sp == null) {
            sp = XMLParseInstrumentation.getSharedPreferences(context, CONFIG, Context.MODE_PRIVATE);
        }
        // apply() updates the in-memory values at once, so a following getBooleanData already sees
        // the new value, while the disk write happens later and reports no result.
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * 同步保存Boolean值
     *
     * @param context 上下文
     * @param key    健
     * @param value  值
     */
    public static boolean saveBooleanDataSync(Context context, String key, boolean value) {
        if (sp == null) {
            sp = XMLParseInstrumentation.getSharedPreferences(context, CONFIG, Context.MODE_PRIVATE);
        }
        // commit() blocks until the write finishes and returns false if it failed, so a caller on
        // the main thread waits for the disk.
        return sp.edit().putBoolean(key, value).commit();
    }

    /**
     * 保存Int值
     *
     * @param context 上下文
     * @param key    健
     * @param value  值
     */
    public static void saveIntData(Context context, String key, int value) {
        if (sp == null) {
            sp = XMLParseInstrumentation.getSharedPreferences(context, CONFIG, Context.MODE_PRIVATE);
        }
        sp.edit().putInt(key, value).apply();
    }

    /**
     * 同步保存Int值
     *
     * @param context 上下文
     * @param key    健
     * @param value  值
     */
    public static boolean saveIntDataSync(Context context, String key, int value) {
        if (sp == null) {
            sp = XMLParseInstrumentation.getSharedPreferences(context, CONFIG, Context.MODE_PRIVATE);
        }
        return sp.edit().putInt(key, value).commit();
    }

    /**
     *保存Long值
     * @param context 上下文
     * @param key    健
     * @param value  值
     */
    public static void saveLongData(Context context,String key,long value){
        if (sp == null) {
            sp = XMLParseInstrumentation.getSharedPreferences(context, CONFIG, Context.MODE_PRIVATE);
        }
        sp.edit().putLong(key,value).apply();
    }

    /**
     * 同步保存Long值
     * @param context 上下文
     * @param key    健
     * @param value  值
     */
    public static boolean saveLongDataSync(Context context,String key,long value){
        if (sp == null) {
            sp = XMLParseInstrumentation.getSharedPreferences(context, CONFIG, Context.MODE_PRIVATE);
        }
        return sp.edit().putLong(key,value).commit();
    }

    /**
     * 保存String值
     *
     * @param context 上下文
     * @param key    健
     * @param value  值
     */
    public static void saveStringData(Context context, String key, String value) {
        if (sp == null) {
            sp = XMLParseInstrumentation.getSharedPreferences(context, CONFIG, Context.MODE_PRIVATE);
        }
        sp.edit().putString(key, value).apply();
    }

    /**
     * 同步保存String值
     *
     * @param context 上下文
     * @param key    健
     * @param value  值
     */
    public static boolean saveStringDataSync(Context context, String key, String value) {
        if (sp == null) {
            sp = XMLParseInstrumentation.getSharedPreferences(context, CONFIG, Context.MODE_PRIVATE);
        }
        return sp.edit().putString(key, value).commit();
    }

    /**
     * 获取boolean值
     *
     * @param context 上下文
     * @param key    健
     * @param defValue 默认值
     * @return boolean值
     */
    public static boolean getBooleanData(Context context, String key, boolean defValue) {
        if (sp == null) {
            sp = XMLParseInstrumentation.getSharedPreferences(context, CONFIG, Context.MODE_PRIVATE);
        }
        // defValue comes back only when the key is absent; a key stored under another type makes
        // the platform throw ClassCastException instead of returning the default.
        return sp.getBoolean(key, defValue);
    }

    /**
     * 获取int值
     *
     * @param context 上下文
     * @param key    健
     * @param defValue 默认值
     * @return int值
     */
    public static int getIntData(Context context, String key, int defValue) {
        if (sp == null) {
            sp = XMLParseInstrumentation.getSharedPreferences(context, CONFIG, Context.MODE_PRIVATE);
        }
        return sp.getInt(key, defValue);
    }

    /**
     * 获取long值
     *
     * @param context 上下文
     * @param key    健
     * @param defValue 默认值
     * @return long值
     */
    public static long getLongData(Context context,String key,long defValue){
        if (sp == null) {
            sp = XMLParseInstrumentation.getSharedPreferences(context, CONFIG, Context.MODE_PRIVATE);
        }
        return sp.getLong(key, defValue);
    }

    /**
     * 保存set值
     *
     * @param context 上下文
     * @param key    健
     * @param values 值
     */
    public static void saveSetData(Context context, String key, Set<String> values) {
        if (sp == null) {
            sp = XMLParseInstrumentation.getSharedPreferences(context, CONFIG, Context.MODE_PRIVATE);
        }
        sp.edit().putStringSet(key, values).apply();
    }

    /**
     * 同步保存set值
     *
     * @param context 上下文
     * @param key    健
     * @param values 值
     */
    public static boolean saveSetDataSync(Context context, String key, Set<String> values) {
        if (sp == null) {
            sp = XMLParseInstrumentation.getSharedPreferences(context, CONFIG, Context.MODE_PRIVATE);
        }
        return sp.edit().putStringSet(key, values).commit();
    }

    /**
     * 获取set值
     *
     * @param context        上下文
     * @param key           健
     * @param defaultValues 默认值
     * @return set值
     */
    public static Set<String> getSetData(Context context, String key, Set<String> defaultValues) {
        if (sp == null) {
            sp = XMLParseInstrumentation.getSharedPreferences(context, CONFIG, Context.MODE_PRIVATE);
        }
        return sp.getStringSet(key, defaultValues);
    }

    /**
     * 获取String值
     *
     * @param context 上下文
     * @param key    健
     * @param defValue 默认值
     * @return String值
     */
    public static String getStringData(Context context, String key, String defValue) {
        if (sp == null) {
            sp = XMLParseInstrumentation.getSharedPreferences(context, CONFIG, Context.MODE_PRIVATE);
        }
        return sp.getString(key, defValue);
    }

    /**
     * Does the same write as saveStringData; saveObject stores its encoded text through this
     * method.
     */
    public static void editString(Context context, String name, String value) {
        if (sp == null) {
            sp = XMLParseInstrumentation.getSharedPreferences(context, CONFIG, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(name, value);
        editor.apply();

    }

    /**
     * Commit form of editString, returning whether the write succeeded.
     */
    public static boolean editStringSync(Context context, String name, String value) {
        if (sp == null) {
            sp = XMLParseInstrumentation.getSharedPreferences(context, CONFIG, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(name, value);
        return editor.commit();
    }

    /**
     * Reverses saveObject by reading the stored text, Base64-decoding it and deserializing one
     * object. A missing key and an empty stored string both give null, because getStringData falls
     * back to "" and TextUtils.isEmpty treats that as empty. Malformed Base64, a corrupt stream or
     * a class missing at run time throws, and getObject turns that into null.
     */
    private static Object get(Context context, String name) throws IOException, ClassNotFoundException {
        String fetchString = getStringData(context, name, "");
        if (TextUtils.isEmpty(fetchString)) {
            return null;
        }
        byte[] fetchBytes = Base64.decode(fetchString.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(fetchBytes);
        ObjectInputStream ois = new ObjectInputStream(bais);
        Object object = ois.readObject();
        bais.close();
        ois.close();
        return object;
    }

    public static <T extends Serializable> void saveObject(Context context, String name, T object) {
        // A null object returns early, so the value already stored under name is kept and not
        // cleared.
        if (object == null) {
            return;
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // The bytes become Base64 text because preferences have no byte-array type; the line
            // breaks that DEFAULT inserts are accepted again by decode in get.
            String data = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            baos.close();
            oos.close();
            //save
            editString(context, name, data);
        } catch (Exception e) {
            // A serialization failure, such as a non-serializable field inside object, is only
            // printed, and nothing is written.
            e.printStackTrace();
        }
    }

    public static <T extends Serializable> T getObject(Context context, String name) {
        try {
            // The cast to T is unchecked and erased, so a stored object of another type is not
            // caught here; the ClassCastException appears at the caller's assignment.
            return (T) get(context, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when get throws for any reason, so callers cannot tell a missing value from a
        // failed read.
        return null;
    }

    /**
     * Returns the same shared handle that every other method uses, created here if no earlier call
     * created it.
     */
    public static SharedPreferences getSp(Context context){
        if (sp == null) {
            sp = XMLParseInstrumentation.getSharedPreferences(context, CONFIG, Context.MODE_PRIVATE);
        }
        return sp;
    }
}
