package com.melvilor.data

import com.melvilor.models.LicenseArtifact

/**
 * Unlike the network repositories, this returns a plain list with no error wrapper.
 */
interface LicenseRepository {
    /**
     * Fetch a list of third party artifacts included in the application that require
     * inapp attribution providing the standard license agreements.
     * For example, MIT and Apache licenses.
     *
     * @return [List] of [LicenseArtifact].
     */
    suspend fun getLicenses(
        ): List<LicenseArtifact>
}
