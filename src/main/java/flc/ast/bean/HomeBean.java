/*
 * Plain data holder that pairs a home entry's display name with an icon value, with getters,
 * setters and a toString that prints both fields.
 */
package flc.ast.bean;

public class HomeBean {
    public String homeName;
    public int homeIcon;

    public int getHomeIcon() {
        return homeIcon;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeIcon(int homeIcon) {
        this.homeIcon = homeIcon;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    @Override
    public String toString() {
        return "HomeBean{" +
                "homeName='" + homeName + '\'' +
                ", homeIcon=" + homeIcon +
                '}';
    }
}
