package com.welveno.voyeurshield.utils.macaddress

import android.content.Context
import android.net.wifi.WifiManager
import android.text.format.Formatter
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import splitties.init.appCtx

/**
 * Scans the /24 subnet of the device's Wi-Fi address: each host's RTSP port (an open one marks a
 * suspected camera) and NetBIOS name, then the ARP table (FunctionTask) for the hosts' MACs.
 * Only hosts of that subnet are probed.
 */
object CameraScanUtil {
    const val RTSP_PORT = 554
    private const val NETBIOS_PORT = 137
    /**
     * Both probes of a host may each wait this long. With 31 free probe threads, 254 hosts take
     * about 9 rounds of up to 600 ms, near 5 s.
     */
    private const val TIMEOUT_MS = 300

    /** The devices of the last finished scan. */
    var devices: List<DeviceBean> = emptyList()
        private set

    /**
     * Non-null only while a scan runs; finish() compares against it to drop the results of a
     * replaced scan.
     */
    private var executor: ExecutorService? = null

    /**
     * [onUpdate] gets the percentage of hosts probed, [onFinish] runs once the scan is done; both on
     * the main thread.
     */
    fun startScan(onUpdate: (Int) -> Unit, onFinish: () -> Unit) {
        // An earlier scan is shut down first, so its finish() sees another executor and reports
        // nothing.
        close()
        // The outer task runs in this pool too and blocks on the probes, leaving 31 threads for
        // the 254 hosts.
        val pool = Executors.newFixedThreadPool(32)
        executor = pool
        val wifi = appCtx.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // 0 means no Wi-Fi address; the scan then finishes with an empty list.
        val ownAddress = wifi.connectionInfo?.ipAddress ?: 0
        // An unknown gateway (0) matches no probed host.
        val gateway = wifi.dhcpInfo?.gateway?.let { if (it == 0) "" else Formatter.formatIpAddress(it) } ?: ""
        val ownIp = Formatter.formatIpAddress(ownAddress)
        pool.execute {
            val found = sortedMapOf<Int, DeviceBean>()
            if (ownAddress != 0) {
                val prefix = ownIp.substringBeforeLast('.')
                val probed = AtomicInteger()
                val probes = (1..254).map { host ->
                    pool.submit {
                        val ip = "$prefix.$host"
                        val rtspOpen = isPortOpen(ip, RTSP_PORT)
                        val name = netBiosName(ip)
                        // A host with no open RTSP port and no name is dropped, unless it is the
                        // gateway or this device.
                        if (rtspOpen || name.isNotEmpty() || ip == gateway || ip == ownIp) {
                            // found is sorted by host number, so results come out in address
                            // order; writes lock it because many probe threads add at once.
                            synchronized(found) { found[host] = DeviceBean(ip, netBiosName = name, isGateway = ip == gateway, isRtspOpen = rtspOpen) }
                        }
                        // Example: after 127 probes, 127 * 100 / 254 = 50; the last probe gives
                        // 100.
                        val percent = probed.incrementAndGet() * 100 / 254
                        MacAddressUtils.mainHandler.post { onUpdate(percent) }
                    }
                }
                try {
                    // Waits for every probe. If one fails, or close() shuts the pool down, the
                    // scan ends here without calling onFinish.
                    probes.forEach { it.get() }
                } catch (e: Exception) {
                    return@execute
                }
                FunctionTask(1) { arp ->
                    // Hosts that the ARP table lists in this subnet are devices too.
                    (arp as Map<*, *>).forEach { (ip, mac) ->
                        val host = ip.toString().removePrefix("$prefix.").toIntOrNull()
                        if (host != null && ip.toString().startsWith("$prefix.")) {
                            // An ARP entry adds the MAC to a probed host and keeps its name and
                            // RTSP flag, or adds a new host with only IP, MAC and gateway flag.
                            found[host] = (found[host] ?: DeviceBean(ip.toString(), isGateway = ip == gateway)).copy(mac = mac.toString())
                        }
                    }
                    finish(pool, found.values.toList(), onFinish)
                }.run()
            } else {
                // Posted so that onFinish runs on the main thread.
                MacAddressUtils.mainHandler.post { finish(pool, emptyList(), onFinish) }
            }
        }
    }

    private fun finish(pool: ExecutorService, result: List<DeviceBean>, onFinish: () -> Unit) {
        // A scan closed before it ends reports nothing.
        if (executor !== pool) return
        devices = result
        // Called after storing the result; shutting the pool down frees its threads.
        close()
        onFinish()
    }

    /** Stops a running scan; calling it again does nothing. */
    fun close() {
        executor?.shutdownNow()
        executor = null
    }

    private fun isPortOpen(ip: String, port: Int): Boolean = try {
        // use closes the socket whether or not connect succeeds; a refusal or a timeout counts as
        // closed.
        Socket().use { it.connect(InetSocketAddress(ip, port), TIMEOUT_MS) }
        true
    } catch (e: Exception) {
        false
    }

    /** The host's unique NetBIOS name from a node status query, or "" if it doesn't answer. */
    private fun netBiosName(ip: String): String = try {
        // The receive waits up to TIMEOUT_MS; no answer throws and gives an empty name.
        DatagramSocket().use { socket ->
            socket.soTimeout = TIMEOUT_MS
            socket.connect(InetAddress.getByName(ip), NETBIOS_PORT)
            // Header (id 1, one question), then the name "*" in first-level encoding, type NBSTAT.
            val query = byteArrayOf(0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0x20, 'C'.code.toByte(), 'K'.code.toByte()) +
                ByteArray(30) { 'A'.code.toByte() } + byteArrayOf(0, 0, 0x21, 0, 1)
            socket.send(DatagramPacket(query, query.size))
            val reply = DatagramPacket(ByteArray(1024), 1024)
            socket.receive(reply)
            // Entries of 18 bytes start at byte 57; an index past the 1024-byte buffer throws, and
            // the result is an empty name.
            val data = reply.data
            // 12 header bytes, 34 name bytes, type, class, TTL and length: the name count at 56.
            val count = data[56].toInt() and 0xff
            (0 until count).map { 57 + it * 18 }
                .firstOrNull { data[it + 15].toInt() == 0 && data[it + 16].toInt() and 0x80 == 0 }
                ?.let { String(data, it, 15, Charsets.US_ASCII).trim() } ?: ""
        }
    } catch (e: Exception) {
        ""
    }
}
