[
{"name": "imagen", "type": "CustomView", "class": "pet.story.life.b4ximageview", "left": 0, "top": 0, "width": 320, "height": 420, "props": {"ResizeMode": "FIT"}},
{"name": "menuprincipal", "eventName": "menuprincial", "type": "Button", "left": 4, "top": 430, "width": 46, "height": 44, "text": "Back", "textSize": 10},
{"name": "rotarizquierda", "type": "Button", "left": 58, "top": 430, "width": 46, "height": 44, "text": "Left", "textSize": 10},
{"name": "rotarderecha", "type": "Button", "left": 108, "top": 430, "width": 46, "height": 44, "text": "Right", "textSize": 10},
{"name": "anterior", "type": "Button", "left": 162, "top": 430, "width": 46, "height": 44, "text": "Prev", "textSize": 10},
{"name": "siguiente", "type": "Button", "left": 212, "top": 430, "width": 46, "height": 44, "text": "Next", "textSize": 10},
{"name": "deleteimagen", "type": "Button", "left": 266, "top": 430, "width": 46, "height": 44, "text": "Delete", "textSize": 10}
]
