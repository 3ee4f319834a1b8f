package com.melvilor.models

import kotlinx.serialization.Serializable

/**
 * One library entry of assets/artifacts.json (the attributions list).
 */
@Serializable
data class LicenseArtifact(
    val groupId: String,
    val artifactId: String,
    val version: String,
    val name: String? = null,
    val spdxLicenses: List<SpdxLicenses> = emptyList(),
    val scm: Scm? = null,
    val unknownLicenses: List<UnknownLicenses> = emptyList(),
) {
    /**
     * The first SPDX licence's page, else the first unknown licence's, else the source page.
     */
    val primaryLicenseUrl: String
        get() = spdxLicenses.firstOrNull()?.url
            ?: unknownLicenses.firstOrNull()?.url
            ?: scm?.url.orEmpty()
}
