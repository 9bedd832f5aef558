/*
 * Pairs each validator kind with a string key, which is read through key.
 */
package `in`.solralio.dortavel.module.orderHistory.data

enum class Validator(val key: String) {
    IMEI("imei_validator"),
    EMAIL("email_validator"),
    MOBILE_NUMBER("mobile_validator"),
    NONE("")
}
