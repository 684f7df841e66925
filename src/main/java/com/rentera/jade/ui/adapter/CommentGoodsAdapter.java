/*
 * Builds one review form per ordered goods item: product summary, a star rating, a comment box
 * with a length counter, and a nested three-column grid of chosen images. Every input writes
 * straight back into its OrderGoods, so score, content and selectImage hold what the user entered.
 * The image grid keeps a shared placeholder SelectImage at its end while fewer than six images are
 * listed. Tapping the placeholder calls ViewClick.onSelectImage with the goods item, and the
 * delete control removes an image and restores the placeholder.
 */
package com.rentera.jade.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.RatingBarView;
import com.rentera.jade.R;
import com.rentera.jade.bean.OrderGoods;
import com.rentera.jade.bean.SelectImage;

import java.util.List;

public class CommentGoodsAdapter extends BaseRecyclerAdapter<OrderGoods, CommentGoodsAdapter.ViewHolder> {

    /**
     * Host callback set through setViewClick; taps on the placeholder are ignored while it is
     * null.
     */
    private ViewClick viewClick;

    /**
     * One instance is shared by every row's grid, and the click handler recognises it by identity
     * with ==.
     */
    private SelectImage nullSelectImage;
    private int imageSize;

    public CommentGoodsAdapter(List list) {
        super(list);
        nullSelectImage = new SelectImage();
        imageSize = 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(getView(viewGroup, viewType));
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final OrderGoods item = getDatas().get(position);

        GlideImage.INSTANCE.loadImage(context, Result.getImage(item.image), viewHolder.image, R.drawable.place_holder);

        viewHolder.text_name.setText(getStr(item.name));
        viewHolder.text_goods_type.setText(Result.getGoodsType(item.type));
        viewHolder.text_price.setText("¥" + StringUtils.reserve2(item.price));


        // The list is the item's own selectImage, so additions and removals in the grid, including
        // the placeholder, change the OrderGoods data directly.
        List<SelectImage> list_image = item.selectImage;
        initRecyclerImage(item, viewHolder.recycler_view_image, list_image);

        // The listener is replaced on each bind and writes the chosen position into item.score.
        viewHolder.rating_index.setOnRatingListener(new RatingBarView.OnRatingListener() {

            @Override
            public void onRating(Object sender, int position) {
                item.score = position;
            }

        });

        // The old watcher captured the previous item; removing it before setText stops the new
        // text from being written into that item's content.
        if (viewHolder.contentWatcher != null) {
            viewHolder.edit_content.removeTextChangedListener(viewHolder.contentWatcher);
        }
        viewHolder.edit_content.setText(item.content == null ? "" : item.content);
        // The counter shows the current length against 140, e.g. 12/140, and is refreshed on every
        // edit below.
        viewHolder.text_content_size.setText(viewHolder.edit_content.length() + "/140");

        viewHolder.contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                int number = content.length();
                viewHolder.text_content_size.setText(number + "/140");
                // The edited text is stored on the item, so it survives recycling and is restored
                // by setText on the next bind.
                item.content = content;

            }
        };
        viewHolder.edit_content.addTextChangedListener(viewHolder.contentWatcher);

    }

    /**
     * Attaches a new SelectImageAdapter over list_image and routes its clicks. layout_item on the
     * placeholder asks the host for images, and image_delete removes that entry. It ends with
     * addNull, so a fresh grid gets the placeholder when there is room.
     */
    private void initRecyclerImage(final OrderGoods orderGoods, final RecyclerView recycler_view_image, final List<SelectImage> list_image) {
        int span = 3;
        recycler_view_image.setLayoutManager(new GridLayoutManager(context, span));
        recycler_view_image.setHasFixedSize(true);

        final SelectImageAdapter adapter_image = new SelectImageAdapter(list_image);
        recycler_view_image.setAdapter(adapter_image);
        adapter_image.setItemViewOnClickListener(new ItemViewOnClickListener<SelectImage>() {
            @Override
            public void onClick(View v, SelectImage o, int position) {
                int id = v.getId();
                if (id == R.id.layout_item) {
                    // only the trailing placeholder opens the image picker
                    if (viewClick != null) {
                        if (o == nullSelectImage) {
                            viewClick.onSelectImage(orderGoods);
                        }
                    }
                } else if (id == R.id.image_delete) {
                    // position indexes list_image itself, which the adapter shows. After removal
                    // addNull re-adds the placeholder, e.g. removing one of six images leaves five
                    // plus the placeholder.
                    list_image.remove(position);
                    adapter_image.notifyItemRemoved(position);
                    adapter_image.notifyDataSetChanged();
                    addNull(list_image, null, adapter_image);
                }
            }
        });
        addNull(list_image, null, adapter_image);
    }

    // Appends the new images and keeps a placeholder at the end while fewer than 6 images are present
    private void addNull(List<SelectImage> list, List<SelectImage> selectImageList, SelectImageAdapter adapter) {
        // The placeholder is removed before new images are appended, so it sits last and appears
        // at most once.
        list.remove(nullSelectImage);
        if (selectImageList != null) {
            if (selectImageList.size() != 0) {
                list.addAll(selectImageList);
            }
        }
        // imageSize records the count of real images, taken before the placeholder is added.
        imageSize = list.size();
        // Five images give five plus the placeholder; six give six and no placeholder, so the grid
        // no longer offers picking.
        if (list.size() < 6) {
            list.add(nullSelectImage);
        }
        adapter.notifyDataSetChanged();

    }

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_comment_goods;
    }


    /**
     * contentWatcher stays with the holder so the next bind can detach it from edit_content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image;
        TextView text_name, text_goods_type, text_price, text_content_size;
        RecyclerView recycler_view_image;
        RatingBarView rating_index;
        EditText edit_content;
        TextWatcher contentWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            text_name = itemView.findViewById(R.id.text_name);
            text_goods_type = itemView.findViewById(R.id.text_goods_type);
            text_price = itemView.findViewById(R.id.text_price);
            recycler_view_image = itemView.findViewById(R.id.recycler_view_image);
            rating_index = itemView.findViewById(R.id.rating_index);
            edit_content = itemView.findViewById(R.id.edit_content);
            text_content_size = itemView.findViewById(R.id.text_content_size);

        }
    }

    /**
     * Callbacks to the host screen; only onSelectImage is called by this adapter.
     */
    public interface ViewClick {

        void onViewClick(View v);

        void onSelectImage(OrderGoods orderGoods);
    }
}
