/*
 * Base for responses whose subclasses each supply a nullable viewType value.
 */
package `in`.solralio.dortavel.common_module_data

import `in`.solralio.dortavel.common.api.BaseResponse

abstract class RepairDiscoveryResponse:BaseResponse<RepairDiscoveryResponse>() {
     abstract var viewType:Int?
}
