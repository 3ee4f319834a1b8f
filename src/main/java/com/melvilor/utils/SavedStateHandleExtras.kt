/*
 * Non-null readers for SavedStateHandle entries: each fetches the value stored under key as the
 * requested type and throws IllegalStateException when it is absent or null.
 */
package com.melvilor.utils

import androidx.lifecycle.SavedStateHandle

fun SavedStateHandle.requireString(key: String): String = checkNotNull(get<String>(key))

fun SavedStateHandle.requireInt(key: String): Int = checkNotNull(get<Int>(key))

fun SavedStateHandle.requireBoolean(key: String): Boolean = checkNotNull(get<Boolean>(key))

fun <T> SavedStateHandle.requireSerializable(key: String): T =
    checkNotNull(get<T>(key))

fun <T> SavedStateHandle.requireArray(key: String): Array<T> =
    checkNotNull(get<Array<T>>(key))
