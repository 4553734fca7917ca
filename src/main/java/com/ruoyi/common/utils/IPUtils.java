/*
 * Finds a local IP address of this host in two ways and prints it to standard out. getIp walks the
 * network interfaces in the order NetworkInterface reports them and returns the first address of
 * the first interface that has one, with no filter on loopback, IPv6 or interface state. getIp2
 * resolves the local host name and returns the first address it maps to. Both print the stack
 * trace and return null when the lookup fails.
 */
package com.ruoyi.common.utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

public class IPUtils {
    public static String getIp() {
        try {
            Enumeration<NetworkInterface> netInterfaces = NetworkInterface.getNetworkInterfaces();

            while (netInterfaces.hasMoreElements()) {
                NetworkInterface ni = netInterfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = ni.getInetAddresses();

                // 返回第一个带地址的网卡的第一个地址
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    System.out.println("IP address: " + inetAddress.getHostAddress());
                    // The return inside the inner loop ends the search on the first address seen.
                    // Interfaces with no addresses are skipped.
                    return inetAddress.getHostAddress();
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String getIp2() {
        try {
            InetAddress localHost = InetAddress.getLocalHost();
            System.out.println("本机名称: " + localHost.getHostName());
            System.out.println("本机 IP 地址: " + localHost.getHostAddress());

            // 获取本机所有 IP 地址
            InetAddress[] allLocalAddresses = InetAddress.getAllByName(localHost.getHostName());
            for (InetAddress address : allLocalAddresses) {
                System.out.println("本机所有 IP 地址: " + address.getHostAddress());
                return address.getHostAddress();
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return null;
    }
}
