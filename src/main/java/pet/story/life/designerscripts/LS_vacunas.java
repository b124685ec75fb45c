/*
 * Lays out a screen with a back button and title across the top, a list area, an add button near
 * the bottom right and a banner strip at the foot, all sized from the given width and height. The
 * routine auto-scales all views first, then runs the designer statements in order. Later
 * statements read tops, heights and widths written by earlier ones or left by scaling.
 */
package pet.story.life.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

/**
 * Holds only the static layout routine and keeps no fields.
 */
public class LS_vacunas {

    /**
     * Example with width 720, height 1280, and volver and addelementos each 64 high: panel gets
     * (int)1126.4 = 1126, and panelbanner2 gets 153 at top 1126, so truncation leaves 1 px unused.
     * elementos is (int)(1280-25.6-64-64-153) = 973 high from top 64. addelementos lands at top
     * (int)1049.8 = 1049, and its left is 712.8 minus its width, truncated. A view missing from
     * designerViews makes Map.get return null and the call throw.
     */
    public static void LS_general(BA ba, android.view.View logicalParent, anywheresoftware.b4a.keywords.LayoutValues LV,
                                  Map prop, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerViews,
                                  int width, int height, float scale) throws Exception{
                                
// The rate is set before the scaling pass below uses LayoutBuilder.
LayoutBuilder.setScaleRate(0.3d);
		// Must come before the statements below, because volver's width, height and text size and
		// addelementos' size are never set by the script. They keep whatever this step produced.
		LayoutBuilder.scaleAll(designerViews);

// panel.Top=0
designerViews.get("panel").vw.setTop((int)(0d));
// panel.Left=0
designerViews.get("panel").vw.setLeft((int)(0d));
// panel.Width=100%x*1
designerViews.get("panel").vw.setWidth((int)(width*1.0d));
// panel.Height=100%y*0.88
designerViews.get("panel").vw.setHeight((int)(height*0.88d));
// panelbanner2.Height=100%y*0.12
designerViews.get("panelbanner2").vw.setHeight((int)(height*0.12d));
// panelbanner2.Width=100%x*1
designerViews.get("panelbanner2").vw.setWidth((int)(width*1.0d));
// panelbanner2.Top=panel.Top+panel.Height
designerViews.get("panelbanner2").vw.setTop((int)(designerViews.get("panel").vw.getTop()+designerViews.get("panel").vw.getHeight()));
// panelbanner2.Left=0
designerViews.get("panelbanner2").vw.setLeft((int)(0d));
// volver.Top=0
designerViews.get("volver").vw.setTop((int)(0d));
// volver.Left=0
designerViews.get("volver").vw.setLeft((int)(0d));
// titulo.Top=0
designerViews.get("titulo").vw.setTop((int)(0d));
// titulo.Left=volver.Left+volver.Width
designerViews.get("titulo").vw.setLeft((int)(designerViews.get("volver").vw.getLeft()+designerViews.get("volver").vw.getWidth()));
// titulo.Width=panel.Width-volver.Width
designerViews.get("titulo").vw.setWidth((int)(designerViews.get("panel").vw.getWidth()-designerViews.get("volver").vw.getWidth()));
// titulo.Height=volver.Height
designerViews.get("titulo").vw.setHeight((int)(designerViews.get("volver").vw.getHeight()));
// titulo.TextSize=volver.TextSize
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod) designerViews.get("titulo").vw).setTextSize(((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod) designerViews.get("volver").vw).getTextSize());
// elementos.Top=volver.Top+volver.Height
designerViews.get("elementos").vw.setTop((int)(designerViews.get("volver").vw.getTop()+designerViews.get("volver").vw.getHeight()));
// elementos.Height=100%y*1-(100%y*0.02)-addelementos.Height-volver.Height-panelbanner2.Height
designerViews.get("elementos").vw.setHeight((int)(height*1.0d-(height*0.02d)-designerViews.get("addelementos").vw.getHeight()-designerViews.get("volver").vw.getHeight()-designerViews.get("panelbanner2").vw.getHeight()));
// elementos.Width=100%x*1
designerViews.get("elementos").vw.setWidth((int)(width*1.0d));
// addelementos.Left=(100%x*1)*0.99-addelementos.Width
designerViews.get("addelementos").vw.setLeft((int)((width*1.0d)*0.99d-designerViews.get("addelementos").vw.getWidth()));
// addelementos.Top=elementos.Top+elementos.Height+100%y*0.01
designerViews.get("addelementos").vw.setTop((int)(designerViews.get("elementos").vw.getTop()+designerViews.get("elementos").vw.getHeight()+height*0.01d));
}
}
