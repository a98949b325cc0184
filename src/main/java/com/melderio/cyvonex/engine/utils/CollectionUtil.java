package com.melderio.cyvonex.engine.utils;

import java.util.Collection;
import java.util.Map;

public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * @param ignoreNullItems when true, a collection holding only nulls counts as empty too
     */
    public static boolean isEmpty(Collection<?> collection, boolean ignoreNullItems) {
        if (isEmpty(collection)) {
            return true;
        }
        if (ignoreNullItems) {
            for (Object item : collection) {
                if (item != null) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
