// Stand-in for the Firebase Authentication service's account store (the server side of Firebase Auth,
// which no registry serves): accounts held in memory, shared in one JVM by the FirebaseAuth stand-in and
// the backend stand-in.
package com.google.firebase.auth

import java.util.UUID

object FirebaseAuthAccounts {
    /** Host and path of the sign-in links; the manifest's VIEW filter for https://links.app.example covers it. */
    internal const val SIGN_IN_LINK_PREFIX = "https://links.app.example/__/auth/action"
    internal const val API_KEY = "melvilor-stand-in"

    private class Account(val uid: String, val email: String, var password: String?)

    private val accountsByEmail = mutableMapOf<String, Account>()
    private val uidsByIdToken = mutableMapOf<String, String>()
    private val emailsBySignInCode = mutableMapOf<String, String>()

    /** Returns the uid; an existing e-mail returns its uid. */
    @Synchronized
    fun createUser(email: String, password: String?): String =
        accountsByEmail.getOrPut(email.lowercase()) { Account(UUID.randomUUID().toString(), email, password) }.uid

    /** The uid an ID token issued by [issueIdToken] belongs to, or null for an unknown token. */
    @Synchronized
    fun uidForIdToken(idToken: String): String? = uidsByIdToken[idToken]

    @Synchronized
    fun emailOf(uid: String): String? = accountsByEmail.values.firstOrNull { it.uid == uid }?.email

    /** An https link that [FirebaseAuth.isSignInWithEmailLink] accepts and [FirebaseAuth.signInWithEmailLink] redeems once. */
    @Synchronized
    fun createSignInLink(email: String): String {
        val code = UUID.randomUUID().toString()
        emailsBySignInCode[code] = email
        return "$SIGN_IN_LINK_PREFIX?apiKey=$API_KEY&mode=signIn&oobCode=$code&lang=en"
    }

    @Synchronized
    internal fun issueIdToken(uid: String): String =
        "idtoken-${UUID.randomUUID()}".also { uidsByIdToken[it] = uid }

    /** The uid for a correct e-mail and password. */
    @Synchronized
    internal fun uidForPassword(email: String, password: String): String {
        val account = accountsByEmail[email.lowercase()]
            ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")
        if (account.password == null || account.password != password) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.")
        }
        return account.uid
    }

    /** Redeems a sign-in link's code for its e-mail, creating the account on first sign-in as Firebase does. */
    @Synchronized
    internal fun redeemSignInCode(email: String, code: String?): String {
        val linkEmail = code?.let { emailsBySignInCode[it] }
            ?: throw FirebaseAuthException("ERROR_INVALID_ACTION_CODE", "The action code is invalid. This can happen if the code is malformed, expired, or has already been used.")
        if (!linkEmail.equals(email, ignoreCase = true)) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email provided does not match the sign-in email address.")
        }
        emailsBySignInCode.remove(code)
        return createUser(email, null)
    }
}
