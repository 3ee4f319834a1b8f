// Stand-in for the app's backend: the API server behind network/RetrofitFactory's base URL
// (https://api.coffee-app.example/) and the QR-code host of media/MediaExtras.kt (https://api.brewhouse.example/),
// neither of which can be reached here. A small HTTP server (the JDK's com.sun.net.httpserver) on 127.0.0.1 and an
// ephemeral port, run in the same JVM as the tests and the start command; it answers the endpoints the app calls
// (BackendRoutes.kt) from the state it keeps (BackendState.kt), built from stores.json and the requests before.
// start() sets the system properties melvilor.api.baseUrl and melvilor.qr.baseUrl to its URL.
package stubs.backend

import com.google.firebase.auth.FirebaseAuthAccounts
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Clock
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

object BackendStandIn {
    private val lock = Any()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private var state: BackendState? = null
    private val catalog: Catalog by lazy { Catalog(loadData()) }

    /** The URL the server answers on, ending in "/", while it runs. */
    @Volatile
    var baseUrl: String? = null
        private set

    /** How many GET polls of a new order (and of its completion) are answered 202 with an empty body first. */
    @Volatile
    var pendingPolls = 2

    /** The time the backend sees (orders, Smiles and their expiry, levels, gift cards). */
    @Volatile
    var clock: Clock = Clock.systemDefaultZone()

    /** Starts the server (once; later calls return the same URL) and points the app at it. */
    fun start(): String = synchronized(lock) {
        baseUrl?.let { return it }
        if (state == null) state = newState()
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = pool
        // The server's dispatcher thread takes the daemon flag of the thread that starts it, so that a run
        // that never calls stop() can still end.
        Thread { http.start() }.apply { isDaemon = true; start(); join() }
        val url = "http://127.0.0.1:${http.address.port}/"
        server = http
        executor = pool
        baseUrl = url
        System.setProperty("melvilor.api.baseUrl", url)
        System.setProperty("melvilor.qr.baseUrl", url)
        url
    }

    /** Stops the server; the state is kept until [reset]. */
    fun stop(): Unit = synchronized(lock) {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
        baseUrl = null
        System.clearProperty("melvilor.api.baseUrl")
        System.clearProperty("melvilor.qr.baseUrl")
    }

    /** Forgets every account, order, gift card, claim and receipt: back to what stores.json holds. */
    fun reset(): Unit = synchronized(lock) { state = newState() }

    /** Reads the state under the server's lock, e.g. `BackendStandIn.read { orders.last().orderNumber }`. */
    fun <T> read(block: BackendState.() -> T): T = synchronized(lock) { currentState().block() }

    val accounts: List<Account> get() = read { accounts.toList() }
    fun account(email: String): Account? = read { accountByEmail(email) }
    val orders: List<Order> get() = read { orders.toList() }
    val giftCards: List<GiftCard> get() = read { giftCards.toList() }
    val claims: List<Claim> get() = read { claims.toList() }
    val receipts: List<Receipt> get() = read { receipts.toList() }
    val passwordResets: List<PasswordReset> get() = read { passwordResets.toList() }
    val lastQrRequest: QrRequest? get() = read { lastQrRequest }
    val stores: List<Store> get() = catalog.stores

    /** The last e-mail sign-in link "sent" to [email] (POST v2/users/send-auth-email), to open as MainActivity's VIEW intent. */
    fun lastSignInLink(email: String): String? =
        read { signInEmails.lastOrNull { it.email.equals(email, ignoreCase = true) }?.link }

    /**
     * An account made as POST v2/users makes one (for a test's or the start's signed-in user); with a [password]
     * the Firebase Auth stand-in also signs it in with e-mail and password.
     */
    fun createAccount(
        email: String, firstName: String = "Sam", lastName: String = "Rivera", password: String? = null,
        phone: String = "5125550199",
    ): Account = synchronized(lock) {
        currentState().accountByEmail(email) ?: currentState().createAccount(
            FirebaseAuthAccounts.createUser(email, password), email, firstName, lastName, phone, null, null, true, false,
        )
    }

    private fun currentState(): BackendState = state ?: newState().also { state = it }
    private fun newState() = BackendState(catalog) { OffsetDateTime.now(clock).truncatedTo(ChronoUnit.SECONDS) }

    private fun loadData(): JsonObject {
        val text = BackendStandIn::class.java.classLoader.getResourceAsStream("backend/stores.json")
            ?.use { it.readBytes().decodeToString() }
            ?: File("stubs/backend/stores.json").takeIf { it.isFile }?.readText()
            ?: error("backend/stores.json is neither on the class path nor at stubs/backend/stores.json")
        return Json.parseToJsonElement(text).jsonObject
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val body = exchange.requestBody.use { it.readBytes().decodeToString() }
            val uri = exchange.requestURI
            val call = Call(
                exchange.requestMethod, uri.rawPath.split("/").filter { it.isNotEmpty() }.map(::decode),
                parseQuery(uri.rawQuery), exchange.requestHeaders, body, baseUrl ?: "http://127.0.0.1/",
            )
            synchronized(lock) {
                call.st = currentState()
                dispatch(call)
            }
        } catch (e: ApiError) {
            errorReply(e)
        } catch (e: IllegalArgumentException) {
            errorReply(ApiError(400, "SC4000", "Bad request", e.message ?: "The request could not be read."))
        } catch (t: Throwable) {
            errorReply(ApiError(500, "SC5000", "Something went wrong", t.toString()))
        }
        try {
            exchange.responseHeaders.add("Content-Type", reply.contentType)
            val bytes = reply.body
            if (bytes == null || bytes.isEmpty()) {
                exchange.sendResponseHeaders(reply.status, -1)
            } else {
                exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
        } finally {
            exchange.close()
        }
    }

