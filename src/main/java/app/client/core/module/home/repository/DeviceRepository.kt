package app.client.core.module.home.repository

/** The devices of the user; once set on the home model, the service list also loads the home cards. */
class DeviceRepository
