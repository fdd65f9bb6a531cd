/*
 * Keeps at most one looping MediaPlayer for the whole app: play replaces any current player,
 * resume and pause act only on the opposite playing state, and stop releases the player and clears
 * it.
 */
package app.media.share

import android.content.Context
import android.media.MediaPlayer

object MusicPlayer {
    private var mediaPlayer: MediaPlayer? = null

    fun play(context: Context, resId: Int) {
        // Releasing the old player first means two tracks never play at once. If create then
        // returns null, the field stays null and every later call does nothing.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(context, resId)?.apply {
            isLooping = true
            start()
        }
    }

    // Resume the music player if not playing.
    fun resume() {
        if (mediaPlayer?.isPlaying == false) {
            mediaPlayer?.start()
        }
    }

    // Pause the music player if playing.
    fun pause() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }
    }
    fun stop() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
