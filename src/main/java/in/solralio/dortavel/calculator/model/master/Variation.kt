/*
 * Holds one variation record that Gson deserializes from short JSON keys. It exposes the name,
 * help text, nested help entries, prompt, group, priority and image fields as read-only to other
 * code.
 */
package `in`.solralio.dortavel.calculator.model.master

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class Variation : BaseResponse         (){
    /**
     * The setters are private, so values arrive only through Gson's reflective field writes.
     * Missing keys leave the String and List fields null and the two Int fields at 0.
     */
    @SerializedName("vl")
    var name: String? = null
        private set

    @SerializedName("ht")
    var helpText: String? = null
        private set

    @SerializedName("vh")
    var variationHelpList: List<VariationHelp>? = null
        private set

    @SerializedName("id")
    var id: Int = 0
        private set

    @SerializedName("pmt")
    var prompt: String? = null
        private set

    @SerializedName("vgn")
    var groupName: String? = null
        private set

    @SerializedName("p")
    var promptPriority: Int = 0
        private set

    @SerializedName("iu")
    var imageUri: String? = null
        private set

    @SerializedName("in")
    var imageName: String? = null
        private set

    override fun toString(): String {
        return "Variation{" + "id=" + id + ", name='" + name + '\'' + ", helpText='" + helpText + '\'' + '}'
    }
}
