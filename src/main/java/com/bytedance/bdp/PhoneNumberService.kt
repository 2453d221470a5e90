/*
 * Contract for the phone-number service, plus three immutable value holders. decryptPhoneNumber's
 * handler is typed from EncryptedPhoneNumberInfo to DecryptedPhoneNumber. The token and
 * local-number lookups report through an OperateResultCallback. Each holder compares every field
 * in equals and folds every field into hashCode, so equal field values give equal hashes.
 */
package com.bytedance.bdp

interface PhoneNumberService{

    fun decryptPhoneNumber(isTest:Boolean, handler: OperateResultHandler<EncryptedPhoneNumberInfo, DecryptedPhoneNumber>)

    fun getPhoneNumberToken(handler: OperateResultCallback<LocalPhoneNumberToken>)

    fun getLocalPhoneNumber(handler: OperateResultCallback<LocalPhoneNumber>)


    /**
     * Holds a phone mask and a code. No constructor check limits either value.
     */
    class LocalPhoneNumber(private val phoneMask: String, private val code: Int) {

        fun getPhoneMask(): String {
            return phoneMask
        }

        fun getCode(): Int {
            return code
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocalPhoneNumber) return false

            if (phoneMask != other.phoneMask) return false
            if (code != other.code) return false

            return true
        }

        // Example: with mask hash h and code 7, the result is 31 * h + 7.
        override fun hashCode(): Int {
            var result = phoneMask.hashCode()
            result = 31 * result + code
            return result
        }

        override fun toString(): String {
            return "LocalPhoneNumber(phoneMask=$phoneMask, code=$code)"
        }
    }

    /**
     * Holds a verify token, its source and a code. All three take part in equality.
     */
    class LocalPhoneNumberToken(private val verifyToken: String, private val from: String, private val code: Int) {
        fun getVerifyToken(): String {
            return verifyToken
        }

        fun getFrom(): String {
            return from
        }

        fun getCode(): Int {
            return code
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocalPhoneNumberToken) return false

            if (verifyToken != other.verifyToken) return false
            if (from != other.from) return false
            if (code != other.code) return false

            return true
        }

        /**
         * The fold runs in field order. For token hash t, source hash f and code c, the result is
         * 31 * (31 * t + f) + c, so swapping token and source changes the hash.
         */
        override fun hashCode(): Int {
            var result = verifyToken.hashCode()
            result = 31 * result + from.hashCode()
            result = 31 * result + code
            return result
        }

        override fun toString(): String {
            return "LocalPhoneNumberToken(verifyToken=$verifyToken, from=$from, code=$code)"
        }
    }

    /**
     * The constructor takes iv first, and equals, hashCode and toString follow that order. The
     * getters are declared with encryptedData first.
     */
    class EncryptedPhoneNumberInfo(private val iv: String, private val encryptedData: String) {

        fun getEncryptedData(): String {
            return encryptedData
        }

        fun getIv(): String {
            return iv
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EncryptedPhoneNumberInfo) return false

            if (iv != other.iv) return false
            if (encryptedData != other.encryptedData) return false

            return true
        }

        /**
         * For iv hash i and data hash d, the result is 31 * i + d, with Int overflow wrapping
         * silently.
         */
        override fun hashCode(): Int {
            var result = iv.hashCode()
            result = 31 * result + encryptedData.hashCode()
            return result
        }

        override fun toString(): String {
            return "EncryptedPhoneNumberInfo(iv=$iv, encryptedData=$encryptedData)"
        }
    }
}
