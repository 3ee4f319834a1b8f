package com.melvilor.data.models

/**
 * Which users a content card is shown to.
 */
enum class ContentCardAudience {
    AUTH_USERS, //Authenticated users
    GUEST_USERS, //Guest (Anonymous) users
    ALL_USERS //Both authenticated and guest users
}
