/*
 * Checks the helpers one call at a time: JSON null handling, RSA encryption in blocks, parsing of
 * the Alipay result, money and date formats, and the network helpers. Robolectric supplies
 * android.util.Base64 and an application context. A key pair is generated fresh in the test, so no
 * fixed key is involved.
 */
package com.zensator.common

import android.util.Base64
import com.bytedance.novel.proguard.Header
import com.zensator.baselib.bean.KmUserInfo
import com.zensator.baselib.utils.GsonUtil
import com.zensator.baselib.utils.RSAUtil
import com.zensator.bean.AuthResult
import com.zensator.todo.util.DateFormatter
import com.zensator.widget.format2
import novel.util.NetworkUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Type
import java.security.KeyPairGenerator
import java.time.LocalDate
import javax.crypto.Cipher

/** The shell's helpers: JSON, RSA, the Alipay answer, money and date formats, the novel network helpers. */
@RunWith(RobolectricTestRunner::class)
class UtilRulesTest {
    @Test
    fun jsonWritesNullFieldsUnlessAskedNotToAndReadsNullAsNothing() {
        val user = KmUserInfo(coin = 5)
        // Null fields are written by default, and passing false leaves them out.
        assertTrue(GsonUtil.toJson(user).contains("\"nickname\":null"))
        assertFalse(GsonUtil.toJson(user, false).contains("nickname"))
        assertNull(GsonUtil.fromJson(null, KmUserInfo::class.java))
        assertNull(GsonUtil.fromJson<KmUserInfo>(null, KmUserInfo::class.java as Type))
    }

    @Test
    fun rsaEncryptsWithThePublicKeyBlockByBlockAndABadKeyReadsAsNone() {
        // A 1024-bit key gives 128-byte cipher blocks, and PKCS1 padding leaves 117 plain bytes
        // per block. So 300 bytes split as 117 + 117 + 66, making three blocks of 384 bytes in
        // all.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()
        val publicKey = Base64.encodeToString(keys.public.encoded, Base64.DEFAULT)
        val data = ByteArray(300) { it.toByte() }
        val sealed = RSAUtil.encryptByPublicKey(data, publicKey)!!
        assertEquals(3 * 128, sealed.size) // 117 bytes a block
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
        // Decrypting each 128-byte block on its own and joining the results must give back the
        // input, so every block is a complete PKCS1 block.
        assertArrayEquals(data, (0 until 3).flatMap { cipher.doFinal(sealed, it * 128, 128).toList() }.toByteArray())

        val text = "看视频赚金币".repeat(20) // 360 bytes of UTF-8, over two blocks
        val privateKey = RSAUtil.getPrivateKey(Base64.encodeToString(keys.private.encoded, Base64.DEFAULT))!!
        // The string helpers must round-trip text that spans several blocks, with the keys parsed
        // from Base64.
        assertEquals(text, RSAUtil.decryptByPrivateKey(RSAUtil.encryptByPublicKey(text, RSAUtil.getPublicKey(publicKey)!!)!!, privateKey))
        // A string that is not an encoded key parses to null instead of throwing.
        assertNull(RSAUtil.getPublicKey("bm90IGEga2V5"))
    }

    @Test
    fun alipayAnswerGivesItsCodeAndUserWithOrWithoutQuotes() {
        val answer = mapOf("resultStatus" to "9000",
            "result" to "success=\"true\"&result_code=\"200\"&user_id=\"2088102\"")
        // true strips the quotes around each value, while false keeps them, as the next check
        // shows.
        val result = AuthResult(answer, true)
        assertEquals(listOf("9000", "200", "2088102"), listOf(result.resultStatus, result.resultCode, result.userId))
        assertEquals("\"200\"", AuthResult(answer, false).resultCode)
        val none = AuthResult(null, true)
        // With no answer map, the status and code are null but the user id is an empty string.
        assertEquals(listOf(null, null, ""), listOf(none.resultStatus, none.resultCode, none.userId))
    }

    @Test
    fun moneyShowsTwoDecimalsAndDatesTheirPatternOrNothing() {
        // Always two decimals: 1/100 gives "0.01" and 1230/100 gives "12.30".
        assertEquals(listOf("0.01", "12.30", "19.99"), listOf(1, 1230, 1999).map { format2(it / 100f) })
        assertEquals(LocalDate.now().toString(), DateFormatter.getToday())
        // Input that cannot be parsed gives an empty string.
        assertEquals("", DateFormatter.format2("qq"))
    }

    @Test
    fun novelHeadersGroupByNameWhateverItsCaseAndNoContextMeansNoNetwork() {
        val headers = listOf(Header("Content-Type", "a"), Header("X-Id", "7"), Header("content-type", "b"))
        // Keys are lower-cased, and values that share a key are kept in the order they arrived.
        assertEquals(mapOf("content-type" to listOf("a", "b"), "x-id" to listOf("7")), NetworkUtils.groupByLowerCaseKey(headers))
        assertFalse(NetworkUtils.isNetworkConnected(null))
        // A null context counts as no network, and the Robolectric application counts as
        // connected.
        assertTrue(NetworkUtils.isNetworkConnected(RuntimeEnvironment.getApplication()))
    }
}
