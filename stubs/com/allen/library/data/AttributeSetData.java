// Stand-in for SuperTextView (com.allen.library), which no registry serves: the shape a view is drawn with.
package com.allen.library.data;

public class AttributeSetData {
    /** 0 leaves the shape unfilled; a stroke colour of 0 draws no border. */
    public int solidColor;
    public int strokeColor;
    public float cornersRadius;
}
