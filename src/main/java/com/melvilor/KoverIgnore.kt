package com.melvilor

/**
 * Marks code that Kover coverage reports leave out; [reason] says why.
 */
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.FILE,
)
annotation class KoverIgnore(val reason: String)
