/*
 * Holds the calculator request body, which Gson serializes under the short keys given by each
 * @SerializedName. Callers set the product and brand fields directly. The selected options can
 * only be set as a JSON string, which the companion extensions turn into nested Kotlin maps and
 * lists. The calculator tag is read from Preferences when the instance is constructed, and
 * validation always passes.
 */
package `in`.solralio.dortavel.calculator.api

import `in`.solralio.dortavel.util.Preferences
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseRequest
import org.json.JSONArray
import org.json.JSONObject

class CalculatorRequestData : BaseRequest() {

    @SerializedName("pid")
    var productId: String? = null

    @SerializedName("plid")
    var productLineId: Int = 0

    @SerializedName("bid")
    var brandId: Int = 0

    @SerializedName("pn")
    var productName: String? = null

    @SerializedName("bn")
    var brandName: String? = null

    /**
     * The setter is private, so only setSelectedOptions(String) can assign this; it stays null
     * until a parsable JSON object string arrives.
     */
    @SerializedName("sum")
    var selectedOptions: Map<String, Any>? = null
        private set

    @SerializedName("icd")
    var isCurrentDevice: Int = 0

    @SerializedName("lr")
    val loadRule = 2

    @SerializedName("eh")
    val enableHelp = 1

    @SerializedName("pc")
    var pinCode: String? = null

    @SerializedName("srt")
    var serviceType = 2

    /**
     * The tag is read once per instance with an empty default, so a preference changed later does
     * not reach an already built request.
     */
    @SerializedName("tag")
    var calculatorTag: String = Preferences.getInstance().getString("calculator_tag", "")

    @SerializedName("qi")
    var partialQuoteId: String? = null

    /**
     * If the text is not a valid JSON object, the exception is printed and any previously parsed
     * map is kept.
     */
    fun setSelectedOptions(selectedOptions: String) {
        try {
            val jsonObject = JSONObject(selectedOptions)
            this.selectedOptions = jsonObject.parseObject()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {

        /**
         * Converts recursively: nested arrays become lists and nested objects become maps, so
         * {"a":[1,{"b":2}]} yields a -> [1, {b -> 2}]. Other values are stored as org.json
         * returned them.
         */
        fun JSONObject.parseObject(): Map<String, Any> {
            val map = HashMap<String, Any>()
            val keys = this.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                var value = this[key]
                if (value is JSONArray) value = value.parseArray()
                else if (value is JSONObject) value = value.parseObject()
                map[key] = value
            }
            return map
        }

        /**
         * Keeps element order by index and applies the same recursive conversion as parseObject.
         */
        fun JSONArray.parseArray(): List<Any> {
            val list = ArrayList<Any>()
            for (i in 0 until this.length()) {
                var value = get(i)
                if (value is JSONArray) value = value.parseArray()
                else if (value is JSONObject) value = value.parseObject()
                list.add(value)
            }
            return list
        }
    }

    /**
     * Accepts any input, including null.
     */
    override fun isValid(s: String?): Boolean {
        return true
    }
}
