/*
 * Converts phone numbers, enums, dates, prices, addresses and free text into the plain strings and
 * numbers used as analytics values. The functions are top-level helpers and extensions that share
 * only one PhoneNumberUtil instance, so they can be called in any order. Several return null
 * instead of a value: a phone number that fails to parse or validate, a zero quantity, a blank
 * address line, or RewardType.DEFAULT.
 */
package com.melvilor.analytics

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.melvilor.analytics.AnalyticsConstants.CUSTOM
import com.melvilor.analytics.AnalyticsConstants.NONE
import com.melvilor.analytics.AnalyticsConstants.SCAN_AND_PAY
import com.melvilor.analytics.AnalyticsConstants.SCAN_ONLY
import com.melvilor.models.AppTheme
import com.melvilor.network.models.Gender
import com.melvilor.network.models.LoyaltyResponse
import com.melvilor.network.models.RewardType
import com.melvilor.network.models.ScanPreference
import com.melvilor.ui.common.models.SelectionAmount
import com.melvilor.utils.centsToDollars

import java.time.Clock
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import timber.log.Timber

/**
 * Created once and reused by every call to toE164TelephoneFormat.
 */
private val phoneUtil = PhoneNumberUtil.getInstance()

/**
 * Parses with "US" as the default region, so a ten-digit national number becomes +1 followed by
 * those digits, while input starting with + keeps its own country code. A number that parses but
 * fails validation returns null. A NumberParseException is logged and also returns null.
 */
fun String.toE164TelephoneFormat(): String? {
    return try {
        val number = phoneUtil.parse(this, "US")
        when (phoneUtil.isValidNumber(number)) {
            true -> phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
            false -> null
        }
    } catch (e: NumberParseException) {
        Timber.e("toE164TelephoneFormat: ${e.message}")
        null
    }
}
/**
 * An exhaustive when over the enum, so adding a Gender constant fails to compile until it gets a
 * letter here.
 */
fun Gender.toUserAttributeFormat() = when (this) {
    Gender.MALE -> "M"
    Gender.FEMALE -> "F"
    Gender.PREFER_NOT_TO_SAY -> "P"
}

/**
 * Takes midnight of the date in the clock's zone, so the offset is the one in force at that
 * midnight, for example "T00:00:00-05:00" in a zone at UTC-5. ISO_OFFSET_DATE_TIME prints the
 * offset but not the zone id.
 */
fun LocalDate.toUserTimezoneOffsetDateTimeString(clock: Clock): String =
    this.atStartOfDay()
        .atZone(clock.zone)
        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
/**
 * Keeps the same instant and only changes the wall time and offset to those of the clock's zone at
 * that instant.
 */
fun OffsetDateTime.toUserTimezoneOffsetDateTimeString(clock: Clock): String =
    ZonedDateTime.ofInstant(this.toInstant(), clock.zone)
        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

// Use for birthDate only: formatted at a fixed UTC offset
private const val MPARTICLE_BIRTH_DATE_OFFSET = -8
/**
 * Ignores any clock and always uses midnight at -8 hours, so a given date always yields the same
 * string ending in "T00:00:00-08:00".
 */
fun LocalDate.toBirthDateOffsetDateTimeString() =
    OffsetDateTime.of(
        this.atTime(LocalTime.MIDNIGHT),
        ZoneOffset.ofHours(MPARTICLE_BIRTH_DATE_OFFSET),
    ).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)


/**
 * For example, Fixed(15) gives "15%", Fixed(0) gives "none" and any Custom gives "custom".
 */
fun SelectionAmount.toAnalyticsValue(): String = when (this) {
    is SelectionAmount.Fixed -> if (amount == 0) NONE else "$amount%"
    is SelectionAmount.Custom -> CUSTOM
}
fun ScanPreference.toUserAttributeFormat() = when (this) {
    ScanPreference.SCAN_ONLY -> SCAN_ONLY
    ScanPreference.SCAN_AND_PAY -> SCAN_AND_PAY
}

