/*
 * Auto-scales the ad layout, then pins imagemain at a fixed offset from the top-left corner of
 * pnlad.
 */
package pet.story.life.designerscripts;

public class LS_nativeunifiedad2 {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _activity, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props,
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3d));
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views);
// The offsets are multiplied by _scale so that 34 and 5 keep the same size on screens of different
// density.
_views.get("imagemain").vw.setTop((int) (_views.get("pnlad").vw.getTop()+34d*_scale));
_views.get("imagemain").vw.setLeft((int) (_views.get("pnlad").vw.getLeft()+5d*_scale));
return;
}
}
