/*
 * IOException recording the failing URL, HTTP status code and response body.
 */
package com.melvilor.network.exceptions

import java.io.IOException

class HttpErrorException(val url: String, val code: Int, val body: String) :
    IOException("API Error from Android: $code at $url with body: $body")
