// Stand-in for Android's "AndroidKeyStore" security provider (the device key store behind
// android.security.keystore), which the JVM that hosts Robolectric lacks: a plain java.security.Provider
// offering the KeyStore, the AES KeyGenerator (initialised with a KeyGenParameterSpec) and the
// "AES/CBC/PKCS7Padding" Cipher that utils/CryptographyImpl uses, with keys held in memory and the
// JDK's own AES doing the work. The start command and the tests call install(); the app never does.
package androidkeystore

import java.io.InputStream
import java.io.OutputStream
import java.security.AlgorithmParameters
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.Cipher
import javax.crypto.CipherSpi
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

object AndroidKeyStoreStandIn {
    const val NAME = "AndroidKeyStore"

    /** The keys by alias, kept for the JVM's lifetime as a device keeps them across app starts. */
    private val keys = Collections.synchronizedMap(mutableMapOf<String, SecretKey>())

    /** Registers the provider after the JDK's own ones (again, if an earlier class loader registered it). */
    @JvmStatic
    fun install() {
        Security.removeProvider(NAME)
        Security.addProvider(StandInProvider())
    }

    private class StandInProvider : Provider(NAME, "1.0", "Stand-in for Android's key store") {
        init {
            putService(service("KeyStore", NAME) { StandInKeyStore() })
            putService(service("KeyGenerator", "AES") { StandInAesKeyGenerator() })
            putService(service("Cipher", "AES/CBC/PKCS7Padding") { StandInAesCbcCipher() })
        }

        private fun service(type: String, algorithm: String, create: () -> Any) =
            object : Service(this, type, algorithm, StandInProvider::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = create()
            }
    }

    private class StandInKeyStore : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("encoded keys are not supported")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("certificates are not supported")
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
    }

    /**
     * Takes a KeyGenParameterSpec (read by reflection, as the Robolectric sandbox loads its own copy of
     * the class), makes a JDK AES key of its size (Android's default 128 bits) and keeps it under its alias.
     */
    private class StandInAesKeyGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var keySize = 128

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            if (params?.javaClass?.name != "android.security.keystore.KeyGenParameterSpec") {
                throw java.security.InvalidAlgorithmParameterException("a KeyGenParameterSpec is needed")
            }
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            val size = params.javaClass.getMethod("getKeySize").invoke(params) as Int
            if (size > 0) keySize = size
        }

        override fun engineInit(random: SecureRandom?) =
            throw IllegalStateException("a KeyGenParameterSpec is needed")

        override fun engineInit(keysize: Int, random: SecureRandom?) =
            throw IllegalStateException("a KeyGenParameterSpec is needed")

        override fun engineGenerateKey(): SecretKey {
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(keySize) }.generateKey()
            keys[checkNotNull(alias) { "not initialised" }] = key
            return key
        }
    }

    /** PKCS7 padding on 16-byte AES blocks is the JDK's PKCS5Padding. */
    private class StandInAesCbcCipher : CipherSpi() {
        private val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "SunJCE")

        override fun engineSetMode(mode: String) {
            if (!mode.equals("CBC", ignoreCase = true)) throw java.security.NoSuchAlgorithmException(mode)
        }

        override fun engineSetPadding(padding: String) {
            if (!padding.equals("PKCS7Padding", ignoreCase = true)) throw javax.crypto.NoSuchPaddingException(padding)
        }

        override fun engineGetBlockSize() = cipher.blockSize
        override fun engineGetOutputSize(inputLen: Int) = cipher.getOutputSize(inputLen)
        override fun engineGetIV(): ByteArray? = cipher.iv
        override fun engineGetParameters(): AlgorithmParameters? = cipher.parameters
        override fun engineInit(opmode: Int, key: Key, random: SecureRandom?) = cipher.init(opmode, key, random)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameterSpec?, random: SecureRandom?) =
            cipher.init(opmode, key, params, random)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameters?, random: SecureRandom?) =
            cipher.init(opmode, key, params, random)
        override fun engineUpdate(input: ByteArray, inputOffset: Int, inputLen: Int): ByteArray? =
            cipher.update(input, inputOffset, inputLen)
        override fun engineUpdate(input: ByteArray, inputOffset: Int, inputLen: Int, output: ByteArray, outputOffset: Int) =
            cipher.update(input, inputOffset, inputLen, output, outputOffset)
        override fun engineDoFinal(input: ByteArray?, inputOffset: Int, inputLen: Int): ByteArray =
            cipher.doFinal(input, inputOffset, inputLen)
        override fun engineDoFinal(input: ByteArray?, inputOffset: Int, inputLen: Int, output: ByteArray, outputOffset: Int) =
            cipher.doFinal(input, inputOffset, inputLen, output, outputOffset)
    }
}
