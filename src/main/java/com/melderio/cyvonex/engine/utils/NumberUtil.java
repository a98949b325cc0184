package com.melderio.cyvonex.engine.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtil {

    /**
     * Rounds half up to two decimals, e.g. 9.435 gives 9.44.
     */
    public static float getTwoDecimal(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }
}
