package config

import android.content.SharedPreferences

object PreferenceStore {
    object Reader {
        fun getString(prefs: SharedPreferences, key: String, default: String): String? = prefs.getString(key, default)
    }
}
