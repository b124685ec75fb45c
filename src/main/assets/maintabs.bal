[
{"name": "paneltabs", "type": "Panel", "left": 0, "top": 0, "width": 320, "height": 420},
{"name": "volver", "type": "Button", "left": 0, "top": 0, "width": 60, "height": 48, "text": "Back", "textSize": 9},
{"name": "titulo", "type": "Button", "left": 60, "top": 0, "width": 140, "height": 48},
{"name": "cambiarnombre", "type": "Button", "left": 200, "top": 0, "width": 60, "height": 48, "text": "Rename", "textSize": 9},
{"name": "deletelista", "type": "Button", "left": 260, "top": 0, "width": 60, "height": 48, "text": "Delete", "textSize": 9},
{"name": "pestannas", "type": "TabHost", "left": 0, "top": 48, "width": 320, "height": 422},
{"name": "panelbanner", "type": "Panel", "left": 0, "top": 420, "width": 320, "height": 60}
]
