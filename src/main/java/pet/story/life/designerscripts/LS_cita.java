/*
 * Lays out a list row. panellista is 98% of the width with a 1% left margin. label2 sits at its
 * top beside the editarelemento and deleteelemento buttons, lblcontent spans the row beneath, and
 * panellista's height is derived last from those two labels.
 */
package pet.story.life.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_cita {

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
// Worked example: width 1000 gives panellista 980; with buttons 60 wide, label2 is 980-20-120 =
// 840. label2 then starts at 10, edit at 850 and delete at 910, and delete ends at 970, leaving 1%
// on each side.
viewmap.get("label2").vw.setWidth((int)(viewmap.get("panellista").vw.getWidth()-width*1.0*0.02-viewmap.get("editarelemento").vw.getWidth()-viewmap.get("deleteelemento").vw.getWidth()));
// label2 and lblcontent heights are fixed at 40 and 60 times scale, independent of the screen
// height.
viewmap.get("label2").vw.setHeight((int)(scale*40.0));
viewmap.get("lblcontent").vw.setTop((int)(viewmap.get("label2").vw.getTop()+viewmap.get("label2").vw.getHeight()));
viewmap.get("lblcontent").vw.setLeft(viewmap.get("label2").vw.getLeft());
viewmap.get("lblcontent").vw.setWidth((int)(viewmap.get("panellista").vw.getWidth()-width*1.0*0.02));
viewmap.get("lblcontent").vw.setHeight((int)(scale*60.0));
viewmap.get("editarelemento").vw.setTop(viewmap.get("label2").vw.getTop());
viewmap.get("editarelemento").vw.setLeft((int)(viewmap.get("label2").vw.getLeft()+viewmap.get("label2").vw.getWidth()));
viewmap.get("editarelemento").vw.setHeight(viewmap.get("label2").vw.getHeight());
viewmap.get("deleteelemento").vw.setTop(viewmap.get("editarelemento").vw.getTop());
viewmap.get("deleteelemento").vw.setLeft((int)(viewmap.get("editarelemento").vw.getLeft()+viewmap.get("editarelemento").vw.getWidth()));
viewmap.get("deleteelemento").vw.setHeight(viewmap.get("editarelemento").vw.getHeight());
// Must run last, after both label heights are set; it adds 2% of the height as padding.
viewmap.get("panellista").vw.setHeight((int)(viewmap.get("label2").vw.getHeight()+viewmap.get("lblcontent").vw.getHeight()+height*1.0*0.02));
}
}
