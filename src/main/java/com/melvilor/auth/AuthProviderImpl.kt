/*
 * Puts Firebase Auth behind the AuthProvider interface, using await to turn its Task-based calls
 * into suspending calls and turning its exceptions into Result or AuthProviderResult values. The
 * sign-in methods catch the most specific Firebase exception first. Network errors, and too many
 * requests on the password path, get their own values. Auth exceptions have their error code
 * mapped through AuthProviderSignInErrorType.fromSdkErrorCode, and any other FirebaseException
 * becomes GenericError. Exceptions outside FirebaseException, such as coroutine cancellation, are
 * not caught and reach the caller.
 */
package com.melvilor.auth

import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.melvilor.KoverIgnore
import javax.inject.Inject
import kotlinx.coroutines.tasks.await
import timber.log.Timber

@KoverIgnore(reason = "Abstraction for 3rd party service to improve testability")
class AuthProviderImpl @Inject constructor() : AuthProvider {

    /**
     * Lazy, so getInstance is not called when the injector builds this class, only on the first
     * use.
     */
    private val firebaseAuth: FirebaseAuth by lazy {
        FirebaseAuth.getInstance()
    }

    override fun isSignedIn(): Boolean {
        return firebaseAuth.currentUser != null
    }

    override suspend fun getCurrentUserToken(forceRefresh: Boolean): Result<String?> {
        return try {
            // The safe-call chain makes a missing current user give Result.success(null) rather
            // than a failure, so callers must handle a null token on success.
            Result.success(firebaseAuth.currentUser?.getIdToken(forceRefresh)?.await()?.token)
        } catch (exception: FirebaseException) {
            Timber.e(exception, "Error occurred while retrieving Firebase Auth token")
            Result.failure(exception)
        }
    }

    override suspend fun signInUserFromEmail(
        email: String,
        emailLink: String
    ): AuthProviderResult<AuthProviderSignInErrorType> {
        // FirebaseNetworkException and FirebaseAuthException are subclasses of FirebaseException,
        // so their catches must come before the FirebaseException one, or they would be reported
        // as GenericError.
        return try {
            firebaseAuth.signInWithEmailLink(email, emailLink).await()
            AuthProviderResult.Success
        } catch (exception: FirebaseNetworkException) {
            Timber.e(exception, "Failed to sign in user due to network error")
            AuthProviderResult.Error(AuthProviderSignInErrorType.NetworkError)
        } catch (exception: FirebaseAuthException) {
            Timber.e(exception, "Failed to sign in user with email link. Error code: ${exception.errorCode}")
            AuthProviderResult.Error(AuthProviderSignInErrorType.fromSdkErrorCode(exception.errorCode))
        } catch (exception: FirebaseException) {
            Timber.e(exception, "Failed to sign in user with email link.")
            AuthProviderResult.Error(AuthProviderSignInErrorType.GenericError)
        }
    }

    override suspend fun signInWithEmailAndPassword(
        email: String,
        password: String
    ): AuthProviderResult<AuthProviderSignInErrorType> {
        // Unlike the email-link path, this one tells apart rate limiting, which sits between the
        // network and auth catches for the same ordering reason.
        return try {
            firebaseAuth.signInWithEmailAndPassword(email, password).await()
            AuthProviderResult.Success
        } catch (exception: FirebaseNetworkException) {
            Timber.e(exception, "Failed to sign in user due to network error")
            AuthProviderResult.Error(AuthProviderSignInErrorType.NetworkError)
        } catch (exception: FirebaseTooManyRequestsException) {
            Timber.e(exception, "Failed to sign in user due to too many attempts")
            AuthProviderResult.Error(AuthProviderSignInErrorType.TooManyRequestsException)
        } catch (exception: FirebaseAuthException) {
            Timber.e(exception, "Failed to sign in user with password. Error code: ${exception.errorCode}")
            AuthProviderResult.Error(AuthProviderSignInErrorType.fromSdkErrorCode(exception.errorCode))
        } catch (exception: FirebaseException) {
            Timber.e(exception, "Failed to sign in user with password.")
            AuthProviderResult.Error(AuthProviderSignInErrorType.GenericError)
        }
    }

    /**
     * Only checks the link's format through Firebase and signs nobody in, so it can screen a link
     * before signInUserFromEmail.
     */
    override fun isSignInEmailLink(link: String): Boolean {
        return firebaseAuth.isSignInWithEmailLink(link)
    }

    override fun signOut() {
        firebaseAuth.signOut()
    }
}
