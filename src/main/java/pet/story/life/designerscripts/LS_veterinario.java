/*
 * Lays out a menu screen: a panel holding a two-by-two grid of equal buttons, with an information
 * area below them spanning both columns. The routine auto-scales views first. It then derives each
 * cell's size from panel's width and vacunas' height, so panel and vacunas must be set before the
 * other cells. informacion's height is what remains of panel after the two rows and the gaps.
 */
package pet.story.life.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

/**
 * Holds only the static layout routine and keeps no fields.
 */
public class LS_veterinario {

    /**
     * Example with width 600 and height 1000: panel is 588 wide at left 6 and 850 high. vacunas is
     * at top 10, left 6, 294-12 = 282 wide and 120 high. tratamientos is at top 140, citas at left
     * 6+282+12 = 300, ending at 582, and desparasitacion at top 140 under citas. informacion sits
     * at top 270, 588-12 = 576 wide and 850-120-120-40 = 570 high, ending at 840. A missing view
     * makes Map.get return null and the call throw.
     */
    public static void LS_general(BA ba, android.view.View logicalParent, anywheresoftware.b4a.keywords.LayoutValues LV,
                                  Map prop, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerViews,
                                  int width, int height, float scale) throws Exception{
                                
// The rate goes on LayoutBuilder before the scaling pass that follows uses it.
LayoutBuilder.setScaleRate(0.3d);
		// Runs first, but every cell's position and size below is then overwritten by the script,
		// so scaled sizes here matter only for properties the script leaves alone.
		LayoutBuilder.scaleAll(designerViews);

// panel.Top=0
designerViews.get("panel").vw.setTop((int)(0d));
// panel.Left=100%x*0.01
designerViews.get("panel").vw.setLeft((int)(width*0.01d));
// panel.Width=100%x*0.98
designerViews.get("panel").vw.setWidth((int)(width*0.98d));
// panel.Height=100%y*0.85
designerViews.get("panel").vw.setHeight((int)(height*0.85d));
// vacunas.Top=100%y*0.01
designerViews.get("vacunas").vw.setTop((int)(height*0.01d));
// vacunas.Left=100%x*0.01
designerViews.get("vacunas").vw.setLeft((int)(width*0.01d));
// vacunas.Width=panel.Width/2-100%x*0.02
designerViews.get("vacunas").vw.setWidth((int)(designerViews.get("panel").vw.getWidth()/2d-width*0.02d));
// vacunas.Height=100%y*0.12
designerViews.get("vacunas").vw.setHeight((int)(height*0.12d));
// tratamientos.Top=vacunas.Top+vacunas.Height+100%y*0.01
designerViews.get("tratamientos").vw.setTop((int)(designerViews.get("vacunas").vw.getTop()+designerViews.get("vacunas").vw.getHeight()+height*0.01d));
// tratamientos.Left=vacunas.Left
designerViews.get("tratamientos").vw.setLeft((int)(designerViews.get("vacunas").vw.getLeft()));
// tratamientos.Width=panel.Width/2-100%x*0.02
designerViews.get("tratamientos").vw.setWidth((int)(designerViews.get("panel").vw.getWidth()/2d-width*0.02d));
// tratamientos.Height=vacunas.Height
designerViews.get("tratamientos").vw.setHeight((int)(designerViews.get("vacunas").vw.getHeight()));
// citas.Top=vacunas.Top
designerViews.get("citas").vw.setTop((int)(designerViews.get("vacunas").vw.getTop()));
// citas.Left=vacunas.Left+vacunas.Width+100%x*0.02
designerViews.get("citas").vw.setLeft((int)(designerViews.get("vacunas").vw.getLeft()+designerViews.get("vacunas").vw.getWidth()+width*0.02d));
// citas.Width=panel.Width/2-100%x*0.02
designerViews.get("citas").vw.setWidth((int)(designerViews.get("panel").vw.getWidth()/2d-width*0.02d));
// citas.Height=vacunas.Height
designerViews.get("citas").vw.setHeight((int)(designerViews.get("vacunas").vw.getHeight()));
// desparasitacion.Top=citas.Top+vacunas.Height+100%y*0.01
designerViews.get("desparasitacion").vw.setTop((int)(designerViews.get("citas").vw.getTop()+designerViews.get("vacunas").vw.getHeight()+height*0.01d));
// desparasitacion.Left=citas.Left
designerViews.get("desparasitacion").vw.setLeft((int)(designerViews.get("citas").vw.getLeft()));
// desparasitacion.Width=panel.Width/2-100%x*0.02
designerViews.get("desparasitacion").vw.setWidth((int)(designerViews.get("panel").vw.getWidth()/2d-width*0.02d));
// desparasitacion.Height=vacunas.Height
designerViews.get("desparasitacion").vw.setHeight((int)(designerViews.get("vacunas").vw.getHeight()));
// informacion.Top=tratamientos.Top+tratamientos.Height+100%y*0.01
designerViews.get("informacion").vw.setTop((int)(designerViews.get("tratamientos").vw.getTop()+designerViews.get("tratamientos").vw.getHeight()+height*0.01d));
// informacion.Left=vacunas.Left
designerViews.get("informacion").vw.setLeft((int)(designerViews.get("vacunas").vw.getLeft()));
// informacion.Width=panel.Width-100%x*0.02
designerViews.get("informacion").vw.setWidth((int)(designerViews.get("panel").vw.getWidth()-width*0.02d));
// informacion.Height=panel.Height-desparasitacion.Height-citas.Height-100%y*0.04
designerViews.get("informacion").vw.setHeight((int)(designerViews.get("panel").vw.getHeight()-designerViews.get("desparasitacion").vw.getHeight()-designerViews.get("citas").vw.getHeight()-height*0.04d));
}
}
