/*
 * Gets network identity data on a worker thread and hands it back through
 * MacAddressUtils.mainHandler, so the callback runs on that handler's looper and not on the thread
 * that ran this task. Mode 0 reads the hardware address of the wlan0 interface and formats it as
 * colon-separated uppercase hex. Any other mode parses the kernel ARP table into an IP-to-MAC map.
 * The callback's argument type depends on mode and outcome: a StringBuilder, null, or a
 * HashMap<String, String>. Receivers must cast it to match the mode they requested.
 */
package com.welveno.voyeurshield.utils.macaddress

import android.os.Handler
import java.io.BufferedReader
import java.io.FileReader
import java.net.NetworkInterface
import java.util.Collections
import java.util.Enumeration

internal class FunctionTask(val mode: Int, val callback: (Any?) -> Unit) : Runnable {

    companion object {
        private const val MODE_MAC = 0
    }

    override fun run() {
        if (mode == MODE_MAC) {
            // 获取所有网络接口
            val interfaces: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            val list: List<NetworkInterface> = Collections.list(interfaces)
            var mainHandler: Handler
            // If there is no wlan0, or it has no hardware address, mode 0 calls back with null.
            for (networkInterface in list) {
                // 找到可用于 Wi-Fi 的以太网接口（wlan0）
                if (networkInterface.name == "wlan0") {
                    // 获取接口的物理地址（MAC地址）
                    val macAddress = networkInterface.hardwareAddress
                    if (macAddress != null) {
                        // 格式化 MAC 地址
                        val macAddressStringBuilder = StringBuilder()
                        val byteCount = macAddress.size

                        for (index in 0 until byteCount) {
                            val b = macAddress[index]
                            // For a Byte argument, %02X prints the value as unsigned, so byte -1
                            // gives "FF". Bytes {0x02, 0xAB} build "02:AB:", and the trailing
                            // colon is then removed, leaving "02:AB".
                            macAddressStringBuilder.append(String.format("%02X:", b))
                        }

                        // 删除最后一个冒号
                        if (macAddressStringBuilder.length > 0) {
                            macAddressStringBuilder.deleteCharAt(macAddressStringBuilder.length - 1)
                        }
                        mainHandler = MacAddressUtils.mainHandler
                        mainHandler.post {
                            // The callback receives the StringBuilder object itself, not a String.
                            this.callback(macAddressStringBuilder)
                        }
                        // Returning here keeps the null callback below from also being posted.
                        return
                    }
                }
            }
            MacAddressUtils.mainHandler.post { callback(null) }
        } else {
            val mainHandler = MacAddressUtils.mainHandler
            // Entries are keyed by IP, so a later ARP line with the same IP overwrites the earlier
            // one.
            val macMap = HashMap<String, String>()
            var reader: BufferedReader? = null

            try {
                reader = BufferedReader(FileReader("/proc/net/arp"))
                var line = reader.readLine()

                while (line != null) {
                    var ipAddress = ""
                    var macAddress = ""
                    // Splitting on single spaces turns runs of padding into empty tokens, which
                    // the isNotEmpty check skips. The header line holds no valid IP, so it never
                    // adds an entry.
                    val split = line.split(" ")
                    val tokenIterator = split.iterator()

                    while (tokenIterator.hasNext()) {
                        val value = tokenIterator.next()

                        if (value.isNotEmpty()) {
                            if (IpUtils.isValidIp(value)) {
                                ipAddress = value
                            } else if (value.matches("..:..:..:..:..:..".toRegex())) {
                                macAddress = value
                            }

                            if (ipAddress.isNotEmpty() && macAddress.isNotEmpty()) {
                                break
                            }
                        }
                    }

                    if (ipAddress.isNotEmpty() && macAddress.isNotEmpty()) {
                        macMap[ipAddress] = macAddress
                    }

                    line = reader.readLine()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    reader?.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
            mainHandler.post { callback(macMap) }
        }
    }
}
