package pet.story.life;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.sql.SQL;

public class activitymascota extends Activity implements B4AActivity{
	public static activitymascota mostCurrent;
	public static int galleryGap;
	BA activityBA;
	public static BA processBA;
    public static SQL database;
    public static String lastValue = "";
	
	/* Widgets */
	public ScrollViewWrapper _scrollview1 =null;
	public IME keyboard =null;
	public ScrollViewWrapper _scrollviewhoy =null;
	public b4ximageview _fotomascota =null;
	public main mainActivity =null;
	public static String loadGallery (int idHistoria) throws Exception{
		SQL.CursorWrapper crsFotos = null;
		ColorDrawable cdWhite;
		// Old tiles are cleared first, so reloading does not stack a second set on top.
		mostCurrent._scrollview1.getPanel().RemoveAllViews();
		mostCurrent.keyboard.HideKeyboard(mostCurrent.activityBA);
		crsFotos = new SQL.CursorWrapper();
		cdWhite = new ColorDrawable();
		int photoMargin = Common.PerXToCurrent(9,mostCurrent.activityBA);
		int yPos = 0;
		int xPos = 0;
		// galleryGap is static and shared with loadTodayGallery, so it always holds the value from
		// the most recent call.
		galleryGap = 0;
		galleryGap = Common.PerXToCurrent(1.5f,mostCurrent.activityBA);
		xPos = Common.PerXToCurrent(1.5f,mostCurrent.activityBA);
		// The query already drops the 'addfoto.png' row, so the placeholder tile appears only in
		// today's gallery.
		crsFotos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery("SELECT * FROM fotos WHERE historia = '" + 
		BA.NumberToString(idHistoria) + "' and foto not like 'addfoto.png' ORDER BY rowid"));
		photoMargin = Common.PerXToCurrent(28, mostCurrent.activityBA);

			// three photos per row
			mostCurrent._scrollview1.setHeight(photoMargin + 
					(int)(((mostCurrent._scrollview1.getWidth()/3) * ((crsFotos.getRowCount() / 3) + 1) )));
			

			// With photoMargin of 280 px and 6 photos, the panel height is 280 + 1680/1.5 = 1400
			// px.
			mostCurrent._scrollview1.getPanel().setHeight((int) (photoMargin + ( photoMargin * crsFotos.getRowCount() )/1.5));
				if (crsFotos.getRowCount() > 0) {
					int _i = 0;
					int _step14 = 1;
					int _limit14 = (int)(crsFotos.getRowCount() - 1);
					for (_i = 0 ; (_step14 > 0 && _i <= _limit14) || (_step14 < 0 && _i >= _limit14) ;_i = ((int)(0 + _i + _step14))  ) {
						crsFotos.setPosition((int)(_i));
						try {
						B4XViewWrapper loadedLayout1 = new B4XViewWrapper();
						loadedLayout1 = B4XViewWrapper.XUI.CreatePanel(processBA,"Fotos");
						loadedLayout1.SetLayoutAnimated(100, 0, 0, Common.PerXToCurrent(28,mostCurrent.activityBA),Common.PerXToCurrent(28,mostCurrent.activityBA));							
						// The layout is loaded before drawing, so _fotomascota refers to this
						// tile's image view when the image is drawn.
						loadedLayout1.LoadLayout("Foto",mostCurrent.activityBA);
						if (crsFotos.GetString("foto").equals("addfoto.png")==false) {
							_image_roundcorners(mostCurrent._fotomascota,mostCurrent.mainActivity.databaseDir+"/PetStoryImages", crsFotos.GetString("foto"),15, photoMargin);
						}
						
							mostCurrent._scrollview1.getPanel().AddView((View)(loadedLayout1.getObject()),(int) ((xPos)),(int) (yPos),
								(int)(photoMargin) ,(int)(photoMargin));
						
						
						// The photo's file name is stored on the tile.
						loadedLayout1.setTag(crsFotos.GetString("foto"));
						xPos = (int) (xPos + photoMargin + (Common.PerXToCurrent(1.75f,mostCurrent.activityBA)));
						
						// row is full: move to the start of the next row
						if (xPos > galleryGap + photoMargin * 3) {
							yPos = (int) (yPos + photoMargin + Common.PerYToCurrent(1,mostCurrent.activityBA));
							xPos = galleryGap;
							}
					} 
					catch (Exception e7) {
						processBA.setLastException(e7);
						Common.LogImpl("67077975", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
					}
				}
				}				
		return "";
	}
	public static String loadTodayGallery (int idHistoria) throws Exception{
		SQL.CursorWrapper crsFotos = null;
		ColorDrawable cdWhite;
		mostCurrent._scrollviewhoy.getPanel().RemoveAllViews();
		mostCurrent.keyboard.HideKeyboard(mostCurrent.activityBA);
		crsFotos = new SQL.CursorWrapper();
		cdWhite = new ColorDrawable();
		int photoMargin = Common.PerXToCurrent(9,mostCurrent.activityBA);
		int yPos = 0;
		int xPos = 0;
		galleryGap = 0;
		galleryGap = Common.PerXToCurrent(2,mostCurrent.activityBA);
		xPos = Common.PerXToCurrent(2,mostCurrent.activityBA);
		String holamund = main.senderTag;
		crsFotos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery("SELECT * FROM fotos WHERE historia = '" + 
		BA.NumberToString(idHistoria) + "' ORDER BY rowid"));
		photoMargin = Common.PerXToCurrent(28, mostCurrent.activityBA);	
			
