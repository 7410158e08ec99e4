package app.model;

/** A subtitle track offered with a film or an episode. */
public final class CatalogSubtitle {
    public final String label;
    public final String language;
    public final String url;

    public CatalogSubtitle(String label, String language, String url) {
        this.label = label;
        this.language = language;
        this.url = url;
    }
}
