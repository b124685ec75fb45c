[
{"name": "paneltabs", "type": "Panel", "left": 0, "top": 0, "width": 320, "height": 420},
{"name": "volver", "type": "Button", "parent": "paneltabs", "left": 0, "top": 0, "width": 60, "height": 48, "text": "Back", "textSize": 11},
{"name": "titulo", "type": "Button", "parent": "paneltabs", "left": 60, "top": 0, "width": 140, "height": 48},
{"name": "cambiarnombre", "type": "Button", "parent": "paneltabs", "left": 200, "top": 0, "width": 60, "height": 48, "text": "Rename", "textSize": 11},
{"name": "deletelista", "type": "Button", "parent": "paneltabs", "left": 260, "top": 0, "width": 60, "height": 48, "text": "Delete", "textSize": 11},
{"name": "pestannas", "type": "TabHost", "parent": "paneltabs", "left": 0, "top": 48, "width": 320, "height": 372},
{"name": "panelbanner", "type": "Panel", "left": 0, "top": 420, "width": 320, "height": 60}
]