			mostCurrent._scrollviewhoy.setHeight(photoMargin + 
					Common.PerYToCurrent(2, mostCurrent.activityBA) + 
					(int)(((mostCurrent._scrollviewhoy.getWidth()/3) * ((crsFotos.getRowCount() / 3) + 1) )));
			

			mostCurrent._scrollviewhoy.getPanel().setHeight((int) (photoMargin + ( photoMargin * crsFotos.getRowCount() )/1.5));
				if (crsFotos.getRowCount() > 0) {
					int _i = 0;
					int _step14 = 1;
					int _limit14 = (int)(crsFotos.getRowCount() - 1);
					for (_i = 0 ; (_step14 > 0 && _i <= _limit14) || (_step14 < 0 && _i >= _limit14) ;_i = ((int)(0 + _i + _step14))  ) {
						crsFotos.setPosition((int)(_i));
						try {
						B4XViewWrapper loadedLayout1 = new B4XViewWrapper();
						loadedLayout1 = B4XViewWrapper.XUI.CreatePanel(processBA,"Fotos");
						loadedLayout1.SetLayoutAnimated(100, 0, 0, Common.PerXToCurrent(28,mostCurrent.activityBA),Common.PerXToCurrent(28,mostCurrent.activityBA));							
						loadedLayout1.LoadLayout("Foto",mostCurrent.activityBA);
						if (crsFotos.GetString("foto").equals("addfoto.png")==false) {
							_image_roundcorners(mostCurrent._fotomascota,mostCurrent.mainActivity.databaseDir + "/PetStoryImages", crsFotos.GetString("foto"),15, photoMargin);
						}
						else {
							_image_roundcorners(mostCurrent._fotomascota, Common.File.getDirAssets(), "addfoto.png",15, photoMargin);
						}
							mostCurrent._scrollviewhoy.getPanel().AddView((View)(loadedLayout1.getObject()),(int) ((xPos)),(int) (yPos),
								(int)(photoMargin) ,(int)(photoMargin));
						
						
						loadedLayout1.setTag(crsFotos.GetString("foto"));
						xPos = (int) (xPos + photoMargin + (Common.PerXToCurrent(1.75f,mostCurrent.activityBA)));
						
						// row is full: move to the start of the next row
						if (xPos > galleryGap + photoMargin * 3) {
							yPos = (int) (yPos + photoMargin + Common.PerYToCurrent(1,mostCurrent.activityBA));
							xPos = galleryGap;
							}
					} 
					catch (Exception e7) {
						processBA.setLastException(e7);
						Common.LogImpl("67602273", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
					}
				}
				}				
		return "";
	}

}
