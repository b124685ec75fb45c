/*
 * Lays out one list row: a title line with three buttons to its right, a content label under the
 * title, and a date label under the buttons, all inside panellista. The row's height is derived
 * last from its children. Horizontal positions are chained left to right, so each view's Left is
 * computed from the view before it. panellista's width feeds the title width that the other
 * horizontal values depend on. Heights use the density factor scale rather than a screen
 * percentage, except for the row's bottom padding.
 */
package pet.story.life.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

/**
 * Holds only the static layout routine for the row and keeps no state between calls.
 */
public class LS_vacuna {

    /**
     * Example with width 500, height 800, scale 2 and three buttons 40 wide each: panellista is
     * 490 wide at left 5, and label2 is 490-10-120 = 360 wide at left 5, top 8 and 80 high. The
     * buttons start at 365, 405 and 445 and end at 485, which leaves a 1%x right margin.
     * lblcontent sits at top 88 and is 160 high, and fechaavisovacuna is 120 wide at left 365.
     * panellista becomes 80+160+16 = 256 high. Any missing key makes Map.get return null and the
     * call throw.
     */
    public static void LS_general(BA ba, android.view.View logicalParent, anywheresoftware.b4a.keywords.LayoutValues LV,
                                  Map prop, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerViews,
                                  int width, int height, float scale) throws Exception{
                                
// Sets the scale rate on LayoutBuilder before the scaling pass on the next line runs.
LayoutBuilder.setScaleRate(0.3d);
		// The script never sets the button widths, so the values left by this scaling step decide
		// how much room label2 gets. A wider button shrinks label2, lblcontent and
		// fechaavisovacuna's left offset by the same amount.
		LayoutBuilder.scaleAll(designerViews);

// panellista.Width=100%x*0.98
designerViews.get("panellista").vw.setWidth((int)(width*0.98d));
// panellista.Left=100%x*0.01
designerViews.get("panellista").vw.setLeft((int)(width*0.01d));
// label2.Top=100%y*0.01
designerViews.get("label2").vw.setTop((int)(height*0.01d));
// label2.Left=100%x*0.01
designerViews.get("label2").vw.setLeft((int)(width*0.01d));
// label2.Width=panellista.Width-100%x*0.02-proximavacuna.Width-editarelemento.Width-deleteelemento.Width
designerViews.get("label2").vw.setWidth((int)(designerViews.get("panellista").vw.getWidth()-width*0.02d-designerViews.get("proximavacuna").vw.getWidth()-designerViews.get("editarelemento").vw.getWidth()-designerViews.get("deleteelemento").vw.getWidth()));
// label2.Height=40*scale
designerViews.get("label2").vw.setHeight((int)(40d*scale));
// lblcontent.Top=label2.Top+label2.Height
designerViews.get("lblcontent").vw.setTop((int)(designerViews.get("label2").vw.getTop()+designerViews.get("label2").vw.getHeight()));
// lblcontent.Left=label2.Left
designerViews.get("lblcontent").vw.setLeft((int)(designerViews.get("label2").vw.getLeft()));
// lblcontent.Width=label2.Width
designerViews.get("lblcontent").vw.setWidth((int)(designerViews.get("label2").vw.getWidth()));
// lblcontent.Height=80*scale
designerViews.get("lblcontent").vw.setHeight((int)(80d*scale));
// fechaavisovacuna.Top=lblcontent.Top
designerViews.get("fechaavisovacuna").vw.setTop((int)(designerViews.get("lblcontent").vw.getTop()));
// fechaavisovacuna.Left=lblcontent.Left+lblcontent.Width
designerViews.get("fechaavisovacuna").vw.setLeft((int)(designerViews.get("lblcontent").vw.getLeft()+designerViews.get("lblcontent").vw.getWidth()));
// fechaavisovacuna.Width=proximavacuna.Width+editarelemento.Width+deleteelemento.Width
designerViews.get("fechaavisovacuna").vw.setWidth((int)(designerViews.get("proximavacuna").vw.getWidth()+designerViews.get("editarelemento").vw.getWidth()+designerViews.get("deleteelemento").vw.getWidth()));
// fechaavisovacuna.Height=lblcontent.Height
designerViews.get("fechaavisovacuna").vw.setHeight((int)(designerViews.get("lblcontent").vw.getHeight()));
// proximavacuna.Top=label2.Top
designerViews.get("proximavacuna").vw.setTop((int)(designerViews.get("label2").vw.getTop()));
// proximavacuna.Left=label2.Left+label2.Width
designerViews.get("proximavacuna").vw.setLeft((int)(designerViews.get("label2").vw.getLeft()+designerViews.get("label2").vw.getWidth()));
// proximavacuna.Height=label2.Height
designerViews.get("proximavacuna").vw.setHeight((int)(designerViews.get("label2").vw.getHeight()));
// editarelemento.Top=label2.Top
designerViews.get("editarelemento").vw.setTop((int)(designerViews.get("label2").vw.getTop()));
// editarelemento.Left=proximavacuna.Left+proximavacuna.Width
designerViews.get("editarelemento").vw.setLeft((int)(designerViews.get("proximavacuna").vw.getLeft()+designerViews.get("proximavacuna").vw.getWidth()));
// editarelemento.Height=label2.Height
designerViews.get("editarelemento").vw.setHeight((int)(designerViews.get("label2").vw.getHeight()));
// deleteelemento.Top=editarelemento.Top
designerViews.get("deleteelemento").vw.setTop((int)(designerViews.get("editarelemento").vw.getTop()));
// deleteelemento.Left=editarelemento.Left+editarelemento.Width
designerViews.get("deleteelemento").vw.setLeft((int)(designerViews.get("editarelemento").vw.getLeft()+designerViews.get("editarelemento").vw.getWidth()));
// deleteelemento.Height=editarelemento.Height
designerViews.get("deleteelemento").vw.setHeight((int)(designerViews.get("editarelemento").vw.getHeight()));
// panellista.Height=label2.Height+lblcontent.Height+100%y*0.02
designerViews.get("panellista").vw.setHeight((int)(designerViews.get("label2").vw.getHeight()+designerViews.get("lblcontent").vw.getHeight()+height*0.02d));
}
}
