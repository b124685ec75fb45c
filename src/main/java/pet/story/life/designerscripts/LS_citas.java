/*
 * Splits the screen into panel (top 88%) and panelbanner2 (bottom 12%), then fills panel with a
 * header row of volver and titulo, the elementos view and addelementos under it. titulo takes the
 * rest of panel's width after volver and copies volver's height and text size. elementos gets
 * whatever height remains, so panelbanner2, volver and addelementos must be sized before it.
 */
package pet.story.life.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_citas {

public static void LS_general(BA ba, View parent,
    LayoutValues lv, Map props,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> viewmap,
    int width,int height,float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(viewmap);
viewmap.get("panel").vw.setTop((int)(0));
viewmap.get("panel").vw.setLeft((int)(0));
viewmap.get("panel").vw.setWidth((int)(width*1.0));
viewmap.get("panel").vw.setHeight((int)(height*1.0*0.88));
viewmap.get("panelbanner2").vw.setHeight((int)(height*1.0*0.12));
viewmap.get("panelbanner2").vw.setWidth((int)(width*1.0));
viewmap.get("panelbanner2").vw.setTop((int)(viewmap.get("panel").vw.getTop()+viewmap.get("panel").vw.getHeight()));
viewmap.get("panelbanner2").vw.setLeft((int)(0));
viewmap.get("volver").vw.setTop((int)(0));
viewmap.get("volver").vw.setLeft((int)(0));
viewmap.get("titulo").vw.setTop((int)(0));
viewmap.get("titulo").vw.setLeft((int)(viewmap.get("volver").vw.getLeft()+viewmap.get("volver").vw.getWidth()));
viewmap.get("titulo").vw.setWidth((int)(viewmap.get("panel").vw.getWidth()-viewmap.get("volver").vw.getWidth()));
viewmap.get("titulo").vw.setHeight(viewmap.get("volver").vw.getHeight());
((LayoutBuilder.DesignerTextSizeMethod)(viewmap.get("titulo").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(viewmap.get("volver").vw)).getTextSize());
viewmap.get("elementos").vw.setTop((int)(viewmap.get("volver").vw.getTop()+viewmap.get("volver").vw.getHeight()));
// For example, height 1000, banner 120, volver 80 and addelementos 60 give elementos
// 1000-20-60-80-120 = 720, spanning 80 to 800.
viewmap.get("elementos").vw.setHeight((int)(height*1.0-height*0.02-viewmap.get("addelementos").vw.getHeight()-viewmap.get("volver").vw.getHeight()-viewmap.get("panelbanner2").vw.getHeight()));
viewmap.get("elementos").vw.setWidth((int)(width*1.0));
// Right-aligns addelementos at 99% of the width. Its top follows elementos with a 1% gap: with the
// numbers above it spans 810 to 870, ending 10 above the banner at 880.
viewmap.get("addelementos").vw.setLeft((int)(width*0.99-viewmap.get("addelementos").vw.getWidth()));
viewmap.get("addelementos").vw.setTop((int)(viewmap.get("elementos").vw.getTop()+viewmap.get("elementos").vw.getHeight()+height*1.0*0.01));
}
}
