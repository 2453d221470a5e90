/*
 * RSA helpers built on the JCA KeyFactory and Cipher APIs. Keys arrive as Base64 text, X.509 for
 * public keys and PKCS#8 for private ones, and are decoded into key objects before use. One RSA
 * operation handles at most one block, so the encrypt and decrypt methods cut the input into
 * blocks, run doFinal on each and join the results; splitArray does the cutting for the
 * String-based pair. encrypt instead runs a single doFinal over the whole input.
 */
package com.zensator.baselib.utils

import android.os.Build
import android.util.Base64
import androidx.annotation.RequiresApi
import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object RSAUtil {

    /**
     * Cuts the input into fixed 117-byte slices. 117 is 128 minus 11, the PKCS#1 v1.5 per-block
     * limit for a 1024-bit key. Each slice yields one modulus-sized block, and the blocks are
     * concatenated.
     */
    @Throws(Exception::class)
    fun encryptByPublicKey(data: ByteArray, publicKey: String?): ByteArray? {
        val keyBytes = Base64.decode(publicKey, Base64.DEFAULT)
        val x509KeySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicK: PublicKey = keyFactory.generatePublic(x509KeySpec)
        // 对数据加密
        val cipher: Cipher = Cipher.getInstance(keyFactory.algorithm)
        cipher.init(Cipher.ENCRYPT_MODE, publicK)
        val inputLen = data.size
        val out = ByteArrayOutputStream()
        var offSet = 0
        var cache: ByteArray
        var i = 0
        // 对数据分段加密
        while (inputLen - offSet > 0) {
            // For 300 input bytes the loop runs at offsets 0, 117 and 234, encrypting 117, 117 and
            // 66 bytes.
            cache = if (inputLen - offSet > 117) {
                cipher.doFinal(data, offSet, 117)
            } else {
                cipher.doFinal(data, offSet, inputLen - offSet)
            }
            out.write(cache, 0, cache.size)
            // The offset is recomputed from the counter, so it always lands on a multiple of 117.
            i++
            offSet = i * 117
        }
        val encryptedData: ByteArray = out.toByteArray()
        out.close()
        return encryptedData
    }

    /**
     * Expects Base64 of a PKCS#8 key; a wrong format makes generatePrivate throw, and the
     * exception propagates to the caller.
     */
    @Throws(Exception::class)
    fun getPrivateKey(privateKey: String?): RSAPrivateKey? {
        val keyFactory: KeyFactory = KeyFactory.getInstance("RSA")
        val keySpec: PKCS8EncodedKeySpec =
            PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))
        return keyFactory.generatePrivate(keySpec) as RSAPrivateKey
    }

    /**
     * Unlike getPrivateKey, a key that fails to parse is logged only when canlog is set and
     * returned as null, so callers must handle null.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun getPublicKey(publicKey: String?): RSAPublicKey? {
        val keyFactory: KeyFactory = KeyFactory.getInstance("RSA")
        val keySpec = X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))
        try {
            return keyFactory.generatePublic(keySpec) as RSAPublicKey
        } catch (e: Exception) {
            ifCanlog { LogUtils.e("TAG", "getPublicKey failure :" + e.message + ",publicKey:" + publicKey) }
        }
        return null
    }

    /**
     * The data is Base64 text. After decoding, it is split into blocks of the modulus length in
     * bytes, for example 128 for a 1024-bit key. Each block is decrypted separately, and the
     * joined plaintext is read as UTF-8. The decoded length must therefore be a whole number of
     * such blocks.
     */
    @Throws(Exception::class)
    fun decryptByPrivateKey(data: String, privateKey: RSAPrivateKey): String? {
        val cipher: Cipher = Cipher.getInstance("RSA")
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        val nBitLength = privateKey.modulus.bitLength()
        val encryptBytes: ByteArray = (data.toByteArray(Charsets.UTF_8)).let {
            Base64.decode(
                it,
                Base64.DEFAULT
            )
        }
        val blockSize = nBitLength / 8
        val arrays: Array<ByteArray> = splitArray(encryptBytes, blockSize)
        val out = ByteArrayOutputStream()
        for (arr in arrays) {
            out.write(cipher.doFinal(arr))
        }
        return String(out.toByteArray(), Charsets.UTF_8)
    }

    /**
     * Plain slices are the modulus bytes minus 11, the PKCS#1 v1.5 padding overhead. With a
     * 2048-bit key the slices are 245 bytes, so 500 UTF-8 bytes become slices of 245, 245 and 10,
     * which give 768 bytes of ciphertext.
     */
    @Throws(Exception::class)
    fun encryptByPublicKey(data: String, publicKey: RSAPublicKey): String? {
        val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val nBitLength = publicKey.modulus.bitLength()
        val byteOutputStream: ByteArrayOutputStream = ByteArrayOutputStream()
        val blockSize = nBitLength / 8 - 11
        val arrays: Array<ByteArray> = splitArray(data.toByteArray(Charsets.UTF_8), blockSize)
        for (arr in arrays) {
            byteOutputStream.write(cipher.doFinal(arr))
        }
        // Base64.DEFAULT wraps the output into lines of 76 characters and adds a trailing newline.
        return android.util.Base64.encodeToString(byteOutputStream.toByteArray(), android.util.Base64.DEFAULT)
    }

    /**
     * Input no longer than len, including an empty array, comes back as a single chunk; otherwise
     * len must be positive for the chunk count to be computed.
     */
    fun splitArray(data: ByteArray, len: Int): Array<ByteArray> {
        if(data.size<=len){
            return arrayOf(data)
        }
        // number of chunks, the last one may be shorter than len
        val y = (data.size - 1) / len + 1
        val arr = Array(y) { ByteArray(0) }
        // With 250 bytes and len 117, y = 249 / 117 + 1 = 3, and the chunks start at 0, 117 and
        // 234 with sizes 117, 117 and 16.
        for (i in 0 until y) {
            if (i != y - 1) {
                val bytes = ByteArray(len)
                System.arraycopy(data, len * i, bytes, 0, len)
                arr[i] = bytes
            } else {
                val bytes = ByteArray(data.size - len * i)
                System.arraycopy(data, len * i, bytes, 0, data.size - len * i)
                arr[i] = bytes
            }
        }
        return arr
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @Throws(
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        NoSuchPaddingException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        UnsupportedEncodingException::class
    )
    /**
     * One doFinal with no splitting, so the UTF-8 input must fit a single block of modulus bytes
     * minus 11 or doFinal throws. java.util.Base64 requires API 26, and its basic decoder rejects
     * a key string that contains line breaks.
     */
    fun encrypt(data: String, pubKey: String?): String? {
        //编码前的key对象（x509）
        val decoded: ByteArray = java.util.Base64.getDecoder().decode(pubKey)
        val publicKey: PublicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decoded))
        //返回RSA转换对象：Cipher
        val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val encrypt: ByteArray = cipher.doFinal(data.toByteArray(Charset.forName("UTF-8")))
        return java.util.Base64.getEncoder().encodeToString(encrypt)
    }



}
