/*
 * Turns answer text into a fixed 64-character lowercase hex string. The same text always gives the
 * same string, and the text cannot be read back from it.
 */
package com.peldebex.androidgames.carquiz;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way encoding of quiz answers: the hex SHA-256 digest of the text's UTF-8 bytes.
 */
class AnswerEncoder {

    private AnswerEncoder() {
    }

    static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // For a byte, %02x formats its unsigned value, so -1 gives "ff" and 10 gives "0a".
                // The 32 digest bytes make 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
