// Stand-in for the maker's SDK picture-select media bean.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private final String mediaName, path, uri;
    private final long size;

    public SelectMediaEntity(String mediaName, String path, String uri, long size) {
        this.mediaName = mediaName;
        this.path = path;
        this.uri = uri;
        this.size = size;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getPath() {
        return path;
    }

    /** Content uri as text. */
    public String getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }
}
