/*
 * Lays out picked photos and an add tile as square cells, computed so three cells fit a row. Each
 * PhotoItem's getType chooses the cell kind. TYPE_IMAGE rows load the item's file through Glide
 * and wire the delete icon to an UploadImageClickListener. TYPE_ADD rows send taps to the
 * ImageActionListener's onAddClick. The list passed in is held directly, not copied.
 */
package com.quavivia.driver.module.order.reassignment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavivia.driver.R;
import com.quavivia.driver.util.DisplayUtil;

import java.util.List;

public class UploadImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_ADD = 0;

    private List<PhotoItem> images;
    private Context context;
    /**
     * Null until setActionListener is called; onAddClicked skips the call while it is null.
     */
    ImageActionListener actionListener;
    private float imageSize;

    /**
     * Callbacks for the host screen; onDeleteClick carries the position of the row being deleted.
     */
    public interface ImageActionListener {
        void onDeleteClick(int position);
        void onAddClick();
    }

    public void setActionListener(ImageActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * The cell side is computed once here. For a 1080-pixel screen where dp2px(60) gives 180, it
     * is (1080 - 180) / 3 = 300 pixels.
     */
    public UploadImageAdapter(Context context, List<PhotoItem> images) {
        this.context = context;
        this.images = images;
        // three thumbnails per row
        this.imageSize = (DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(60.0F)) / 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's type must be TYPE_IMAGE or TYPE_ADD for onCreateViewHolder to build a holder
        // for it.
        return images.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_IMAGE:
                View view = LayoutInflater.from(context)
                        .inflate(R.layout.item_simple_drawee_view, parent, false);
                holder = new ImageViewHolder(view);
                break;
            case TYPE_ADD:
                View addImageView = LayoutInflater.from(context)
                        .inflate(R.layout.item_simple_add_imageview, parent, false);
                holder = new AddImageViewHolder(addImageView);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ImageViewHolder) {
            ImageViewHolder holder = (ImageViewHolder) viewHolder;
            ImageView ivImage = holder.ivImage;
            // Both cell kinds get the same imageSize square, truncated to whole pixels.
            ivImage.setLayoutParams(new FrameLayout.LayoutParams((int) imageSize, (int) imageSize));
            // The file is looked up by the holder's adapter position, not by the position
            // argument.
            Glide.with(context).load(images.get(viewHolder.getAdapterPosition()).getFile()).into(ivImage);
            holder.ivDel.setOnClickListener(new UploadImageClickListener(this, viewHolder));
        } else if (viewHolder instanceof AddImageViewHolder) {
            LinearLayout llAddImage = ((AddImageViewHolder) viewHolder).llAddImage;
            llAddImage.setLayoutParams(new FrameLayout.LayoutParams((int) imageSize, (int) imageSize));
            // The add tile's click goes through a method reference to onAddClicked, set again on
            // each bind.
            llAddImage.setOnClickListener(this::onAddClicked);
        }
    }

    private void onAddClicked(View view) {
        if (actionListener != null) {
            actionListener.onAddClick();
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Holds a photo cell's thumbnail and delete icon, which ButterKnife.bind fills through its
     * generated binding.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_order_image)
        ImageView ivImage;

        @BindView(R.id.iv_order_delete)
        ImageView ivDel;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the add tile's clickable box, which ButterKnife.bind fills through its generated
     * binding.
     */
    class AddImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_add_image_box)
        LinearLayout llAddImage;

        public AddImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
