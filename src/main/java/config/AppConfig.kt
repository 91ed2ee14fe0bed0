package config

/** Keys of the rating settings read from the service's configuration. */
object AppConfig {
    const val RATE_ENABLED = "rate_enabled"
    const val RATE_MODE = "rate_mode"
}
