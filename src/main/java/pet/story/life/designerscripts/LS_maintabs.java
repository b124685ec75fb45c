/*
 * Positions the views of the tabbed screen for the current width and height. After auto-scaling
 * every view, it splits the height between a tab panel and a banner. It then lays a top row of
 * buttons around a title across the width and stretches pestannas below that row. Later steps read
 * positions and sizes set by earlier ones, so statement order matters, and volver keeps its scaled
 * size and anchors the whole top row.
 */
package pet.story.life.designerscripts;

public class LS_maintabs {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _activity, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props,
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
 // Scaling runs first so that the sizes of views left untouched here, such as volver, are already
 // adjusted when later steps read them.
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3d));
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views);
_views.get("paneltabs").vw.setTop((int) (0));
_views.get("paneltabs").vw.setHeight((int) ((87d/(double)100)*_height));
_views.get("paneltabs").vw.setLeft((int) (0));
_views.get("paneltabs").vw.setWidth((int) ((100d/(double)100)*_width));
_views.get("panelbanner").vw.setLeft((int) (0));
_views.get("panelbanner").vw.setWidth((int) ((100d/(double)100)*_width));
// The banner starts 1% of the height below the tab panel; with a height of 1000 the tab panel
// spans 0 to 870 and the banner 880 to 1000.
_views.get("panelbanner").vw.setTop((int) (_views.get("paneltabs").vw.getTop()+_views.get("paneltabs").vw.getHeight()+1d/100d*_height));
_views.get("panelbanner").vw.setHeight((int) ((12d/(double)100)*_height));
_views.get("volver").vw.setTop((int) (0));
_views.get("volver").vw.setLeft((int) (0));
_views.get("titulo").vw.setTop((int) (0));
_views.get("titulo").vw.setHeight((int) (_views.get("volver").vw.getHeight()));
_views.get("titulo").vw.setLeft((int) (_views.get("volver").vw.getLeft()+_views.get("volver").vw.getWidth()));
// Subtracting three volver widths leaves room for volver on the left and for the two equal-width
// buttons on the right; with a width of 600 and volver 80 wide, titulo spans 80 to 440,
// cambiarnombre 440 to 520 and deletelista 520 to 600.
_views.get("titulo").vw.setWidth((int) ((100d/(double)100)*_width-_views.get("volver").vw.getWidth()-_views.get("volver").vw.getWidth()-_views.get("volver").vw.getWidth()));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)_views.get("titulo").vw).setTextSize(((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)_views.get("volver").vw).getTextSize());
_views.get("cambiarnombre").vw.setTop((int) (0));
_views.get("cambiarnombre").vw.setHeight((int) (_views.get("volver").vw.getHeight()));
_views.get("cambiarnombre").vw.setLeft((int) (_views.get("titulo").vw.getLeft()+_views.get("titulo").vw.getWidth()));
_views.get("cambiarnombre").vw.setWidth((int) (_views.get("volver").vw.getWidth()));
_views.get("deletelista").vw.setLeft((int) (_views.get("cambiarnombre").vw.getLeft()+_views.get("cambiarnombre").vw.getWidth()));
_views.get("deletelista").vw.setWidth((int) (_views.get("volver").vw.getWidth()));
_views.get("deletelista").vw.setTop((int) (0));
_views.get("deletelista").vw.setHeight((int) (_views.get("volver").vw.getHeight()));
_views.get("pestannas").vw.setTop((int) (_views.get("volver").vw.getTop()+_views.get("volver").vw.getHeight()));
// Fills from below the top row down to paneltabs' bottom edge, above the gap and the banner.
_views.get("pestannas").vw.setHeight((int) (_views.get("paneltabs").vw.getHeight()-_views.get("volver").vw.getHeight()));
_views.get("pestannas").vw.setLeft((int) (0));
_views.get("pestannas").vw.setWidth((int) ((100d/(double)100)*_width));
return;
}
}
