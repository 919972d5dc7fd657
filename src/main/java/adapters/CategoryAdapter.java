/*
 * RecyclerView adapter for the category list. The owner replaces items and calls a notify method;
 * this class never notifies on its own. Each bound row shows the category's name and its image
 * loaded through Glide. A tap passes only category.code to the presenter's onCategoryClicked.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import category.OverviewCategory;

import com.bumptech.glide.Glide;
import com.zalravan.thapyaykhak.R;

import contracts.CategoriesPresenter;

import java.util.Collections;
import java.util.List;

/** Category rows (image and name); a tap hands the category's code, the tag of its posts, to the presenter. */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public final CategoriesPresenter presenter;
    /**
     * Starts as an empty list so getItemCount returns 0 before any categories are assigned. The
     * owner swaps in a new list rather than mutating this one.
     */
    public List<OverviewCategory> items = Collections.emptyList();

    public CategoryAdapter(CategoriesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        OverviewCategory category = items.get(position);
        // A category with null content shows blank text instead of failing on the name lookup.
        holder.name.setText(category.content != null ? category.content.name : null);
        // Glide shows the placeholder drawable until the image loads, and ties the request to the
        // row's ImageView so a recycled row gets the new image.
        Glide.with(holder.image).load(category.image).placeholder(R.drawable.undraw_select_option).into(holder.image);
        // The listener is set again on each bind, so a recycled row reports the code of the
        // category it now shows, not its previous one.
        holder.itemView.setOnClickListener(v -> presenter.onCategoryClicked(category.code));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        CategoryViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivCategoryImage);
            name = view.findViewById(R.id.tvCategoryName);
        }
    }
}
