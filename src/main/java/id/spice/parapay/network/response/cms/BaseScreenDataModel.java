/*
 * Describes one CMS content entry for a screen: ids, display metadata, publishing details, a link
 * or URL, a flag and nested subContents of the same type, so entries can form a tree. Unlike the
 * Gson-annotated models, its fields carry no annotations. Only icon, title and url have getters,
 * and toString joins most fields into one line.
 */
package id.spice.parapay.network.response.cms;

public class BaseScreenDataModel {

    private String screen;

    private String icon;

    private String platform;

    private String status;

    private String resolution;

    private String type;

    private String contentId;

    private String title;

    private String _id;

    private String order;

    private String publishedBy;

    private String publishedDate;

    private String language;

    private String group;

    /**
     * This field is recursive: each sub-entry is itself a BaseScreenDataModel and may carry its
     * own subContents.
     */
    private BaseScreenDataModel[] subContents;

    private String link;

    private boolean flag;

    private String url;

    private String channel;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "ClassPojo [screen = " + screen + ", icon = " + icon + ", platform = " + platform + ", status = " + status + ", resolution = " + resolution + ", type = " + type + ", contentId = " + contentId + ", title = " + title + ", _id = " + _id + ", order = " + order + ", publishedBy = " + publishedBy + ", publishedDate = " + publishedDate + ", language = " + language + ", group = " + group + ", subContents = " + subContents + ", channel = " + channel + "]";
    }
}
