/*
 * Pairs each onboarding type with its backend query string.
 */
package com.melvilor.network.models

enum class OnboardingType(val backendQueryString: String) {
	APP("newUser"),
	REWARDS("loyaltyPilot");
}
