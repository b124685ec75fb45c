/*
 * Lays out a day-entry form inside a list panel covering 85% of the height and 98% of the width: a
 * label row with two buttons at its right, a text area 25% of the height tall beneath it, and a
 * scroll view taking the rest. Placements after scaleAll read values set by earlier lines or left
 * by scaleAll, such as the buttons' widths, so the order matters.
 */
package pet.story.life.designerscripts;

public class LS_hoy {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View vw, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panellista").vw.setHeight((int)((0.85d)*height));

views.get("panellista").vw.setWidth((int)((0.98d)*width));


views.get("panellista").vw.setLeft((int)((0.01d)*width));


views.get("label2").vw.setTop((int)((0.01d)*height));

views.get("label2").vw.setLeft((int)((0.01d)*width));

// With width 720 the panel is 705 wide, so label2 gets 705 - 14.4 minus both button widths,
// truncated to an int.
views.get("label2").vw.setWidth((int)((views.get("panellista").vw.getWidth())-(0.02d*width)-(views.get("guardarhoy").vw.getWidth())-(views.get("deletehoy").vw.getWidth())));

views.get("label2").vw.setHeight((int)((scale)*40d));

views.get("textohoy").vw.setTop((views.get("label2").vw.getTop())+(views.get("label2").vw.getHeight()));

views.get("textohoy").vw.setLeft((views.get("label2").vw.getLeft()));

views.get("textohoy").vw.setWidth((int)((views.get("panellista").vw.getWidth())-(0.02d*width)));

views.get("textohoy").vw.setHeight((int)((0.25d)*height));

views.get("guardarhoy").vw.setTop((views.get("label2").vw.getTop()));

views.get("guardarhoy").vw.setLeft((views.get("label2").vw.getLeft())+(views.get("label2").vw.getWidth()));

views.get("guardarhoy").vw.setHeight((views.get("label2").vw.getHeight()));

views.get("deletehoy").vw.setTop((views.get("guardarhoy").vw.getTop()));

views.get("deletehoy").vw.setLeft((views.get("guardarhoy").vw.getLeft())+(views.get("guardarhoy").vw.getWidth()));

views.get("deletehoy").vw.setHeight((views.get("guardarhoy").vw.getHeight()));

views.get("scrollviewhoy").vw.setTop((int)((views.get("textohoy").vw.getTop())+(views.get("textohoy").vw.getHeight())));

views.get("scrollviewhoy").vw.setLeft((views.get("label2").vw.getLeft()));

views.get("scrollviewhoy").vw.setWidth((int)((views.get("panellista").vw.getWidth())-(0.02d*width)));

// With height 1000 and scale 2, label2 sits at 10 and is 80 tall, textohoy runs from 90 for 250,
// and this view starts at 340 with a height of 850 - 80 - 250 - 20 = 500.
views.get("scrollviewhoy").vw.setHeight((int)((views.get("panellista").vw.getHeight())-(views.get("label2").vw.getHeight())-(views.get("textohoy").vw.getHeight())-(0.02d*height)));

}
}
