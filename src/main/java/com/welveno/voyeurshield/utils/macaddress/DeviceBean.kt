package com.welveno.voyeurshield.utils.macaddress

/**
 * One device found on the LAN by [CameraScanUtil].
 */
data class DeviceBean(
    val ip: String,
    val mac: String = "",
    val netBiosName: String = "",
    val brand: String = "",
    val isGateway: Boolean = false,
    /** The RTSP port answers: a suspected camera. */
    val isRtspOpen: Boolean = false
)
