package app1001.common.domain.model.device

enum class DeviceType(val value: String) {
    Mobile("phone"),
    Tablet("tablet"),
    Tv("tv");

    companion object {
        /**
         * Matches the value case-insensitively; anything else is a phone (Mobile).
         */
        @JvmStatic
        fun fromString(value: String): DeviceType =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: Mobile
    }
}
