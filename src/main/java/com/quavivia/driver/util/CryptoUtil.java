/*
 * Provides two families of AES helpers plus gzip decompression. The CBC family (encryptBytes,
 * decryptBytes and their Base64 wrappers) uses the UTF-8 bytes of the key string and one shared
 * IV. decryptAndUnzip runs Base64 decode, CBC decrypt, gunzip and UTF-8 decoding in that order.
 * encryptAes and decryptAes instead Base64-decode the key and use the provider's default AES
 * transformation, so data from one family can't be read by the other. Failures are logged and
 * become null, or an empty string for that second pair, except that decryptBase64 lets its Base64
 * decode errors reach the caller.
 */
package com.quavivia.driver.util;

import com.weltario.log.Logger;

import org.java_websocket.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    /**
     * Key used by encrypt; its UTF-8 bytes go straight into the key spec, so their length must be
     * 16, 24 or 32 for AES to accept it.
     */
    private static final String DEFAULT_KEY = "PLACEHOLDER_AES_KEY_0123456789AB";
    private static final String CHARSET = "UTF-8";
    private static final String ALGORITHM_AES = "AES";
    private static final String TRANSFORMATION_CBC = "AES/CBC/PKCS5Padding";
    private static final int BUFFER_SIZE = 1024;

    private CryptoUtil() {
    }

    /**
     * One fixed IV shared by every CBC encrypt and decrypt call, so decryption only succeeds on
     * data encrypted with this same IV, and equal key and plaintext always give equal ciphertext.
     */
    private static byte[] IV = new byte[] {
            0, 0, 0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0
    };

    public static byte[] encryptBytes(String key, String content) {
        try {
            byte[] byteContent = content.getBytes(CHARSET);
            IvParameterSpec iv = new IvParameterSpec(IV);
            // The key bytes are the raw UTF-8 encoding of the key string, not decoded; any length
            // other than 16, 24 or 32 bytes makes init throw, which ends in the catch and a null
            // result.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(CHARSET), ALGORITHM_AES);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION_CBC);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
            byte[] result = cipher.doFinal(byteContent);
            return result;
        } catch (Exception e) {
            // Any failure, such as a bad key length or null input, is logged and turned into null,
            // so callers must check the result.
            Logger.error(e.getMessage());
            return null;
        }
    }

    /**
     * Encrypts with DEFAULT_KEY and returns Base64 text, or null on failure.
     */
    public static String encrypt(String content) {
        return encryptToBase64(DEFAULT_KEY, content);
    }

    public static String encryptToBase64(String key, String content) {
        byte[] result = encryptBytes(key, content);
        if (result != null) {
            return Base64.encodeBytes(result);
        }
        return null;
    }

    public static byte[] decryptBytes(String key, byte[] content) {
        IvParameterSpec iv = new IvParameterSpec(IV);
        SecretKeySpec secretKeySpec;
        try {
            secretKeySpec = new SecretKeySpec(key.getBytes(CHARSET), ALGORITHM_AES);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION_CBC);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);
            // doFinal checks the PKCS5 padding, so a wrong key or corrupted data can fail here and
            // yield null.
            byte[] result = cipher.doFinal(content);
            return result;
        } catch (Exception e) {
            Logger.error(e.getMessage());
            return null;
        }
    }
    /**
     * Decodes Base64, and on failure retries with only the text before the first '=', so "abc=xyz"
     * is retried as "abc"; it returns null when both attempts fail.
     */
    private static byte[] decodeBase64Safe(String base64EncodedData){
        byte[] data;
        try {
            data = Base64.decode(base64EncodedData.getBytes());
        }catch (Exception e){
            String encryptedData = base64EncodedData.split("=")[0];

            try {
               data = Base64.decode(encryptedData.getBytes());
            }catch (Exception ex){
                Logger.error(e.getMessage());
                data = null;
            }
        }
        return data;
    }
    /**
     * Reverses Base64(AES-CBC(gzip(UTF-8 text))); each stage returns null on failure, and the
     * chain stops at the first null.
     */
    public static String decryptAndUnzip(String key, String content) {
        byte[] base64Data = decodeBase64Safe(content);

        if (base64Data==null){
            return null;
        }
        byte[] decryptedData = decryptBytes(key,base64Data);
        if (decryptedData!=null){
            try {
                byte[] data = gunzip(decryptedData);
                return data == null ? null : new String(data, CHARSET);
            } catch (UnsupportedEncodingException e) {
                Logger.error(e.getMessage());
            }
        }

        return null;
    }

    /**
     * Like decryptAndUnzip without the gunzip step, but the Base64 decode here is not wrapped, so
     * its exceptions reach the caller instead of becoming null.
     */
    public static String decryptBase64(String key, String content) throws IOException {

        byte[] tempData = decryptBytes(key, Base64.decode(content.getBytes()));

        if (tempData!=null){
            try {
                String value = new String(tempData, CHARSET);
                return value;
            } catch (UnsupportedEncodingException e) {
                Logger.error(e.getMessage());
            }
        }
        return null;
    }

    /**
     * Copies decompressed bytes in 1024-byte chunks until read returns -1. It closes the input
     * stream and the gzip wrapper in every case but leaves the output stream open for the caller,
     * and it returns false if the data isn't valid gzip or reading fails.
     */
    public static boolean gunzipStream(InputStream inputStream, OutputStream outputStream) {
        GZIPInputStream gZIPInputStream=null;
        try {
            gZIPInputStream = new GZIPInputStream(inputStream);
            byte[] byteBuff = new byte[BUFFER_SIZE];
            int byteRead;
            while ((byteRead = gZIPInputStream.read(byteBuff, 0, BUFFER_SIZE)) != -1) {
                outputStream.write(byteBuff, 0, byteRead);
            }
            return true;
        } catch (IOException e) {
            Logger.error(e.getMessage());
            return false;
        }finally {
            closeQuietly(gZIPInputStream);
            closeQuietly(inputStream);
        }
    }

    /**
     * Decompresses a whole byte array in memory; the result is taken before the streams are
     * flushed and closed, and it is null when gunzipStream reports failure.
     */
    public static byte[] gunzip(byte[] content) {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(content);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] data;
        data = gunzipStream(byteArrayInputStream, outputStream) ? outputStream.toByteArray() : null;
        try {
            outputStream.flush();
        } catch (IOException e) {
            Logger.error(e.getMessage());
        }finally {
            closeQuietly(outputStream);
            closeQuietly(byteArrayInputStream);
        }
        return data;
    }


    private static void closeQuietly(InputStream inputStream) {
        if (inputStream!=null){
            try {
                inputStream.close();
            } catch (IOException e) {
                Logger.error(e.getMessage());
            }
        }
    }

    private static void closeQuietly(OutputStream gZIPInputStream) {
        if (gZIPInputStream!=null){
            try {
                gZIPInputStream.close();
            } catch (IOException e) {
                Logger.error(e.getMessage());
            }
        }
    }

    /**
     * Unlike the CBC helpers, the key string is Base64-decoded into the key bytes, and
     * Cipher.getInstance("AES") uses the provider's default mode and padding with no IV passed.
     */
    public static final String encryptAes(String secretKey, String source) {
        byte[] encodeResult;
        byte[] plainTextBytes;
        try {
            plainTextBytes = source.getBytes("utf-8");
            SecretKeySpec secretKeySpec = new SecretKeySpec(Base64.decode(secretKey.getBytes( )), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            encodeResult = cipher.doFinal(plainTextBytes);
            if (encodeResult != null) {
                return Base64.encodeBytes(encodeResult);
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        // Failure yields an empty string here, not null as in the CBC helpers.
        return "";
    }

    /**
     * Inverse of encryptAes: it Base64-decodes the input, decrypts with the same Base64-decoded
     * key and transformation, and decodes the result as UTF-8; any failure gives an empty string.
     */
    public static final String decryptAes(String secretKey, String source) {
        byte[] decodeResult;
        byte[] plainTextBytes;
        try {
            plainTextBytes = Base64.decode(source.getBytes("utf-8"));
            SecretKeySpec secretKeySpec = new SecretKeySpec(Base64.decode( secretKey.getBytes()), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            decodeResult = cipher.doFinal(plainTextBytes);
            if (decodeResult != null) {
                return new String(decodeResult, CHARSET);
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return "";
    }

}
