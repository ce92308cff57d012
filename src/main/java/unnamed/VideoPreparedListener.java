package unnamed;

import android.media.MediaPlayer;

import com.obnomex.fanvalley.FvVideoActivity;

/**
 * Hides the activity's progress spinner once the video is ready to play.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final FvVideoActivity activity;

    public VideoPreparedListener(FvVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.showCircularProgress(false);
    }
}
