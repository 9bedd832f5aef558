/*
 * Open base type that adds nothing to RawResponse, so other responses can extend it.
 */
package `in`.solralio.dortavel.common.api

import `in`.solralio.api.kotlin.response.RawResponse

open class BaseRawResponse : RawResponse()
