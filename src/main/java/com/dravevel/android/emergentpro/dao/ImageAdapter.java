package com.dravevel.android.emergentpro.dao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.daqsoft.emergent.R;
import com.bumptech.glide.Glide;
import com.dravevel.android.emergentpro.collect.PlayVideoActivity;
import com.dravevel.android.emergentpro.common.Constant1;
import com.dravevel.android.emergentpro.picture.PictureActivity;
import com.dravevel.android.emergentpro.splash.SplashActivity;

import java.io.IOException;
import java.util.ArrayList;

import z.com.basic.Log;
import z.com.basic.ShowToast;
import z.com.systemutils.HelpUtils;

public class ImageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Paths shown in the cells, one per row; getCount follows its size and is 0 while it is null.
     */
    private ArrayList<String> mListItem;
    /**
     * Given whole to PictureActivity as imgList; it is not read when binding cells.
     */
    private ArrayList<String> vListItem = new ArrayList<>();
    private Activity mActivity;
    private float scaleWidth;
    private float scaleHeight;
    private boolean state = false;
    private Bitmap bp;

    /**
     * Leaves mListItem unset, so the adapter reports no rows.
     */
    public ImageAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
    }

    public ImageAdapter(final Activity activity, ArrayList<String> mListItem, final ArrayList<String> vListItem) {
        this.mListItem = mListItem;
        this.vListItem = vListItem;
        this.mActivity = activity;
        this.inflater = LayoutInflater.from(mActivity);
    }

    @Override
    public int getCount() {
        if (mListItem != null) {
            return mListItem.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mListItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;


    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflated only when there is no recycled view; the ViewHolder is stored as the tag so
            // later binds skip findViewById.
            convertView = inflater.inflate(R.layout.item_message_gv_pic, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (HelpUtils.isnotNull(mListItem)) {
            // The suffix test is case sensitive, so "clip.MP4" fails both media checks and falls
            // through to the image branch. Each branch sets both the icon and the click listener,
            // so a recycled cell is fully reset.
            if (mListItem.get(position).endsWith(".mp4")) {
                holder.imageView.setImageResource(R.drawable.media_video);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity,PlayVideoActivity.class);
                        if (mListItem.get(position).startsWith("https://") || mListItem.get(position).startsWith("http://")) {
                            intent.putExtra("path","" + mListItem.get(position));
                        }else {
                            intent.putExtra("path",Constant1.URL + mListItem.get(position));
                        }
                        mActivity.startActivity(intent);
                    }
                });
            } else if (mListItem.get(position).endsWith(".mp3")) {
                // Held in a final local so the anonymous listeners below can swap this cell's icon
                // during and after playback.
                final ImageView imageView = holder.imageView;
                imageView.setImageResource(R.drawable.media_audio);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap creates its own MediaPlayer. prepareAsync() readies the source
                        // off the UI thread, and start() runs once it is prepared.
                        final MediaPlayer player = new MediaPlayer();
                        try {
                            if (mListItem.get(position).startsWith("https://") || mListItem.get(position).startsWith("http://")) {
                                // setDataSource can throw IOException for an unusable source,
                                // which the catch below handles.
                                player.setDataSource(mListItem.get(position));
                            }else {
                                player.setDataSource(Constant1.URL + mListItem.get(position));
                            }
                            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    player.start();
                                    // isPlaying is checked right after start so the play icon
                                    // shows only when playback actually began.
                                    if (player.isPlaying()) {
                                        //如果点了播放按钮，歌曲没有播放完
                                        imageView.setImageResource(R.drawable.play_audio);
                                    }
                                }
                            });
                            player.prepareAsync();
                            // When playback finishes, or fails (the error listener returns false),
                            // the icon goes back to the one set at bind time and the player is
                            // released.
                            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    Log.e("播放完成");
                                    imageView.setImageResource(R.drawable.media_audio);
                                    mp.release();
                                }
                            });
                            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    ShowToast.showText("该音频已损坏，无法播放");
                                    return false;
                                }
                            });
                        } catch (IOException e) {
                            // When setDataSource fails no listener will ever fire, so the player
                            // is released here.
                            player.release();
                            Log.e(e.getMessage());
                            ShowToast.showText("该音频已损坏，无法播放");
                        }
                    }
                });
            } else {
                // The placeholder and error drawables both come from SplashActivity.infoConfig, so
                // the same image stands in while loading and when loading fails.
                Glide.with(mActivity).load(mListItem.get(position)).placeholder(SplashActivity.infoConfig.getDrawable()).error(SplashActivity.infoConfig.getDrawable()).into(holder.imageView);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, PictureActivity.class);
                        Bundle bundle = new Bundle();
                        // The viewer gets the whole vListItem plus this cell's position in
                        // mListItem as its start index.
                        bundle.putStringArrayList("imgList", vListItem);
                        bundle.putInt("position", position);
                        intent.putExtras(bundle);
                        mActivity.startActivity(intent);
                    }
                });
            }
        }
        return convertView;
    }


    /**
     * Caches the single ImageView found by R.id.iv so each bind reuses it.
     */
    static class ViewHolder {
        private ImageView imageView;

        public ViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.iv);
        }
    }
}
