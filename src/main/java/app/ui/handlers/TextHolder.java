package app.ui.handlers;

/**
 * Plain holder of six text fields, each starting as an empty string rather than null; only text,
 * description and caption have setters.
 */
public class TextHolder {
    public String text = "";
    public String description = "";
    public String caption = "";
    public String appName = "";
    public String pkgName = "";
    public String appIcon = "";

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
