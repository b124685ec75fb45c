/*
 * Lays out a calendar-day screen: a list panel fills the top 87% and a banner panel the remaining
 * 13% beneath it, with a header row, a label row with two buttons, a text area and a scroll view
 * stacked inside the list area. setScaleRate must come before scaleAll, which applies that rate to
 * every view, and the explicit settings that follow override what scaleAll produced. Most
 * placements read sizes set by earlier lines, so the statements cannot be reordered freely.
 */
package pet.story.life.designerscripts;

public class LS_diadecalendario {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View vw, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panellista").vw.setHeight((int)((0.87d)*height));

views.get("panellista").vw.setWidth((int)((1d)*width));


views.get("panellista").vw.setLeft((int)((0d)*width));

views.get("panellista").vw.setTop((int)((0d)*height));


views.get("panelbanner").vw.setHeight((int)((0.13d)*height));

views.get("panelbanner").vw.setWidth((int)((1d)*width));


// The banner starts at the list panel's bottom edge; with height 1000 that is 0 + 870.
views.get("panelbanner").vw.setTop((int)((views.get("panellista").vw.getTop())+(views.get("panellista").vw.getHeight())));

views.get("panelbanner").vw.setLeft((int)((0d)*width));


views.get("volver").vw.setTop((int)((0d)*height));

views.get("volver").vw.setLeft((int)((0d)*width));


views.get("titulo").vw.setTop((int)((0d)*height));

// The title fills the header row to the right of volver, whose size is never set here and so comes
// from scaleAll.
views.get("titulo").vw.setLeft((int)((views.get("volver").vw.getLeft())+(views.get("volver").vw.getWidth())));

views.get("titulo").vw.setWidth((int)((1d)*width-(views.get("volver").vw.getWidth())));

views.get("titulo").vw.setHeight((views.get("volver").vw.getHeight()));

((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("titulo").vw).setTextSize(((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("volver").vw).getTextSize());

views.get("label2").vw.setHeight((int)((scale)*40d));

// With height 1000, scale 2 and a volver height of 100, this row starts at 0 + 100 + 10 = 110 and
// is 80 tall.
views.get("label2").vw.setTop((int)((views.get("titulo").vw.getTop())+(views.get("titulo").vw.getHeight())+(0.01d*height)));

views.get("label2").vw.setLeft((int)((0.01d)*width));

// guardarhoy and deletehoy keep the widths scaleAll gave them, which are read here so both buttons
// fit on label2's row after it.
views.get("label2").vw.setWidth((int)((views.get("panellista").vw.getWidth())-(0.02d*width)-(views.get("guardarhoy").vw.getWidth())-(views.get("deletehoy").vw.getWidth())));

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

// Takes what is left of the list panel after the header, label row, text area and a 2% margin;
// continuing the example, 870 - 80 - 250 - 20 - 100 = 420, starting at 440.
views.get("scrollviewhoy").vw.setHeight((int)((views.get("panellista").vw.getHeight())-(views.get("label2").vw.getHeight())-(views.get("textohoy").vw.getHeight())-(0.02d*height)-(views.get("titulo").vw.getHeight())));

}
}
