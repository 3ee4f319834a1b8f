/*
 * Checks how NetworkResponse failures become UiErrorType values, error results, DataState and
 * OrderErrorResult, and how order request paths are classified for retrying. One ErrorResponse
 * body is shared throughout. serverError wraps it with a chosen HTTP code, so each case varies
 * only the status. The 4xx codes tried here carry the body's title and details through to the
 * screen, while the 5xx, network and unknown failures carry no message.
 */
package com.melvilor.shared

import android.app.Application
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.data.models.DataState
import com.melvilor.data.models.OrderErrorResult
import com.melvilor.data.models.isRequestError
import com.melvilor.data.models.requestErrorMessageDetailsOrNull
import com.melvilor.models.MessageDetails
import com.melvilor.models.UiErrorType
import com.melvilor.network.models.ErrorResponse
import com.melvilor.utils.RetryableOrderRequestType
import com.melvilor.utils.asTypedError
import com.melvilor.utils.asUiErrorType
import com.melvilor.utils.retryableOrderRequestTypeOrNull
import com.melvilor.utils.toDataState
import com.melvilor.utils.toScootersErrorResult
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

/** How backend failures become the results and error types the screens show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkResultsTest {

    /**
     * The third and fourth fields are the title and details that a request error is expected to
     * surface; the other fields are never asserted on.
     */
    private val body = ErrorResponse("request", "SC4201", "Sold out", "The oat latte is sold out.", "t1")

    /**
     * Response.error rejects codes in 200..299, so every code passed here must be an error status.
     * The parsed ErrorResponse is given separately from the raw body.
     */
    private fun serverError(code: Int): NetworkResponse.Error<*, ErrorResponse> =
        NetworkResponse.ServerError<Unit, ErrorResponse>(body, Response.error<Unit>(code, "{}".toResponseBody()))

    @Test
    fun aRequestErrorCarriesTheBackendsTitleAndDetails() {
        val error = serverError(422)
        val expected = UiErrorType.RequestError(MessageDetails("Sold out", "The oat latte is sold out."))
        assertEquals(expected, error.asUiErrorType())
        val result = error.toScootersErrorResult()
        assertEquals(expected, result.uiErrorType)
        // The same details must survive the next step: the DataState is an Error whose description
        // is the body's details.
        val state = result.toDataState() as DataState.Error
        assertEquals("The oat latte is sold out.", state.errorMessageDetails?.description)
    }

    @Test
    fun otherFailuresGiveNoMessageToShow() {
        assertEquals(UiErrorType.NonRequestNetworkingError, serverError(503).asUiErrorType())
        assertEquals(
            UiErrorType.NonRequestNetworkingError,
            NetworkResponse.NetworkError<Unit, ErrorResponse>(IOException("offline")).asUiErrorType(),
        )
        assertEquals(
            UiErrorType.UnknownError,
            NetworkResponse.UnknownError<Unit, ErrorResponse>(IllegalStateException("bad json"), null).asUiErrorType(),
        )
        // A 500 still gives an Error state, but with null message details, so no backend text
        // reaches the screen.
        assertNull((serverError(500).toScootersErrorResult().toDataState() as DataState.Error).errorMessageDetails)
    }

    @Test
    fun aRetypedErrorKeepsItsBodyAndCode() {
        // asTypedError changes only the success type parameter; the body and the status code must
        // come through unchanged.
        val retyped = serverError(409).asTypedError<String>() as NetworkResponse.ServerError
        assertEquals(body, retyped.body)
        assertEquals(409, retyped.code)
    }

    @Test
    fun orderErrorsAreRequestErrorsOnlyForA4xxFromTheApi() {
        // A 400 OrderApiError counts as a request error and yields the body's title and details. A
        // 502 does not count, nor does ClientTimeoutError, which also has no details to give.
        val apiError = OrderErrorResult.OrderApiError(serverError(400))
        assertTrue(apiError.isRequestError())
        assertEquals(MessageDetails("Sold out", "The oat latte is sold out."), apiError.requestErrorMessageDetailsOrNull())
        assertFalse(OrderErrorResult.OrderApiError(serverError(502)).isRequestError())
        assertFalse(OrderErrorResult.ClientTimeoutError.isRequestError())
        assertNull(OrderErrorResult.ClientTimeoutError.requestErrorMessageDetailsOrNull())
    }

    @Test
    fun onlyGettingAnOrderOrItsCompletionIsPolled() {
        // Only a GET whose path ends in a UUID-shaped order id qualifies. The segment after the id
        // decides the type: none gives CreateOrder, complete gives CompleteOrder.
        val order = "/v2/orders/3f2b6c1e-9a4d-4f8e-b1c2-0d9e8f7a6b5c"
        assertEquals(RetryableOrderRequestType.CreateOrder, retryableOrderRequestTypeOrNull("GET", order))
        assertEquals(RetryableOrderRequestType.CompleteOrder, retryableOrderRequestTypeOrNull("GET", "$order/complete"))
        // A POST to the same path, a malformed id or another suffix such as receipt all give null.
        assertNull(retryableOrderRequestTypeOrNull("POST", order))
        assertNull(retryableOrderRequestTypeOrNull("GET", "/v2/orders/not-a-uuid"))
        assertNull(retryableOrderRequestTypeOrNull("GET", "$order/receipt"))
    }
}
