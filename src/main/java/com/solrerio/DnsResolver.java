/*
 * Defines a host-name lookup contract and a default SYSTEM implementation backed by
 * InetAddress.getAllByName. A caller gets back either a list of addresses or an
 * UnknownHostException.
 */
package com.solrerio;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

/**
 * Resolves host names to IP addresses.
 */
public interface DnsResolver {
    /**
     * Resolver that uses {@link InetAddress#getAllByName}.
     */
    DnsResolver SYSTEM = new DnsResolver() {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            // Null is rejected up front, so it is reported as an unknown host instead of reaching
            // getAllByName.
            if (hostname == null) {
                throw new UnknownHostException("hostname == null");
            }
            try {
                // The list is fixed-size and backed by the returned array, so callers cannot add
                // or remove entries.
                return Arrays.asList(InetAddress.getAllByName(hostname));
            } catch (NullPointerException e) {
                // A NullPointerException from the platform lookup becomes an UnknownHostException
                // that keeps the original as its cause, so callers handle one exception type.
                UnknownHostException unknownHostException =
                        new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        }
    };

    /**
     * Returns the IP addresses of {@code hostname}.
     */
    List<InetAddress> lookup(String hostname) throws UnknownHostException;
}
