// Stand-in for the MSA OAID SDK, which no registry serves: the device's ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
