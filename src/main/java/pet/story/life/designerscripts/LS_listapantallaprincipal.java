/*
 * Lays out one row of the main list: a card 100 * scale tall with a square pet photo at its
 * top-left, a name label across the lower 65% on its right, and four equal buttons in the top
 * half. The buttons are placed right to left, each left edge derived from the one placed before
 * it, with veterinario's right edge aligned to the name label's right edge.
 */
package pet.story.life.designerscripts;

public class LS_listapantallaprincipal {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View vw, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panellista").vw.setLeft((int)((0.02d)*width));

views.get("panellista").vw.setTop((int)((0.01d)*height));

views.get("panellista").vw.setWidth((int)((0.96d)*width));

views.get("panellista").vw.setHeight((int)((100d)*scale));

// With width 1000 and scale 2 the label is 930 - 200 = 730 wide; the next lines make it 130 tall
// and put it at left 230, top 70, flush with the card's right edge at 960.
views.get("nombrelista").vw.setWidth((int)((0.93d)*width-(100d)*scale));

views.get("nombrelista").vw.setHeight((int)((views.get("panellista").vw.getHeight())*0.65d));

views.get("nombrelista").vw.setLeft((int)((views.get("panellista").vw.getWidth())-(views.get("nombrelista").vw.getWidth())));

views.get("nombrelista").vw.setTop((int)((views.get("panellista").vw.getHeight())*0.35d));

views.get("panelfotomascota").vw.setWidth((int)((97d)*scale));

views.get("panelfotomascota").vw.setHeight((int)((97d)*scale));

views.get("panelfotomascota").vw.setLeft((int)((2d)*scale));

views.get("panelfotomascota").vw.setTop((int)((2d)*scale));

// The photo fills its frame from the frame's origin, both being 97 * scale square.
views.get("fotomascota").vw.setWidth((int)((97d)*scale));

views.get("fotomascota").vw.setHeight((int)((97d)*scale));

views.get("fotomascota").vw.setLeft((int)(0d));

views.get("fotomascota").vw.setTop((int)(0d));

// Four equal buttons share the width left beside the photo and its inset in the top half. With
// width 1000 and scale 2: (960 - 4 - 194) / 4 = 190.5, which becomes 190.
views.get("veterinario").vw.setWidth((int)(((views.get("panellista").vw.getWidth())-(views.get("panelfotomascota").vw.getLeft())-(views.get("panelfotomascota").vw.getWidth()))/4d));

views.get("veterinario").vw.setHeight((int)((views.get("panellista").vw.getHeight())/2d));

views.get("veterinario").vw.setTop((int)((0d)*height));

// Continuing the example, veterinario sits at 230 + 730 - 190 = 770 and is 100 tall; galeria,
// diario and calendario then fall at 580, 390 and 200, just right of the photo frame, which ends
// at 198.
views.get("veterinario").vw.setLeft((views.get("nombrelista").vw.getLeft())+(views.get("nombrelista").vw.getWidth())-(views.get("veterinario").vw.getWidth()));

views.get("galeria").vw.setWidth((views.get("veterinario").vw.getWidth()));

views.get("galeria").vw.setHeight((views.get("veterinario").vw.getHeight()));

views.get("galeria").vw.setTop((views.get("veterinario").vw.getTop()));

views.get("galeria").vw.setLeft((views.get("veterinario").vw.getLeft())-(views.get("galeria").vw.getWidth()));

views.get("diario").vw.setWidth((views.get("veterinario").vw.getWidth()));

views.get("diario").vw.setHeight((views.get("veterinario").vw.getHeight()));

views.get("diario").vw.setTop((views.get("veterinario").vw.getTop()));

views.get("diario").vw.setLeft((views.get("galeria").vw.getLeft())-(views.get("diario").vw.getWidth()));

views.get("calendario").vw.setWidth((views.get("veterinario").vw.getWidth()));

views.get("calendario").vw.setHeight((views.get("veterinario").vw.getHeight()));

views.get("calendario").vw.setTop((views.get("veterinario").vw.getTop()));

views.get("calendario").vw.setLeft((views.get("diario").vw.getLeft())-(views.get("calendario").vw.getWidth()));

}
}
