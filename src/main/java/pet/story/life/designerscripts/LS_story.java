/*
 * Lays out a panel, then a header row where lblmesyear sits between prevmes and nextmes. Below the
 * header comes the elementos list, then a row of action buttons under it, plus addelementos placed
 * over the list's lower-right corner. Each header and button position is chained from the view
 * before it, so moving or resizing one shifts those after it.
 */
package pet.story.life.designerscripts;

public class LS_story {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _activity, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props,
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3d));
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views);
_views.get("panel").vw.setTop((int) (0));
_views.get("panel").vw.setLeft((int) (1d/100*_width));
_views.get("panel").vw.setWidth((int) ((98d/(double)100)*_width));
_views.get("panel").vw.setHeight((int) ((85d/(double)100)*_height));
_views.get("prevmes").vw.setTop((int) (0));
_views.get("lblmesyear").vw.setTop((int) (_views.get("prevmes").vw.getTop()));
_views.get("nextmes").vw.setTop((int) (_views.get("prevmes").vw.getTop()));
// The label takes the panel width minus both buttons and 8% of the screen width, which becomes a
// 4% margin on each side. With a width of 500 and 50-wide buttons, the label is 350 wide, prevmes
// starts at 20, the label spans 70 to 420 and nextmes 420 to 470.
_views.get("lblmesyear").vw.setWidth((int) (_views.get("panel").vw.getWidth()-(8d/(double)100)*_width-_views.get("nextmes").vw.getWidth()-_views.get("prevmes").vw.getWidth()));
_views.get("prevmes").vw.setLeft((int) (4d/(double)100*_width));
_views.get("lblmesyear").vw.setLeft((int) (_views.get("prevmes").vw.getLeft()+_views.get("prevmes").vw.getWidth()));
_views.get("nextmes").vw.setLeft((int) (_views.get("lblmesyear").vw.getLeft()+_views.get("lblmesyear").vw.getWidth()));
_views.get("elementos").vw.setTop((int) (_views.get("prevmes").vw.getTop()+_views.get("prevmes").vw.getHeight()+1d/100*_height));
_views.get("elementos").vw.setHeight((int) (_views.get("panel").vw.getHeight()));
_views.get("elementos").vw.setWidth((int) (_views.get("panel").vw.getWidth()));
// The action row starts 1% of the height below the bottom edge of elementos.
_views.get("desmarcartodo").vw.setTop((int) (_views.get("elementos").vw.getTop()+_views.get("elementos").vw.getHeight()+1d/100*_height));
_views.get("desmarcartodo").vw.setLeft((int) (1d/100*_width));
_views.get("desmarcartodo").vw.setHeight((int) (_views.get("addelementos").vw.getHeight()));
_views.get("marcartodo").vw.setTop((int) (_views.get("desmarcartodo").vw.getTop()));
// Buttons in the action row are spaced by 1% of the width and take the height of addelementos.
_views.get("marcartodo").vw.setLeft((int) (_views.get("desmarcartodo").vw.getLeft()+_views.get("desmarcartodo").vw.getWidth()+1d/100*_width));
_views.get("marcartodo").vw.setHeight((int) (_views.get("addelementos").vw.getHeight()));
_views.get("exportarlista").vw.setTop((int) (_views.get("desmarcartodo").vw.getTop()));
_views.get("exportarlista").vw.setLeft((int) (_views.get("marcartodo").vw.getLeft()+_views.get("marcartodo").vw.getWidth()+1d/100*_width));
_views.get("exportarlista").vw.setWidth((int) ((40d/(double)100)*_width));
_views.get("exportarlista").vw.setHeight((int) (_views.get("addelementos").vw.getHeight()));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)_views.get("exportarlista").vw).setTextSize((float) (13));
_views.get("deleteelemento").vw.setHeight((int) (_views.get("exportarlista").vw.getHeight()));
// Setting the width equal to the height makes deleteelemento square.
_views.get("deleteelemento").vw.setWidth((int) (_views.get("deleteelemento").vw.getHeight()));
_views.get("deleteelemento").vw.setTop((int) (_views.get("exportarlista").vw.getTop()));
_views.get("deleteelemento").vw.setLeft((int) (_views.get("addelementos").vw.getLeft()));
// Right-aligns addelementos inside the width of elementos with a 1% margin and puts its bottom 1%
// of the height above the list's bottom, so it overlaps the list. With the list at top 60 and 850
// high, a button 70 high and a height of 1000, the top is 60 + 850 - 70 - 10 = 830.
_views.get("addelementos").vw.setLeft((int) (_views.get("elementos").vw.getWidth()-_views.get("addelementos").vw.getWidth()-1d/100*_width));
_views.get("addelementos").vw.setTop((int) (_views.get("elementos").vw.getTop()+_views.get("elementos").vw.getHeight()-_views.get("addelementos").vw.getHeight()-1d/100*_height));
return;
}
}
