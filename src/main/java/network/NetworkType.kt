package network

/** The kind of network the device is on, as its connection-change event names it. */
enum class NetworkType { WIFI, CELLULAR, ETHERNET, NONE }
