/*
 * Plain holder with public fields and getters and setters; select defaults to false. AlbumAdapter
 * shows name, size and time as given, so they arrive as ready text, and it flips select in
 * selection mode.
 */
package flc.ast.bean;

/**
 * One video row of the lists: its texts, its path and whether it is selected.
 */
public class MyLoveBean {
    public String name;
    public String size;
    public String time;
    public String videoUrl;
    public boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
