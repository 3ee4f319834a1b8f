package com.melvilor.network.exceptions

import java.io.IOException

/**
 * Exception used to signify that the currently signed in user no longer exists in the Firebase
 * app. Should only be thrown from the [com.melvilor.network.interceptors.AuthenticatedUserInterceptor]
 */
class AuthInvalidUserException() : IOException()
