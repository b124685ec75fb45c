// Stand-in for the B4A runtime's DialogResponse: the buttons a dialog returns, as Android numbers them.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = -1, NEGATIVE = -2, CANCEL = -3;
}
