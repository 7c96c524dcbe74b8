/*
 * Computes the 16-byte MD5 digest of a byte array.
 */
package com.garroto.media.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * @return 16 字节摘要
     */
    public static byte[] encrypt(byte[] data) {
        try {
            // Every Java platform must provide MD5, so the checked exception is rethrown
            // unchecked.
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
