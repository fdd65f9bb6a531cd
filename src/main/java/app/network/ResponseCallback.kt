/*
 * Receives request outcomes; each method gets the tag the request was sent with.
 */
package app.network

interface ResponseCallback<T> {
    fun onSuccess(response: T, tag: String)
    fun onFailure(exception: Throwable, tag: String)
    fun onFinish(tag: String)
}
