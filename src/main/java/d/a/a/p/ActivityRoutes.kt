package d.a.a.p

/** Class names of the screens of other modules, opened by name. */
object ActivityRoutes {
    const val ORDER_DETAIL = "in.solralio.dortavel.user_module.activity.OrderDetailActivity"
    const val PRODUCT_SEARCH = "in.solralio.dortavel.appmodule.activity.SearchActivity"
}
