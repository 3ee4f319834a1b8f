/*
 * Exception with a fixed message, signalling that no user SCID was found.
 */
package com.melvilor.domain.exceptions

class NoUserScidException : Exception("No User SCID was found")
