package converter;

import com.google.gson.reflect.TypeToken;

import category.Content;

/** The Gson type of a category's content column. */
public final class ContentTypeToken extends TypeToken<Content> {
}
