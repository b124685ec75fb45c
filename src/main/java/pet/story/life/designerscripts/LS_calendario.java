/*
 * Positions a calendar screen's views from the screen size. Every view in viewmap is first scaled
 * at rate 0.3, and the explicit settings that follow override those values. panelcalendario gets
 * 98% of the width and 85% of the height. Three rows are then stacked with 1% of the height
 * between them: prevyear, txtyear and nextyear side by side; prevmonth, lblmonthyear and
 * nextmonth, which reuse the year row's lefts and widths; and the seven lblday labels. Each row's
 * top is read back from the row above, so the statements must run in this order.
 */
package pet.story.life.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_calendario {

public static void LS_general(BA ba, View parent,
    LayoutValues lv, Map props,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> viewmap,
    int width,int height,float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(viewmap);
viewmap.get("panelcalendario").vw.setHeight((int)(height*0.85));
viewmap.get("panelcalendario").vw.setWidth((int)(width*1.0*0.98));
viewmap.get("panelcalendario").vw.setTop((int)(0));
viewmap.get("panelcalendario").vw.setLeft((int)(width*1.0*0.01));
// txtyear takes what is left of panelcalendario after both year buttons and 8% of the width. For
// example, width 1000 and buttons 100 wide give 980-80-100-100 = 700, so the row that starts at 40
// ends at 940.
viewmap.get("txtyear").vw.setWidth((int)(viewmap.get("panelcalendario").vw.getWidth()-(width*1.0*0.08)-viewmap.get("nextyear").vw.getWidth()-viewmap.get("prevyear").vw.getWidth()));
viewmap.get("prevyear").vw.setLeft((int)(width*1.0*0.04));
viewmap.get("prevyear").vw.setTop((int)(height*1.0*0.01));
viewmap.get("txtyear").vw.setTop(viewmap.get("prevyear").vw.getTop());
viewmap.get("nextyear").vw.setTop(viewmap.get("prevyear").vw.getTop());
viewmap.get("txtyear").vw.setLeft((int)(viewmap.get("prevyear").vw.getLeft()+viewmap.get("prevyear").vw.getWidth()));
viewmap.get("nextyear").vw.setLeft((int)(viewmap.get("txtyear").vw.getLeft()+viewmap.get("txtyear").vw.getWidth()));
viewmap.get("prevmonth").vw.setLeft(viewmap.get("prevyear").vw.getLeft());
viewmap.get("prevmonth").vw.setTop((int)(viewmap.get("prevyear").vw.getTop()+viewmap.get("prevyear").vw.getHeight()+height*1.0*0.01));
viewmap.get("lblmonthyear").vw.setLeft(viewmap.get("txtyear").vw.getLeft());
viewmap.get("lblmonthyear").vw.setTop(viewmap.get("prevmonth").vw.getTop());
// lblmonthyear copies txtyear's width, so this line must come after txtyear's width is computed.
viewmap.get("lblmonthyear").vw.setWidth(viewmap.get("txtyear").vw.getWidth());
viewmap.get("nextmonth").vw.setLeft((int)(viewmap.get("lblmonthyear").vw.getLeft()+viewmap.get("lblmonthyear").vw.getWidth()));
viewmap.get("nextmonth").vw.setTop(viewmap.get("prevmonth").vw.getTop());
// Weekday labels share one row below the month navigation
viewmap.get("lblday1").vw.setTop((int)(viewmap.get("prevmonth").vw.getTop()+viewmap.get("prevmonth").vw.getHeight()+height*1.0*0.01));
// lblday2 to lblday7 copy lblday1's top, so lblday1 must be set first; their lefts and widths keep
// the scaled values.
viewmap.get("lblday2").vw.setTop(viewmap.get("lblday1").vw.getTop());
viewmap.get("lblday3").vw.setTop(viewmap.get("lblday1").vw.getTop());
viewmap.get("lblday4").vw.setTop(viewmap.get("lblday1").vw.getTop());
viewmap.get("lblday5").vw.setTop(viewmap.get("lblday1").vw.getTop());
viewmap.get("lblday6").vw.setTop(viewmap.get("lblday1").vw.getTop());
viewmap.get("lblday7").vw.setTop(viewmap.get("lblday1").vw.getTop());
}
}