    private fun errorReply(e: ApiError) = Reply(
        e.status,
        obj(
            "type" to "https://httpstatuses.io/${e.status}", "code" to e.code, "title" to e.title,
            "details" to e.details, "traceId" to UUID.randomUUID().toString(),
        ).toString().toByteArray(),
    )

    private fun decode(s: String) = URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8)

    private fun parseQuery(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split("&").filter { it.isNotEmpty() }.map {
            val k = it.substringBefore("=")
            URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(it.substringAfter("=", ""), Charsets.UTF_8)
        }.groupBy({ it.first }, { it.second })
}

/** One request as the routes see it. */
class Call(
    val method: String, val path: List<String>, val query: Map<String, List<String>>, private val headers: Headers,
    private val bodyText: String, val base: String,
) {
    lateinit var st: BackendState
    val params = mutableMapOf<String, String>()
    fun param(name: String) = params.getValue(name)
    fun q(name: String) = query[name]?.firstOrNull()
    fun header(name: String): String? = headers.getFirst(name)
    val json: JsonElement by lazy { if (bodyText.isBlank()) JsonNull else Json.parseToJsonElement(bodyText) }
    val body: JsonObject get() = json as? JsonObject ?: fail(400, "SC4000", "Bad request", "A JSON object was expected.")
    val data get() = st.catalog.data
    fun image(name: String?) = name?.let { "${base}images/$it.png" }

    /** The caller: the account whose Firebase ID token the Authorization header carries (x-scid must agree). */
    fun account(): Account = accountOrNull(required = true)!!

    fun accountOrNull(required: Boolean = false): Account? {
        val token = header("Authorization")?.removePrefix("Bearer")?.trim()
        val uid = token?.let { FirebaseAuthAccounts.uidForIdToken(it) }
            ?: if (required) fail(401, "SC4010", "Please sign in again", "Your session has ended.") else return null
        val account = st.accounts.firstOrNull { it.uid == uid }
            ?: FirebaseAuthAccounts.emailOf(uid)?.let { st.accountByEmail(it) }
            ?: if (required) fail(404, "SC4041", "Account not found", "There is no account for this sign-in.") else return null
        header("x-scid")?.let { if (it != account.scid) fail(403, "SC4030", "Not allowed", "This request belongs to another account.") }
        account.emailVerified = true
        return account
    }

    /** The caller, who must be the account [scid] names. */
    fun accountFor(scid: String): Account = account().also {
        if (it.scid != scid) fail(403, "SC4030", "Not allowed", "This request belongs to another account.")
    }
}

class Reply(val status: Int, val body: ByteArray?, val contentType: String = "application/json; charset=utf-8")

internal val EMPTY = Reply(200, null)
internal val PENDING = Reply(202, null)
internal fun ok(json: JsonElement) = Reply(200, json.toString().toByteArray())

internal fun j(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is LocalDate -> JsonPrimitive(v.toString())
    is OffsetDateTime -> JsonPrimitive(v.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    is YearMonth -> JsonPrimitive(v.toString())
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to j(it.value) })
    is Iterable<*> -> JsonArray(v.map { j(it) })
    else -> error("No JSON form for ${v::class}")
}

internal fun obj(vararg pairs: Pair<String, Any?>) = JsonObject(linkedMapOf(*pairs).mapValues { j(it.value) })
internal fun list(items: List<Any?>) = JsonArray(items.map { j(it) })

/** A square member code: three finder corners and the bits of [payload] in the modules between. */
internal fun memberCodePng(payload: String): ByteArray {
    val n = 25
    val scale = 8
    val quiet = 4
    val bytes = payload.toByteArray() + MessageDigest.getInstance("SHA-256").digest(payload.toByteArray())
    val image = BufferedImage((n + 2 * quiet) * scale, (n + 2 * quiet) * scale, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until image.width) for (y in 0 until image.height) image.setRGB(x, y, 0xFFFFFF)
    fun finder(r: Int, c: Int): Boolean? {
        val rr = if (r >= n - 8) r - (n - 7) else r
        val cc = if (c >= n - 8) c - (n - 7) else c
        val inCorner = (r < 8 && c < 8) || (r < 8 && c >= n - 8) || (r >= n - 8 && c < 8)
        if (!inCorner) return null
        if (rr !in 0..6 || cc !in 0..6) return false
        return rr == 0 || rr == 6 || cc == 0 || cc == 6 || (rr in 2..4 && cc in 2..4)
    }
    var k = 0
    for (r in 0 until n) for (c in 0 until n) {
        val dark = finder(r, c) ?: run {
            val bit = (bytes[(k / 8) % bytes.size].toInt() shr (7 - k % 8)) and 1
            k++
            (bit == 1) xor ((r + c) % 3 == 0)
        }
        if (dark) {
            for (x in 0 until scale) for (y in 0 until scale) {
                image.setRGB((c + quiet) * scale + x, (r + quiet) * scale + y, 0x000000)
            }
        }
    }
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

/** A plain square of one colour picked from [name], for the images the DTOs point at. */
internal fun solidPng(name: String): ByteArray {
    val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
    val hash = name.hashCode()
    val rgb = (0x40 + (hash and 0x7F) shl 16) or (0x40 + (hash shr 8 and 0x7F) shl 8) or (0x40 + (hash shr 16 and 0x7F))
    for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
