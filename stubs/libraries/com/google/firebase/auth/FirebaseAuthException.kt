// Stand-in for firebase-auth's exceptions (com.google.firebase:firebase-auth, not served here); the base
// FirebaseException is the served one from play-services-basement.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(val errorCode: String, detailMessage: String) : FirebaseException(detailMessage)

/** The account does not exist or was disabled. */
class FirebaseAuthInvalidUserException(errorCode: String, detailMessage: String) :
    FirebaseAuthException(errorCode, detailMessage)

/** A wrong password or an e-mail that does not match the sign-in link. */
class FirebaseAuthInvalidCredentialsException(errorCode: String, detailMessage: String) :
    FirebaseAuthException(errorCode, detailMessage)
