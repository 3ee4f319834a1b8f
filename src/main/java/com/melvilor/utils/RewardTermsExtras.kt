package com.melvilor.utils

/**
 * The reward's description followed by its full terms, a blank line apart; either part is left
 * out when null or blank.
 */
fun getDescriptionAndFullTerms(description: String?, fullTerms: String?): String =
    listOfNotNull(description, fullTerms).filter { it.isNotBlank() }.joinToString("\n\n")
