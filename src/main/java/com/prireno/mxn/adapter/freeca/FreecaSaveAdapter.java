/*
 * Shows an editable, reorderable list of upload entries in a RecyclerView, where each entry is a
 * text block, an image or a video. getItemViewType maps the entity type to a view type, and
 * onCreateViewHolder inflates the matching row layout and holder. onBindViewHolder fills the row
 * and wires its up, down and close buttons. Those buttons swap or remove entries directly in the
 * mData list, then call notifyDataSetChanged, so the visible rows are bound again with their new
 * positions. Text rows copy every edit back into their entity through a TextWatcher, so mData
 * holds what was typed.
 */
package com.prireno.mxn.adapter.freeca;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.freeca.UploadDataEntity;
import com.prireno.mxn.tool.GlideTools;

import java.util.Collections;
import java.util.List;

/**
 * Entries live in mData, inherited from RVBaseAdapter. Moving and deleting change that list in
 * place.
 */
public class FreecaSaveAdapter extends RVBaseAdapter<List<UploadDataEntity>> {

    /**
     * Passes the entry list and the context to RVBaseAdapter. mContext is then used here for
     * inflating rows and loading images.
     */
    public FreecaSaveAdapter(List<UploadDataEntity> mData, Context mContext) {
        super(mData, mContext);
    }

