/*
 * Holds the process-wide product tag that SensorHelper.init copies into its super properties, so
 * it must be set before init.
 */
package com.melderio.cyvonex.engine.sensor;

public class SensorConfig {
    private static String product = "study_center_inter";

    public static String getProduct() {
        return product;
    }

    public static void setProduct(String product) {
        SensorConfig.product = product;
    }
}
