/*
 * Contract for map objects: drawY gives a sort key, drawElement paints, and isFly flags flying
 * ones.
 */
package wt.framework.element;

/**
 * @Description:地图移动时的物件，用于在前后排序
 */
public interface MapElement {
    public float drawY();
    public void drawElement();
    boolean isFly();

}
