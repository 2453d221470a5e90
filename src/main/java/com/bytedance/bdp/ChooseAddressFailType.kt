/*
 * Two-value enum, with no message or code attached to either reason.
 */
package com.bytedance.bdp

/**
 * Why choosing an address failed: the host user is not logged in, or the host reported an error.
 */
enum class ChooseAddressFailType {
    HOST_NOT_LOGIN,
    HOST_ERROR
}
