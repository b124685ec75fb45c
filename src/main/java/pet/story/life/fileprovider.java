/*
 * Creates a shared folder under the app's internal folder on Initialize and turns file names in it
 * into content URIs through the AndroidX FileProvider. Initialize must run before GetFileUri,
 * since it sets the folder path that the URI is built from.
 */
package pet.story.life;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Shares files with other apps: a file copied into SharedFolder gets a content URI that the
 * receiving app may read (the manifest's provider serves it).
 */
public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "pet.story.life.fileprovider");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public String _sharedfolder = "";

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

public String  _class_globals() throws Exception{
_sharedfolder = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.streams.File.MakeDir(anywheresoftware.b4a.objects.streams.File.getDirInternal(),"shared");
_sharedfolder = anywheresoftware.b4a.objects.streams.File.getDirInternal()+"/shared";
return "";
}
public Object  _getfileuri(String _filename) throws Exception{
// The authority is the package name plus .provider and must match the provider declared in the
// manifest. FileProvider throws IllegalArgumentException when the file lies outside its configured
// paths.
return androidx.core.content.FileProvider.getUriForFile(BA.applicationContext,BA.applicationContext.getPackageName()+".provider",new java.io.File(_sharedfolder,_filename));
}
}
