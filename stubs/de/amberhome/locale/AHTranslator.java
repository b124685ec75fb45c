// Stand-in for the AHLocale library's translator: the app ships no translation catalog, so each text stays as given.
package de.amberhome.locale;

public class AHTranslator {
    public void Initialize(String dir, String baseName) {
    }

    public String GetText(String text) {
        return text;
    }
}
