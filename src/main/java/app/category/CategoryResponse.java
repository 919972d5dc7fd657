package app.category;

import java.util.List;

import category.OverviewCategory;

/** A group of categories as the backend may send them. */
public final class CategoryResponse {
    /**
     * Null when the JSON has no categories field.
     */
    public List<OverviewCategory> categories;
}
