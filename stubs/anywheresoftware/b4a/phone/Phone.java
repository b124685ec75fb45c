// Stand-in for the B4A Phone library: its ContentChooser, which lets the user pick content through another app.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class Phone {
    public static class ContentChooser {
        private String eventName;

        public void Initialize(String eventName) {
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        /** Asks for content of the MIME type; raises Result(Success, Dir, FileName) with the chosen URI in ContentDir. */
        public void Show(final BA ba, String mimeType, String title) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType(mimeType);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            ba.startActivityForResult(new BA.IOnActivityResult() {
                public void ResultArrived(int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
                        ba.raiseEvent(ContentChooser.this, eventName + "_result", true, File.ContentDir,
                                data.getData().toString());
                    else
                        ba.raiseEvent(ContentChooser.this, eventName + "_result", false, "", "");
                }
            }, Intent.createChooser(i, title));
        }
    }
}
