package app.data;

import com.google.gson.Gson;

import category.Content;

/** Writes a category's content as the JSON that OverviewCategoryQuery reads back. */
public final class ContentConverter {

    public static String toJson(Content content) {
        // A null content gives the string "null".
        return new Gson().toJson(content);
    }
}
