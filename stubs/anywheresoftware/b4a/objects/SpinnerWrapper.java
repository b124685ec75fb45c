// Stand-in for the B4A runtime's SpinnerWrapper: a Spinner of strings raising ItemClick(Position, Value) when the user picks one.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    @Override
    protected Spinner createView(Context context) {
        Spinner s = new Spinner(context, Spinner.MODE_DROPDOWN);
        s.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item));
        return s;
    }

    /** The selection the code knows of: a change to another one is the user's pick. */
    private int known = -1;

    @SuppressWarnings("unchecked")
    private ArrayAdapter<String> items() {
        return (ArrayAdapter<String>) getObject().getAdapter();
    }

    @Override
    protected void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == known)
                    return;
                known = position;
                ba.raiseEvent(getObject(), eventName + "_itemclick", position, items().getItem(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void Add(String item) {
        items().add(item);
        if (known < 0)
            known = 0;
    }

    public void Clear() {
        items().clear();
        known = -1;
    }

    public int IndexOf(String item) {
        return items().getPosition(item);
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public String getSelectedItem() {
        int i = getSelectedIndex();
        return i < 0 ? "" : items().getItem(i);
    }

    public void setSelectedIndex(int index) {
        known = index;
        getObject().setSelection(index);
    }
}
