/*
 * Sends the app's analytics actions to the mParticle SDK and links mParticle's Braze kit to the
 * activity lifecycle. Each track method turns one family of AnalyticsAction subtypes into an event
 * name plus attributes and logs it through the MParticle singleton. That singleton is read again
 * on every use, so every call is a no-op until initializeAnalyticsManager has started the SDK.
 * Identity login and logout suspend only until the first response; failures are retried in the
 * background on applicationScope, with one counter shared by all retries. The lifecycle callbacks
 * and a broadcast receiver share mutable fields that decide when Braze in-app messages are
 * registered with the current activity.
 */
package com.melvilor.analytics

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.MParticleOptions
import com.mparticle.commerce.CommerceEvent
import com.mparticle.commerce.Product
import com.mparticle.commerce.TransactionAttributes
import com.mparticle.identity.IdentityApi
import com.mparticle.identity.IdentityApiRequest
import com.mparticle.identity.IdentityHttpResponse
import com.mparticle.identity.TaskFailureListener
import com.melvilor.analytics.AnalyticsAction.Commerce
import com.melvilor.analytics.AnalyticsAction.Identity
import com.melvilor.analytics.AnalyticsAction.Identity.CoreUserAttributes
import com.melvilor.analytics.AnalyticsAction.Identity.LoyaltyBalanceUserAttribute
import com.melvilor.analytics.AnalyticsAction.Identity.PaymentSavedUserAttribute
import com.melvilor.analytics.AnalyticsAction.Identity.SignedInUserAttribute
import com.melvilor.analytics.AnalyticsAction.Identity.UpdatePersonalInfo
import com.melvilor.analytics.AnalyticsAction.Location
import com.melvilor.analytics.AnalyticsAction.Navigation
import com.melvilor.analytics.AnalyticsAction.Navigation.TappedIamTriggerCard
import com.melvilor.analytics.AnalyticsAction.Navigation.TappedMenuCategoryCard
import com.melvilor.analytics.AnalyticsAction.Navigation.TappedMobileOrder
import com.melvilor.analytics.AnalyticsAction.Navigation.TappedProductCard
import com.melvilor.analytics.AnalyticsAction.Navigation.TappedRewardCard
import com.melvilor.analytics.AnalyticsAction.Navigation.TappedScanInStore
import com.melvilor.analytics.AnalyticsAction.Other
import com.melvilor.analytics.AnalyticsAction.ScreenView
import com.melvilor.analytics.AnalyticsAction.Transaction
import com.melvilor.analytics.AnalyticsAction.Transaction.AddedPaymentMethod
import com.melvilor.analytics.AnalyticsAction.Transaction.RemovePaymentMethod
import com.melvilor.analytics.AnalyticsAction.UserPreference
import com.melvilor.di.ApplicationScope
import com.melvilor.permissions.PermissionsManager
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.currencyToCents
import com.melvilor.utils.resumeWithNoCancellationHandling
import java.io.IOException
import java.lang.ref.WeakReference
import java.time.Clock
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Implements AnalyticsManager on top of mParticle. permissionsManager is read only during
 * initialization. applicationScope runs identity retries, so they are not cancelled with the
 * caller's coroutine. clock is passed to the date formatting of registration_date and of the gift
 * card purchase transaction id.
 */
