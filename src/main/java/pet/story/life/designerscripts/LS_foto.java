/*
 * Sizes a square photo frame as wide as the screen and insets the photo inside it by 2 * scale at
 * the top and left.
 */
package pet.story.life.designerscripts;

public class LS_foto {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View vw, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panelfotomascota").vw.setWidth((int)((1d)*width));

views.get("panelfotomascota").vw.setHeight((int)((views.get("panelfotomascota").vw.getWidth())));

views.get("panelfotomascota").vw.setLeft((int)((0)*width));

views.get("panelfotomascota").vw.setTop((int)((0)*height));

// Width and height both derive from the frame's width, so the photo stays square; with width 720
// and scale 2 it is 714 wide at offset 4, ending at 718 and leaving 2 pixels free on the right.
views.get("fotomascota").vw.setWidth((int)((views.get("panelfotomascota").vw.getWidth())-(3d*scale)));

views.get("fotomascota").vw.setHeight((int)((views.get("panelfotomascota").vw.getWidth())-(3d*scale)));

views.get("fotomascota").vw.setLeft((int)((2d)*scale));

views.get("fotomascota").vw.setTop((int)((2d)*scale));

}
}
