package com.pelralia.educationproject.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Reads a package's signing certificate.
 */
public class SignatureUtils {

    /**
     * The package's first signing certificate as hex text; "" when it cannot be read.
     */
    public static String getRawSignature(Context context, String packageName) {
        Signature signature = getFirstSignature(context, packageName);
        return signature == null ? "" : signature.toCharsString();
    }

    /**
     * SHA1 fingerprint of this app's signing certificate, upper case and colon separated like
     * "DA:52:9B:..."; "" when it cannot be read.
     */
    public static String getSignature(Context context) {
        Signature signature = getFirstSignature(context, context.getPackageName());
        if (signature == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signature.toByteArray());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                if (builder.length() > 0) {
                    builder.append(':');
                }
                builder.append(String.format("%02X", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static Signature getFirstSignature(Context context, String packageName) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            return signatures != null && signatures.length > 0 ? signatures[0] : null;
        } catch (Exception e) {
            return null;
        }
    }
}
