/*
 * Lays out the main menu as a list panel on top, a bar holding two buttons, and a banner at the
 * bottom, then sizes panelmascotas with three stacked children and two buttons. The bar and banner
 * heights must be set before the list panel's height, which takes what remains of 99% of the
 * screen height. Each later top is derived from the view above it, so resizing one view shifts
 * every view after it.
 */
package pet.story.life.designerscripts;

public class LS_menuprincipal {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _activity, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props,
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3d));
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views);
_views.get("panel").vw.setWidth((int) (1d*_width));
_views.get("panel").vw.setTop((int) (1d/100*_height));
_views.get("panel2").vw.setHeight((int) (_views.get("addlista").vw.getHeight()+2d/100*_height));
_views.get("panelbanner2").vw.setHeight((int) ((12d/(double)100)*_height));
// With a height of 1000 and addlista 60 high, panel2 is 80 and the banner 120, so panel gets 990 -
// 80 - 120 = 790 from top 10; panel2 then starts at 800 and the banner at 880, ending at 1000.
_views.get("panel").vw.setHeight((int) ((99d/(double)100)*_height-_views.get("panel2").vw.getHeight()-_views.get("panelbanner2").vw.getHeight()));
_views.get("panel2").vw.setTop((int) (_views.get("panel").vw.getTop()+_views.get("panel").vw.getHeight()));
_views.get("panel2").vw.setLeft((int) (0));
_views.get("panel2").vw.setWidth((int) (1d*_width));
// Right-aligns addlista with a 1% width margin; comprarapp starts at a 1% margin and its width
// shrinks by addlista's width.
_views.get("addlista").vw.setLeft((int) ((99d/(double)100)*_width-_views.get("addlista").vw.getWidth()));
_views.get("addlista").vw.setTop((int) (1d/100*_height));
_views.get("comprarapp").vw.setLeft((int) (0d/100*_width+1d/100*_width));
_views.get("comprarapp").vw.setWidth((int) ((80d/(double)100)*_width-_views.get("addlista").vw.getWidth()));
_views.get("comprarapp").vw.setTop((int) (1d/100*_height));
_views.get("listas").vw.setTop((int) (0));
_views.get("listas").vw.setHeight((int) (_views.get("panel").vw.getHeight()));
_views.get("listas").vw.setWidth((int) (1d*_width));
// Bottom-aligns nohaylistas inside listas with a gap of 1% of the height.
_views.get("nohaylistas").vw.setTop((int) (_views.get("listas").vw.getHeight()-1d/100*_height-_views.get("nohaylistas").vw.getHeight()));
_views.get("panelbanner2").vw.setWidth((int) (1d*_width));
_views.get("panelbanner2").vw.setTop((int) (_views.get("panel2").vw.getTop()+_views.get("panel2").vw.getHeight()));
_views.get("panelbanner2").vw.setHeight((int) ((12d/(double)100)*_height));
// The panel is 90% wide and starts at 5%, so it is centred; its children sit 3% from its left and
// are 6% narrower, leaving equal margins. With a width of 600 the panel is 540, elegirmascota is
// 504 wide from 18, and save is 168 wide at 540 - 18 - 168 = 354, so its right edge meets
// elegirmascota's at 522.
_views.get("panelmascotas").vw.setWidth((int) ((90d/(double)100)*_width));
_views.get("elegirmascota").vw.setWidth((int) (_views.get("panelmascotas").vw.getWidth()-(6d/(double)100)*_width));
_views.get("mascotasparaelegir").vw.setWidth((int) (_views.get("elegirmascota").vw.getWidth()));
_views.get("save").vw.setWidth((int) (_views.get("elegirmascota").vw.getWidth()/(double)3));
_views.get("cancel").vw.setWidth((int) (_views.get("save").vw.getWidth()));
// The height is the sum of the stacked children plus two gaps of 2% of the height, one above the
// buttons and one below them.
_views.get("panelmascotas").vw.setHeight((int) (_views.get("elegirmascota").vw.getHeight()+_views.get("mascotasparaelegir").vw.getHeight()+2d/100*_height+_views.get("cancel").vw.getHeight()+2d/100*_height));
_views.get("panelmascotas").vw.setLeft((int) (5d/(double)100*_width));
_views.get("elegirmascota").vw.setLeft((int) (3d/(double)100*_width));
_views.get("mascotasparaelegir").vw.setLeft((int) (_views.get("elegirmascota").vw.getLeft()));
_views.get("elegirmascota").vw.setTop((int) (0));
_views.get("mascotasparaelegir").vw.setTop((int) (_views.get("elegirmascota").vw.getTop()+_views.get("elegirmascota").vw.getHeight()));
_views.get("panelmascotas").vw.setTop((int) (20d/100*_height));
_views.get("save").vw.setLeft((int) (_views.get("panelmascotas").vw.getWidth()-3d/(double)100*_width-_views.get("save").vw.getWidth()));
_views.get("save").vw.setTop((int) (_views.get("mascotasparaelegir").vw.getTop()+_views.get("mascotasparaelegir").vw.getHeight()+2d/100*_height));
_views.get("cancel").vw.setTop((int) (_views.get("save").vw.getTop()));
_views.get("cancel").vw.setLeft((int) (_views.get("elegirmascota").vw.getLeft()));
return;
}
}
