/*
 * Adds a Unix-seconds timestamp to the parameters and then an MD5 sign over all of them in key
 * order, with the secret key at the end.
 */
package com.eldatix.yb.d;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signed request parameters.
 */
public class RequestSigner {
    /**
     * The parameters plus "timestamp" and "sign": the MD5 of the sorted "k=v" pairs joined by "&",
     * followed by "&key=" and the app's secret key.
     */
    public static Map<String, String> signed(Map<String, String> params, String key) {
        // The copy sorts the keys in natural String order and leaves the caller's map unchanged.
        TreeMap<String, String> signed = new TreeMap<>(params);
        signed.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The timestamp goes in before signing, so it is part of the signed text.
        signed.put("sign", sign(signed, key));
        return signed;
    }

    public static String sign(Map<String, String> params, String key) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!entry.getKey().equals("sign")) {
                // Example: {b=2, a=1} with key k gives "a=1&b=2&key=k". Values go in as they are,
                // with no URL encoding.
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        text.append("key=").append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %032x pads it with leading zeros to 32
            // lowercase hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
