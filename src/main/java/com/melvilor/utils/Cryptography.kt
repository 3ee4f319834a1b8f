package com.melvilor.utils

/**
 * Callers pass decrypt exactly the bytes that encrypt returned.
 */
interface Cryptography {
    /**
     * Encrypt the given [bytes].
     */
    fun encrypt(bytes: ByteArray): ByteArray

    /**
     * Decrypt the given [bytes].
     */
    fun decrypt(bytes: ByteArray): ByteArray
}
