/*
 * Computes MD5 digests as 32-character lowercase hex strings.
 */
package com.raldaren.emilibrary.tool;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要工具
 */
public class MD5 {

    /**
     * 返回字符串 UTF-8 字节的 MD5 值, 32 位小写十六进制, 如 "abc" 得到
     * 900150983cd24fb0d6963f7d28e17f72.
     */
    public static String getCode(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // High nibble first, then low; masking with 0xf drops sign bits, so byte -102
                // (0x9a) gives "9a".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this exception is not expected.
            throw new IllegalStateException(e);
        }
    }
}
