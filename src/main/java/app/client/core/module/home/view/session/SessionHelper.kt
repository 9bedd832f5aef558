package app.client.core.module.home.view.session

/** Session state of the home screen (no member is read yet). */
class SessionHelper
