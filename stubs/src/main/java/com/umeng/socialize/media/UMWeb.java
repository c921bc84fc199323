// Stand-in for the Umeng social share SDK, which no registry here serves.
package com.umeng.socialize.media;

/** A link to share, with its title and description. */
public class UMWeb {
    private final String url;
    private String title = "";
    private String description = "";

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The plain-text share sheet carries no thumbnail. */
    public void setThumb(UMImage thumb) {
    }

    /** Title, description and link as one message for a plain-text share. */
    public String toText() {
        return title + "\n" + description + "\n" + url;
    }

    public String getTitle() {
        return title;
    }
}
