/*
 * Turns strings into an encoded form and back, preferring the native library's routines and
 * falling back to Base64 of the UTF-8 bytes. decrypt accepts a native or Base64 result only when
 * it looks like JSON. Otherwise it returns its input unchanged, so a plain non-JSON string passes
 * straight through.
 */
package com.welvonor.vu.player.player.parent.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class SimpleCrypto {

    // Set to true to use the native crypto library
    public static final boolean USE_SIMPLE_CRYPTO = true;

    // Only load the native library if using the native crypto
    static {
        // The flag is a compile-time constant, so a missing library fails class initialization
        // here rather than falling back to Base64.
        if (USE_SIMPLE_CRYPTO) {
            try {
                System.loadLibrary("simplecrypto");
            } catch (UnsatisfiedLinkError e) {
                throw new RuntimeException("Biblioteca nativa não encontrada", e);
            }
        }
    }

    private static native String encryptNative(String input);
    private static native String decryptNative(String input);

    public static String encrypt(String input) {
        // Null and empty input both give an empty string.
        if (TextUtils.isEmpty(input)) return "";
        try {
            if (USE_SIMPLE_CRYPTO) {
                String encrypted = encryptNative(input);
                // A null or empty native result, or any exception, is treated as failure, and the
                // Base64 encoding below is returned instead.
                if (encrypted != null && !encrypted.isEmpty()) {
                    return encrypted;
                }
            }
        } catch (Exception ignored) {}

        // Fallback: Base64
        return Base64.encodeToString(input.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    public static String decrypt(String input) {
        if (TextUtils.isEmpty(input)) return "";
        try {
            if (USE_SIMPLE_CRYPTO) {
                String decrypted = decryptNative(input);
                // The native result is rejected if it is empty or equal to the input. It is also
                // rejected if, once trimmed, it does not start with { or [. For example, a native
                // result of hello falls through to the Base64 attempt.
                if (decrypted != null && !decrypted.isEmpty() && !decrypted.equals(input)) {
                    // Check for valid JSON
                    String trimmed = decrypted.trim();
                    if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
                        return decrypted;
                    }
                }
            }

            // Fallback to Base64
            byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
            if (decodedBytes != null) {
                String decodedStr = new String(decodedBytes, StandardCharsets.UTF_8);
                if (decodedStr.trim().startsWith("{") || decodedStr.trim().startsWith("[")) {
                    return decodedStr;
                }
            }
        } catch (Exception ignored) {}

        // If all fails, return the original
        return input;
    }
}