    /**
     * View type 1 gets the text layout, 2 the image layout and 3 the video layout. Any other value
     * falls back to the text row, matching the default in getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new WenziViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_freeca_wenzi, parent, false));
        } else if (viewType == 2) {
            return new ImageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_freeca_image, parent, false));
        } else if (viewType == 3) {
            return new VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_freeca_video, parent, false));
        } else {
            return new WenziViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_freeca_wenzi, parent, false));
        }

    }

    /**
     * Entity types 1, 2 and 3 pass through unchanged, and every other type becomes 1, so an entry
     * of type 7, for example, is shown as a text row.
     */
    @Override
    public int getItemViewType(int position) {
        UploadDataEntity entity = mData.get(position);
        switch (entity.getType()) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
        }
        return 1;

    }

    /**
     * Each of the three branches follows the same steps. It sets the up and down arrows by where
     * the row sits, attaches click listeners that swap or remove using the bound position, then
     * fills the content: the text, the image URL or the video player. The listeners capture
     * position as it was at bind time. Calling notifyDataSetChanged after each edit rebinds the
     * rows, so they pick up their new positions.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UploadDataEntity entity = mData.get(position);
        if (holder instanceof WenziViewHolder) {
            // A lone entry cannot move, so both arrows are gray and disabled. Disabling also stops
            // any listener left on a recycled view from firing.
            if (mData.size() == 1) {
                ((WenziViewHolder) holder).ivUp.setImageResource(R.drawable.ic_up_gray);
                ((WenziViewHolder) holder).ivDown.setImageResource(R.drawable.ic_down_gray);
                ((WenziViewHolder) holder).ivUp.setEnabled(false);
                ((WenziViewHolder) holder).ivDown.setEnabled(false);
            } else {
                // The first row can only move down. The last row, where position + 1 == size (for
                // example position 3 of 4), can only move up. Every other row gets both arrows. An
                // arrow left gray is disabled because this holder may still carry a listener from
                // an earlier bind.
                if (position == 0) {
                    //第一个
                    ((WenziViewHolder) holder).ivUp.setImageResource(R.drawable.ic_up_gray);
                    ((WenziViewHolder) holder).ivDown.setImageResource(R.drawable.ic_down);
                    ((WenziViewHolder) holder).ivUp.setEnabled(false);
                    ((WenziViewHolder) holder).ivDown.setEnabled(true);
                    ((WenziViewHolder) holder).ivDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Swaps this entry with the next one, so [A,B,C] at position 0 becomes
                            // [B,A,C]. position + 1 exists because this branch only runs when the
                            // list has more than one item.
                            Collections.swap(mData, position, position + 1);
                            notifyDataSetChanged();
                        }
                    });
                } else if (mData.size() == position + 1) {
                    //最后一个
                    ((WenziViewHolder) holder).ivUp.setImageResource(R.drawable.ic_up);
                    ((WenziViewHolder) holder).ivDown.setImageResource(R.drawable.ic_down_gray);
                    ((WenziViewHolder) holder).ivDown.setEnabled(false);
                    ((WenziViewHolder) holder).ivUp.setEnabled(true);
                    ((WenziViewHolder) holder).ivUp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Swaps with the previous entry. position is at least 1 here because
                            // the single-item and first-row cases were handled before.
                            Collections.swap(mData, position, position - 1);
                            notifyDataSetChanged();
                        }
                    });
                } else {//中间
                    ((WenziViewHolder) holder).ivUp.setImageResource(R.drawable.ic_up);
                    ((WenziViewHolder) holder).ivDown.setImageResource(R.drawable.ic_down);
                    ((WenziViewHolder) holder).ivUp.setEnabled(true);
                    ((WenziViewHolder) holder).ivDown.setEnabled(true);
                    ((WenziViewHolder) holder).ivUp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Moving up from a middle row: position 2 in [A,B,C,D] gives
                            // [A,C,B,D].
                            Collections.swap(mData, position, position - 1);
                            notifyDataSetChanged();
                        }
                    });
                    ((WenziViewHolder) holder).ivDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Moving down from a middle row. position + 1 is below size because
                            // the last-row case was taken earlier.
                            Collections.swap(mData, position, position + 1);
                            notifyDataSetChanged();
                        }
                    });
                }

            }

            ((WenziViewHolder) holder).ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Later entries shift up by one after the removal. The full refresh then
                    // recomputes the single, first and last arrow states, so deleting one of two
                    // rows leaves a single row with both arrows disabled.
                    mData.remove(position);
                    notifyDataSetChanged();
                }
            });
            WenziViewHolder wenziHolder = (WenziViewHolder) holder;
            // The previous watcher has to come off before setText. Otherwise, loading this entry's
            // text would fire the watcher from the holder's last bind and write that text into the
            // earlier entry.
            if (wenziHolder.textWatcher != null) {
                wenziHolder.etInput.removeTextChangedListener(wenziHolder.textWatcher);
            }
            wenziHolder.etInput.setText(entity.getContent());
            // A fresh watcher is built on every bind so it targets the current position. It is
            // kept on the holder so the next bind can detach it.
            wenziHolder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Stores the full field text in the entity after each change, so the list
                    // carries the typed content without reading the EditText later.
                    mData.get(position).setContent(editable.toString());
                }
            };
            // The watcher is attached only after setText, so filling the field from the entity
            // does not trigger a write-back.
            wenziHolder.etInput.addTextChangedListener(wenziHolder.textWatcher);
        } else if (holder instanceof ImageViewHolder) {
            // Image rows use the same single, first, last and middle rules as text rows, including
            // disabling the gray arrows.
            if (mData.size() == 1) {
                ((ImageViewHolder) holder).ivUp.setImageResource(R.drawable.ic_up_gray);
                ((ImageViewHolder) holder).ivDown.setImageResource(R.drawable.ic_down_gray);
                ((ImageViewHolder) holder).ivUp.setEnabled(false);
                ((ImageViewHolder) holder).ivDown.setEnabled(false);
            } else {
                if (position == 0) {
                    //第一个
                    ((ImageViewHolder) holder).ivUp.setImageResource(R.drawable.ic_up_gray);
                    ((ImageViewHolder) holder).ivDown.setImageResource(R.drawable.ic_down);
                    ((ImageViewHolder) holder).ivUp.setEnabled(false);
                    ((ImageViewHolder) holder).ivDown.setEnabled(true);
                    ((ImageViewHolder) holder).ivDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Collections.swap(mData, position, position + 1);
                            notifyDataSetChanged();
                        }
                    });
                } else if (mData.size() == position + 1) {
                    //最后一个
                    ((ImageViewHolder) holder).ivUp.setImageResource(R.drawable.ic_up);
                    ((ImageViewHolder) holder).ivDown.setImageResource(R.drawable.ic_down_gray);
                    ((ImageViewHolder) holder).ivDown.setEnabled(false);
                    ((ImageViewHolder) holder).ivUp.setEnabled(true);
                    ((ImageViewHolder) holder).ivUp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Collections.swap(mData, position, position - 1);
                            notifyDataSetChanged();
                        }
                    });
                } else {//中间
                    ((ImageViewHolder) holder).ivUp.setImageResource(R.drawable.ic_up);
                    ((ImageViewHolder) holder).ivDown.setImageResource(R.drawable.ic_down);
                    ((ImageViewHolder) holder).ivUp.setEnabled(true);
                    ((ImageViewHolder) holder).ivDown.setEnabled(true);
                    ((ImageViewHolder) holder).ivUp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Collections.swap(mData, position, position - 1);
                            notifyDataSetChanged();
                        }
                    });
                    ((ImageViewHolder) holder).ivDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Collections.swap(mData, position, position + 1);
                            notifyDataSetChanged();
                        }
                    });
                }

            }
            ((ImageViewHolder) holder).ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mData.remove(position);
                    notifyDataSetChanged();
                }
            });
            // Sets the arrow icons again using the same size and position tests. Enabled state and
            // listeners stay as set above.
            if (mData.size() == 1) {
                ((ImageViewHolder) holder).ivUp.setImageResource(R.drawable.ic_up_gray);
                ((ImageViewHolder) holder).ivDown.setImageResource(R.drawable.ic_down_gray);
            } else if (position == 0) {
                ((ImageViewHolder) holder).ivUp.setImageResource(R.drawable.ic_up_gray);
                ((ImageViewHolder) holder).ivDown.setImageResource(R.drawable.ic_down);
            } else if ((position + 1) == mData.size()) {
                ((ImageViewHolder) holder).ivUp.setImageResource(R.drawable.ic_up);
                ((ImageViewHolder) holder).ivDown.setImageResource(R.drawable.ic_down_gray);
            } else {
                ((ImageViewHolder) holder).ivUp.setImageResource(R.drawable.ic_up);
                ((ImageViewHolder) holder).ivDown.setImageResource(R.drawable.ic_down);
            }
            // Shows the entity's show URL in ivImage through GlideTools, using mContext.
            GlideTools.loadImg(mContext, ((ImageViewHolder) holder).ivImage, entity.getShowUrl());
        } else if (holder instanceof VideoViewHolder) {
            // Video rows repeat the same arrow, listener and close rules as text and image rows.
            if (mData.size() == 1) {
                ((VideoViewHolder) holder).ivUp.setImageResource(R.drawable.ic_up_gray);
                ((VideoViewHolder) holder).ivDown.setImageResource(R.drawable.ic_down_gray);
                ((VideoViewHolder) holder).ivUp.setEnabled(false);
                ((VideoViewHolder) holder).ivDown.setEnabled(false);
            } else {
                if (position == 0) {
                    //第一个
                    ((VideoViewHolder) holder).ivUp.setImageResource(R.drawable.ic_up_gray);
                    ((VideoViewHolder) holder).ivDown.setImageResource(R.drawable.ic_down);
                    ((VideoViewHolder) holder).ivUp.setEnabled(false);
                    ((VideoViewHolder) holder).ivDown.setEnabled(true);
                    ((VideoViewHolder) holder).ivDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Collections.swap(mData, position, position + 1);
                            notifyDataSetChanged();
                        }
                    });
                } else if (mData.size() == position + 1) {
                    //最后一个
                    ((VideoViewHolder) holder).ivUp.setImageResource(R.drawable.ic_up);
                    ((VideoViewHolder) holder).ivDown.setImageResource(R.drawable.ic_down_gray);
                    ((VideoViewHolder) holder).ivDown.setEnabled(false);
                    ((VideoViewHolder) holder).ivUp.setEnabled(true);
                    ((VideoViewHolder) holder).ivUp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Collections.swap(mData, position, position - 1);
                            notifyDataSetChanged();
                        }
                    });
                } else {//中间
                    ((VideoViewHolder) holder).ivUp.setImageResource(R.drawable.ic_up);
                    ((VideoViewHolder) holder).ivDown.setImageResource(R.drawable.ic_down);
                    ((VideoViewHolder) holder).ivUp.setEnabled(true);
                    ((VideoViewHolder) holder).ivDown.setEnabled(true);
                    ((VideoViewHolder) holder).ivUp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Collections.swap(mData, position, position - 1);
                            notifyDataSetChanged();
                        }
                    });
                    ((VideoViewHolder) holder).ivDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Collections.swap(mData, position, position + 1);
                            notifyDataSetChanged();
                        }
                    });
                }

            }
            ((VideoViewHolder) holder).ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mData.remove(position);
                    notifyDataSetChanged();
                }
            });
            // After these icons are set, the player gets the entity's show URL with an empty title
            // in SCREEN_NORMAL mode. Its back button and battery/time bar are then hidden.
            if (mData.size() == 1) {
                ((VideoViewHolder) holder).ivUp.setImageResource(R.drawable.ic_up_gray);
                ((VideoViewHolder) holder).ivDown.setImageResource(R.drawable.ic_down_gray);
            } else if (position == 0) {
                ((VideoViewHolder) holder).ivUp.setImageResource(R.drawable.ic_up_gray);
                ((VideoViewHolder) holder).ivDown.setImageResource(R.drawable.ic_down);
            } else if (mData.size() == (position + 1)) {
                ((VideoViewHolder) holder).ivUp.setImageResource(R.drawable.ic_up);
                ((VideoViewHolder) holder).ivDown.setImageResource(R.drawable.ic_down_gray);
            } else {
                ((VideoViewHolder) holder).ivUp.setImageResource(R.drawable.ic_up);
                ((VideoViewHolder) holder).ivDown.setImageResource(R.drawable.ic_down);
            }
            ((VideoViewHolder) holder).jsVideo.setUp(entity.getShowUrl(), "", JzvdStd.SCREEN_NORMAL);
            ((VideoViewHolder) holder).jsVideo.backButton.setVisibility(View.GONE);
            ((VideoViewHolder) holder).jsVideo.batteryTimeLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Holder for a text entry: arrows, close button and the EditText holding the entry's content.
     * Its view fields are assigned by ButterKnife.
     */
    public static class WenziViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.iv_up)
        ImageView ivUp;
        @BindView(R.id.iv_down)
        ImageView ivDown;
        @BindView(R.id.iv_close)
        ImageView ivClose;
        @BindView(R.id.et_input)
        EditText etInput;
        /**
         * The watcher attached at the last bind, or null before the first bind. onBindViewHolder
         * replaces it on every bind.
         */
        TextWatcher textWatcher;

        public WenziViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for an image entry. ivImage receives the picture loaded from the entity's show URL.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.iv_up)
        ImageView ivUp;
        @BindView(R.id.iv_down)
        ImageView ivDown;
        @BindView(R.id.iv_close)
        ImageView ivClose;
        @BindView(R.id.iv_image)
        ImageView ivImage;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a video entry. jsVideo is the JzvdStd player that onBindViewHolder points at the
     * entity's show URL.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.iv_up)
        ImageView ivUp;
        @BindView(R.id.iv_down)
        ImageView ivDown;
        @BindView(R.id.iv_close)
        ImageView ivClose;
        @BindView(R.id.js_video)
        JzvdStd jsVideo;
        @BindView(R.id.ll_video)
        LinearLayout llVideo;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
