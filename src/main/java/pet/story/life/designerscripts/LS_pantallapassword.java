/*
 * Only auto-scales every view of this layout with rate 0.3; the script applies no other position
 * or size changes.
 */
package pet.story.life.designerscripts;

public class LS_pantallapassword {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _activity, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props,
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3d));
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views);
return;
}
}
