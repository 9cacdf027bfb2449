/*
 * Checks how ImageAdapter reacts to a tap for each kind of media in the list shown here. An .mp4
 * entry opens the video player, an .mp3 entry plays in place with an icon that follows playback,
 * and the image opens the picture viewer at its position. Relative paths reach the player as
 * Constant1.URL plus the path, while absolute URLs pass through unchanged. ShadowMediaPlayer
 * simulates playback: a create listener captures each player the adapter makes, and registered
 * media info or exceptions decide how each source prepares.
 */
package com.dravevel.android.emergentpro.dao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.VideoView;

import com.android.daqsoft.emergent.R;
import com.dravevel.android.emergentpro.collect.PlayVideoActivity;
import com.dravevel.android.emergentpro.common.Constant1;
import com.dravevel.android.emergentpro.picture.PictureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageAdapterTest {

    @Test
    public void videosOpenThePlayerAudioPlaysInPlaceAndImagesOpenTheViewer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> media = new ArrayList<>(Arrays.asList("v/a.mp4", "http://localhost:1/b.mp3", "v/c.mp3",
                "http://localhost:1/p.jpg"));
        ImageAdapter adapter = new ImageAdapter(activity, media, media);
        GridView grid = new GridView(activity);
        // A one-element array lets the lambda store the shadow of the latest created player; each
        // new player overwrites it.
        ShadowMediaPlayer[] players = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players[0] = shadow);

        ImageView videoRow = (ImageView) adapter.getView(0, null, grid).findViewById(R.id.iv);
        assertEquals(R.drawable.media_video, shadowOf(videoRow.getDrawable()).getCreatedFromResId());
        videoRow.performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(Constant1.URL + "v/a.mp4", video.getStringExtra("path"));
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, video).setup().get();
        assertEquals(Constant1.URL + "v/a.mp4", shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoPath());

        // Registering a duration of 1000 ms for b.mp3 lets the simulated player prepare and later
        // complete.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost:1/b.mp3"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ImageView audio = (ImageView) adapter.getView(1, null, grid).findViewById(R.id.iv);
        assertEquals(R.drawable.media_audio, shadowOf(audio.getDrawable()).getCreatedFromResId());
        audio.performClick();
        // Preparation is asynchronous, so right after the tap the player is still preparing.
        assertEquals(ShadowMediaPlayer.State.PREPARING, players[0].getState());
        // Running the queued main-looper tasks completes preparation, and the icon switches to the
        // playing drawable.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.play_audio, shadowOf(audio.getDrawable()).getCreatedFromResId());
        // Two seconds is longer than the 1000 ms duration, so completion runs, the player ends up
        // in END and the audio icon comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShadowMediaPlayer.State.END, players[0].getState());
        assertEquals(R.drawable.media_audio, shadowOf(audio.getDrawable()).getCreatedFromResId());
        // c.mp3 is relative, so the exception is registered on the resolved URL the adapter uses,
        // and the failure shows the broken-audio toast.
        ShadowMediaPlayer.addException(DataSource.toDataSource(Constant1.URL + "v/c.mp3"), new IOException("bad"));
        adapter.getView(2, null, grid).findViewById(R.id.iv).performClick();
        assertEquals("该音频已损坏，无法播放", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.END, players[0].getState());

        adapter.getView(3, null, grid).findViewById(R.id.iv).performClick();
        Intent picture = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), picture.getComponent().getClassName());
        // The viewer receives the tapped index, 3, and opens on that page of all four entries.
        assertEquals(3, picture.getIntExtra("position", -1));
        PictureActivity viewer = Robolectric.buildActivity(PictureActivity.class, picture).setup().get();
        ViewPager pages = (ViewPager) viewer.findViewById(R.id.picture_vp);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(3, pages.getCurrentItem());
    }
}
