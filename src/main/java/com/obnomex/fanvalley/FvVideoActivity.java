/*
 * Full-screen player for the URL passed in the videoUrl extra, using a VideoView with a
 * MediaController. Playback starts in onStart, resumes in onResume and stops in onStop. The
 * progress indicator is shown before loading, and VideoPreparedListener receives the prepare
 * callback.
 */
package com.obnomex.fanvalley;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import unnamed.VideoPreparedListener;

public class FvVideoActivity extends FvBaseActivity {
    private VideoView videoView = null;
    private String videoUrl = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The window feature and flags are set before super.onCreate and setContentView, since
        // requestWindowFeature must come before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        if (getIntent() != null) {
            videoUrl = getIntent().getStringExtra("videoUrl");
        }
        showCircularProgress(true);
        videoView = (VideoView) findViewById(R.id.videoViewer);
        // With no URL or no view, nothing is loaded and the progress indicator shown above stays
        // visible.
        if (videoView != null && videoUrl != null) {
            MediaController mediaController = new MediaController(this);
            Uri uri = Uri.parse(videoUrl);
            videoView.setVideoURI(uri);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.setOnPreparedListener(new VideoPreparedListener(this));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public void onStop() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Uses the same fade pair that CardsActivity uses when it opens this screen.
        overridePendingTransition(R.anim.fade_anim_show, R.anim.fadeout_anim_hide);
    }
}
