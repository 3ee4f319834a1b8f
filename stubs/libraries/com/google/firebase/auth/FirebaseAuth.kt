// Stand-in for Firebase Authentication's client (com.google.firebase:firebase-auth, not served here):
// the members the app calls, signing in against the in-memory accounts of FirebaseAuthAccounts.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseAuth private constructor() {

    /** The signed-in user, or null after sign-out or before any sign-in. */
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> =
        signIn { FirebaseAuthAccounts.uidForPassword(email, password) }

    fun signInWithEmailLink(email: String, emailLink: String): Task<AuthResult> =
        signIn {
            if (!isSignInWithEmailLink(emailLink)) {
                throw FirebaseAuthException("ERROR_INVALID_ACTION_CODE", "The action code is invalid.")
            }
            FirebaseAuthAccounts.redeemSignInCode(email, Uri.parse(emailLink).getQueryParameter("oobCode"))
        }

    /** True for a link carrying apiKey, oobCode and mode=signIn, as the sign-in links that FirebaseAuthAccounts makes. */
    fun isSignInWithEmailLink(link: String): Boolean {
        val uri = runCatching { Uri.parse(link) }.getOrNull() ?: return false
        if (!uri.isHierarchical) return false
        return uri.getQueryParameter("mode") == "signIn" &&
            !uri.getQueryParameter("oobCode").isNullOrEmpty() &&
            !uri.getQueryParameter("apiKey").isNullOrEmpty()
    }

    fun signOut() {
        currentUser = null
    }

    private fun signIn(uidOf: () -> String): Task<AuthResult> =
        try {
            val uid = uidOf()
            val user = FirebaseUser(uid, FirebaseAuthAccounts.emailOf(uid))
            currentUser = user
            Tasks.forResult(AuthResult(user))
        } catch (exception: FirebaseAuthException) {
            Tasks.forException(exception)
        }

    companion object {
        private var app: FirebaseApp? = null
        private var instance: FirebaseAuth? = null

        /** One instance per default FirebaseApp; throws IllegalStateException when Firebase is not initialized. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseAuth {
            val defaultApp = FirebaseApp.getInstance()
            return instance?.takeIf { app === defaultApp } ?: FirebaseAuth().also {
                app = defaultApp
                instance = it
            }
        }
    }
}

class FirebaseUser internal constructor(val uid: String, val email: String?) {
    @Volatile
    private var idToken: String? = null

    /** The user's ID token; a new one when forceRefresh is set or none was issued yet. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val token = idToken?.takeUnless { forceRefresh } ?: FirebaseAuthAccounts.issueIdToken(uid).also { idToken = it }
        return Tasks.forResult(GetTokenResult(token))
    }
}

class GetTokenResult internal constructor(val token: String?)

class AuthResult internal constructor(val user: FirebaseUser?)
