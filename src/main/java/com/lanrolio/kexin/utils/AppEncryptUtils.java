/*
 * Static helpers for the request scheme. encryptByAES encrypts fields with a per-request key,
 * encryptByRSA wraps that key with the server's public key, and sign makes an HmacSHA256 tag with
 * the same key. All three return Base64 or hex text. On null input or any failure they return null
 * after printing the stack trace, so callers must check for null.
 */
package com.lanrolio.kexin.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口加密：
 * 账号、密码等用本地随机生成的 16 位 key 做 AES 加密；
 * 这个 key 用服务端公钥 RSA 加密后放在请求头里交给服务端；
 * 请求参数用 key 做 HmacSHA256 签名。
 */
public class AppEncryptUtils {

    /**
     * 服务端 RSA 公钥（X.509，Base64）。默认值是本地生成的占位公钥，接入真实服务端时换成它的公钥。
     */
    public static String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCcm4oC4Ul09zRQsAEhzy72qr4J57vuRAvd1vE31yFBU5rFbUArJgLGcqeK1dX5Yfp5VYR1nOUgXwTsgou+b1yRMtrAbkTQ0jLWAi8TjiFfRyGL6sTgFAxoU/KYfd32xV/tfYR2voJP8TPN/bNECNKc8cIhG3yZBew/WPJ4tC7gNwIDAQAB";

    /**
     * AES/ECB/PKCS5Padding 加密，结果 Base64；失败时返回 null
     */
    public static String encryptByAES(String content, String key) {
        if (content == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes are the AES key, so they must be 16, 24 or 32 bytes long, such
            // as 16 ASCII characters. Any other length fails in init and the method returns null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // NO_WRAP keeps the Base64 output free of line breaks.
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 用服务端公钥 RSA/ECB/PKCS1Padding 加密，结果 Base64；失败时返回 null
     */
    public static String encryptByRSA(String content) {
        if (content == null) {
            return null;
        }
        try {
            // The key is parsed from RSA_PUBLIC_KEY on every call, so a new value assigned to that
            // field takes effect at once.
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(RSA_PUBLIC_KEY, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS1 padding limits the input to the key's byte length minus 11, such as 117 bytes
            // for a 1024-bit key. Longer content fails, and the method returns null.
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * HmacSHA256 签名，小写十六进制；data 或 key 为空时返回 null（不带签名）
     */
    public static String sign(String data, String key) {
        // An empty key would make SecretKeySpec throw, so it returns null before trying.
        if (data == null || key == null || key.isEmpty()) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] bytes = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns the signed byte into 0..255 so that it prints as two hex
                // digits, with -1 becoming ff. The 32 bytes of the MAC give 64 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
