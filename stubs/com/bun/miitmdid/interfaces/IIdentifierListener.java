// Stand-in for the MSA OAID SDK, which no registry serves: what InitSdk hands the device's ids to.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
