/*
 * Places a gallery panel over the top 85% of the screen, the year label and the anno view side by
 * side near the top-left corner, and the fotosgaleria view below them with 1% side margins.
 */
package pet.story.life.designerscripts;

public class LS_galeria {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View vw, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panelgaleria").vw.setTop((int)((0d)*height));

views.get("panelgaleria").vw.setLeft((int)((0d)*width));

views.get("panelgaleria").vw.setWidth((int)((1d)*width));

views.get("panelgaleria").vw.setHeight((int)((0.85d)*height));

views.get("labelanno").vw.setTop((int)((0.01d)*height));

views.get("labelanno").vw.setLeft((int)((0.01d)*width));

// labelanno copies anno's height, and anno keeps the height scaleAll gave it.
views.get("labelanno").vw.setHeight((views.get("anno").vw.getHeight()));

views.get("anno").vw.setTop((views.get("labelanno").vw.getTop()));

views.get("anno").vw.setLeft((views.get("labelanno").vw.getLeft())+(views.get("labelanno").vw.getWidth()));

views.get("fotosgaleria").vw.setTop((int)((views.get("anno").vw.getTop())+(views.get("anno").vw.getHeight())+(0.01d*height)));

views.get("fotosgaleria").vw.setWidth((int)((0.98d)*width));

// With height 1000 and an anno height of 60, this view starts at 10 + 60 + 10 = 80 and is 1000 -
// 60 - 20 = 920 tall.
views.get("fotosgaleria").vw.setHeight((int)((1*height)-(views.get("anno").vw.getHeight())-(0.02d*height)));

views.get("fotosgaleria").vw.setLeft((int)((0.01d)*width));

}
}
