/*
 * Contract for reading, saving and clearing the stored access token as a flow.
 */
package com.melvilor.persistence

import com.melvilor.persistence.models.AccessTokens
import kotlinx.coroutines.flow.Flow

interface AccessTokensPersistence {

  fun getTokens(): Flow<AccessTokens>

  suspend fun setTokens(accessToken: String)

  suspend fun deleteTokens()

}
