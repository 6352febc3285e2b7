// Stand-in for the maker's SDK media bean.
package stark.common.basic.media;

public class MediaInfo {
    private final String name, path, uri;
    private final long size;

    public MediaInfo(String name, String path, String uri, long size) {
        this.name = name;
        this.path = path;
        this.uri = uri;
        this.size = size;
    }

    public String getName() {
        return name;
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
