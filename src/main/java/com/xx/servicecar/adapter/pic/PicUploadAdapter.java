/*
 * Shows a capped grid of picture paths for upload and lets the user delete entries. getCount and
 * getUploadPics both limit the list to mMaxPicCount, so the grid and the upload list agree on
 * which pictures count. getItemView binds each cell through the tag-cached ViewHolder, whose
 * render loads a remote URL, a local absolute path or a placeholder icon. A delete on an "http"
 * path goes to the attached SelectCarPicActivity when one is set; other deletes remove the item
 * here and notify the PickListener.
 */
package com.xx.servicecar.adapter.pic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xx.servicecar.R;
import com.xx.servicecar.activity.SelectCarPicActivity;
import com.xx.servicecar.adapter.EasyAdapter;

import java.util.List;

public class PicUploadAdapter extends EasyAdapter<String> {
    /**
     * Upper limit on shown and uploaded pictures; it starts at 9 and setMaxPicCount rejects
     * negative values.
     */
    private int mMaxPicCount = DEFAULT_MAX_PIC_COUNT;
    private PickListener mPickListener;
    public static final int DEFAULT_MAX_PIC_COUNT = 9;
    private SelectCarPicActivity selectCarPicActivity;
    private boolean isDetail;

    public void setDetail(boolean isDetail){
        this.isDetail = isDetail;
    }

    public void setPickListener(PickListener pickListener) {
        mPickListener = pickListener;
    }

    public PicUploadAdapter(Context context, List<String> data) {
        super(context, data);
    }

    public void setSelectCarPicActivity(SelectCarPicActivity selectCarPicActivity){
        this.selectCarPicActivity = selectCarPicActivity;
    }

    /**
     * Reads under the inherited mLock so that it pairs with setMaxPicCount's locked write.
     */
    public int getMaxPicCount() {
        synchronized (mLock) {
            return mMaxPicCount;
        }
    }

    public void setMaxPicCount(int maxPicCount) {
        synchronized (mLock) {
            if (maxPicCount < 0) {
                throw new IllegalArgumentException("the max pic count cannot be less than zero");
            }
            mMaxPicCount = maxPicCount;
        }
    }

    /**
     * Returns null when there is no list, the list itself when it fits the cap, or a subList view
     * of the first mMaxPicCount entries; for example, 12 paths with a cap of 9 give entries 0 to
     * 8.
     */
    public List<String> getUploadPics() {
        return getList() == null ? null : (getList().size() <= getMaxPicCount() ? getList() : getList().subList
                (0, getMaxPicCount()));
    }

    @Override
    public int getCount() {
        // The nested checks come down to min(list size, mMaxPicCount): 5 items with a cap of 9
        // give 5, and 12 items give 9.
        return super.getCount() < mMaxPicCount ? super.getCount() : (super.getCount() == mMaxPicCount ? super.getCount
                () : (super.getCount() > mMaxPicCount ? mMaxPicCount : super.getCount()));
    }

    @Override
    public Object getItem(int position) {
        // When the list is below the cap, the position just past its end yields null, which render
        // draws as the upload placeholder.
        return super.getCount() < mMaxPicCount && position == super.getCount() ? null : super.getItem(position);
    }

    @Override
    protected View getItemView(final int position, View convertView, final ViewGroup parent) {
        // Turns off clipping on the grid so that item content drawn outside an item's bounds stays
        // visible.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.pic_upload_grid_item, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = ViewHolder.getFromView(convertView);
        }
        // In detail mode the delete icon is hidden, so no delete can be triggered from the grid.
        if (isDetail){
            viewHolder.mDelIv.setVisibility(View.GONE);
        }else{
            viewHolder.mDelIv.setVisibility(View.VISIBLE);
        }
        viewHolder.mDelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remote ("http") paths are handed to the activity by position while it is
                // attached; anything else is removed locally, and a local delete needs
                // mPickListener to be set.
                if (selectCarPicActivity != null && getList().get(position).startsWith("http")){
                    selectCarPicActivity.reMoveId(position);
                }else{
                    remove(position);
                    mPickListener.onDeletePic();
                }
            }
        });
        // The cast expects a String item; a null item falls into render's placeholder branch.
        viewHolder.render((String)getItem(position));
        return convertView;
    }

    @Override
    protected void onLastItemVisible() {
        // empty
    }

    public static class ViewHolder {
        View mItemView;
        ImageView mPicIv;
        ImageView mDelIv;

        public ViewHolder(View itemView) {
            mItemView = itemView;
            mPicIv = (ImageView) itemView.findViewById(R.id.pic_image);
            mDelIv = (ImageView) itemView.findViewById(R.id.del_image);

            itemView.setTag(this);
        }

        /**
         * Reuses the holder stored in the view's tag, or builds and tags a new one when the tag
         * holds something else.
         */
        public static ViewHolder getFromView(View view) {
            Object tag = view.getTag();
            if (tag instanceof ViewHolder) {
                return (ViewHolder) tag;
            } else {
                return new ViewHolder(view);
            }
        }

        /**
         * A path that is neither empty nor starts with "http" or "/" is given no new load, so the
         * cell keeps whatever it showed before.
         */
        public void render(String path) {
            if (!TextUtils.isEmpty(path)) {
                mPicIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (path.startsWith("http")) {
                    Glide.with(mPicIv.getContext()).load(path).into(mPicIv);
                } else if (path.startsWith("/")) {
                    Glide.with(mPicIv.getContext()).load("file://" + path).into(mPicIv);
                }
            } else {
                mPicIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                Glide.with(mPicIv.getContext()).load(R.mipmap.icon_upload).into(mPicIv);
            }
        }
    }

    public interface PickListener {
        void onPickPicture(int position);

        void onDeletePic();
    }
}
