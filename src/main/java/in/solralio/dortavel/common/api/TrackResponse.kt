/*
 * Empty response whose isValid always returns true, whatever the condition or strictness.
 */
package `in`.solralio.dortavel.common.api

class TrackResponse : BaseResponse<TrackResponse>(){
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
