[
{"name": "panellista", "type": "Panel", "left": 4, "top": 0, "width": 312, "height": 300, "color": "#FFFFF3E0"},
{"name": "label2", "type": "Label", "parent": "panellista", "left": 4, "top": 4, "width": 200, "height": 40, "text": "Today", "textSize": 16, "textColor": "#FF3E2723"},
{"name": "guardarhoy", "type": "Button", "parent": "panellista", "left": 188, "top": 4, "width": 62, "height": 40, "text": "Save", "textSize": 11},
{"name": "deletehoy", "type": "Button", "parent": "panellista", "left": 250, "top": 4, "width": 62, "height": 40, "text": "Delete", "textSize": 11},
{"name": "textohoy", "type": "CustomView", "class": "pet.story.life.b4xfloattextfield", "parent": "panellista", "left": 4, "top": 44, "width": 304, "height": 80},
{"name": "scrollviewhoy", "type": "ScrollView", "parent": "panellista", "left": 4, "top": 124, "width": 304, "height": 170}
]
