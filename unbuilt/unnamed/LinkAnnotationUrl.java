package unnamed;

/**
 * A link annotation pointing at a URL, with optional styles.
 */
public final class LinkAnnotationUrl extends LinkAnnotation {
    public final String url;
    public final TextLinkStyles styles;

    public LinkAnnotationUrl(String url, TextLinkStyles styles) {
        this.url = url;
        this.styles = styles;
    }

    @Override
    public final TextLinkStyles getStyles() {
        return this.styles;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only if both url and styles match; styles may be null.
        if (!(obj instanceof LinkAnnotationUrl) || !CoroutineUtils.areEqual(this.url, ((LinkAnnotationUrl) obj).url) || !CoroutineUtils.areEqual(this.styles, ((LinkAnnotationUrl) obj).styles)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: url hash 5 and null styles gives (5*31 + 0)*31 = 4805.
        int hashCode = this.url.hashCode() * 31;
        return (hashCode + (this.styles != null ? this.styles.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        // Styles are left out of the printed form.
        return InlineHelpers.concat("LinkAnnotation.Url(url=", this.url, ")");
    }

    /**
     * The mask argument is ignored.
     */
    public LinkAnnotationUrl(String url, TextLinkStyles styles, int mask) {
        this(url, styles);
    }
}
