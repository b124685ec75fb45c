// Stand-in for the B4A runtime's ListViewWrapper: a ListView of single-line items.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ListViewWrapper extends ViewWrapper<ListView> {
    @Override
    protected ListView createView(Context context) {
        ListView lv = new ListView(context);
        lv.setAdapter(new ArrayAdapter<CharSequence>(context, android.R.layout.simple_list_item_1));
        return lv;
    }

    @SuppressWarnings("unchecked")
    private ArrayAdapter<CharSequence> items() {
        return (ArrayAdapter<CharSequence>) getObject().getAdapter();
    }

    public void Clear() {
        items().clear();
    }

    /**
     * Tapping an item raises no ItemClick here, unlike B4A's ListView.
     */
    public void AddSingleLine(CharSequence text) {
        items().add(text);
    }
}