// Value without any currency symbols
fun Float.toProductAnalyticsUnitPrice(): Double {
    val string = String.format(Locale.US, "%.2f", this)
    return string.toDouble()
}
/**
 * Both parts must be non-blank. For example, "12 Main St" and "Suite 4" give "12 Main St Suite 4",
 * while a null or blank second line returns null even when the first is present.
 */
fun getAnalyticsAddressAttribute(address1: String?, address2: String?): String? =
    if (address1.isNullOrBlank() || address2.isNullOrBlank()) {
        null
    } else {
        "$address1 $address2"
    }
/**
 * Integer division truncates before conversion, so a subtotal of 1000 cents over quantity 3
 * becomes 333 cents per unit.
 */
fun getPurchaseLineItemUnitPrice(lineItemSubtotal: Int, quantity: Int): Double? =
    if (quantity == 0) {
        Timber.e("getPurchaseLineItemSubtotal error: quantity cannot be zero")
        null
    } else {
        (lineItemSubtotal / quantity).centsToDollars().toProductAnalyticsUnitPrice()
    }

// Drops ©, ® and ™ as well as code points from the emoticons block
fun String.removeNotAcceptedCharacters(): String {
    // The three single-char symbols are matched one char at a time, while the emoticon check only
    // runs on surrogate pairs, which is where that block lies.
    val notAcceptedCharacters = setOf('\u00a9', '\u00ae', '\u2122')
    val notAcceptedUnicodeBlocks = setOf(Character.UnicodeBlock.EMOTICONS)
    // Capacity equals the input length because output can only be the same length or shorter.
    val stringBuilder = StringBuilder(length)
    var i = 0
    while (i < length) {
        val codePoint: Int = this.codePointAt(i)
        val codePointCharCount: Int = Character.charCount(codePoint)
        // A code point that needs two chars is kept unless its Unicode block is EMOTICONS, so
        // supplementary symbols from other blocks pass through.
        if (codePointCharCount > 1) {
            val unicode = Character.UnicodeBlock.of(codePoint)
            if (!notAcceptedUnicodeBlocks.contains(unicode)) {
                stringBuilder.appendCodePoint(codePoint)
            }
        } else {
            // A single char, including a lone surrogate that codePointAt returns as is, is dropped
            // only if it is in the set.
            val char = this[i]
            if (!notAcceptedCharacters.contains(char)) {
                stringBuilder.append(char)
            }
        }
        // Advancing by the code point's char count keeps i on a code point boundary, so a
        // surrogate pair is never split.
        i += codePointCharCount
    }
    return stringBuilder.toString()
}

/**
 * Null when the response has no loyalty section, so nothing is tracked.
 */
fun getLoyaltyBalanceAnalyticsFromLoyaltyResponse(loyaltyResponse: LoyaltyResponse): AnalyticsAction.Identity? =
    loyaltyResponse.loyalty?.let { AnalyticsAction.Identity.LoyaltyBalanceUserAttribute(smilesBalance = it.progressPoints) }

/**
 * DEFAULT maps to null, so callers get no reward type value for it.
 */
fun RewardType.toAnalyticsFormat(): String? = when (this) {
    RewardType.REWARD_STORE -> "reward"
    RewardType.OFFER -> "offer"
    RewardType.CHALLENGE -> "challenge"
    RewardType.COMPLETED_CHALLENGE -> "completed challenge"
    RewardType.DEFAULT -> null
}

/**
 * Lists every AppTheme instead of using else, so adding a theme fails to compile until it is
 * placed here.
 */
fun AppTheme.toAnalyticsFormat(): String = when (this) {
    // Every theme reports this name.
    AppTheme.DEFAULT, AppTheme.CANDY_LAND_DEFAULT, AppTheme.MR_MINT, AppTheme.QUEEN_FROSTINE, AppTheme.GRAMMA_NUTT,
    AppTheme.JOLLY, AppTheme.KING_CANDY, AppTheme.BUDDY, AppTheme.JOVIE, AppTheme.NARWHAL -> "Scooter's Coffee"
}
