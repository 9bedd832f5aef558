/*
 * Builds the quote request that is sent as JSON. Selections are recorded per page and part in
 * transient maps. Reading json flattens them into the serialized SelectedOption lists, then
 * appends background test results, then serializes with Gson. Each construction also probes the
 * device for root indicators and stores the first finding in rootedInfo. removePageOnBack drops
 * the selections of later pages, so the next json read sends only pages up to the one returned to.
 */
package `in`.solralio.dortavel.calculator.api

import android.os.Build
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.calculator.model.Option
import `in`.solralio.dortavel.common.api.BaseRequest
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class QuoteRequestData : BaseRequest() {

    /**
     * Gson reads the backing field, which is null until the matching setter runs. Default Gson
     * omits nulls, so unset UTM and referrer values are simply absent from the JSON.
     */
    @SerializedName("ucgn")
    private lateinit var utmCampaign: String
    @SerializedName("usrc")
    private lateinit var utmSource: String
    @SerializedName("umdm")
    private lateinit var utmMedium: String
    @SerializedName("uctnt")
    private lateinit var utmContent: String
    @SerializedName("utrm")
    private lateinit var utmTerm: String
    @SerializedName("gclid")
    private lateinit var gclid: String
    @SerializedName("rf")
    private lateinit var referrer: String
    @SerializedName("cid")
    var calId: String? = null
    @SerializedName("did")
    var deviceId: String? = null
    @SerializedName("pin")
    var pincode: String? = null
    @SerializedName("sum")
    var summaryRequire: Byte = 0.toByte()
    @SerializedName("pqid")
    var partialQuoteId: String? = null
    @SerializedName("icd")
    var currentDevice: Int = 0
    @SerializedName("pid")
    var productId: String? = null
    @SerializedName("pli")
    var productLineId: Int = 0
    /**
     * Rebuilt from extraParam on every json read.
     */
    @SerializedName("exp")
    private val extraParamOption: ArrayList<SelectedOption>
    /**
     * Rebuilt from productLineCategory on every json read, with the bgTestData entries then
     * appended.
     */
    @SerializedName("plc")
    private val selectedOptions: ArrayList<SelectedOption>
    /**
     * Not serialized itself; its entries reach the request only through selectedOptions. Entries
     * are unique per part name because SelectedOption equality compares only part.
     */
    @Transient
    private val bgTestData: ArrayList<SelectedOption>
    @SerializedName("udid")
    var udid: String? = null
    @SerializedName("pn")
    var productName: String? = null
    @SerializedName("bid")
    var brandId: Int = 0
    @SerializedName("bn")
    var brandName: String? = null
    @SerializedName("ri")
    private val rootedInfo: String

    /**
     * The getter ignores the stored value and recomputes the IDs of all selected options on each
     * read. For example, page 1 {color: [id 5]} and page 2 {storage: [id 7, id 9]} give [5, 7, 9],
     * in HashMap iteration order rather than insertion order.
     */
    var selectedOption: List<Int>? = null
        get() {
            val data = ArrayList<Int>()
            if (productLineCategory.isEmpty())
                return data

            val keys = productLineCategory.keys
            for (pageNo in keys) {
                val map = productLineCategory[pageNo]
                for (part in map!!.keys) {
                    val parts = map[part]
                    if (parts != null && parts.isNotEmpty())
                        for (option in parts) {
                            data.add(option.id)
                        }
                }
            }
            return data
        }

    @SerializedName("pln")
    var productLineName: String? = null

    @Transient
    var variantNumber: Int? = null

    @Transient
    var modelName: String? = null

    /**
     * all the selected options
     */
    @Transient
    private val productLineCategory: HashMap<Int, HashMap<String, MutableList<Option>>>

    /**
     * Page number -> part type -> a single option. Only extraParamOption reaches the JSON.
     */
    @Transient
    private val extraParam: HashMap<Int, HashMap<String, Option>>

    /**
     * Transient, so it is never sent.
     */
    @Transient
    var buybackMaximumPrice: Double = 0.0

    /**
     * rootedInfo ends up as the first match: the command joined with "|" (for example "which|su"),
     * else the first existing su path, else "test-keys", else "NA". The probe runs again for every
     * new instance.
     */
    init {
        // Root detection: a "which su" probe, then known su paths, then test-keys build tags
        val commands = arrayOf(
            arrayOf("/system/xbin/which", "su"),
            arrayOf("/system/bin/which", "su"),
            arrayOf("which", "su")
        )
        var process: Process? = null
        var info = ""
        for (command in commands) {
            try {
                process = Runtime.getRuntime().exec(command)
                val reader = BufferedReader(InputStreamReader(process!!.inputStream))
                // Any output line at all counts as su being found.
                if (reader.readLine() != null) {
                    info = command.joinToString("|")
                    process.destroy()
                    break
                }
            } catch (e: Throwable) {
                // the probe failed; go on with the next command
            }
            // Destroys the process on each failed attempt; on success the loop has already broken
            // out after destroy.
            process?.destroy()
        }
        if (TextUtils.isEmpty(info)) {
            val paths = arrayOf(
                "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
                "/data/local/su"
            )
            info = ""
            for (path in paths) {
                if (File(path).exists()) {
                    info = path
                    break
                }
            }
            if (TextUtils.isEmpty(info)) {
                val tags = Build.TAGS
                val testKeys = if (tags != null && tags.contains("test-keys")) "test-keys" else ""
                info = if (!TextUtils.isEmpty(testKeys)) testKeys else "NA"
            }
        }
        rootedInfo = info
        productLineCategory = HashMap()
        extraParam = HashMap()
        extraParamOption = ArrayList()
        selectedOptions = ArrayList()
        bgTestData = ArrayList()
    }

    /**
     * An option with id -1 and a non-empty name sends its name, so id -1 with name "Blue" gives
     * ["Blue"] and id 12 gives ["12"]. A null option gives an empty list.
     */
    private fun getPartVariations(option: Option?): List<String> {
        val variations = ArrayList<String>()
        if (option == null)
            return variations
        if (option.id == -1 && !TextUtils.isEmpty(option.name))
            variations.add(option.name!!)
        else
            variations.add(option.id.toString())
        return variations
    }


    /**
     * Adds an "imei" part with an empty variation list.
     */
    private fun setImei() {
        val option = SelectedOption()
        option.part = "imei"
        option.partVariations = ArrayList()
        extraParamOption.add(option)
    }


    /**
     * This is safe to repeat across json reads only because updatePartOption clears
     * selectedOptions first. Otherwise the test entries would pile up.
     */
    private fun updateBgTest() {
        if (bgTestData.isNotEmpty()) {
            selectedOptions.addAll(bgTestData)
        }
    }

    /**
     * Emits one entry per page and part, so the same part type on two pages yields two entries.
     */
    private fun updateExtraPartOption() {
        extraParamOption.clear()
        if (extraParam.size > 0) {
            val keys = extraParam.keys
            for (pageNo in keys) {
                val map = extraParam[pageNo]
                for (part in map!!.keys) {
                    val currPart = SelectedOption()
                    currPart.part = part
                    currPart.partVariations = getPartVariations(map[part])
                    extraParamOption.add(currPart)
                }
            }
        }
    }

    /**
     * Parts whose list is empty are skipped, so a part deselected through addPartOption(..., null)
     * is not sent.
     */
    private fun updatePartOption() {
        selectedOptions.clear()
        if (productLineCategory.size > 0) {
            val keys = productLineCategory.keys
            for (pageNo in keys) {
                val map = productLineCategory[pageNo]
                for (part in map!!.keys) {
                    val parts = map[part]
                    if (parts != null && parts.isNotEmpty()) {
                        val currPart = SelectedOption()
                        currPart.part = part
                        currPart.partVariations = getPartVariations(parts)
                        selectedOptions.add(currPart)
                    }
                }
            }
        }
    }

    /**
     * Applies the id -1 / name rule to each option in turn, keeping list order.
     */
    private fun getPartVariations(options: List<Option>?): List<String> {
        val variations = ArrayList<String>()
        if (options != null && options.isNotEmpty()) {
            for (option in options) {
                if (option.id == -1 && !TextUtils.isEmpty(option.name))
                    variations.add(option.name!!)
                else
                    variations.add(option.id.toString())
            }
        }
        return variations
    }

    /**
     * Because equality is by part name only, reporting the same testKey again replaces the earlier
     * result instead of adding a second entry.
     */
    fun addBgTestPartOption(testKey: String, result: Option) {
        val option = SelectedOption()
        option.part = testKey
        option.partVariations = getPartVariations(result)
        if (bgTestData.contains(option))
            bgTestData[bgTestData.indexOf(option)] = option
        else
            bgTestData.add(option)
    }

    /**
     * Overwrites any option already stored for partType on that page. An empty map for the page is
     * replaced by a new one.
     */
    fun addExtraParam(pageNumber: Int, partType: String, partOption: Option) {
        var extraParamOption = extraParam.get(pageNumber)
        if (extraParamOption == null || extraParamOption.isEmpty())
            extraParamOption = HashMap()
        extraParamOption.put(partType, partOption)
        extraParam.put(pageNumber, extraParamOption)
    }

    /**
     * An empty partType is ignored. For a part already present, the list is cleared and then
     * refilled with the option, or left empty when the option is null. For a new part, a null
     * option stores nothing.
     */
    fun addPartOption(pageNumber: Int, partType: String, option: Option?) {
        if (TextUtils.isEmpty(partType))
            return
        var partOption: HashMap<String, MutableList<Option>>? = productLineCategory[pageNumber]

        if (partOption == null || partOption.isEmpty())
            partOption = HashMap()
        if (partOption.containsKey(partType)) {
            val data = partOption[partType]
            data?.clear()
            if (option != null)
                data?.add(option)
        } else {
            if (option == null)
                return
            val data = ArrayList<Option>()
            data.add(option)
            partOption[partType] = data
            productLineCategory[pageNumber] = partOption
        }
    }

    /**
     * A UTM or referrer field left unset stays out of the JSON.
     */
    fun setUtmCampaign(utmCampaign: String) {
        this.utmCampaign = utmCampaign
    }

    fun setUtmSource(utmSource: String) {
        this.utmSource = utmSource
    }

    fun setUtmMedium(utmMedium: String) {
        this.utmMedium = utmMedium
    }

    fun setUtmContent(utmContent: String) {
        this.utmContent = utmContent
    }

    fun setUtmTerm(utmTerm: String) {
        this.utmTerm = utmTerm
    }

    fun setGclid(gclid: String) {
        this.gclid = gclid
    }

    fun setReferrer(referrer: String) {
        this.referrer = referrer
    }


    /**
     * The three update steps must run before toJson, because the serialized lists are derived
     * copies and would otherwise hold stale or missing selections.
     */
    val json: String
        get() {
            updatePartOption()
            updateExtraPartOption()
            updateBgTest()
            return GsonBuilder().create().toJson(this)
        }


    val isEmptyExtraParam: Boolean
        get() = extraParam.isEmpty()
    fun  isEmptyPart(): Boolean {
        return productLineCategory.isEmpty()
    }

    /**
     * removes the data of all pages after the given page
     */
    fun removePageOnBack(pageNumber: Int) {
        val iterator = productLineCategory.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val no = entry.key
            if (no > pageNumber)
                iterator.remove()
        }
        val iterator1 = extraParam.iterator()
        while (iterator1.hasNext()) {
            val entry = iterator1.next()
            val no = entry.key
            if (no > pageNumber) {
                iterator1.remove()
            }
        }
    }

    /**
     * A selected part and its variations, serialized into the request.
     */
    inner class SelectedOption : BaseRequest() {
        /**
         * Part Name
         */
        @SerializedName("pt")
        var part: String? = null

        /**
         * Part Variations
         */
        @SerializedName("pvr")
        var partVariations: List<String>? = null

        /**
         * Compares only part and ignores the variations; this is what lets addBgTestPartOption
         * find and replace an entry.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this)
                return true

            if (other is SelectedOption) {
                return this.part == other.part
            } else
                return false
        }

        /**
         * part must be set before the object is hashed, since the non-null assertion throws on
         * null.
         */
        override fun hashCode(): Int {
            return part!!.hashCode()
        }

        /**
         * Accepts any input.
         */
        override fun isValid(s: String?): Boolean {
            return true
        }
    }

    /**
     * Accepts any input, including null.
     */
    override fun isValid(s: String?): Boolean {
        return true
    }
}
