package com.welveno.voyeurshield.utils.macaddress

object IpUtils {
    private val IPV4 = Regex("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)")

    /** True for a dotted-quad IPv4 address such as 192.168.1.10. */
    fun isValidIp(value: String): Boolean = IPV4.matches(value)
}
