/*
 * Lays out one panel holding label2, two buttons on the same row to its right, and lblcontent
 * below, then sizes the panel to fit them. Label heights are fixed amounts times _scale, while
 * widths follow the screen width.
 */
package pet.story.life.designerscripts;

public class LS_tratamiento {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _activity, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props,
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3d));
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views);
_views.get("panellista").vw.setWidth((int) ((98d/(double)100)*_width));
_views.get("panellista").vw.setLeft((int) (1d/100*_width));
_views.get("label2").vw.setTop((int) (1d/100*_height));
_views.get("label2").vw.setLeft((int) (1d/100*_width));
// The width leaves 1% margins and room for both buttons; with a width of 500 and 40-wide buttons,
// the panel is 490, label2 is 400 wide from 5, editarelemento starts at 405, and deleteelemento
// runs from 445 to 485.
_views.get("label2").vw.setWidth((int) (_views.get("panellista").vw.getWidth()-(2d/(double)100)*_width-_views.get("editarelemento").vw.getWidth()-_views.get("deleteelemento").vw.getWidth()));
_views.get("label2").vw.setHeight((int) (40d*_scale));
_views.get("lblcontent").vw.setTop((int) (_views.get("label2").vw.getTop()+_views.get("label2").vw.getHeight()));
_views.get("lblcontent").vw.setLeft((int) (_views.get("label2").vw.getLeft()));
_views.get("lblcontent").vw.setWidth((int) (_views.get("panellista").vw.getWidth()-(2d/(double)100)*_width));
_views.get("lblcontent").vw.setHeight((int) (90d*_scale));
_views.get("editarelemento").vw.setTop((int) (_views.get("label2").vw.getTop()));
_views.get("editarelemento").vw.setLeft((int) (_views.get("label2").vw.getLeft()+_views.get("label2").vw.getWidth()));
_views.get("editarelemento").vw.setHeight((int) (_views.get("label2").vw.getHeight()));
_views.get("deleteelemento").vw.setTop((int) (_views.get("editarelemento").vw.getTop()));
_views.get("deleteelemento").vw.setLeft((int) (_views.get("editarelemento").vw.getLeft()+_views.get("editarelemento").vw.getWidth()));
_views.get("deleteelemento").vw.setHeight((int) (_views.get("editarelemento").vw.getHeight()));
// The panel height is set last because it sums the two label heights set above plus 2% of the
// height for the top and bottom gaps.
_views.get("panellista").vw.setHeight((int) (_views.get("label2").vw.getHeight()+_views.get("lblcontent").vw.getHeight()+2d/100*_height));
return;
}
}
