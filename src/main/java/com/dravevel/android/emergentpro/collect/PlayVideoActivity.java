/*
 * Plays one video whose file path or URL comes in the intent extra "path". Playback starts as soon
 * as the screen is created, with the standard media controls attached.
 */
package com.dravevel.android.emergentpro.collect;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.android.daqsoft.emergent.R;

import z.com.systemutils.BaseActivity;

/**
 * Plays the video at the extra "path".
 */
public class PlayVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_play_video);
        setBaseInfo("视频播放", true, "", null);
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        // The MediaController gives the user pause, play and seeking over the VideoView.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        videoView.start();
    }
}
