/*
 * Lays out a single-row list item. label2 and deleteelemento share one row inside panellista,
 * which is 98% of the width, and panellista's height is derived from label2.
 */
package pet.story.life.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_desparasitacion {

public static void LS_general(BA ba, View parent,
    LayoutValues lv, Map props,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> viewmap,
    int width,int height,float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(viewmap);
viewmap.get("panellista").vw.setWidth((int)(width*1.0*0.98));
viewmap.get("panellista").vw.setLeft((int)(width*1.0*0.01));
viewmap.get("label2").vw.setTop((int)(height*1.0*0.01));
viewmap.get("label2").vw.setLeft((int)(width*1.0*0.01));
// label2 fills the row except for the delete button and 2% of the width. For example, width 1000
// and a 60-wide button give 980-20-60 = 900, so the button ends 1% short of panellista's width.
viewmap.get("label2").vw.setWidth((int)(viewmap.get("panellista").vw.getWidth()-width*1.0*0.02-viewmap.get("deleteelemento").vw.getWidth()));
viewmap.get("label2").vw.setHeight((int)(scale*40.0));
viewmap.get("deleteelemento").vw.setTop(viewmap.get("label2").vw.getTop());
viewmap.get("deleteelemento").vw.setLeft((int)(viewmap.get("label2").vw.getLeft()+viewmap.get("label2").vw.getWidth()));
viewmap.get("deleteelemento").vw.setHeight(viewmap.get("label2").vw.getHeight());
// Depends on label2's height being set earlier; 2% of the height is added as padding.
viewmap.get("panellista").vw.setHeight((int)(viewmap.get("label2").vw.getHeight()+height*1.0*0.02));
}
}
