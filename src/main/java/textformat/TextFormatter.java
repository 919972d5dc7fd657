package textformat;

import androidx.core.text.HtmlCompat;

/** Turns a post's HTML content into styled text. */
public final class TextFormatter {

    private TextFormatter() {
    }

    public static CharSequence format(String content) {
        // Legacy mode puts blank lines between block elements such as paragraphs.
        return HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
