[
{"name": "panellista", "type": "Panel", "left": 0, "top": 0, "width": 320, "height": 420, "color": "#FFFFF3E0"},
{"name": "volver", "type": "Button", "parent": "panellista", "left": 0, "top": 0, "width": 60, "height": 48, "text": "Back", "textSize": 11},
{"name": "titulo", "type": "Button", "parent": "panellista", "left": 60, "top": 0, "width": 260, "height": 48},
{"name": "label2", "type": "Label", "parent": "panellista", "left": 4, "top": 52, "width": 200, "height": 40, "text": "Memories", "textSize": 16, "textColor": "#FF3E2723"},
{"name": "guardarhoy", "type": "Button", "parent": "panellista", "left": 188, "top": 52, "width": 62, "height": 40, "text": "Save", "textSize": 11},
{"name": "deletehoy", "type": "Button", "parent": "panellista", "left": 250, "top": 52, "width": 62, "height": 40, "text": "Delete", "textSize": 11},
{"name": "textohoy", "type": "CustomView", "class": "pet.story.life.b4xfloattextfield", "parent": "panellista", "left": 4, "top": 92, "width": 312, "height": 100},
{"name": "scrollviewhoy", "type": "ScrollView", "parent": "panellista", "left": 4, "top": 192, "width": 312, "height": 220},
{"name": "panelbanner", "type": "Panel", "left": 0, "top": 420, "width": 320, "height": 60}
]
