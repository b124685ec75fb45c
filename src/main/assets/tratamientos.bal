[
{"name": "panel", "type": "Panel", "left": 0, "top": 0, "width": 320, "height": 420},
{"name": "volver", "type": "Button", "parent": "panel", "left": 0, "top": 0, "width": 60, "height": 48, "text": "Back", "textSize": 11},
{"name": "titulo", "type": "Button", "parent": "panel", "left": 60, "top": 0, "width": 260, "height": 48},
{"name": "elementos", "type": "CustomView", "class": "b4a.example3.customlistview", "parent": "panel", "left": 0, "top": 48, "width": 320, "height": 320},
{"name": "addelementos", "type": "Button", "parent": "panel", "left": 220, "top": 372, "width": 96, "height": 44, "text": "Add"},
{"name": "panelbanner2", "type": "Panel", "left": 0, "top": 420, "width": 320, "height": 60}
]
