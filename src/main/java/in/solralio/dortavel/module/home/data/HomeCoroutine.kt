package `in`.solralio.dortavel.module.home.data

import `in`.solralio.dortavel.module.home.api.ServiceList

/**
 * Publishes the home's services from the loaded list in place of the loading placeholders: the
 * active ones first, higher priority first (ServiceResponse's order).
 */
fun HomeCoroutine(serviceList: ServiceList?, model: HomeViewModel) {
    val services = serviceList?.data ?: return
    model.servicesData.value = services.sorted()
}
