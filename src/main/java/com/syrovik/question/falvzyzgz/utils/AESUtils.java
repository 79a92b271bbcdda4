/*
 * Encrypts and decrypts question-bank text with AES under a key built from a fixed constant
 * string, carrying ciphertext as Base64. encode and decode each build their own Cipher, so calls
 * share no cipher state. decode falls back to returning its input whenever the text cannot be
 * decrypted, which lets plain and encrypted text pass through the same call.
 */
package com.syrovik.question.falvzyzgz.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    private static final String KEY = "QuestionBankKey1";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * Any failure is rethrown as IllegalStateException, including the NullPointerException that a
     * null content raises inside the try.
     */
    public static String encode(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey());
            byte[] bytes = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 解密题库中的文本，不是密文时原样返回
     */
    public static String decode(String content) {
        // Null becomes an empty string before any cipher work, so callers never get null back.
        if (content == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey());
            // Trimming lets ciphertext with surrounding whitespace still decode. Invalid Base64 or
            // a bad final block falls into the catch, which returns the original untrimmed text.
            byte[] bytes = cipher.doFinal(Base64.getDecoder().decode(content.trim()));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return content;
        }
    }

    private static SecretKeySpec secretKey() {
        return new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES");
    }
}
