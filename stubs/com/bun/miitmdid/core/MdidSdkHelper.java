// Stand-in for the MSA OAID SDK, which no registry serves, standing for the device's OAID service: after a
// certificate is set, InitSdk hands its listener the device's OAID, made once and kept in the app's
// preferences as a device keeps it.
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public final class MdidSdkHelper {
    public static final int INIT_INFO_RESULT_OK = 1008610;
    public static final int INIT_ERROR_CERT_ERROR = 1008616;
    private static boolean certSet;

    private MdidSdkHelper() {
    }

    /** Takes the app's certificate; false when the text holds none. */
    public static boolean InitCert(Context context, String cert) {
        certSet = cert != null && cert.contains("-----BEGIN CERTIFICATE-----");
        return certSet;
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (!certSet) {
            return INIT_ERROR_CERT_ERROR;
        }
        SharedPreferences store = context.getSharedPreferences("msa_oaid", Context.MODE_PRIVATE);
        String oaid = store.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            store.edit().putString("oaid", oaid).apply();
        }
        String id = oaid;
        listener.onSupport(new IdSupplier() {
            @Override
            public boolean isSupported() {
                return true;
            }

            @Override
            public String getOAID() {
                return id;
            }
        });
        return INIT_INFO_RESULT_OK;
    }
}
