package com.bytedance.bdp

/** Why the phone number could not be got encrypted for the mini app's server to decrypt. */
enum class DecryptedPhoneNumber {
    /** The user is not logged in to the host. */
    NOT_LOGIN,

    /** The user refused to give the number. */
    USER_DENIED,

    /** The host has no number for the user. */
    NO_PHONE_NUMBER
}
