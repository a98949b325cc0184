/*
 * Lists the business sites, each pairing a short site code, which is the value stored and passed
 * around, with a numeric dial code.
 */
package com.melderio.cyvonex.engine.base.site

enum class BusinessSiteEnum(val siteCode: String, val dialCode: Int) {

    GLOBAL(
        "us", 1
    ),

    HONG_KONG(
        "hk", 852
    ),

    KOREA(
        "k2", 82
    ),

    JAPAN(
        "jp", 81
    ),

    TAIWAN(
        "tw", 886
    ),

    UAE(
        "ae", 971
    ),

    SA(
        "sa", 966
    ),

    TIGER_SCHOOL(
        "ts", 86
    );

    override fun toString(): String {
        return siteCode.lowercase()
    }
}
