// Stand-in for an outside utility library's address filters, which no served package has under
// these names.
package cn.hutool.core.net

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress

object NetUtil {
    /** True for an IPv4 address other than loopback. */
    @JvmStatic
    fun b(address: InetAddress) = address is Inet4Address && !address.isLoopbackAddress

    /** True for an IPv6 address other than loopback. */
    @JvmStatic
    fun c(address: InetAddress) = address is Inet6Address && !address.isLoopbackAddress
}
