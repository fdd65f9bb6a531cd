/*
 * Keeps the tests single-threaded on the main looper while HttpClient and BackendServer work on
 * other threads. waitFor alternates real sleeps with advances of the looper's clock until a value
 * appears. request turns HttpClient's callback into a returned body, and signUp and logIn create
 * users and keep their token under AppConfig.tokenKey. layOut exists because Robolectric measures
 * and lays out views only when asked.
 */
package com.melroza.leyuapp

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.media.share.SpUtils
import app.network.ApiPaths
import app.network.HttpClient
import app.network.ResponseCallback
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// What the screen tests share: the main looper, waiting for the backend stand-in, and requests
// sent to it straight through HttpClient to set a user up.

fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Lets the backend answer and the main looper (and its clock) run until [read] gives a value (or true). */
fun <T> waitFor(read: () -> T?): T {
    // The 10 s deadline is in real time, not looper time.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Both null and false mean not yet; true or any other value ends the wait and is returned,
        // which is why a Boolean condition works as read.
        read()?.takeIf { it != false }?.let { return it }
        // Past the deadline, check throws IllegalStateException with the text timed out.
        check(System.currentTimeMillis() < end) { "timed out" }
        // The sleep lets the server and network threads run; idle then advances the main looper 50
        // ms, delivering replies and firing delayed posts due by then.
        Thread.sleep(20)
        idle(50)
    }
}

/** Posts [params] to [url] and returns the reply's body; a failure fails the test. */
fun request(url: String, params: Map<String, String>?): String {
    var body: String? = null
    HttpClient.post(url, "test", params, object : ResponseCallback<String> {
        override fun onSuccess(response: String, tag: String) {
            body = response
        }

        // Callbacks run on the main looper inside idle, so this throw escapes waitFor and fails
        // the test.
        override fun onFailure(exception: Throwable, tag: String) = throw AssertionError(exception)

        override fun onFinish(tag: String) {}
    })
    // onSuccess sets body from another call, so the captured var is polled until it is set.
    return waitFor { body }
}

/** Registers a new user and logs it in from [devices] devices; the last login's token is stored as LoginActivity does. */
fun signUp(name: String, devices: Int = 1): String {
    // nanoTime keeps names unique across tests that share one running BackendServer.
    val user = name + System.nanoTime()
    request(ApiPaths.registerUrl, mapOf("username" to user, "password" to "pw"))
    // With devices = 2, the user logs in as device-1 and then device-2, and BackendServer answers
    // 1003 to device-1's replaced token.
    for (device in 1..devices) logIn(user, "device-$device")
    return user
}

fun logIn(user: String, device: String) {
    val login = request(ApiPaths.passwordLoginUrl, mapOf("username" to user, "password" to "pw", "deviceId" to device))
    // The token is taken from data.token of the JSON reply; a reply without data throws here.
    SpUtils.putString(AppConfig.tokenKey, JsonParser.parseString(login).asJsonObject["data"].asJsonObject["token"].asString)
}

/** Measures and lays a list out on a phone-sized screen, so that its view holders exist. */
fun layOut(list: RecyclerView) {
    // EXACTLY specs force the 1080 × 1920 size whatever the list's layout params say.
    list.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
    )
    list.layout(0, 0, 1080, 1920)
}
