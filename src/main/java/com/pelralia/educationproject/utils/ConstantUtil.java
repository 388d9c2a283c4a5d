package com.pelralia.educationproject.utils;

/**
 * 常量
 */
public class ConstantUtil {
    /**
     * Key and IV of the AES/CBC/NoPadding request "sign" header (16 bytes each). The real values are
     * not in the source tree; these are plain placeholders of the right length, to be replaced by
     * the owner's values. The stand-in server does not check the signature.
     */
    public static String aesKey = "0123456789abcdef";
    public static String aesIv = "fedcba9876543210";
}
