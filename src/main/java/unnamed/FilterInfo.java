/*
 * Plain data for one filter. isSelected is the flag the grid's click handler rewrites.
 */
package unnamed;

public class FilterInfo {
    public int filterId;
    public String name;
    // asset路径或者http网络路径
    public String icon;
    public boolean isSelected;
    public boolean isRecommend;
}
