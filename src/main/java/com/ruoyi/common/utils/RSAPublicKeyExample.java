/*
 * Encrypts and decrypts short strings with RSA using Base64-encoded keys. encryptedData takes an
 * X.509 public key and decryptedData a PKCS#8 private key, and both call
 * Cipher.getInstance("RSA"), which uses the provider's default mode and padding. Keys must be bare
 * Base64 with no PEM header lines or line breaks, which the basic decoder rejects. encryptedData
 * returns URL-encoded Base64, so a caller must URL-decode it before passing it to decryptedData.
 * Both methods log the exception message and return null on any failure.
 */
package com.ruoyi.common.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class RSAPublicKeyExample {
    private static final Logger log = LoggerFactory.getLogger(RSAPublicKeyExample.class);

    public String decryptedData(String encryptedData, String pri_key) {
        try {
            // 使用Base64解码得到私钥字节数组
            byte[] privateKeyBytes = Base64.getDecoder().decode(pri_key);

            // 创建PKCS8EncodedKeySpec对象
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKeyBytes);

            // 获取RSA密钥工厂
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");

            // 生成私钥对象
            PrivateKey privateKey = keyFactory.generatePrivate(keySpec);

            // 创建Cipher对象并初始化为解密模式
            Cipher decryptCipher = Cipher.getInstance("RSA");
            decryptCipher.init(Cipher.DECRYPT_MODE, privateKey);

            // 使用Cipher对象对加密数据进行解密
            byte[] decryptedBytes = decryptCipher.doFinal(Base64.getDecoder().decode(encryptedData));
            // This uses the platform default charset, as does getBytes() in encryptedData, so both
            // ends must share that default for non-ASCII text to round-trip.
            String decryptedData = new String(decryptedBytes);

            return decryptedData;
        } catch (Exception e) {
            log.error("解密报错了:{}", e.getMessage());
            return null;
        }
    }

    public String encryptedData(String plainText, String pub_key) {
        try {
            // 使用Base64解码得到公钥字节数组
            byte[] publicKeyBytes = Base64.getDecoder().decode(pub_key);

            // 创建X509EncodedKeySpec对象
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);

            // 获取RSA密钥工厂
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");

            // 生成公钥对象
            PublicKey publicKey = keyFactory.generatePublic(keySpec);

            // 创建Cipher对象并初始化为加密模式
            Cipher encryptCipher = Cipher.getInstance("RSA");
            encryptCipher.init(Cipher.ENCRYPT_MODE, publicKey);

            // 使用Cipher对象对数据进行加密
            byte[] encryptedBytes = encryptCipher.doFinal(plainText.getBytes());
            String encryptedText = Base64.getEncoder().encodeToString(encryptedBytes);

            log.error("Base64加密后的数据：{}", encryptedText);

            // URL encoding turns +, / and = into %2B, %2F and %3D, so the ciphertext can travel in
            // a query string. The decoded copy below is only logged.
            encryptedText = URLEncoder.encode(encryptedText, StandardCharsets.UTF_8.toString());

            log.error("URLEncoder编码后的数据：{}", encryptedText);

            String decodedString = URLDecoder.decode(encryptedText, "UTF-8");

            log.error("URLEncoder解码后的数据：{}", decodedString);

            return encryptedText;
        } catch (Exception e) {
            log.error("加密失败了:{}", e.getMessage());
            return null;
        }
    }

    /**
     * Prints the result of URL-decoding one fixed percent-encoded UTF-8 string. It calls neither
     * of the RSA methods.
     */
    public static void main(String[] args) {
        String decodedString = null;
        try {
            decodedString = URLDecoder.decode("0902%E4%BB%BB%E5%8A%A1%E6%B5%8B%E8%AF%95--------", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        System.out.println(decodedString);
    }
}
