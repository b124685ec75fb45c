/*
 * Lays out one list item inside a full-width panel: a title label with edit and delete buttons at
 * its right, a content label 38% of the screen height tall beneath it, and a scroll view 40% tall
 * below that. The panel's height is set last from the three row heights, so that line must stay
 * after them; the panel's top is never set here and keeps the value scaleAll gives it.
 */
package pet.story.life.designerscripts;

public class LS_elemento {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View vw, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panellista").vw.setWidth((int)((1d)*width));


views.get("panellista").vw.setLeft((int)((0d)*width));


views.get("label2").vw.setTop((int)((0d)*height));

views.get("label2").vw.setLeft((int)((0.01d)*width));

// Reserves a 3% margin plus editarelemento's and deleteelemento's widths on label2's row.
views.get("label2").vw.setWidth((int)((views.get("panellista").vw.getWidth())-(0.03d*width)-(views.get("editarelemento").vw.getWidth())-(views.get("deleteelemento").vw.getWidth())));

views.get("label2").vw.setHeight((int)((scale)*40d));

views.get("lblcontent").vw.setTop((int)((views.get("label2").vw.getTop())+(views.get("label2").vw.getHeight())));

views.get("lblcontent").vw.setLeft((views.get("label2").vw.getLeft()));

views.get("lblcontent").vw.setWidth((int)((views.get("panellista").vw.getWidth())-(0.02d*width)));

views.get("lblcontent").vw.setHeight((int)((0.38d)*height));

views.get("editarelemento").vw.setTop((views.get("label2").vw.getTop()));

// The two buttons are chained rightward from label2's right edge, so label2's width must already
// be final.
views.get("editarelemento").vw.setLeft((views.get("label2").vw.getLeft())+(views.get("label2").vw.getWidth()));

views.get("editarelemento").vw.setHeight((views.get("label2").vw.getHeight()));

views.get("deleteelemento").vw.setTop((views.get("editarelemento").vw.getTop()));

views.get("deleteelemento").vw.setLeft((views.get("editarelemento").vw.getLeft())+(views.get("editarelemento").vw.getWidth()));

views.get("deleteelemento").vw.setHeight((views.get("editarelemento").vw.getHeight()));

views.get("scrollview1").vw.setTop((int)((views.get("lblcontent").vw.getTop())+(views.get("lblcontent").vw.getHeight())));

views.get("scrollview1").vw.setLeft((views.get("label2").vw.getLeft()));

views.get("scrollview1").vw.setWidth((int)((views.get("panellista").vw.getWidth())-(0.02d*width)));

views.get("scrollview1").vw.setHeight((int)(0.4d*height));

// With height 1000 and scale 2 the panel becomes 80 + 380 + 400 = 860 tall, exactly enclosing the
// stacked rows.
views.get("panellista").vw.setHeight((int)((views.get("label2").vw.getHeight())+(views.get("lblcontent").vw.getHeight())+(views.get("scrollview1").vw.getHeight())));

}
}
