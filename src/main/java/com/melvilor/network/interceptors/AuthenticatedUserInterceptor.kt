/*
 * OkHttp interceptor that, on each request, blocks the calling thread to get a valid access token
 * from AuthManager and the current user's scid from UserRepository. It then adds them as the
 * Authorization Bearer and x-scid headers. A failed token lookup aborts the request with an
 * IOException. An invalid Firebase user first fires the auth error dialog event. Both dependencies
 * are Lazy and are only resolved inside intercept.
 */
package com.melvilor.network.interceptors

import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.melvilor.auth.AuthManager
import com.melvilor.data.MainRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.DataState
import com.melvilor.network.exceptions.AuthInvalidUserException
import dagger.Lazy
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that sets the auth token and the user's scid for API calls
 */
class AuthenticatedUserInterceptor @Inject constructor(
    private val lazyUserRepository: Lazy<UserRepository>,
    private val lazyAuthManager: Lazy<AuthManager>,
    private val mainRepository: MainRepository,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()

        // These are vars because they are assigned inside the runBlocking lambda and read after
        // it.
        var accessToken: String? = null
        var scid: String? = null
        runBlocking {
            val authManager = lazyAuthManager.get()
            val userRepository = lazyUserRepository.get()
            val result = authManager.getValidAccessToken()
            result.exceptionOrNull()?.let {
                when (it) {
                    is FirebaseAuthInvalidUserException -> {
                        // The user is no longer valid in the Firebase app; trigger the display
                        // of the UI error dialog
                        mainRepository.triggerShowAuthErrorDialogEvent()
                        // Being an IOException, this propagates out of the interceptor chain as a
                        // failure of the call.
                        throw AuthInvalidUserException()
                    }

                    else -> throw IOException("Failed to retrieve access token: ${it.message}")
                }
            }
            accessToken = result.getOrNull()
            // first() suspends until the user data flow emits once.
            val userDataState = userRepository.getUserDataState().first()
            // If the state is not Success, for example while loading or on error, scid stays null
            // and the x-scid header is left off.
            val user = (userDataState as? DataState.Success)?.data

            scid = user?.asAuthenticatedUser?.scid
        }

        accessToken?.let { request.addHeader("Authorization", "Bearer $it") }
        scid?.let { request.addHeader("x-scid", it) }
        return chain.proceed(request.build())
    }
}