class MParticleAnalyticsManager(
  private val permissionsManager: PermissionsManager,
  @param:ApplicationScope private val applicationScope: CoroutineScope,
  private val clock: Clock,
) : AnalyticsManager {

  companion object {
    /**
     * Retries stop once the shared attempt counter reaches this value. For a login that keeps
     * failing: the first request fails and tryLogin starts at once (counter 0). That fails, the
     * counter becomes 1 and a retry runs after 10 s. That fails, the counter becomes 2 and a retry
     * runs after 30 s. That fails and the counter becomes 3, so nothing more is scheduled: four
     * requests in all.
     */
    private const val IDENTITY_RETRY_AMOUNT = 3
    /**
     * Delay before the retry that follows the first failed retry, when the counter is 1.
     */
    private const val SECOND_IDENTITY_RETRY_DELAY_MILLIS = 10_000L
    /**
     * Delay used for every later retry, that is, whenever the counter is not 1.
     */
    private const val THIRD_IDENTITY_RETRY_DELAY_MILLIS = 30_000L
    /**
     * Passed to enablePushNotifications when the notification permission is granted.
     */
    private const val FIREBASE_FCM_SENDER_ID = "YOUR_FCM_SENDER_ID"
  }

  // The served mParticle 5.11.2 takes String attribute values only, and has no MobileNumber
  // identity type: the phone number goes as IdentityType.Other2.
  private fun Map<String, Any?>.toCustomAttributes(): Map<String, String?> = mapValues { it.value?.toString() }

  /**
   * Set only by the broadcast receiver. While it is false, the resume and pause callbacks record
   * state but skip Braze registration.
   */
  private var isAppBoyActive = false
  /**
   * Null until the first resume or pause callback. After that it holds whichever of the two ran
   * last, so the receiver can replay it.
   */
  private var activityState: ActivityState? = null
  /**
   * Held weakly so this long-lived manager does not keep a finished activity in memory. The replay
   * skips the activity if it has been collected.
   */
  private var lastActivity: WeakReference<Activity>? = null
  /**
   * handleActivityCreate runs for every created activity, but this flag keeps the receiver
   * registered only once for the life of the manager.
   */
  private var isReceiverRegistered = false
  /**
   * Reads MParticle.getInstance() on each access instead of caching it, so it is null before
   * MParticle.start and every ?. call on it is then skipped.
   */
  private val instance: MParticle?
    get() = MParticle.getInstance()

  /**
   * The last lifecycle callback seen, replayed when the Braze kit reports itself active after an
   * activity has already resumed or paused.
   */
  private enum class ActivityState {
    HAS_RESUMED,
    HAS_PAUSED,
  }

  /**
   * Background login retry. Each failure increments the shared counter, logs the failure with the
   * new count and, while the count is below IDENTITY_RETRY_AMOUNT, schedules itself again after a
   * delay. reporter is this manager, passed explicitly so its scope and log builder can be
   * reached. A success does nothing and ends the chain.
   */
  private fun tryLogin(
    instance: IdentityApi,
    request: IdentityApiRequest,
    attempt: Ref.IntRef,
    reporter: MParticleAnalyticsManager,
  ) {
    // Sends the same request object on every attempt, so the retried identities stay those of the
    // original trackIdentity call.
    instance.login(request)
      .addSuccessListener { }
      .addFailureListener { response ->
        attempt.element++
        Timber.e(IOException(reporter.generateMParticleIdentityFailureLog(response, attempt.element)))
        // Checked after the increment, so failures at counts 1 and 2 reschedule and the failure
        // that reaches 3 ends the chain.
        if (attempt.element < IDENTITY_RETRY_AMOUNT) {
          reporter.applicationScope.launch {
            // Count 1 (first retry failed) waits 10 s; count 2 waits 30 s.
            delay(if (attempt.element == 1) SECOND_IDENTITY_RETRY_DELAY_MILLIS else THIRD_IDENTITY_RETRY_DELAY_MILLIS)
            reporter.tryLogin(instance, request, attempt, reporter)
          }
        }
      }
  }

  /**
   * Same retry chain as tryLogin, but each attempt calls identify with an empty user, which is the
   * logout step. The counter and the delays follow the same rules.
   */
  private fun tryLogout(instance: IdentityApi, attempt: Ref.IntRef, reporter: MParticleAnalyticsManager) {
    // The request is rebuilt on every attempt; it carries no identities.
    instance.identify(IdentityApiRequest.withEmptyUser().build())
      .addSuccessListener { }
      .addFailureListener { response ->
        attempt.element++
        Timber.e(IOException(reporter.generateMParticleIdentityFailureLog(response, attempt.element)))
        // Reschedules at counts 1 and 2 and stops at 3, as in tryLogin.
        if (attempt.element < IDENTITY_RETRY_AMOUNT) {
          reporter.applicationScope.launch {
            // Same delay choice as tryLogin: 10 s after the first failed retry, 30 s afterwards.
            delay(if (attempt.element == 1) SECOND_IDENTITY_RETRY_DELAY_MILLIS else THIRD_IDENTITY_RETRY_DELAY_MILLIS)
            reporter.tryLogout(instance, attempt, reporter)
          }
        }
      }
  }

  /**
   * Records the state and the activity before checking the flag. If the kit becomes active later,
   * the receiver can then replay this resume.
   */
  override fun handleActivityResumed(activity: Activity) {
    // Overwrites any earlier pause, so only the latest callback is replayed.
    activityState = ActivityState.HAS_RESUMED
    lastActivity = WeakReference(activity)
    // Braze in-app messages are attached to the foreground activity only while the kit is active.
    if (isAppBoyActive) BrazeInAppMessageManager.getInstance()
      .registerInAppMessageManager(activity)
  }

  /**
   * Mirrors handleActivityResumed: records the pause so it can be replayed, then detaches Braze
   * in-app messages from the activity if the kit is active.
   */
  override fun handleActivityPaused(activity: Activity) {
    activityState = ActivityState.HAS_PAUSED
    lastActivity = WeakReference(activity)
    if (isAppBoyActive) BrazeInAppMessageManager.getInstance()
      .unregisterInAppMessageManager(activity)
  }

  /**
   * Registers, on the first activity creation only, a receiver that tracks whether the Braze kit
   * inside mParticle is active.
   */
  override fun handleActivityCreate(activity: Activity) {
    // Every later call returns here, so further activities never add a second receiver.
    if (isReceiverRegistered) return
    isReceiverRegistered = true
    // The filter lets in only these two actions. onReceive treats any action with the ACTIVE_
    // prefix as activation and every other action, including the disabled one, as deactivation.
    val filter = IntentFilter("MPARTICLE_SERVICE_PROVIDER_ACTIVE_28")
    filter.addAction("MPARTICLE_SERVICE_PROVIDER_DISABLED_28")
    val broadcastReceiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // A null action falls to the else branch and turns the kit off.
        if (action != null && action.startsWith("MPARTICLE_SERVICE_PROVIDER_ACTIVE_")) {
          isAppBoyActive = true
          // Subscribes Braze to in-app message events before the replay below registers an
          // activity.
          BrazeInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(context)
          // Replays the last lifecycle state so an activity that resumed before the kit became
          // active still gets registered; null means neither callback has run yet. The replay
          // targets the activity from the last resume or pause callback, if it is still alive.
          when (activityState) {
            ActivityState.HAS_RESUMED -> lastActivity?.get()?.let { handleActivityResumed(it) }
            ActivityState.HAS_PAUSED -> lastActivity?.get()?.let { handleActivityPaused(it) }
            null -> Unit
          }
        } else {
          // Later resume and pause callbacks stop touching Braze. Registration already done for an
          // activity is not undone here.
          isAppBoyActive = false
        }
      }
    }
    // Registered on the application context, so it is not tied to the lifetime of the activity
    // that triggered it. RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions.
    ContextCompat.registerReceiver(
      activity.applicationContext,
      broadcastReceiver,
      filter,
      ContextCompat.RECEIVER_NOT_EXPORTED,
    )
  }

  /**
   * Must run before any other method, because every other method reaches mParticle through
   * instance, which stays null until MParticle.start. Location tracking and push are then set from
   * the current permissions.
   */
  override fun initializeAnalyticsManager(context: Context) {
    MParticle.start(MParticleOptions.builder(context)
      .credentials(
        "YOUR_MPARTICLE_API_KEY",
        "YOUR_MPARTICLE_API_SECRET",
      )
      .environment(MParticle.Environment.Production)
      .logLevel(MParticle.LogLevel.VERBOSE)
      .build())
    // One granted location permission is enough to turn location tracking on; with none, tracking
    // is turned off explicitly.
    if (permissionsManager.hasAtLeastOneLocationPermission()) {
      enableLocationTracking()
    } else {
      disableLocationTracking()
    }
    // Push is enabled or disabled from the current POST_NOTIFICATIONS grant.
    configurePushNotifications(permissionsManager.hasPermission(PermissionsManager.POST_NOTIFICATIONS_PERMISSION))
  }

  /**
   * Dispatches on the identity action. Login and logout suspend until the first identity response
   * and resume even on failure; attribute updates write only values that differ from the stored
   * ones.
   */
  override suspend fun trackIdentity(action: Identity) {
    when (val event = action) {
      is Identity.Identifiers -> {
        // Returns silently before MParticle.start has run.
        val instance = instance ?: return
        val identityApi = instance.Identity() ?: return

        // Null when there is no current user. In that case every comparison below sees null, so
        // the login goes ahead.
        val currentIdentity = identityApi.currentUser?.userIdentities
        // Email, customer id and Other are always present. The phone is added as Other2 only when
        // it converts to E.164, so an unconvertible phone is left out, not sent empty.
        val newIdentity = buildMap<MParticle.IdentityType, String> {
          put(MParticle.IdentityType.Email, event.email)
          put(MParticle.IdentityType.CustomerId, event.scid)
          put(MParticle.IdentityType.Other, event.levelUpId)
          event.phone?.let { viewMorePhone ->
            viewMorePhone.toE164TelephoneFormat()?.let { put(MParticle.IdentityType.Other2, it) }
          }
        }
        // Only the keys in newIdentity are compared. If the stored identities already match all
        // three or four of them, no request is sent. Example: stored Other2 plus matching email,
        // CustomerId and Other, with a new phone that failed to convert: Other2 is not compared,
        // so the login is skipped.
        val allIdentitiesMatch = newIdentity.keys.none { key -> currentIdentity?.get(key) != newIdentity[key] }
        if (allIdentitiesMatch) return

        // Starts from an empty user, so the login carries exactly the identities built above.
        val request = IdentityApiRequest.withEmptyUser()
          .userIdentities(newIdentity)
          .build()

        // Created once per trackIdentity call and shared by the whole retry chain, so the limit
        // counts across all background attempts.
        val identityRetryAttempt = Ref.IntRef()
        // Resumes with the success result, or with null on failure, so the caller never waits for
        // the retries.
        suspendCancellableCoroutine<Any?> { cancellableContinuation ->
          identityApi.login(request)
            .addSuccessListener { result -> cancellableContinuation.resumeWithNoCancellationHandling(result) }
            .addFailureListener(object : TaskFailureListener {
              override fun onFailure(identityHttpResponse: IdentityHttpResponse?) {
                // No count is passed, so this first failure is logged as try 0.
                Timber.e(IOException(generateMParticleIdentityFailureLog(identityHttpResponse)))
                cancellableContinuation.resumeWithNoCancellationHandling(null)
                // The retry chain starts at once. tryLogin adds delays only after its own attempts
                // fail.
                applicationScope.launch {
                  tryLogin(
                    identityApi,
                    request,
                    identityRetryAttempt,
                    this@MParticleAnalyticsManager,
                  )
                }
              }
            })
        }
      }

      // Records "guest" first, while the signed-in user is still current. It then asks mParticle
      // to upload queued data before switching to an empty user.
      Identity.Logout -> {
        trackIdentity(SignedInUserAttribute(false))
        instance?.upload()
        // If mParticle is not started, the attribute update above was also a no-op, and the method
        // returns here.
        val identityApi = instance?.Identity() ?: return
        // Suspends until the first identify response. A failure resumes with null and hands off to
        // tryLogout.
        suspendCancellableCoroutine<Any?> { cancellableContinuation ->
          val userIdentityRequest = IdentityApiRequest.withEmptyUser().build()
          // Shared by every tryLogout retry that starts from this failure.
          val identityRetryAttempt = Ref.IntRef()
          identityApi.identify(userIdentityRequest)
            .addSuccessListener { result -> cancellableContinuation.resumeWithNoCancellationHandling(result) }
            .addFailureListener(
              object : TaskFailureListener {
                override fun onFailure(identityHttpResponse: IdentityHttpResponse?) {
                  Timber.e(IOException(generateMParticleIdentityFailureLog(identityHttpResponse)))
                  cancellableContinuation.resumeWithNoCancellationHandling(null)
                  applicationScope.launch {
                    tryLogout(identityApi, identityRetryAttempt, this@MParticleAnalyticsManager)
                  }
                }
              },
            )
        }
      }

      is CoreUserAttributes -> {
        // Attributes belong to the current user, so nothing happens without one.
        val mParticleUser = instance?.Identity()?.currentUser ?: return
        val currentUserAttributes = mParticleUser.userAttributes
        // Keys starting with $ are mParticle's reserved user attributes. The opt-in booleans
        // become "true" or "false". A null value marks an attribute for removal.
        val newUserAttributes =
          hashMapOf<String, String?>(
            "\$FirstName" to event.firstName,
            "\$LastName" to event.lastName,
            "\$Gender" to event.gender?.toUserAttributeFormat(),
            "\$Mobile" to event.phoneNumber,
            "scid" to event.scid,
            "dob" to event.birthday?.toBirthDateOffsetDateTimeString(),
            "marketing_email_subscribe" to event.emailOptIn.toString()
              .lowercase(Locale.ROOT),
            "sms_subscribe" to event.smsOptIn.toString()
              .lowercase(Locale.ROOT),
            "registration_date" to event.registrationDate.toUserTimezoneOffsetDateTimeString(clock),
            "current_theme" to event.currentTheme.toAnalyticsFormat(),
          )

        // Diffs against the stored attributes. Example: stored $FirstName "Ann" and new "Ann" does
        // nothing; new "Bo" sets it; new null removes it; stored missing and new null does
        // nothing. A stored value of another type never equals a String, so it is overwritten.
        newUserAttributes.entries.forEach { entry ->
          val currentAttributeValue = currentUserAttributes.getUserAttributeValue(entry.key)
          val newAttributeValue = entry.value
          if (currentAttributeValue != newAttributeValue && newAttributeValue != null) {
            mParticleUser.setUserAttribute(entry.key, newAttributeValue)
          } else if (currentAttributeValue != newAttributeValue && newAttributeValue == null) {
            mParticleUser.removeUserAttribute(entry.key)
          }
        }
      }

      is SignedInUserAttribute -> newSignInStatusToCapture(event.isSignedIn)?.let { signInStatus ->
        instance?.Identity()?.currentUser?.setUserAttribute("sign_in_status", signInStatus)
      }

      is PaymentSavedUserAttribute -> newPaymentSavedStatusToCapture(event.hasSavedPayment)?.let { hasLinkedPaymentMethod ->
        instance?.Identity()?.currentUser?.setUserAttribute("payment_saved_status", hasLinkedPaymentMethod)
      }

      is LoyaltyBalanceUserAttribute ->
        instance?.Identity()?.currentUser?.setUserAttribute("smiles_balance", event.smilesBalance)

      is UpdatePersonalInfo -> {
        // Same diff as CoreUserAttributes but over a smaller key set. Keys it does not list, such
        // as scid, are left as they are.
        val mParticleUser = instance?.Identity()?.currentUser ?: return
        val currentUserAttributes = mParticleUser.userAttributes
        val newUserAttributes =
          hashMapOf<String, String?>(
            "\$FirstName" to event.firstName,
            "\$LastName" to event.lastName,
            "\$Gender" to event.gender?.toUserAttributeFormat(),
            "dob" to event.birthday?.toBirthDateOffsetDateTimeString(),
            "\$Mobile" to event.mobilePhone,
          )

        newUserAttributes.entries.forEach { entry ->
          val currentAttributeValue = currentUserAttributes.getUserAttributeValue(entry.key)
          val newAttributeValue = entry.value
          if (currentAttributeValue != newAttributeValue && newAttributeValue != null) {
            mParticleUser.setUserAttribute(entry.key, newAttributeValue)
          } else if (currentAttributeValue != newAttributeValue && newAttributeValue == null) {
            mParticleUser.removeUserAttribute(entry.key)
          }
        }
        // The $Mobile attribute above keeps the number as given, while the phone identity (Other2)
        // is compared and stored in E.164 form, the same form the Identifiers login sends.
        instance?.Identity()?.run {
          // The phone identity currently held by the user, which the Identifiers login stores in
          // E.164 form.
          val originalMobile: String? =
            mParticleUser.userIdentities[MParticle.IdentityType.Other2]
          // May be null when the number does not convert.
          val newMobile: String? = event.mobilePhone.toE164TelephoneFormat()
          // Example: stored "+15551234567" and an input that converts to the same string sends
          // nothing. A different result, or a null result while a number is stored, sends a modify
          // request with that value.
          if (newMobile != originalMobile) {
            // The request is built from the current user and changes only the phone identity.
            val request = IdentityApiRequest.withUser(mParticleUser)
              .userIdentity(MParticle.IdentityType.Other2, newMobile)
              .build()
            // The returned task is not awaited, so this method returns before the modify
            // completes.
            modify(request)
          }
        }
      }
    }
  }

  /**
   * The action supplies its own screen name (first) and attributes (second).
   */
  override fun trackScreenView(action: ScreenView) {
    val eventData = action.mParticleEventData
    instance?.logScreen(eventData.first, eventData.second)
  }

  /**
   * Every branch yields an event name and an attribute map. All are logged as Navigation events.
   */
  override fun trackNavigation(action: Navigation) {
    val (eventName, eventAttributes) = when (action) {
      is Navigation.BottomNav -> {
        "Tapped Bottom Navigation" to hashMapOf<String, Any?>(
          "component_tapped" to action.destinationScreen.name,
          "component_tapped_text" to action.componentText,
          "component_navigation_type" to "in-app",
          "component_type" to "bottom navigation",
          "screen_name" to action.hostScreen.name,
        )
      }

      is Navigation.MenuItemCard -> {
        "Tapped Menu Item Card" to hashMapOf<String, Any?>(
          "card_position" to (action.cardZeroBasedIndex + 1),
          "component_tapped" to "menu item card",
          "component_tapped_text" to action.componentText,
          "component_navigation_type" to "in-app",
          "component_type" to "card",
          "id" to action.productId,
          "name" to action.productName.removeNotAcceptedCharacters(),
          "product_category" to action.productCategory,
          "product_category_id" to action.productCategoryId,
          "price" to action.productPrice.currencyToCents().centsToDollars(),
          "has_location_selected" to action.hasLocationSelected,
          "screen_name" to action.hostScreen.name,
        )
      }

      is Navigation.SkippedOnboarding -> {
        "Skipped Onboarding" to hashMapOf(
          "screen_name" to action.pageTitle.lowercase(Locale.ROOT),
          "onboarding_step" to action.pageNumber,
        )
      }

      is Navigation.EnteredPhysicalGiftCard -> {
        "Entered Physical Gift Card" to hashMapOf(
          "screen_name" to action.hostScreen.name,
          "gift_card_amount" to action.giftAmount.toProductAnalyticsUnitPrice(),
        )
      }

      is Navigation.AddedPhysicalGiftCard -> {
        "Added Physical Gift Card" to hashMapOf(
          "screen_name" to action.hostScreen.name,
          "gift_card_amount" to action.giftCardAmount,
        )
      }

      is Navigation.TappedHavingTrouble -> {
        "Tapped Having Trouble?" to hashMapOf(
          "screen_name" to action.hostScreen.name,
        )
      }

      is Navigation.TappedOpenEmailApp -> {
        "Tapped Open Email App" to hashMapOf(
          "screen_name" to action.hostScreen.name,
        )
      }

      is Navigation.ChoseEmailApp -> {
        "Chose Email App" to hashMapOf(
          "screen_name" to action.hostScreen.name,
          "app_name" to (action.emailAppPackageName),
        )
      }

      is Navigation.TappedContinueToPayment -> {
        "Tapped Continue to Payment" to hashMapOf(
          "screen_name" to action.hostScreen.name,
          "component_tapped" to "continue to payment",
          "component_tapped_text" to action.componentText,
          "component_navigation_type" to "in-app",
          "component_type" to "button",
        )
      }

      is TappedProductCard -> {
        "Tapped Product Card" to hashMapOf(
          "screen_name" to action.hostScreen.name,
          "card_position" to (action.cardZeroBasedIndex + 1),
          "promo_id" to action.promoId,
          "promo_title" to action.promoTitle,
          "promo_badge_text" to action.promoBadgeText,
          "component_tapped_text" to action.componentText,
        )
      }

      is TappedMenuCategoryCard -> {
        "Tapped Menu Category Card" to hashMapOf(
          "screen_name" to action.hostScreen.name,
          "card_position" to (action.cardZeroBasedIndex + 1),
          "promo_id" to action.promoId,
          "promo_title" to action.promoTitle,
          "promo_badge_text" to action.promoBadgeText,
          "component_tapped_text" to action.componentText,
        )
      }

      is TappedRewardCard -> {
        "Tapped Reward Card" to hashMapOf(
          "screen_name" to action.hostScreen.name,
          "card_position" to (action.cardZeroBasedIndex + 1),
          "promo_id" to action.promoId,
          "promo_title" to action.promoTitle,
          "promo_badge_text" to action.promoBadgeText,
          "component_tapped_text" to action.componentText,
          "reward_type" to action.rewardType.toAnalyticsFormat(),
        )
      }

      is TappedIamTriggerCard -> {
        "Tapped IAM Card" to hashMapOf(
          "screen_name" to action.hostScreen.name,
          "card_position" to (action.cardZeroBasedIndex + 1),
          "promo_id" to action.promoId,
          "promo_title" to action.promoTitle,
          "promo_badge_text" to action.promoBadgeText,
          "component_tapped_text" to action.componentText,
        )
      }

      is TappedMobileOrder -> {
        "Tapped Mobile Order" to hashMapOf(
          "screen_name" to action.hostScreen.name,
          "reward_type" to action.rewardType?.toAnalyticsFormat(),
          "promo_id" to action.promoId,
        )
      }

      is TappedScanInStore -> {
        "Tapped Scan in Store" to hashMapOf(
          "screen_name" to action.hostScreen.name,
          "reward_type" to action.rewardType?.toAnalyticsFormat(),
          "promo_id" to action.promoId,
        )
      }
    }
    // toCustomAttributes turns each value into its string and keeps null as null. For example
    // card_position 3 becomes "3" and has_location_selected true becomes "true".
    instance?.logEvent(
      MPEvent.Builder(eventName, MParticle.EventType.Navigation)
        .customAttributes(eventAttributes.toCustomAttributes()).build(),
    )
  }

  /**
   * Maps profile, sign-in, verification and account-creation actions to UserPreference events with
   * string attributes.
   */
  override fun trackUserPreference(action: UserPreference) {
    val (eventName, eventAttributes) = when (action) {
      is UserPreference.ProfileButton -> {
        "Tapped Profile" to hashMapOf(
          "component_tapped" to "profile",
          "component_tapped_text" to action.componentText,
          "component_navigation_type" to "in-app",
          "component_type" to "icon",
          "screen_name" to action.hostScreen.name,
        )
      }

      is UserPreference.SignedIn -> {
        "Signed In" to hashMapOf(
          "screen_name" to action.hostScreen.name,
          "sign_in_method" to when (action.signInMethod) {
            // An exhaustive when over the enum, so adding a sign-in method fails to compile until
            // it gets an attribute value here.
            AnalyticsSignInMethod.PASSWORDLESS -> "passwordless"
            AnalyticsSignInMethod.PASSWORD -> "password"
          },
        )
      }

      is UserPreference.VerifyAccount -> {
        "Verified Account" to hashMapOf(
          "screen_name" to action.hostScreen.name,
        )
      }

      is UserPreference.CreateAccountButton -> {
        "Started Account Creation" to hashMapOf(
          "component_tapped" to "create an account button",
          "component_tapped_text" to action.componentText,
          "component_navigation_type" to "in-app",
          "component_type" to "button",
          "screen_name" to action.hostScreen.name,
        )
      }
    }

    // Logged with the UserPreference event type, after converting values to strings.
    instance?.logEvent(
      MPEvent.Builder(eventName, MParticle.EventType.UserPreference)
        .customAttributes(eventAttributes.toCustomAttributes()).build(),
    )
  }

  /**
   * Builds Transaction events. TappedStartOrder supplies its own name and attributes; the other
   * actions build theirs here.
   */
  override fun trackTransaction(action: Transaction) {
    val (eventName, eventAttributes) = when (action) {
      is Transaction.TappedStartOrder -> {
        // Used as the name and attribute pair directly, without a map built here.
        action.mParticleEventData
      }

      is Transaction.TappedMenuCategory -> {
        "Tapped Menu Category" to hashMapOf<String, Any?>(
          "product_category_id" to action.productCategoryId,
          "product_category" to action.productCategory,
          "product_category_position" to action.productCategoryPosition,
          "has_location_selected" to action.hasLocationSelected,
          "location_id" to action.restaurantCode,
          "location_address" to getAnalyticsAddressAttribute(
            action.locationAddress1,
            action.locationAddress2,
          ),
          "screen_name" to action.hostScreen.name,
        )
      }

      is AddedPaymentMethod -> {
        "Added Payment Method" to hashMapOf(
          "payment_type" to action.paymentType,
          "screen_name" to action.hostScreen.name,
        )
      }

      is RemovePaymentMethod -> {
        "Removed Payment Method" to hashMapOf(
          "payment_type" to action.paymentType,
          "screen_name" to action.hostScreen.name,
        )
      }
    }
    // Logged with the Transaction event type, values converted to strings.
    instance?.logEvent(
      MPEvent.Builder(eventName, MParticle.EventType.Transaction)
        .customAttributes(eventAttributes.toCustomAttributes()).build(),
    )
  }

  /**
   * Builds Location events for selecting, calling and searching locations.
   */
  override fun trackLocation(action: Location) {
    val (eventName, eventAttributes) = when (action) {
      is Location.SelectedLocation -> {
        // Lowercased display names joined with commas, skipping null names. Example: ["Drive
        // Thru", null, "Patio"] gives "drive thru,patio". A null or empty list, or one holding
        // only null names, gives null.
        val amenities = action.locationAmenities
          ?.filter { it.displayName != null }
          ?.map { it.displayName?.lowercase(Locale.ROOT) }
          ?.joinToString(",")
          .takeIf { !it.isNullOrEmpty() }
        // 1-based rank, sent only when a distance is known. Example: index 0 with a distance gives
        // 2 - 1 = rank 1; an index with no distance gives null.
        val distanceRank = if (action.locationDistance != null) {
          action.locationAscendingDistanceIndex?.inc()
        } else {
          null
        }
        "Selected Location" to hashMapOf(
          "location_id" to action.restaurantCode,
          "location_name" to action.locationName,
          "location_address" to getAnalyticsAddressAttribute(
            action.locationAddress1,
            action.locationAddress2,
          ),
          "location_city" to action.locationCity,
          "location_state" to action.locationState,
          "location_amenities" to amenities,
          "location_distance" to action.locationDistance,
          "location_distance_rank" to distanceRank,
          "location_selection_method" to action.locationSelectionMethod,
          "is_favorite" to action.isFavorite,
          "screen_name" to action.hostScreen.name,
        )
      }

      is Location.CalledLocation -> {
        // Same amenity string as for SelectedLocation, with the same null cases.
        val amenities = action.locationAmenities
          ?.filter { it.displayName != null }
          ?.map { it.displayName?.lowercase(Locale.ROOT) }
          ?.joinToString(",")
          .takeIf { !it.isNullOrEmpty() }
        "Called Location" to hashMapOf(
          "location_id" to action.restaurantCode,
          "location_name" to action.locationName,
          "location_address" to getAnalyticsAddressAttribute(
            action.locationAddress1,
            action.locationAddress2,
          ),
          "location_city" to action.locationCity,
          "location_state" to action.locationState,
          "location_amenities" to amenities,
          "location_distance" to action.locationDistance,
          "is_favorite" to action.isFavorite,
          "screen_name" to action.hostScreen.name,
        )
      }

      is Location.SearchedLocation -> {
        "Searched Location" to hashMapOf(
          "results_returned" to action.numberOfResults,
          "search_method" to action.searchMethod,
          "location_distance" to action.nearestLocationDistance,
          "screen_name" to action.hostScreen.name,
          "search_term" to action.searchTerm,
        )
      }
    }
    // Logged with the Location event type, values converted to strings.
    instance?.logEvent(
      MPEvent.Builder(eventName, MParticle.EventType.Location)
        .customAttributes(eventAttributes.toCustomAttributes()).build(),
    )
  }

  /**
   * Each branch builds a CommerceEventData with an event name, one or more products, event
   * attributes and optional transaction attributes. These are then assembled into a single
   * CommerceEvent.
   */
  override fun trackCommerce(action: Commerce) {
    val commerceEventData = when (action) {
      is Commerce.AddToCart -> {
        // Product-level attributes. A missing modifications value is sent as "none", not left out.
        val attributes = hashMapOf<String, String?>(
          "product_category" to action.product.category,
          "product_category_id" to action.product.categoryId,
          "product_size" to action.productSize?.lowercase(Locale.ROOT),
          "modifications_applied" to (action.modificationsApplied?.lowercase(Locale.ROOT)
            ?: "none"),
        )
        // Event-level attributes, separate from the per-product ones above.
        val eventAttributes = hashMapOf<String, String?>(
          "location_id" to action.restaurantCode,
          "location_name" to action.locationName,
          "screen_name" to action.hostScreen.name,
        )
        // A single-product event. The name is filtered and the price converted the same way for
        // every commerce product.
        CommerceEventData(
          eventName = "add_to_cart",
          products = listOf(
            Product.Builder(
              action.product.name.removeNotAcceptedCharacters(),
              action.product.universalId,
              action.product.unitPrice.toProductAnalyticsUnitPrice(),
            )
              .quantity(action.product.quantity.toDouble())
              .customAttributes(attributes)
              .build(),
          ),
          eventAttributes = eventAttributes,
        )
      }

      is Commerce.RemoveFromCart -> {
        // Same product attributes as AddToCart, with the same "none" default.
        val attributes = hashMapOf<String, String?>(
          "product_category" to action.product.category,
          "product_category_id" to action.product.categoryId,
          "product_size" to action.productSize?.lowercase(Locale.ROOT),
          "modifications_applied" to (action.modificationsApplied?.lowercase(Locale.ROOT)
            ?: "none"),
        )
        // Same event-level attributes as AddToCart.
        val eventAttributes = hashMapOf<String, String?>(
          "location_id" to action.restaurantCode,
          "location_name" to action.locationName,
          "screen_name" to action.hostScreen.name,
        )
        // Same shape as AddToCart; only the event name differs.
        CommerceEventData(
          eventName = "remove_from_cart",
          products = listOf(
            Product.Builder(
              action.product.name.removeNotAcceptedCharacters(),
              action.product.universalId,
              action.product.unitPrice.toProductAnalyticsUnitPrice(),
            )
              .quantity(action.product.quantity.toDouble())
              .customAttributes(attributes)
              .build(),
          ),
          eventAttributes = eventAttributes,
        )
      }

      is Commerce.Checkout -> {
        // One product per cart line, each with its own attributes. An empty list reaches
        // products.first() below, which throws NoSuchElementException.
        val products = action.listOfProducts
          .map { product ->
            val attributes = hashMapOf<String, String?>(
              "product_category" to product.category,
              "product_category_id" to product.categoryId,
              "product_size" to product.productSize?.lowercase(Locale.ROOT),
              "modifications_applied" to (product.modificationsApplied?.lowercase(Locale.ROOT)
                ?: "none"),
            )
            // Quantity is widened to Double because the mParticle product builder takes a Double.
            Product.Builder(
              product.name.removeNotAcceptedCharacters(),
              product.universalId,
              product.unitPrice.toProductAnalyticsUnitPrice(),
            )
              .quantity(product.quantity.toDouble())
              .customAttributes(attributes)
              .build()
          }
        // Tip and subtotal are stored as the strings of their converted prices.
        val eventAttributes = hashMapOf<String, String?>(
          "screen_name" to action.hostScreen.name,
          "location_id" to action.restaurantCode,
          "location_name" to action.locationName,
          "tip" to action.tip.toProductAnalyticsUnitPrice().toString(),
          "tip_type" to action.tipType.toAnalyticsValue(),
          "subtotal" to action.subtotal.toProductAnalyticsUnitPrice().toString(),
        )
        // Carries every cart product; the builder below adds all but the first one by one.
        CommerceEventData(
          eventName = "checkout",
          products = products,
          eventAttributes = eventAttributes,
        )
      }

      is Commerce.ViewProductDetail -> {
        // Product detail views send only the category attributes, with no size or modifications.
        val attributes = hashMapOf<String, String?>(
          "product_category" to action.product.category,
          "product_category_id" to action.product.categoryId,
        )
        // Only the screen name is sent at event level.
        val eventAttributes = hashMapOf<String, String?>(
          "screen_name" to action.hostScreen.name,
        )
        // Reported under the view_detail event name.
        CommerceEventData(
          eventName = "view_detail",
          products = listOf(
            Product.Builder(
              action.product.name.removeNotAcceptedCharacters(),
              action.product.universalId,
              action.product.unitPrice.toProductAnalyticsUnitPrice(),
            )
              .quantity(action.product.quantity.toDouble())
              .customAttributes(attributes)
              .build(),
          ),
          eventAttributes = eventAttributes,
        )
      }

      is Commerce.GiftCardPurchase -> {
        // Computed once and used both as the product price and as the revenue, so the two always
        // agree.
        val amount = action.amountInDollars.toProductAnalyticsUnitPrice()
        // Only the screen name is sent at event level for gift card purchases.
        val eventAttributes = hashMapOf<String, String?>(
          "screen_name" to action.screen.name,
        )
        // The one branch that sets transaction attributes. The purchase time, formatted with
        // clock, is the transaction id.
        CommerceEventData(
          eventName = "purchase",
          products = listOf(
            Product.Builder("Gift Card", "gift_card", amount)
              .quantity(1.0)
              .build(),
          ),
          eventAttributes = eventAttributes,
          transactionAttributes = TransactionAttributes(
            action.dateTime.toUserTimezoneOffsetDateTimeString(clock),
          ).setRevenue(amount),
        )
      }
    }
    // The first product is required by the builder constructor. An empty product list makes
    // first() throw here.
    val commerceEventBuilder =
      CommerceEvent.Builder(commerceEventData.eventName, commerceEventData.products.first())
        .customAttributes(commerceEventData.eventAttributes)
    // For three products, subList(1, 3) adds the second and third.
    if (commerceEventData.products.size > 1) {
      commerceEventData.products.subList(1, commerceEventData.products.size)
        .forEach { product ->
          commerceEventBuilder.addProduct(product)
        }
    }
    // Only gift card purchases have transaction attributes; the other events are built without
    // them.
    commerceEventData.transactionAttributes?.let { commerceEventBuilder.transactionAttributes(it) }
    // Skipped silently if mParticle has not been started.
    instance?.logEvent(commerceEventBuilder.build())
  }

  /**
   * Catch-all actions. Today only a theme change, logged as an Other event.
   */
  override fun trackOther(action: Other) {
    val (eventName, eventAttributesMap) = when (action) {
      is Other.AppliedTheme -> {
        // A single attribute with the theme in its analytics format.
        val eventAttributes = hashMapOf(
          "theme_name" to action.appTheme.toAnalyticsFormat(),
        )
        "Applied Theme" to eventAttributes
      }
    }

    // Values are converted to strings like the other custom events.
    instance?.logEvent(
      MPEvent.Builder(eventName, MParticle.EventType.Other)
        .customAttributes(eventAttributesMap.toCustomAttributes())
        .build(),
    )
  }

  /**
   * Uses the network provider with the update time and distance intervals from AnalyticsConstants.
   * The log line is written even when instance is null.
   */
  override fun enableLocationTracking() {
    instance?.enableLocationTracking(
      LocationManager.NETWORK_PROVIDER,
      AnalyticsConstants.LOCATION_UPDATE_TIME_INTERVAL,
      AnalyticsConstants.LOCATION_UPDATE_DISTANCE_INTERVAL,
    )
    Timber.i("mParticle Location enabled")
  }

  /**
   * Also logs even if the SDK is not started.
   */
  override fun disableLocationTracking() {
    instance?.disableLocationTracking()
    Timber.i("mParticle Location disabled")
  }

  /**
   * Called from initialization with the current notification permission. Calling it again later
   * switches push on or off to match.
   */
  override fun configurePushNotifications(hasPermission: Boolean) {
    // With permission, push is registered with FIREBASE_FCM_SENDER_ID; without it, push is turned
    // off.
    if (hasPermission) {
      instance?.Messaging()?.enablePushNotifications(FIREBASE_FCM_SENDER_ID)
      Timber.i("mParticle Push Notifications enabled")
    } else {
      instance?.Messaging()?.disablePushNotifications()
      Timber.i("mParticle Push Notifications disabled")
    }
  }

  /**
   * getValue throws for a missing key; that case becomes null. A missing key and a stored null
   * therefore look the same to the attribute diffs.
   */
  private fun Map<String, Any?>.getUserAttributeValue(key: String) = try {
    this.getValue(key)
  } catch (exception: NoSuchElementException) {
    Timber.i("Map.getUserAttributeValue has no such element for key: $key")
    null
  }

  /**
   * Reads one attribute of the current user. The result is null when there is no instance, no user
   * or no such key, and the cast expects a String value.
   */
  private fun getUserAttributesValue(key: String): String? = try {
    instance?.Identity()?.currentUser?.userAttributes?.getValue(key) as String?
  } catch (exception: NoSuchElementException) {
    Timber.i("getUserAttributesValue has no such element for key: $key")
    null
  }

  /**
   * Returns the value to write, or null when the stored value already matches. Example: isSignedIn
   * false with stored "guest" returns null and nothing is sent; with stored "signed in" or nothing
   * stored, it returns "guest".
   */
  private fun newSignInStatusToCapture(isSignedIn: Boolean): String? {
    val signedInUserAttributeValue = if (isSignedIn) "signed in" else "guest"
    val currentUserAttributeValue = getUserAttributesValue("sign_in_status")
    return if (
      currentUserAttributeValue != null &&
      currentUserAttributeValue == signedInUserAttributeValue
    ) {
      // Don't send over user value an update to user status not needed
      null
    } else {
      signedInUserAttributeValue
    }
  }

  /**
   * Same rule as for sign-in status. Example: hasSavedPayment true with stored "payment saved"
   * returns null; otherwise it returns "payment saved".
   */
  private fun newPaymentSavedStatusToCapture(hasSavedPayment: Boolean): String? {
    val hasPaymentSavedUserAttributeValue = if (hasSavedPayment) "payment saved" else "no payment saved"
    val currentUserAttributeValue = getUserAttributesValue("payment_saved_status")

    return if (
      currentUserAttributeValue != null &&
      currentUserAttributeValue == hasPaymentSavedUserAttributeValue
    ) {
      // Don't send over user value an update to user status not needed
      null
    } else {
      hasPaymentSavedUserAttributeValue
    }
  }

  /**
   * Lists every error code and message in the response, plus the attempt count. Example: one error
   * with code 400, message "bad" and count 2 gives "mParticle Identity API fail [400] error -
   * [bad] try 2". A null response prints null in both lists.
   */
  internal fun generateMParticleIdentityFailureLog(
    error: IdentityHttpResponse?,
    numberOfRetries: Int = 0,
  ): String =
    "mParticle Identity API fail " +
      "${error?.errors?.map { it.code }} " +
      "error - ${error?.errors?.map { it.message }} " +
      "try $numberOfRetries"
}
