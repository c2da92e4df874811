/*
 * Shows music tracks, each with a title and a play or stop icon, and plays them through one
 * MediaPlayer field that is replaced on each new play. Tapping a title passes its title and
 * musicId to the listener given at construction. Tapping the icon of a track with status "0"
 * releases the current player, prepares a new one for the track's src and, once it is ready,
 * starts it and marks the track "1". Tapping any other track's icon stops and releases the player
 * and marks the track "0". stopMusic also lets the owner release the player from outside the list.
 */
package com.prireno.mxn.adapter.union;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.union.UnionActivityMusicBean;

import java.util.List;

public class UnionAcitivityMusicAdapter extends RVBaseAdapter<List<UnionActivityMusicBean.ListDTO>> {
    /**
     * Created eagerly, so stopMusic has a player to release even before any tap; after stopMusic
     * it stays null until the next play.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    LabelAdapterOnClickListener labelAdapterOnClickListener;

    /**
     * The bean's clearStatus is called when a track starts, so setMusicBean must be given a
     * non-null bean before any track finishes preparing.
     */
    private UnionActivityMusicBean result;
    public UnionAcitivityMusicAdapter(List mData, Context context, LabelAdapterOnClickListener labelAdapterOnClickListener) {
        super(mData, context);
        this.labelAdapterOnClickListener = labelAdapterOnClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_union_activity_music_item, parent, false));
    }

    /**
     * The player is stopped if it is playing, then released and nulled, including a player that is
     * still preparing.
     */
    public void stopMusic(){
        if(mediaPlayer!=null){
            if(mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            // Nulling the field makes repeated calls skip the block instead of touching a released
            // player.
            mediaPlayer = null;
        }

    }

    public void setMusicBean(UnionActivityMusicBean result) {
        this.result = result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        final UnionActivityMusicBean.ListDTO store = mData.get(position);

        viewHolder.tvName.setText(store.title);

        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Title taps are ignored when no listener was supplied.
                if(labelAdapterOnClickListener!=null){
                    labelAdapterOnClickListener.onClick(store.title, store.musicId);
                }
            }
        });

        // Status "0" shows the play icon and any other value shows the stop icon; status must not
        // be null.
        if(store.status.equals("0")){
            viewHolder.ivPlay.setImageResource(R.drawable.ic_bofang);
        }else{
            viewHolder.ivPlay.setImageResource(R.drawable.ic_play_stop);
        }

        viewHolder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //创建MediaPlayer对象
                try {
                    // A tap on a track whose status is not "0" acts as stop: the player is
                    // released, the track is marked "0", and all rows are redrawn without starting
                    // anything.
                    if(!store.status.equals("0")){
                        stopMusic();
                        store.status = "0";
                        notifyDataSetChanged();
                        return;
                    }
                    // The current player is stopped if playing and released before a new player
                    // replaces it.
                    stopMusic();
                    // A fresh player is needed because stopMusic has just left the field null.
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(store.src);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.prepareAsync();//异步准备
                    //准备完成后播放
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start(); // 播放
                            // The bean's clearStatus runs before this track is set to "1", and
                            // then all rows redraw; until preparation finishes, the icon still
                            // shows play.
                            result.clearStatus();
                            store.status = "1";
                            notifyDataSetChanged();
                        }
                    });

                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {

                        }
                    });
                } catch (Exception e) {
                    // setDataSource can throw for an unusable src. The error is only printed, the
                    // row is left unchanged, and the unprepared new player stays in the field
                    // until the next stopMusic.
                    e.printStackTrace();
                }
            
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_play)
        ImageView ivPlay;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives title taps with the tapped track's title and musicId.
     */
    public interface LabelAdapterOnClickListener {
        void onClick(String title, String musicId);
    }
}
