package com.melvilor.testing

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox

/**
 * Robolectric's runner, starting the app as a device does: the manifest's content providers (Firebase's
 * FirebaseInitProvider among them) are made before Application.onCreate, which the app's start-up relies on.
 */
class DeviceRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun getSandbox(method: FrameworkMethod): AndroidSandbox = super.getSandbox(method).also { sandbox ->
        val environment = sandbox.testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
    }
}
