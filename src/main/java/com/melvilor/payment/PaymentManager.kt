package com.melvilor.payment

import androidx.appcompat.app.AppCompatActivity

/**
 * Manages user cards / payment methods.
 */
interface PaymentManager {

    /**
     * Initialize Adyen DropInLauncher for making payments. This needs to be called in Activity.onCreate()
     */
    fun init(activity: AppCompatActivity)

    /**
     * Triggers Adyen DropIn and handles call to collect payment method info.
     */
    fun collectPaymentMethodInfo(activity: AppCompatActivity)

    /**
     * Called once the add payment result has been consumed.
     */
    fun onAddPaymentResultConsumed()
}
