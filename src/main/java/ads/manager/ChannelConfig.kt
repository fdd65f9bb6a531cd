/*
 * Holds a process-wide channel string that any caller may read or replace.
 */
package ads.manager

object ChannelConfig {
    var channel: String = ""
}
