/*
 * Lays out an image viewer: a picture area across the full width, with a row of six equal-width
 * buttons beneath it. The routine auto-scales views first, then sizes the image, then gives every
 * button the width and top of menuprincipal. Only after that does it place the buttons left to
 * right, each Left taken from the previous button's Left plus Width plus a gap. This is why the
 * widths must be set before the Left chain starts.
 */
package pet.story.life.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

/**
 * Holds only the static layout routine and keeps no state.
 */
public class LS_verimagen {

    /**
     * Horizontal example with width 600: each button is (int)(522/6) = 87 wide. Lefts are 6, 111,
     * 204, 309, 402 and 507, with gaps of 3%x, 1%x, 3%x, 1%x and 3%x, so the last button ends at
     * 594. Six widths of 87%x plus 12%x of margins leave 1%x on the right. Vertical example with
     * height 1000 and menuprincipal 80 high: the image is 880 high and the buttons start at 900,
     * ending at 980. Odd widths truncate, so the right margin can grow by a few pixels.
     */
    public static void LS_general(BA ba, android.view.View logicalParent, anywheresoftware.b4a.keywords.LayoutValues LV,
                                  Map prop, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerViews,
                                  int width, int height, float scale) throws Exception{
                                
// Sets the scale rate on LayoutBuilder ahead of the scaling pass on the next line.
LayoutBuilder.setScaleRate(0.3d);
		// menuprincipal's height, which the image height formula subtracts, comes only from this
		// step. The script never sets any button height.
		LayoutBuilder.scaleAll(designerViews);

// imagen.Top=0
designerViews.get("imagen").vw.setTop((int)(0d));
// imagen.Height=100%y*1-menuprincipal.Height-100%y*0.04
designerViews.get("imagen").vw.setHeight((int)(height*1.0d-designerViews.get("menuprincipal").vw.getHeight()-height*0.04d));
// imagen.Width=100%x*1
designerViews.get("imagen").vw.setWidth((int)(width*1.0d));
// imagen.Left=0
designerViews.get("imagen").vw.setLeft((int)(0d));
// menuprincipal.Width=(100%x*0.87)/6
designerViews.get("menuprincipal").vw.setWidth((int)((width*0.87d)/6d));
// menuprincipal.Top=imagen.Top+imagen.Height+100%y*0.02
designerViews.get("menuprincipal").vw.setTop((int)(designerViews.get("imagen").vw.getTop()+designerViews.get("imagen").vw.getHeight()+height*0.02d));
// rotarderecha.Width=menuprincipal.Width
designerViews.get("rotarderecha").vw.setWidth((int)(designerViews.get("menuprincipal").vw.getWidth()));
// rotarderecha.Top=menuprincipal.Top
designerViews.get("rotarderecha").vw.setTop((int)(designerViews.get("menuprincipal").vw.getTop()));
// rotarizquierda.Top=menuprincipal.Top
designerViews.get("rotarizquierda").vw.setTop((int)(designerViews.get("menuprincipal").vw.getTop()));
// rotarizquierda.Width=menuprincipal.Width
designerViews.get("rotarizquierda").vw.setWidth((int)(designerViews.get("menuprincipal").vw.getWidth()));
// anterior.Top=menuprincipal.Top
designerViews.get("anterior").vw.setTop((int)(designerViews.get("menuprincipal").vw.getTop()));
// anterior.Width=menuprincipal.Width
designerViews.get("anterior").vw.setWidth((int)(designerViews.get("menuprincipal").vw.getWidth()));
// siguiente.Top=menuprincipal.Top
designerViews.get("siguiente").vw.setTop((int)(designerViews.get("menuprincipal").vw.getTop()));
// siguiente.Width=menuprincipal.Width
designerViews.get("siguiente").vw.setWidth((int)(designerViews.get("menuprincipal").vw.getWidth()));
// deleteimagen.Top=menuprincipal.Top
designerViews.get("deleteimagen").vw.setTop((int)(designerViews.get("menuprincipal").vw.getTop()));
// deleteimagen.Width=menuprincipal.Width
designerViews.get("deleteimagen").vw.setWidth((int)(designerViews.get("menuprincipal").vw.getWidth()));
// menuprincipal.Left=100%x*0.01
designerViews.get("menuprincipal").vw.setLeft((int)(width*0.01d));
// rotarizquierda.Left=menuprincipal.Left+menuprincipal.Width+100%x*0.03
designerViews.get("rotarizquierda").vw.setLeft((int)(designerViews.get("menuprincipal").vw.getLeft()+designerViews.get("menuprincipal").vw.getWidth()+width*0.03d));
// rotarderecha.Left=rotarizquierda.Left+rotarizquierda.Width+100%x*0.01
designerViews.get("rotarderecha").vw.setLeft((int)(designerViews.get("rotarizquierda").vw.getLeft()+designerViews.get("rotarizquierda").vw.getWidth()+width*0.01d));
// anterior.Left=rotarderecha.Left+rotarderecha.Width+100%x*0.03
designerViews.get("anterior").vw.setLeft((int)(designerViews.get("rotarderecha").vw.getLeft()+designerViews.get("rotarderecha").vw.getWidth()+width*0.03d));
// siguiente.Left=anterior.Left+anterior.Width+100%x*0.01
designerViews.get("siguiente").vw.setLeft((int)(designerViews.get("anterior").vw.getLeft()+designerViews.get("anterior").vw.getWidth()+width*0.01d));
// deleteimagen.Left=siguiente.Left+siguiente.Width+100%x*0.03
designerViews.get("deleteimagen").vw.setLeft((int)(designerViews.get("siguiente").vw.getLeft()+designerViews.get("siguiente").vw.getWidth()+width*0.03d));
}
}
