[
{"name": "panel", "type": "Panel", "left": 0, "top": 0, "width": 320, "height": 380},
{"name": "listas", "type": "CustomView", "class": "b4a.example3.customlistview", "parent": "panel", "left": 0, "top": 0, "width": 320, "height": 380},
{"name": "nohaylistas", "type": "Label", "parent": "panel", "left": 10, "top": 300, "width": 300, "height": 60, "text": "There are no pets yet: add one with Add pet.", "textSize": 16, "textColor": "#FF333333"},
{"name": "panel2", "type": "Panel", "left": 0, "top": 380, "width": 320, "height": 50},
{"name": "comprarapp", "type": "Button", "parent": "panel2", "left": 4, "top": 4, "width": 150, "height": 40, "text": "Buy", "visible": false},
{"name": "addlista", "type": "Button", "parent": "panel2", "left": 200, "top": 4, "width": 110, "height": 44, "text": "Add pet"},
{"name": "panelbanner2", "type": "Panel", "left": 0, "top": 430, "width": 320, "height": 40},
{"name": "panelmascotas", "type": "Panel", "left": 16, "top": 90, "width": 288, "height": 250, "visible": false, "color": "#FFEEEEEE"},
{"name": "elegirmascota", "type": "Label", "parent": "panelmascotas", "left": 10, "top": 0, "width": 268, "height": 40, "text": "Choose a pet"},
{"name": "mascotasparaelegir", "type": "ListView", "parent": "panelmascotas", "left": 10, "top": 40, "width": 268, "height": 150},
{"name": "save", "type": "Button", "parent": "panelmascotas", "left": 190, "top": 200, "width": 88, "height": 40, "text": "Save"},
{"name": "cancel", "type": "Button", "parent": "panelmascotas", "left": 10, "top": 200, "width": 88, "height": 40, "text": "Cancel"}
]
