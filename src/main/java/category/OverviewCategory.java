package category;

/** A category of the overview, stored in overview_categories; its content is kept as JSON. */
public final class OverviewCategory {
    /**
     * The value a tap on this category hands to the presenter.
     */
    public String code;
    public Content content;
    public String devision;
    public String image;

    public OverviewCategory(String code, Content content, String devision, String image) {
        this.code = code;
        this.content = content;
        this.devision = devision;
        this.image = image;
    }
}
