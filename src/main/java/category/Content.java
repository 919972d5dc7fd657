package category;

/** What a category shows: its name. */
public final class Content {
    /**
     * A null name shows as an empty label.
     */
    public String name;

    public Content(String name) {
        this.name = name;
    }
}
