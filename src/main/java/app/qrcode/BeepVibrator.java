/*
 * Plays a short sound from a raw resource and a vibration when asked, each gated by its own flag.
 * setBeepEnabled builds a prepared MediaPlayer through createPlayer the first time beeping is
 * switched on, and playBeepOrVibrate then starts that player and requests a 300 ms vibration.
 * Every player built here reports errors to onError, which either finishes the activity or
 * rebuilds the player through close and setBeepEnabled. playBeepOrVibrate, setBeepEnabled, close
 * and onError are synchronized on this object, so close cannot release the player in the middle of
 * a play.
 */
package app.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * Plays a beep sound and vibrates (if so configured).
 */
public final class BeepVibrator implements
        MediaPlayer.OnErrorListener, Closeable {

    public static final String TAG = BeepVibrator.class.getSimpleName();

    public final Activity activity;
    public MediaPlayer mediaPlayer;
    public boolean beepEnabled;
    public boolean vibrateEnabled;

    public BeepVibrator(Activity activity) {
        this.activity = activity;
        mediaPlayer = null;
    }

    /**
     * Returns a prepared player, or null if opening or preparing the resource throws IOException.
     * In that case the half-built player is released before returning so its native resources are
     * not held. The try-with-resources closes the asset descriptor once prepare has read from it.
     */
    public final MediaPlayer createPlayer(Context context) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            try (AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.beep)) {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                mediaPlayer.setOnErrorListener(this);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setLooping(false);
                mediaPlayer.setVolume(1.0f, 1.0f);
                // prepare is synchronous, so playBeepOrVibrate can call start at once without
                // waiting for a prepared callback.
                mediaPlayer.prepare();
            }
            return mediaPlayer;
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            mediaPlayer.release();
            return null;
        }
    }


    public synchronized void playBeepOrVibrate() {
        // A null player, for example after createPlayer failed, skips the sound, while vibration
        // still happens.
        if (beepEnabled && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrateEnabled) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(300L);
        }
    }

    public synchronized void setBeepEnabled(boolean enabled) {
        this.beepEnabled = enabled;
        // A player is built only when none exists, so repeated calls with true reuse it. Calling
        // with false keeps the existing player, and playBeepOrVibrate then ignores it.
        if (beepEnabled && mediaPlayer == null) {
            // The beep plays on the music stream, so let the volume keys control that stream.
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = createPlayer(activity);
        }
    }


    @Override
    public synchronized void close() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            // the media server died, so finish
            activity.finish();
        } else {
            // release and recreate the player
            close();
            // close has just set mediaPlayer to null, so re-applying the current flag rebuilds the
            // player only when beeping is on.
            setBeepEnabled(beepEnabled);
        }
        // Returning true tells MediaPlayer the error was handled.
        return true;
    }

}
