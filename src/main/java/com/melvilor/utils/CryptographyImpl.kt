/*
 * Encrypts and decrypts bytes with an AES/CBC/PKCS7 key kept in the Android Keystore under a fixed
 * alias, creating the key on first use. encrypt prepends the cipher-generated IV to the
 * ciphertext, and decrypt splits the first block back off as the IV. Both methods reinitialise one
 * shared Cipher, so concurrent calls on the same instance would interfere.
 */
package com.melvilor.utils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.melvilor.KoverIgnore
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.inject.Inject

@KoverIgnore(reason = "Really dependent on the Android system")
class CryptographyImpl @Inject constructor() : Cryptography {
    companion object {
        private const val KEY_ALIAS = "scootersKeyAlias"
        private const val PROVIDER = "AndroidKeyStore"
        private const val TRANSFORMATION = "AES/CBC/PKCS7Padding"
        private const val ALGORITHM = KeyProperties.KEY_ALGORITHM_AES
        private const val BLOCK_MODE = KeyProperties.BLOCK_MODE_CBC
        private const val PADDING = KeyProperties.ENCRYPTION_PADDING_PKCS7
    }

    private val cipher: Cipher = Cipher.getInstance(TRANSFORMATION)

    /**
     * The Keystore must be loaded before entries can be read; AndroidKeyStore takes a null
     * parameter.
     */
    private val keyStore: KeyStore = KeyStore
        .getInstance(PROVIDER)
        .apply { load(null) }

    private fun getKey(): SecretKey {
        // The result is null if the alias is absent or holds something other than a secret key,
        // and then a new key is generated and stored under the alias.
        val existingKey = (keyStore.getEntry(KEY_ALIAS, null) as? KeyStore.SecretKeyEntry)?.secretKey
        return existingKey ?: createKey()
    }

    private fun createKey(): SecretKey {
        return KeyGenerator.getInstance(ALGORITHM).apply {
            val spec = KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(BLOCK_MODE)
                .setEncryptionPaddings(PADDING)
                .setRandomizedEncryptionRequired(true)
                .setUserAuthenticationRequired(false)
                .build()
            init(spec)
        }.generateKey()
    }

    override fun encrypt(bytes: ByteArray): ByteArray {
        cipher.init(Cipher.ENCRYPT_MODE, getKey())
        val iv = cipher.iv
        val encrypted = cipher.doFinal(bytes)
        // With AES's 16-byte block, a 5-byte input yields a 16-byte IV plus 16 bytes of padded
        // ciphertext, 32 in total.
        return iv + encrypted
    }

    override fun decrypt(bytes: ByteArray): ByteArray {
        // Input shorter than one block makes copyOfRange throw IndexOutOfBoundsException.
        val iv = bytes.copyOfRange(fromIndex = 0, toIndex = cipher.blockSize)
        val encrypted = bytes.copyOfRange(fromIndex = cipher.blockSize, toIndex = bytes.size)
        cipher.init(Cipher.DECRYPT_MODE, getKey(), IvParameterSpec(iv))
        return cipher.doFinal(encrypted)
    }
}
