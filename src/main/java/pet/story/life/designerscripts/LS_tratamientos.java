/*
 * Lays out a screen with a top bar, a list area, an add button and a bottom strip by setting pixel
 * positions and sizes on named views, based on the given width and height. The single method first
 * auto-scales every view. It then applies the designer statements in order, and many of them read
 * values that an earlier statement has just written.
 */
package pet.story.life.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

/**
 * Holds only the static layout routine and keeps no fields of its own.
 */
public class LS_tratamientos {

    /**
     * Every key read here must exist in designerViews, or Map.get returns null and the call
     * throws. Example with width 600, height 1000, volver 50 high and addelementos 60 high after
     * scaling: panel is 880 high, and panelbanner2 starts at 880 and is 120 high. elementos starts
     * at 50 and is 1000-20-60-50-120 = 750 high. addelementos then sits at top 810, ends at 870
     * just above the banner, and its left is 594 minus its own width. The int casts drop
     * fractions.
     */
    public static void LS_general(BA ba, android.view.View logicalParent, anywheresoftware.b4a.keywords.LayoutValues LV,
                                  Map prop, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerViews,
                                  int width, int height, float scale) throws Exception{
                                
// The rate is set on LayoutBuilder before scaleAll runs on the next line, so the scaling step
// works with 0.3.
LayoutBuilder.setScaleRate(0.3d);
		// Runs ahead of every statement below. The script never sets volver's size or
		// addelementos' size, so those values come from this step, and the title, list and button
		// formulas read them.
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
