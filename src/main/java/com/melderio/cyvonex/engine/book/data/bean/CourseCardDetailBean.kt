/*
 * Response with the detail of a single course card, shaped like the sample JSON above. Data
 * carries the card fields plus two lists: mobile course packages, each with course id, version,
 * type, group code and display name, and package groups, each with names, a language key, a code
 * and a weight. Every property is a read-only nullable value defaulting to null.
 */
package com.melderio.cyvonex.engine.book.data.bean

//"cardCode": "",
//"cardInfo": "",
//"pcPic": null,
//"coursePackageList": [],
//"coursePackageMobileList": [
//{
//    "courseId": 12345,
//    "courseVersion": 1,
//    "courseType": "WORLDS_FLAGSHIP",
//    "packageGroupCode": "TRIAL",
//    "sequenceType": 1,
//    "packageShowName": "MKTS.4"
//}
//],
//"coursePackageGroupList": [
//{
//    "groupName": "TRIAL",
//    "courseGroupName": "9713",
//    "langName": "lang_9703",
//    "groupCode": "9711",
//    "weight": 1
//}
//],
data class CourseCardDetailBean(
    val data: Data?,
) : BaseBeanKt() {

    class Data {
        /**
         * cardCode, cardInfo, pcPic and coursePackageList are typed Any?, so any JSON type is
         * accepted and readers must check it before casting.
         */
        val cardCode: Any? = null
        val cardInfo: Any? = null
        val pcPic: Any? = null
        val coursePackageList: Any? = null
        /**
         * Both the list and its elements are nullable, so iteration must skip null entries.
         */
        val coursePackageMobileList: List<CoursePackageMobileListDTO?>? = null
        val coursePackageGroupList: List<CoursePackageGroupListDTO?>? = null

        class CoursePackageMobileListDTO {
            /**
             * Int here, whereas CourseCardBean carries courseId as Long, so matching the two needs
             * a conversion.
             */
            val courseId: Int? = null
            val courseVersion: Int? = null
            val courseType: String? = null
            val packageGroupCode: String? = null
            val sequenceType: Int? = null
            val packageShowName: String? = null
        }

        class CoursePackageGroupListDTO {
            val groupName: String? = null
            val courseGroupName: String? = null
            val langName: String? = null
            val groupCode: String? = null
            val weight: Int? = null
        }
    }
}
